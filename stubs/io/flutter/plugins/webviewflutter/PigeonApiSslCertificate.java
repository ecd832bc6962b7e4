/* Stand-in for the webview plugin's SSL certificate API: its channel handler passes the message to the API and replies with its answer. */
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.HostApi;

public interface PigeonApiSslCertificate extends HostApi {
    static void b(PigeonApiSslCertificate api, Object message, BasicMessageChannel.Reply reply) {
        HostApi.answer(api, message, reply);
    }
}
