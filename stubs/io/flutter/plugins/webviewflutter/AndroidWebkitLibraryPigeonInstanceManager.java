/* Stand-in for the webview plugin's instance manager: it keeps instances by identifier, and a message [identifier] removes one. */
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.HostApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AndroidWebkitLibraryPigeonInstanceManager implements HostApi {
    public final Map<Object, Object> instances = new HashMap<>();

    @Override
    public Object handle(Object message) {
        instances.remove(((List<?>) message).get(0));
        return null;
    }
}
