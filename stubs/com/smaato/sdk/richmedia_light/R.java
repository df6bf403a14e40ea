/* Stand-in for the Smaato rich media library's R (not served): points at this app's resources. */
package com.smaato.sdk.richmedia_light;

public final class R {
    public static final class style {
        public static final int smaato_sdk_richmedia_expandable_dialog =
                com.weltetra.drama.mbuniess.R.style.smaato_sdk_richmedia_expandable_dialog;
    }
}
