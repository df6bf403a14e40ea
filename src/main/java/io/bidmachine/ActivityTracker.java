/*
 * Tracks the foreground Android activity and drives session resume and pause from the
 * application's activity lifecycle. register installs LifecycleCallbacks on the Application at
 * most once. Started and resumed activities are stored in ActivityHolder. Resumed and paused
 * events hand SessionManager resume and pause calls to TaskRunner.execute.
 */
package io.bidmachine;

import utils.ActivityHolder;
import utils.Logger;
import utils.TaskRunner;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ActivityTracker {

    /**
     * Set by the first register call before registration is attempted, so it stays true even when
     * the application context is not an Application or registration throws, and later calls then
     * do nothing.
     */
    public static final AtomicBoolean registered = new AtomicBoolean(false);

    public static Activity getCurrentActivity() {
        return ActivityHolder.INSTANCE.getActivity();
    }

    public static void setCurrentActivity(Activity activity) {
        ActivityHolder.INSTANCE.setActivity(activity);
    }

    public static void register(Context context) {
        if (registered.compareAndSet(false, true)) {
            try {
                // Lifecycle callbacks live on the Application, so the application context is used
                // whatever kind of context was passed in.
                Context applicationContext = context.getApplicationContext();
                if (applicationContext instanceof Application) {
                    ((Application) applicationContext).registerActivityLifecycleCallbacks(new LifecycleCallbacks());
                }
            } catch (Throwable t) {
                Logger.logException(t);
            }
        }
    }

    public static class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        public LifecycleCallbacks() {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        /**
         * Runs through TaskRunner from onActivityResumed. Any Throwable from SessionManager is
         * swallowed here, so it never reaches the runner.
         */
        public static void resumeSession() {
            try {
                SessionManager.get().resume();
            } catch (Throwable ignored) {
            }
        }

        public static void pauseSession() {
            try {
                SessionManager.get().pause();
            } catch (Throwable ignored) {
            }
        }

        @Override
        public void onActivityStarted(final Activity activity) {
            try {
                // Recording the activity on start as well as on resume makes it available as soon
                // as it becomes visible.
                setCurrentActivity(activity);
            } catch (Throwable ignored) {
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            try {
                setCurrentActivity(activity);
                TaskRunner.execute(() -> resumeSession());
            } catch (Throwable ignored) {
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            try {
                // The holder keeps the paused activity; only the session is paused, and the next
                // resumed activity replaces it.
                TaskRunner.execute(() -> pauseSession());
            } catch (Throwable ignored) {
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
