/* The cue listeners and the Flutter channel request types that DispatchingCallback serves. */
package unnamed

import io.flutter.plugin.common.BasicMessageChannel

fun interface ListenerEvent { fun invoke(listener: Any?) }

fun interface CueListener { fun onCues(cues: List<Any?>) }

/** A channel request: its first element's value. */
class ChannelRequest(val value: Any?)

/** Host API that answers each request with what [answer] gives for it, or its error. */
class RequestApi(private val answer: (ChannelRequest) -> Any?) {
    fun handle(request: ChannelRequest, callback: (Result<Any?>) -> Unit) = callback(runCatching { answer(request) })
}

/** Sends a result to the channel's reply: [value] on success, [name, message, null] on error. */
class ReplyCallback(private val reply: BasicMessageChannel.Reply<Any>, kind: Int) : (Result<Any?>) -> Unit {
    override fun invoke(result: Result<Any?>) {
        val error = result.exceptionOrNull()
        reply.reply(if (error == null) listOf(result.getOrNull()) else listOf(error.javaClass.simpleName, error.message, null))
    }
}
