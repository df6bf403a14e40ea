package Customers;

import android.app.Activity;

/** Stand-in for the Kwai ad SDK (not served): a loaded full-screen ad. */
public interface Irreprehensibleness_2 {
    boolean isReady();

    void show(Activity activity);
}
