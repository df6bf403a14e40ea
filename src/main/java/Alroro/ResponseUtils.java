/*
 * Shared helpers for reading the server's JSON envelope and for the "hu" state that
 * BaseUrlProvider uses to choose a base URL. Empty, unparseable or non-zero-code replies advance
 * that state.
 */
package Alroro;

import org.json.JSONObject;

public abstract class ResponseUtils {

    public static boolean isSuccessResponse(String response) {
        if (response == null || response.length() == 0) {
            updateLoginState();
            return false;
        }

        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.optInt("code", -1);
            String message = jsonObject.optString("message", "");
            if (code != 0) {
                updateLoginState();
            }
            // Both parts are required: code 0 with a message other than "success" returns false
            // without touching the login state.
            return code == 0 && message.equals("success");

        } catch (Exception e) {
            updateLoginState();
            return false;
        }
    }

    // Cycles the stored "hu" state: empty/C -> P, P -> S, anything else -> C
    public static void updateLoginState() {
        String state = PreferenceStore.getInstance().getString("hu", "");
        // Repeated failures therefore move P to S to C and back to P, so BaseUrlProvider
        // alternates between its P and S URLs, with C also selecting P.
        if (isNullOrEmpty(state) || state.equals("C"))
            PreferenceStore.getInstance().putString("hu", "P");
        else if (state.equals("P"))
            PreferenceStore.getInstance().putString("hu", "S");
        else
            PreferenceStore.getInstance().putString("hu", "C");
    }

    public static boolean isNullOrEmpty(CharSequence value) {
        return null == value || 0 == value.length();
    }
}
