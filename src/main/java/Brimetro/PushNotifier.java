/*
 * Builds and shows a custom-layout push notification from a map of string fields, localized by the
 * push's country code. showPushNotification registers the channel group and channel on Android O
 * and later, picks small and big RemoteViews layouts by push_type, and fills them with labels from
 * getLocalizedString and with title and body. Video pushes with an image URL go through
 * loadBitmap, which downloads on the shared EXECUTOR and answers on MAIN_HANDLER. Every path ends
 * in exactly one postNotification call, which builds and posts the notification.
 */
package Brimetro;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.weltetra.drama.mbuniess.MainActivity;
import com.weltetra.drama.mbuniess.R;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PushNotifier {
    /**
     * Shared cached pool for image downloads; it adds threads as needed and reuses idle ones, so
     * concurrent pushes do not queue behind each other.
     */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper so loadBitmap callbacks, and the notification posting they trigger,
     * run on the UI thread.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Maps an uppercase country code to a language code by exact, case-sensitive match; mContext
     * is not read. Any unmatched value, including null or lowercase, falls through to "id": for
     * example "MX" gives "es", while "mx" and "FR" give "id".
     */
    public static String getLanguageForCountry(Context mContext, String country) {

        if (Objects.equals(country, "US")) return "en";
        if (Objects.equals(country, "IN")) return "en";

        if (Objects.equals(country, "TH")) return "th"; // 泰语
        if (Objects.equals(country, "VN")) return "vi"; // 越南语
        if (Objects.equals(country, "MY")) return "en"; // 马来（用英语替代）
        if (Objects.equals(country, "ID")) return "id"; // 印尼语
        if (Objects.equals(country, "PH")) return "en";
        if (Objects.equals(country, "SG")) return "en"; // 英
        if (Objects.equals(country, "JP")) return "ja"; // 日语
        if (Objects.equals(country, "KR")) return "ko"; // 韩语

        if (Objects.equals(country, "BR")) return "pt"; // 葡萄牙

        if (Objects.equals(country, "ES")) return "es";
        if (Objects.equals(country, "AR")) return "es";
        if (Objects.equals(country, "CL")) return "es";
        if (Objects.equals(country, "CO")) return "es";
        if (Objects.equals(country, "EC")) return "es";
        if (Objects.equals(country, "PE")) return "es";
        if (Objects.equals(country, "UY")) return "es";
        if (Objects.equals(country, "MX")) return "es";

        if (Objects.equals(country, "AU")) return "en";
        if (Objects.equals(country, "NZ")) return "en";
        if (Objects.equals(country, "PK")) return "en";

        return "id"; // 默认fallback为印尼语
    }

    /**
     * Shows one notification built from data, reading the keys push_type, country, title, body,
     * image, skit_id, push_time and is_test; data must not be null, while a missing key only
     * leaves that value null. Reusing a notificationId replaces the notification already shown
     * under it.
     */
    @SuppressLint("RemoteViewLayout")
    public static void showPushNotification(Context mContext, String channelId, String channelName, String channelGroupId, String channelGroupName, int notificationId, Map<String, String> data) {

        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; on older releases the matching priority, vibration
        // and sound are set on the builder in postNotification instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String groupId = channelGroupId;
            notificationManager.createNotificationChannelGroup(NotificationChannelGroups.create(
                    groupId, channelGroupName
            ));

            NotificationChannel mChannel;
            // The channel is created with high importance, which lets the notification appear as a
            // heads-up alert.
            mChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);

            mChannel.enableVibration(true);
            mChannel.enableLights(true);
            // The pattern alternates off and on durations in milliseconds: no delay, buzz 500,
            // pause 200, buzz 500.
            mChannel.setVibrationPattern(new long[]{0, 500, 200, 500});
            mChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            // Android keeps the sound, vibration and importance a channel had when first created,
            // so changing them here has no effect on devices where channelId already exists.
            notificationManager.createNotificationChannel(mChannel);
        }
        RemoteViews mRemoteViewsSmall = null;
        RemoteViews mRemoteViewsBig = null;

        // A null or unknown push_type takes the final else branch, which uses the same layouts and
        // labels as reward0 and reward1.
        String pushType = data.get("push_type");
        String country = data.get("country");

        String language = getLanguageForCountry(mContext, country);

        // All six labels are resolved up front in the push's locale even though each branch uses
        // only some of them.
        String claimBtn1 = getLocalizedString(mContext, country, language, R.string.push_claim_btn1);
        String claimBtn2 = getLocalizedString(mContext, country, language, R.string.push_claim_btn2);
        String watchBtn1 = getLocalizedString(mContext, country, language, R.string.push_watch_btn1);
        String watchBtn2 = getLocalizedString(mContext, country, language, R.string.push_watch_btn2);
        String watchBtn3 = getLocalizedString(mContext, country, language, R.string.push_watch_btn3);
        String noticeTag = getLocalizedString(mContext, country, language, R.string.notice_tag);


        // Only the video branches set this, so an image download is attempted only for video1,
        // video2 and video3.
        boolean hasImage = false;
        if ("reward0".equals(pushType)) {
            mRemoteViewsSmall = new RemoteViews(mContext.getPackageName(), R.layout.firebase_small_layout1);
            mRemoteViewsSmall.setTextViewText(R.id.tv_btn, claimBtn1);

            mRemoteViewsBig = new RemoteViews(mContext.getPackageName(), R.layout.firebase_big_layout1);
            mRemoteViewsBig.setTextViewText(R.id.tv_btn, claimBtn2);
        } else if ("reward1".equals(pushType)) {
            mRemoteViewsSmall = new RemoteViews(mContext.getPackageName(), R.layout.firebase_small_layout1);
            mRemoteViewsSmall.setTextViewText(R.id.tv_btn, claimBtn1);

            mRemoteViewsBig = new RemoteViews(mContext.getPackageName(), R.layout.firebase_big_layout1);
            mRemoteViewsBig.setTextViewText(R.id.tv_btn, claimBtn2);
        } else if ("video1".equals(pushType)) {
            // video1 and video3 share the small layout that shows only the notice tag; they differ
            // only in the big layout.
            mRemoteViewsSmall = new RemoteViews(mContext.getPackageName(), R.layout.firebase_small_layout2);
            mRemoteViewsSmall.setTextViewText(R.id.notice_tv, noticeTag);
            mRemoteViewsBig = new RemoteViews(mContext.getPackageName(), R.layout.firebase_big_layout2);
            mRemoteViewsBig.setTextViewText(R.id.notice_tv, noticeTag);
            mRemoteViewsBig.setTextViewText(R.id.tv_btn, watchBtn3);
            hasImage = true;
        } else if ("video2".equals(pushType)) {
            // video2 is the only video type whose small view also gets a button label, watchBtn1;
            // its big view uses watchBtn2.
            mRemoteViewsSmall = new RemoteViews(mContext.getPackageName(), R.layout.firebase_small_layout3);
            mRemoteViewsSmall.setTextViewText(R.id.tv_btn, watchBtn1);
            mRemoteViewsSmall.setTextViewText(R.id.notice_tv, noticeTag);

            mRemoteViewsBig = new RemoteViews(mContext.getPackageName(), R.layout.firebase_big_layout3);
            mRemoteViewsBig.setTextViewText(R.id.notice_tv, noticeTag);
            mRemoteViewsBig.setTextViewText(R.id.tv_btn, watchBtn2);
            hasImage = true;
        } else if ("video3".equals(pushType)) {
            mRemoteViewsSmall = new RemoteViews(mContext.getPackageName(), R.layout.firebase_small_layout2);
            mRemoteViewsSmall.setTextViewText(R.id.notice_tv, noticeTag);
            mRemoteViewsBig = new RemoteViews(mContext.getPackageName(), R.layout.firebase_big_layout4);
            mRemoteViewsBig.setTextViewText(R.id.notice_tv, noticeTag);
            mRemoteViewsBig.setTextViewText(R.id.tv_btn, watchBtn3);
            hasImage = true;
        } else {
            mRemoteViewsSmall = new RemoteViews(mContext.getPackageName(), R.layout.firebase_small_layout1);
            mRemoteViewsSmall.setTextViewText(R.id.tv_btn, claimBtn1);

            mRemoteViewsBig = new RemoteViews(mContext.getPackageName(), R.layout.firebase_big_layout1);
            mRemoteViewsBig.setTextViewText(R.id.tv_btn, claimBtn2);
        }

        Intent intent = new Intent(mContext, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("skit_id", data.get("skit_id"));
        intent.putExtra("push_type", data.get("push_type"));
        intent.putExtra("push_time", data.get("push_time"));
        // The extra named push_drama_type carries the value of the is_test field, not a field of
        // its own name.
        intent.putExtra("push_drama_type", data.get("is_test"));

        // The request code is the current time truncated to int, so each call gets its own
        // PendingIntent and FLAG_UPDATE_CURRENT does not overwrite an earlier notification's
        // extras, unless two calls land in the same millisecond.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Title and body are set after the branch so every layout gets them; each chosen layout
        // must therefore contain tv_title and tv_desc.
        mRemoteViewsSmall.setTextViewText(R.id.tv_title, data.get("title"));
        mRemoteViewsSmall.setTextViewText(R.id.tv_desc, data.get("body"));

        mRemoteViewsBig.setTextViewText(R.id.tv_title, data.get("title"));
        mRemoteViewsBig.setTextViewText(R.id.tv_desc, data.get("body"));

        if (hasImage && !TextUtils.isEmpty(data.get("image"))) {
            // Copies are needed because the anonymous callback can capture only effectively final
            // locals, and the RemoteViews variables are reassigned above.
            RemoteViews finalMRemoteViewsSmall = mRemoteViewsSmall;
            RemoteViews finalMRemoteViewsBig = mRemoteViewsBig;
            loadBitmap(data.get("image"), new BitmapCallback() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    // A failed or undecodable download yields null; the notification is still
                    // posted, just without the left image.
                    if (bitmap != null) {
                        finalMRemoteViewsSmall.setImageViewBitmap(R.id.left_iv, bitmap);
                        finalMRemoteViewsBig.setImageViewBitmap(R.id.left_iv, bitmap);
                    }
                    postNotification(mContext, channelId, finalMRemoteViewsSmall, finalMRemoteViewsBig, notificationManager, notificationId, pendingIntent);
                }
            });
        } else {
            postNotification(mContext, channelId, mRemoteViewsSmall, mRemoteViewsBig, notificationManager, notificationId, pendingIntent);
        }
    }


    /**
     * Returns resId resolved for the given language and country without altering base: the
     * configuration is copied, given the new locale and used to build a separate context. For
     * example "ja" with "JP" reads Japanese resources, falling back to default resources when none
     * exist.
     */
    public static String getLocalizedString(Context base, String country, String language, int resId) {
        Resources res = base.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        // Locale rejects a null country, so a push without one uses an empty country
        Locale locale = new Locale(language, country == null ? "" : country); // e.g., new Locale("id", "ID")
        config.setLocale(locale);
        Context localizedContext = base.createConfigurationContext(config);
        return localizedContext.getString(resId);
    }


    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }

    /**
     * Returns immediately; the download runs on EXECUTOR and callback is invoked exactly once on
     * the main thread, with null when anything fails.
     */
    public static void loadBitmap(String imageUrl, BitmapCallback callback) {
        EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            // try-with-resources closes the stream whether decoding succeeds or throws;
            // decodeStream returns null for data it cannot decode.
            try (InputStream in = openWithTimeout(imageUrl)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                // ignored; the callback gets a null bitmap
            }
            // A final copy is needed because the lambda below cannot capture bitmap, which is
            // reassigned in the try block.
            final Bitmap finalBitmap = bitmap;
            MAIN_HANDLER.post(() -> callback.onBitmapLoaded(finalBitmap));
        });
    }

    private static InputStream openWithTimeout(String imageUrl) throws Exception {
        URLConnection connection = new URL(imageUrl).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        return connection.getInputStream();
    }

    /**
     * Builds the notification from the prepared views and intent and posts it under
     * notificationId, replacing any existing one with that id.
     */
    public static void postNotification(
            Context context,
            String channelId,
            RemoteViews mRemoteViewsSmall, RemoteViews mRemoteViewsBig,
            NotificationManager notificationManager,
            int notificationId,
            PendingIntent pendingIntent
    ) {
        Notification.Builder mBuilder;
        // From Android O the channel supplies priority, vibration and sound, so the builder sets
        // them only on older releases, using the same vibration pattern.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder = NotificationBuilders.create(context, channelId);
        } else {
            mBuilder = new Notification.Builder(context);
            mBuilder.setPriority(Notification.PRIORITY_HIGH);
            mBuilder.setVibrate(new long[]{0, 500, 200, 500});
            mBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        }
        mBuilder.setCustomContentView(mRemoteViewsSmall);
        mBuilder.setCustomBigContentView(mRemoteViewsBig);

        // The decorated style lets the system draw its standard header around the custom views
        // instead of giving them the whole area.
        mBuilder.setStyle(new Notification.DecoratedCustomViewStyle());

        // setOnlyAlertOnce means an update posted again under the same notificationId does not
        // sound or vibrate a second time.
        mBuilder.setSmallIcon(R.drawable.small_icon)
                .setShowWhen(true).setOngoing(false)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setCategory(Notification.CATEGORY_SERVICE)   // 将Notification归类为SERVICE
                .setContentIntent(pendingIntent)
                .setColor(ContextCompat.getColor(context, R.color.notification_color));

        Notification notification = mBuilder.build();
        // These three flag edits on the built notification leave it non-ongoing, cancelled when
        // tapped and removable by clear-all, regardless of what the builder set.
        notification.flags &= ~Notification.FLAG_ONGOING_EVENT;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.flags &= ~Notification.FLAG_NO_CLEAR;

        notificationManager.notify(notificationId, notification);
    }

}
