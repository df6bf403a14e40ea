/*
 * Contract for attaching to a decor View, checking attachment, stopping and destroying.
 */
package Norvaro;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ViewAttachment {

    void attach(@NotNull View decorView);

    boolean isAttached();

    void destroy();

    void stop();

}
