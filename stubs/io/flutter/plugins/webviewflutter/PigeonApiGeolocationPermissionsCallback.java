/* Stand-in for the webview plugin's geolocation permissions callback API; its channel handler answers as HostApi does. */
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.HostApi;

public interface PigeonApiGeolocationPermissionsCallback extends HostApi {
    static void a(PigeonApiGeolocationPermissionsCallback api, Object message, BasicMessageChannel.Reply reply) {
        HostApi.answer(api, message, reply);
    }
}
