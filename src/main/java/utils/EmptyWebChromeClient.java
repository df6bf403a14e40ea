/*
 * A WebChromeClient whose visited-history request does nothing, so the given callback is never
 * invoked.
 */
package utils;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import org.jetbrains.annotations.Nullable;

public class EmptyWebChromeClient extends WebChromeClient {
    @Override
    public void getVisitedHistory(@Nullable ValueCallback<String[]> callback) {
    }
}
