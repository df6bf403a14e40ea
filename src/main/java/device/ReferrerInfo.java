package device;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * The install referrer from Google Play, read once at app start. Until the read has finished the
 * url is "" and both server timestamps (seconds) are 0.
 */
public class ReferrerInfo {

    /** The longest runDelayed waits for the referrer, in milliseconds. */
    public static final long MAX_WAIT_MS = 3000;

    public static String referrerUrl = "";
    public static long referrerTimestampServer;
    public static long installTimestampServer;
    public static boolean fetched;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<Runnable> waiting = new ArrayList<>();

    public static void init(Context context) {
        final InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        ReferrerDetails details = client.getInstallReferrer();
                        referrerUrl = details.getInstallReferrer();
                        referrerTimestampServer = details.getReferrerClickTimestampServerSeconds();
                        installTimestampServer = details.getInstallBeginTimestampServerSeconds();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    client.endConnection();
                }
                finish();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                finish();
            }
        });
    }

    private static void finish() {
        List<Runnable> ready;
        synchronized (waiting) {
            fetched = true;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : ready) {
            MAIN.post(r);
        }
    }

    public static String getReferrerUrl() {
        return referrerUrl;
    }

    public static long getReferrerTimestampServer() {
        return referrerTimestampServer;
    }

    public static long getInstallTimestampServer() {
        return installTimestampServer;
    }

    /**
     * Runs task on the main thread once the referrer is known, and at the latest MAX_WAIT_MS after
     * the call; never for an activity that is finishing by then.
     */
    public static void runDelayed(Activity activity, Runnable task) {
        final boolean[] done = {false};
        Runnable once = () -> {
            if (!done[0] && !activity.isFinishing()) {
                task.run();
            }
            done[0] = true;
        };
        synchronized (waiting) {
            if (fetched) {
                MAIN.post(once);
                return;
            }
            waiting.add(once);
        }
        MAIN.postDelayed(once, MAX_WAIT_MS);
    }
}
