/* Stand-in for the Firebase core plugin's generated host API; its channel handler answers as HostApi does. */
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
