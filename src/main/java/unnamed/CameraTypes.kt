/* The camera, capture and scanning types that DispatchingCallback acts on. */
package unnamed

import android.graphics.Bitmap
import android.media.Image
import androidx.camera.core.ImageProxy
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.zxing.Result
import java.util.function.Consumer

/** Holds the frames queued on it and gives the newest, dropping older ones. */
class ImageReaderProxy {
    val queued = ArrayDeque<Any>()
    var closed = false

    fun acquireLatestImage(): Any? {
        check(!closed) { "ImageReader is closed" }
        val latest = queued.lastOrNull()
        queued.clear()
        return latest
    }

    fun interface OnImageAvailableListener { fun onImageAvailable(imageReader: ImageReaderProxy) }
}

/** Takes images and records the capture errors of its current request. */
class CaptureNode(var currentRequest: Request?) {
    val images = mutableListOf<Any>()
    val errors = mutableListOf<CaptureError>()

    fun onImage(image: Any) { images.add(image) }

    fun sendCaptureError(error: CaptureError) { errors.add(error) }

    class Request(val requestId: Any?)
}

class CaptureError(val requestId: Any?, val exception: ImageCaptureException)

class ImageCaptureException(message: String, cause: Throwable?) : Exception(message, cause)

fun interface EventListener { fun onEvent(ms: Long, info: EventInfo?) }

class EventInfo

object Events {
    @JvmStatic
    fun add(ms: Long, info: EventInfo?, events: MutableList<Pair<Long, EventInfo?>>) { events.add(ms to info) }
}

class EventLog { val events = mutableListOf<Pair<Long, EventInfo?>>() }

fun interface AsyncFunction { fun apply(input: Any?): ListenableFuture<*> }

/** A future's value that gives the next future. */
class FutureSource(private val next: ListenableFuture<*>) { fun future() = next }

class StillCaptureOwner

class Result3AWaiter { var completer: Completer<Any?>? = null }

class StillCaptureTarget { var callback: StillCaptureCallback? = null; fun submit(callback: StillCaptureCallback) { this.callback = callback } }

class StillCaptureCallback(val completer: Completer<Any?>)

class ScreenFlashListener(val completer: Completer<Any?>)

class DeferrableSurface { val lock = Any(); var terminationCompleter: Completer<Any?>? = null }

class CaptureCompleteHolder { var completer: Completer<Any?>? = null }

class SettableFuture { var completer: Completer<Any?>? = null }

class CameraImpl(var device: Any?, var state: State) {
    val lock = Any()

    fun reopen(device: Any?) {
        this.device = device
        state = State.REOPENING
    }

    enum class State { CLOSED, OPENED, REOPENING }
}

enum class DetectionSpeed { NORMAL, CONTINUOUS }

/** In NORMAL mode, [busy] gates frames for [timeout] ms. Barcodes go to [onBarcodes]. */
class FrameScanner(
    val speed: DetectionSpeed,
    val detector: BarcodeScanner?,
    val timeout: Long,
    val onBarcodes: Consumer<List<Result>>,
    val onError: Consumer<Exception>
) {
    var busy = false
}

/** Detector input: a bitmap, or a YUV image with its size and rotation. */
class InputImage private constructor(val bitmap: Bitmap?, val image: Image?, val width: Int, val height: Int, val rotation: Int) {
    constructor(bitmap: Bitmap) : this(bitmap, null, bitmap.width, bitmap.height, 0)
    constructor(image: Image, width: Int, height: Int, rotation: Int) : this(null, image, width, height, rotation)

    companion object {
        @JvmStatic
        fun checkRotation(rotation: Int) {
            require(rotation % 90 == 0 && rotation in 0..270) {
                "Invalid rotation. Only 0, 90, 180, 270 are supported currently."
            }
        }
    }
}

/** Hands the barcodes found in a frame to the scanner's callback and closes the frame. */
class ImageCallbackTask(private val scanner: FrameScanner, private val proxy: ImageProxy, image: Image) {
    fun run(barcodes: List<Result>) {
        scanner.onBarcodes.accept(barcodes)
        proxy.close()
    }
}

class SuccessListener(private val task: ImageCallbackTask, kind: Int) : OnSuccessListener<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) = task.run(result as List<Result>)
}

class FailureListener(private val scanner: FrameScanner, kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) = scanner.onError.accept(e)
}

/** Frees the NORMAL-mode gate, so the scanner takes the next frame. */
class RetryRunnable(private val scanner: FrameScanner, kind: Int) : Runnable {
    override fun run() { scanner.busy = false }
}
