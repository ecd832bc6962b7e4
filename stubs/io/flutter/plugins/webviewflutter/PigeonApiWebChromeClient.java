/* Stand-in for the webview plugin's WebChromeClient API: its channel handler passes the message to the API and replies with its answer. */
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.HostApi;

public interface PigeonApiWebChromeClient extends HostApi {
    static void a(PigeonApiWebChromeClient api, Object message, BasicMessageChannel.Reply reply) {
        HostApi.answer(api, message, reply);
    }
}
