/* Stand-in for the image picker plugin's host API; its channel handler answers as HostApi does. */
package io.flutter.plugins.imagepicker;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.HostApi;

public interface ImagePickerApi extends HostApi {
    static void h(ImagePickerApi api, Object message, BasicMessageChannel.Reply reply) {
        HostApi.answer(api, message, reply);
    }
}
