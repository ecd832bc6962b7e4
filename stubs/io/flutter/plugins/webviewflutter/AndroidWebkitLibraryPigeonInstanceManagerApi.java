/* Stand-in for the webview plugin's instance manager channel; its handler answers as HostApi does. */
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.HostApi;

public final class AndroidWebkitLibraryPigeonInstanceManagerApi {
    public static void b(AndroidWebkitLibraryPigeonInstanceManager manager, Object message, BasicMessageChannel.Reply reply) {
        HostApi.answer(manager, message, reply);
    }
}
