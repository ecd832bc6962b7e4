/* Stand-in for Crashlytics' worker: a job submitted to it runs once the previous task is done, whatever its outcome. */
package com.google.firebase.crashlytics.internal.concurrency

import com.google.android.gms.tasks.Task
import java.util.concurrent.Callable

object CrashlyticsWorker {
    @JvmStatic
    fun h(callable: Callable<*>, previous: Task<*>): Any? = callable.call()
}
