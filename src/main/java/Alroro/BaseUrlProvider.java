/*
 * Picks the server base URL for requests: a non-empty "base" preference wins outright, otherwise
 * the stored "hu" state chooses between two KeyVault URLs. getBaseUrl is static and never touches
 * the lazily created singleton.
 */
package Alroro;

import lib.app.guard.keys.KeyVault;

public final class BaseUrlProvider {
    public static BaseUrlProvider instance;

    public static synchronized BaseUrlProvider getInstance() {
        if (instance == null) {
            synchronized (BaseUrlProvider.class) {
                if (instance == null) {
                    instance = new BaseUrlProvider();
                }
            }
        }
        return instance;
    }


    public static String getBaseUrl() {
        String state = PreferenceStore.getInstance().getString("hu", "");
        String mockUrl = PreferenceStore.getInstance().getString("base", "");
        
        if (mockUrl != null && !mockUrl.isEmpty()) {
            return mockUrl;
        }
        
        // Only "S" selects the second URL; an empty, "P" or any other state, such as "C", falls
        // back to "P".
        if (ResponseUtils.isNullOrEmpty(state) || state.equals("P"))
            return KeyVault.getInstance().getBaseUrl("P");
        else if (state.equals("S"))
            return KeyVault.getInstance().getBaseUrl("S");
        else
            return KeyVault.getInstance().getBaseUrl("P");
    }
}
