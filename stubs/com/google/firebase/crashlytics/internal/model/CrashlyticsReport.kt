/* Stand-in for a Crashlytics report: the SDK version and app id that it carries. */
package com.google.firebase.crashlytics.internal.model

class CrashlyticsReport(val sdkVersion: String, val gmpAppId: String)
