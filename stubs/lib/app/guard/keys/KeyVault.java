/*
 * Stand-in for the key vault of an app-guard library (it can't be had here). The catalogue's base URLs ("P",
 * "S") and AES keys ("B", "C") come from system properties keyvault.P, keyvault.S, keyvault.B and keyvault.C;
 * the URLs default to this machine (http://127.0.0.1:8080/), the keys to those of the catalogue server
 * replacement's data file (stubs/dramaserver/catalogue.json). The package state is computed from the running
 * app: 1 when its package is the one the vault is made for (keyvault.package, by default this app's), else 0.
 */
package lib.app.guard.keys;

import android.app.Application;

import org.json.JSONObject;

public final class KeyVault {
    private static final KeyVault INSTANCE = new KeyVault();

    public static KeyVault getInstance() {
        return INSTANCE;
    }

    public String getBaseUrl(String name) {
        return System.getProperty("keyvault." + name, "http://127.0.0.1:8080/");
    }

    public String getKey(String name) {
        String key = "B".equals(name) ? "3fK8pQ2wZ7nR5tYv" : "C".equals(name) ? "Lm4Xc9Hd2Sa6Ue1J" : null;
        return System.getProperty("keyvault." + name, key);
    }

    public int getPackageState() {
        Application app = currentApplication();
        return app != null && app.getPackageName().equals(
                System.getProperty("keyvault.package", "com.weltetra.drama.mbuniess")) ? 1 : 0;
    }

    /** What the vault reports of the running app: its package and package state. */
    public String getReportData() throws Exception {
        Application app = currentApplication();
        return new JSONObject().put("package", app == null ? "" : app.getPackageName())
                .put("state", getPackageState()).toString();
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
