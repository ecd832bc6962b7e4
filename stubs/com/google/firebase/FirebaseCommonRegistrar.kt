/* Stand-in for Firebase's common registrar (the served firebase-common can't share a class path with it): its version extractors read the app's SDK levels. */
package com.google.firebase

import android.content.Context

object FirebaseCommonRegistrar {
    /** The app's target SDK. */
    @JvmStatic
    fun a(context: Context) = context.applicationInfo.targetSdkVersion.toString()

    /** The app's minimum SDK. */
    @JvmStatic
    fun d(context: Context) = context.applicationInfo.minSdkVersion.toString()
}
