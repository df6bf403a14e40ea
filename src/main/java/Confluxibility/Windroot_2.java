package Confluxibility;

import com.Mix.Reels.as.CsUtil;

/**
 * Text encoding of the tracking SDK: the transfer form in which the event log uploads
 * (logging/LogController.encode).
 */
public class Windroot_2 {

    public static String Hearthstead(String text) {
        return CsUtil.encode(text, false);
    }
}
