/* Stand-in for the URL launcher plugin's generated host API; its channel handler answers as HostApi does. */
package io.flutter.plugins.urllauncher;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.HostApi;

public final class Messages {
    public interface UrlLauncherApi extends HostApi {
        static void b(UrlLauncherApi api, Object message, BasicMessageChannel.Reply reply) {
            HostApi.answer(api, message, reply);
        }
    }
}
