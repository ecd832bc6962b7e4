/*
 * Routes each message that arrives on a Flutter BasicMessageChannel to one of two
 * PigeonApiWebSettings.Companion handlers chosen by type, passing along the settings API, the
 * message and the reply.
 */
package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings;

public final class WebSettingsMessageHandler implements BasicMessageChannel.MessageHandler {
    public final int type;
    public final PigeonApiWebSettings settingsApi;

    public WebSettingsMessageHandler(PigeonApiWebSettings settingsApi, int type) {
        this.type = type;
        this.settingsApi = settingsApi;
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        switch (this.type) {
            case 0:
                PigeonApiWebSettings.Companion.g(this.settingsApi, obj, reply);
                break;
            // Any type other than 0 goes to m.
            default:
                PigeonApiWebSettings.Companion.m(this.settingsApi, obj, reply);
                break;
        }
    }
}
