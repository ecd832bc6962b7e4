/*
 * The camera and scanning types that DispatchingCallback acts on: completers and the targets that
 * keep them, the image reader and capture pipeline, the camera, the barcode scanner with its frame,
 * detector input and task callbacks, and the small future chain of apply.
 */
package unnamed

import android.graphics.Bitmap
import android.media.Image
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.zxing.Result
import java.util.concurrent.Future
import java.util.function.Consumer

/** [a] completes a future; [c] attaches one to its target and gives a label for it. */
class e9 {
    class a
    fun interface c { fun f(completer: a): Any? }
}

/** Image reader: holds the frames queued on it and gives the newest, dropping older ones. */
class Ru {
    val queued = ArrayDeque<Any>()
    var closed = false

    fun acquireLatestImage(): Any? {
        check(!closed) { "ImageReader is closed" }
        val latest = queued.lastOrNull()
        queued.clear()
        return latest
    }

    fun interface a { fun c(imageReader: Ru) }
}

/** Capture pipeline: takes images and records failures of the pending request [a]. */
class ic(var a: Request?) {
    val images = mutableListOf<Any>()
    val failures = mutableListOf<M6>()

    fun b(image: Any) { images.add(image) }

    fun d(failure: M6) { failures.add(failure) }

    class Request(val a: Any?)
}

/** A failed request: its id [a] and the error [b]. */
class M6(val a: Any?, val b: Au)

class Au(message: String, cause: Throwable?) : Exception(message, cause)

class pu { fun interface a { fun a(ms: Long, info: MG?) } }

fun interface n4 { fun apply(input: Any?): Jy }

/** A future whose value comes from [future]; get() throws what the future throws. */
class Jy(private val future: Future<*>) { fun get(): Any? = future.get() }

/** A future's value that gives the next future. */
class ua(private val next: Jy) { fun a() = next }

/** Timing info of an event. */
class MG

/** Delivers an event at [ms] with its info to the target's event list. */
object yc {
    @JvmStatic
    fun a(ms: Long, info: MG?, events: MutableList<Pair<Long, MG?>>) { events.add(ms to info) }
}

/** Target whose events [b] receive what yc.a delivers. */
class SN { val b = mutableListOf<Pair<Long, MG?>>() }

/** N9.d owns a still capture; N9.f keeps the completer of the 3A result. */
class N9 {
    class d
    class f { var a: e9.a? = null }
}

/** cc.a keeps the still-capture request handed to it. */
class cc { class a { var request: Q9? = null; fun b(request: Q9) { this.request = request } } }

class Q9(val completer: e9.a)

class U9(val completer: e9.a)

/** Deferrable surface: [d], its termination completer, is written under the lock [a]. */
class lk { val a = Any(); var d: e9.a? = null }

class qL { var e: e9.a? = null }

class lS { class a { var p: e9.a? = null } }

/** Camera whose state [i] is read under the lock [a_4]; o reopens it on the device [f]. */
class pc(var f: Any?, var i: a) {
    val a_4 = Any()

    fun o(device: Any?) {
        f = device
        i = a.REOPENING
    }

    enum class a { CLOSED, OPENED, REOPENING }
}

enum class Ek { NORMAL, CONTINUOUS }

/**
 * Barcode scanner state: mode [o], NORMAL-mode busy flag [l], detector [j], gate delay [p] in ms;
 * barcodes found go to [onBarcodes], errors to [onError].
 */
class JC(
    val o: Ek,
    val j: BarcodeScanner?,
    val p: Long,
    val onBarcodes: Consumer<List<Result>>,
    val onError: Consumer<Exception>
) {
    var l = false
}

/** Detector input: a bitmap, or a YUV image with its size and rotation. */
class Hv private constructor(val bitmap: Bitmap?, val image: Image?, val width: Int, val height: Int, val rotation: Int) {
    constructor(bitmap: Bitmap) : this(bitmap, null, bitmap.width, bitmap.height, 0)
    constructor(image: Image, width: Int, height: Int, rotation: Int) : this(null, image, width, height, rotation)

    companion object {
        @JvmStatic
        fun b(rotation: Int) {
            require(rotation % 90 == 0 && rotation in 0..270) {
                "Invalid rotation. Only 0, 90, 180, 270 are supported currently."
            }
        }
    }
}

/** Hands the barcodes found in a frame to the scanner's callback and closes the frame. */
class ImageCallbackTask(private val scanner: JC, private val proxy: ImageProxy, image: Image) {
    fun run(barcodes: List<Result>) {
        scanner.onBarcodes.accept(barcodes)
        proxy.close()
    }
}

class SuccessListener(private val task: ImageCallbackTask, kind: Int) : OnSuccessListener<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) = task.run(result as List<Result>)
}

class FailureListener(private val scanner: JC, kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) = scanner.onError.accept(e)
}

/** Frees the NORMAL-mode gate, so the scanner takes the next frame. */
class RetryRunnable(private val scanner: JC, kind: Int) : Runnable {
    override fun run() { scanner.l = false }
}
