/*
 * The servers the app talks to, started from their replacements in stubs/ on 127.0.0.1 before the app starts, with
 * the settings pointed at them: the drama catalogue (KeyVault settings keyvault.P and keyvault.S), the event server
 * (the port of the setting R.string.event_server_url) and the ad config (the config address Tellavo.AdSdkSettings),
 * whose ad network stand-ins fill their loads (ads.fill).
 */
package host;

import adconfig.AdConfigServer;

import dramaserver.CatalogueServer;

import eventserver.EventServer;

public final class HostServers {
    public static CatalogueServer catalogue;
    public static EventServer events;
    public static AdConfigServer ads;

    /** Once per process; before the app starts (a Robolectric class's @BeforeClass runs before its Application). */
    public static synchronized void start() throws Exception {
        if (catalogue != null) return;
        catalogue = CatalogueServer.start("stubs/dramaserver/catalogue.json");
        System.setProperty("keyvault.P", catalogue.baseUrl());
        System.setProperty("keyvault.S", catalogue.baseUrl());
        events = new EventServer(8093);
        ads = AdConfigServer.startWithFile("stubs/adconfig/adconfig.json");
        Tellavo.AdSdkSettings.configUrl = ads.url();
        System.setProperty("ads.fill", "true");
    }
}
