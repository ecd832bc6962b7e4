/* Stand-in for the video player plugin's host API; its channel handler answers as HostApi does. */
package io.flutter.plugins.videoplayer;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.HostApi;

public interface AndroidVideoPlayerApi extends HostApi {
    static void e(AndroidVideoPlayerApi api, Object message, BasicMessageChannel.Reply reply) {
        HostApi.answer(api, message, reply);
    }
}
