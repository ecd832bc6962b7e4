/*
 * Stand-in for the webview plugin's WebSettings API: g and m are the channel handlers of two of its
 * setters; each passes the message to its setter and replies with the answer.
 */
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.HostApi;

public interface PigeonApiWebSettings {
    Object setJavaScriptEnabled(Object message);

    Object setDomStorageEnabled(Object message);

    final class Companion {
        public static void g(PigeonApiWebSettings api, Object message, BasicMessageChannel.Reply reply) {
            HostApi.answer(api::setJavaScriptEnabled, message, reply);
        }

        public static void m(PigeonApiWebSettings api, Object message, BasicMessageChannel.Reply reply) {
            HostApi.answer(api::setDomStorageEnabled, message, reply);
        }
    }
}
