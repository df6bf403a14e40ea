/*
 * Lazily creates one shared SharedServiceImpl and hands it out as a SharedService.
 */
package io.bidmachine;

import services.SharedService;
import services.SharedServiceImpl;

public abstract class InstanceHolder {

    public static volatile SharedService instance;

    public static SharedService getInstance() {
        // Double-checked locking: the volatile read skips the lock once set, and the re-read
        // inside it stops two threads both creating one.
        SharedService helper = instance;
        if (helper == null) {
            synchronized (InstanceHolder.class) {
                helper = instance;
                if (helper == null) {
                    instance = helper = new SharedServiceImpl();
                }
            }
        }
        return helper;
    }

}
