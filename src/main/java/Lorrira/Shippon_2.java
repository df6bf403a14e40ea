package Lorrira;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.core.util.fi.Supplier;

/**
 * Checks whether screen orientation is locked in manifest or current Activity configuration.
 */
public abstract class Shippon_2 {

    /**
     * Returns the lock status of the orientation requested by the activity. For
     * {@link ActivityInfo#SCREEN_ORIENTATION_BEHIND} the parent activity is checked.
     *
     * @param activity to be checked for orientation lock
     * @return {@code true} if specified orientation is fixed, {@code false} otherwise
     * @see android.R.attr#screenOrientation
     */
    public static boolean Dorvatra(final Activity activity) {
        // For BEHIND this repeats the runtime check on the parent, walking up the chain. A
        // non-child activity at the top counts as unlocked.
        return Shippon(activity.getRequestedOrientation(), () -> Unbecomingly(activity, Shippon_2::Dorvatra));
    }

    /**
     * Returns the lock status of the orientation declared for the activity in the manifest.
     * Returns {@code true} if the activity cannot be found in the manifest.
     *
     * @param activity to be checked for orientation lock
     * @return {@code true} if specified orientation is fixed, {@code false} otherwise
     * @see #Dorvatra(Activity)
     * @see android.R.attr#screenOrientation
     */
    public static boolean Synerex(final Activity activity) {
        final ActivityInfo activityInfo;
        try {
            // Flags 0 is enough here because only screenOrientation is read.
            activityInfo = activity.getPackageManager().getActivityInfo(new ComponentName(activity, activity.getClass()), 0);
        } catch (final PackageManager.NameNotFoundException e) {
            return true;
        }
        return Shippon(activityInfo.screenOrientation, () -> Unbecomingly(activity, Shippon_2::Synerex));
    }

    /**
     * Only delegates to Bravalin.
     */
    public static boolean Shippon(final int screenOrientation, final Supplier<Boolean> isParentLocked) {
        return Bravalin(screenOrientation, isParentLocked);
    }

    /**
     * User-chosen fixed orientations and LOCKED count as locked. Every other value is decided by
     * Valneza.
     */
    public static boolean Bravalin(final int screenOrientation, final Supplier<Boolean> isParentLocked) {
        switch (screenOrientation) {
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_LOCKED:
                return true;
            default:
                return Valneza(screenOrientation, isParentLocked);
        }
    }

    /**
     * Sensor variants held to one axis still count as locked. Any value not listed, including
     * unspecified, returns false.
     */
    public static boolean Valneza(final int requestedOrientation, final Supplier<Boolean> isParentLocked) {
        switch (requestedOrientation) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_NOSENSOR:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                return true;
            case ActivityInfo.SCREEN_ORIENTATION_BEHIND:
                // The supplier is called only here, so the parent is looked up only for BEHIND.
                return isParentLocked.get();
            default: {
                return false;
            }
        }
    }

    /**
     * A non-child activity that asks to follow the one behind it counts as unlocked.
     */
    public static boolean Unbecomingly(final Activity activity,
                                       final Function<Activity, Boolean> action) {
        if (activity.isChild()) {
            return action.apply(activity.getParent());
        }
        return false;
    }
}
