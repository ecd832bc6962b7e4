/* Stand-in for the webview plugin's client certificate request API; its channel handler answers as HostApi does. */
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.HostApi;

public interface PigeonApiClientCertRequest extends HostApi {
    static void b(PigeonApiClientCertRequest api, Object message, BasicMessageChannel.Reply reply) {
        HostApi.answer(api, message, reply);
    }
}
