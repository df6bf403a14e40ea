package logging;

import android.content.Context;

import com.Mix.Reels.as.CsUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Encodes and signs what analytics/LogReporter uploads: the body goes in CsUtil's transfer form,
 * and the signature ("ngister") is the hex MD5 of keyword, et and nonce_str, which the event
 * server checks.
 */
public class LogController {

    public String encode(String body) {
        return CsUtil.encode(body, false);
    }

    public String sign(Context context, String keyword, String et, String nonceStr) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((keyword + et + nonceStr).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
