/* Stand-in for the video player plugin's host API: its channel handler passes the message to the API and replies with its answer. */
package io.flutter.plugins.videoplayer;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.HostApi;

public interface AndroidVideoPlayerApi extends HostApi {
    static void e(AndroidVideoPlayerApi api, Object message, BasicMessageChannel.Reply reply) {
        HostApi.answer(api, message, reply);
    }
}
