/*
 * Creates a notification channel group from an id and a display name.
 */
package Brimetro;

import android.app.NotificationChannelGroup;

public final class NotificationChannelGroups {
    public static NotificationChannelGroup create(String id, CharSequence name) {
        return new NotificationChannelGroup(id, name);
    }
}
