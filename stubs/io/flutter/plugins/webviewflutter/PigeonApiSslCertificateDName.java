/* Stand-in for the webview plugin's SSL certificate name API; its channel handler answers as HostApi does. */
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.HostApi;

public interface PigeonApiSslCertificateDName extends HostApi {
    static void d(PigeonApiSslCertificateDName api, Object message, BasicMessageChannel.Reply reply) {
        HostApi.answer(api, message, reply);
    }
}
