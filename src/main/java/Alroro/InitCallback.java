package Alroro;

import j.drama.play.jowosdk.entity.response.InitResponse;
import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the init response. On success it stores the token and user id in SdkCore and in
 * preferences under "ut" and "uid", then reports OK with the user id.
 */
public final class InitCallback extends StringCallback {

    public final Callback callback;

    public InitCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        String responseBody = (String) obj;
        if (ResponseUtils.isSuccessResponse(responseBody)) {
            try {
                JSONObject respObj = new JSONObject(responseBody);
                JSONObject dataObj = respObj.getJSONObject("data");
                String token = dataObj.optString("token");
                String userId = dataObj.optString("userId");
                InitResponse initResponse = new InitResponse();
                initResponse.setUserId(userId);
                // Missing fields are stored as "", since optString defaults to an empty string.
                SdkCore.getInstance().userToken = token;
                SettingsWriter.saveString("ut", token);
                SdkCore.getInstance().userId = userId;
                SettingsWriter.saveString("uid", userId);
                Result result = new Result(0, "OK", initResponse);
                callback.result(result);
            } catch (JSONException e) {
                Result result = new Result(1002, "request fail " + responseBody);
                callback.result(result);
            }

        } else {
            // A failure body passes the server's code and message through, with defaults 1002 and "".
            // A body that is not JSON reports 1002.
            try {
                JSONObject respObj = new JSONObject(responseBody);
                String msg = respObj.optString("message", "");
                int code = respObj.optInt("code", 1002);
                Result result = new Result(code, msg);
                callback.result(result);
            } catch (JSONException e) {
                String msg = e.getMessage();
                Result result = new Result(1002, "request fail " + msg);
                callback.result(result);
            }
        }

    }

    @Override
    public final void onFailure(Exception error) {
        SdkLogger.getInstance();
        String msg = error.getMessage();
        Result result = new Result(1002, "request fail " + msg);
        callback.result(result);
    }
}
