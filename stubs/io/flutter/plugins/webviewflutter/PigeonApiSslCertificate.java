/* Stand-in for the webview plugin's SSL certificate API; its channel handler answers as HostApi does. */
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.HostApi;

public interface PigeonApiSslCertificate extends HostApi {
    static void b(PigeonApiSslCertificate api, Object message, BasicMessageChannel.Reply reply) {
        HostApi.answer(api, message, reply);
    }
}
