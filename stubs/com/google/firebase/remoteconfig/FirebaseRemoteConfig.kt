/* Stand-in for Remote Config's entry point: its continuations give the values of a config container or of a fetch. */
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler

object FirebaseRemoteConfig {
    @JvmStatic
    fun d(container: ConfigContainer): Task<Map<String, String>> = Tasks.forResult(container.configs)

    /** A fetch that brought nothing new gives no values. */
    @JvmStatic
    fun g(response: ConfigFetchHandler.FetchResponse): Task<Map<String, String>?> = Tasks.forResult(response.fetchedConfigs?.configs)
}
