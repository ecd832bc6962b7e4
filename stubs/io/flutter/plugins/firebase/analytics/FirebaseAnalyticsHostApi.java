/* Stand-in for the Firebase Analytics plugin's host API; its channel handler answers as HostApi does. */
package io.flutter.plugins.firebase.analytics;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.HostApi;

public interface FirebaseAnalyticsHostApi extends HostApi {
    static void g(FirebaseAnalyticsHostApi api, Object message, BasicMessageChannel.Reply reply) {
        HostApi.answer(api, message, reply);
    }
}
