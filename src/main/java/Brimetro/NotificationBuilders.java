/*
 * Creates a Notification.Builder tied to a channel id; that constructor requires Android O or
 * later.
 */
package Brimetro;

import android.app.Notification;
import android.content.Context;

public final class NotificationBuilders {
    public static Notification.Builder create(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }
}
