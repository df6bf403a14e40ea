package com.weltetra.drama.mbuniess;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import Brimetro.PushNotifier;

/**
 * Receives Firebase pushes: a new token goes to Dart as onNewToken; a message is shown as the
 * app's custom notification (Brimetro/PushNotifier), whose tap opens MainActivity with the push
 * extras that reach Dart as onPushNotification.
 */
public class PushMessagingService extends FirebaseMessagingService {

    public static final String CHANNEL_ID = "push";
    public static final String GROUP_ID = "push_group";

    @Override
    public void onNewToken(String token) {
        MainActivity.notifyFlutterNewToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = new HashMap<>(message.getData());
        RemoteMessage.Notification notification = message.getNotification();
        if (notification != null) {
            data.putIfAbsent("title", notification.getTitle());
            data.putIfAbsent("body", notification.getBody());
        }
        PushNotifier.showPushNotification(this, CHANNEL_ID, getString(R.string.push_channel_name),
                GROUP_ID, getString(R.string.push_group_name), (int) System.currentTimeMillis(), data);
    }
}
