/* Stand-in for the webview plugin's geolocation permissions callback API: its channel handler passes the message to the API and replies with its answer. */
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.HostApi;

public interface PigeonApiGeolocationPermissionsCallback extends HostApi {
    static void a(PigeonApiGeolocationPermissionsCallback api, Object message, BasicMessageChannel.Reply reply) {
        HostApi.answer(api, message, reply);
    }
}
