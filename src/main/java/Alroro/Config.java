/*
 * Plain mutable holder of request settings; toString prints only appId, debug and androidId,
 * leaving token, channel, region, the secret and the cipher key and iv out.
 */
package Alroro;

public final class Config {

    public String toString() {
        return "Config{appId='" + this.appId + "', debug=" + this.debug + ", androidId='" + this.androidId + "'}";
    }

    public String token;
    public String appId;
    public boolean debug;
    public String androidId;
    public String channel;
    public String region;
    public String appSecret;
    public String cipherKey;
    public String cipherIv;
}
