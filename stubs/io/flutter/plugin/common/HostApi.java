/*
 * Part of the Flutter plugin stand-ins: a plugin host API answers one channel message, and its
 * handler replies [answer], or [error name, message, null] when the API throws, as Pigeon does.
 */
package io.flutter.plugin.common;

import java.util.Arrays;
import java.util.Collections;

public interface HostApi {
    Object handle(Object message);

    static void answer(HostApi api, Object message, BasicMessageChannel.Reply reply) {
        Object answer;
        try {
            answer = Collections.singletonList(api.handle(message));
        } catch (RuntimeException e) {
            answer = Arrays.asList(e.getClass().getSimpleName(), e.getMessage(), null);
        }
        reply.reply(answer);
    }
}
