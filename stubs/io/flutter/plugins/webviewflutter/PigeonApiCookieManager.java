/* Stand-in for the webview plugin's cookie manager API; its channel handler answers as HostApi does. */
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.HostApi;

public interface PigeonApiCookieManager extends HostApi {
    static void b(PigeonApiCookieManager api, Object message, BasicMessageChannel.Reply reply) {
        HostApi.answer(api, message, reply);
    }
}
