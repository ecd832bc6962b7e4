/* Stand-in for Crashlytics' report sender: a report is encoded as JSON bytes for the transport. */
package com.google.firebase.crashlytics.internal.send

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import org.json.JSONObject

object DataTransportCrashlyticsReportSender {
    @JvmStatic
    fun a(report: CrashlyticsReport): ByteArray =
        JSONObject().put("sdkVersion", report.sdkVersion).put("gmpAppId", report.gmpAppId).toString().toByteArray()
}
