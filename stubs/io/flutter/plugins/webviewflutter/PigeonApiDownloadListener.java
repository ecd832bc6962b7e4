/* Stand-in for the webview plugin's download listener API; its channel handler answers as HostApi does. */
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.HostApi;

public interface PigeonApiDownloadListener extends HostApi {
    static void a(PigeonApiDownloadListener api, Object message, BasicMessageChannel.Reply reply) {
        HostApi.answer(api, message, reply);
    }
}
