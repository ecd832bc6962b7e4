/* Stand-in for the Firebase core plugin's generated host API: its channel handler passes the message to the API and replies with its answer. */
package io.flutter.plugins.firebase.core;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.HostApi;

public final class GeneratedAndroidFirebaseCore {
    public interface FirebaseCoreHostApi extends HostApi {
        static void f(FirebaseCoreHostApi api, Object message, BasicMessageChannel.Reply reply) {
            HostApi.answer(api, message, reply);
        }
    }
}
