/*
 * Tracks the foreground activity through the activity lifecycle callbacks. Resume stores the
 * activity and pause clears it, and the other lifecycle events change nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityMonitor {
    /** Keeps the activity that is in the foreground, or null when none is. */
    public static final class Callbacks implements Application.ActivityLifecycleCallbacks {
        public Activity resumed;

        @Override
        public void onActivityResumed(Activity activity) {
            resumed = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Pause clears the field without checking which activity paused, so it holds null from
            // any pause until the next resume.
            resumed = null;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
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
