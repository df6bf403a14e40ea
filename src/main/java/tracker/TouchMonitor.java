package tracker;

/**
 * Counts the user's touches on the app's screen and keeps the time of the last one.
 */
public class TouchMonitor {

    public static int touchCount;
    public static long lastTouchTime;

    public static void onTouch() {
        touchCount++;
        lastTouchTime = System.currentTimeMillis();
    }
}
