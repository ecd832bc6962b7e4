/*
 * Deferred task that keeps an application and a callbacks object and, when run, unregisters those
 * activity lifecycle callbacks from that application.
 */
package unnamed;

import android.app.Application;

public final class LifecycleUnregisterTask implements Runnable {
    public final Application application;
    public final ActivityMonitor.Callbacks callbacks;

    public LifecycleUnregisterTask(Application application, ActivityMonitor.Callbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public final void run() {
        this.application.unregisterActivityLifecycleCallbacks(this.callbacks);
    }
}
