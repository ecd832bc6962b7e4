/* Stand-in for the image picker plugin's host API: its channel handler passes the message to the API and replies with its answer. */
package io.flutter.plugins.imagepicker;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.HostApi;

public interface ImagePickerApi extends HostApi {
    static void h(ImagePickerApi api, Object message, BasicMessageChannel.Reply reply) {
        HostApi.answer(api, message, reply);
    }
}
