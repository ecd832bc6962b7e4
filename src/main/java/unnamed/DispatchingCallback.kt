/*
 * Routes many unrelated callbacks through one class, where the constructor's kind and target
 * decide what each call does. onMessage sends a Flutter channel message to a static handler picked
 * by kind. attachCompleter stores a completer on the target and returns a label for it. analyze
 * turns a camera frame into a detector input and submits it, with a frame gate in NORMAL mode. The
 * other overrides each forward to the single target. A given kind only makes sense for the
 * interface whose call casts target to the matching type; any other pairing fails the cast.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.mlkit_vision_common.zzms
import com.google.android.gms.internal.mlkit_vision_common.zzmu
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.imagepicker.ImagePickerApi
import io.flutter.plugins.urllauncher.Messages
import io.flutter.plugins.videoplayer.AndroidVideoPlayerApi
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManager
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManagerApi
import io.flutter.plugins.webviewflutter.PigeonApiClientCertRequest
import io.flutter.plugins.webviewflutter.PigeonApiCookieManager
import io.flutter.plugins.webviewflutter.PigeonApiDownloadListener
import io.flutter.plugins.webviewflutter.PigeonApiGeolocationPermissionsCallback
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificate
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificateDName
import io.flutter.plugins.webviewflutter.PigeonApiView
import io.flutter.plugins.webviewflutter.PigeonApiWebChromeClient
import io.flutter.plugins.webviewflutter.PigeonApiWebViewFeature

import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicReference

// Shared callback: [kind] selects the behaviour and [target] is the object it acts on.
class DispatchingCallback(private val target: Any?, private val kind: Int) :
    BasicMessageChannel.MessageHandler<Any>,
    Resolver<Any?>,
    ImageReaderProxy.OnImageAvailableListener,
    Continuation<Any?, Any?>,
    ListenerEvent,
    EventListener,
    ImageAnalysis.Analyzer,
    AsyncFunction {

    /**
     * Ignores owner and stores callback under kind 2, so a later attachCompleter call hands the
     * completer to callback.submit wrapped in StillCaptureCallback.
     */
    constructor(owner: StillCaptureOwner, callback: StillCaptureTarget) : this(callback, 2)

    override fun onEvent(ms: Long, info: EventInfo?) {
        Events.add(ms, info, (target as EventLog).events)
    }

    /**
     * Calls get() on the target, casts the value to FutureSource and returns its future(); an
     * exception from get() or the cast goes to the caller.
     */
    override fun apply(input: Any?): ListenableFuture<*> {
        val future = target as ListenableFuture<*>
        return (future.get() as FutureSource).future()
    }

    override fun analyze(proxy: ImageProxy) {
        val scanner = target as FrameScanner
        // A proxy with no underlying image returns at once, before any checks or logging.
        val mediaImage = proxy.image ?: return
        val rotation = proxy.imageInfo.rotationDegrees
        val startTime = SystemClock.elapsedRealtime()
        var byteSize = 0
        Preconditions.checkNotNull(mediaImage, "Please provide a valid image")
        // Passes the rotation to InputImage.checkRotation before any other work, so that call's
        // check on the value comes before any decoding.
        InputImage.checkRotation(rotation)
        Preconditions.checkArgument(
            mediaImage.format == ImageFormat.JPEG || mediaImage.format == ImageFormat.YUV_420_888,
            "Only JPEG and YUV_420_888 are supported now"
        )
        // Both branches build the detector input and set byteSize, which is logged at the end.
        var inputImage: InputImage
        if (mediaImage.format == ImageFormat.JPEG) {
            // For JPEG, byteSize is the compressed byte count of the single plane; rewind does not
            // change limit, so reading it before the copy is fine.
            byteSize = mediaImage.planes[0].buffer.limit()
            Preconditions.checkArgument(mediaImage.format == ImageFormat.JPEG, "Only JPEG is supported now")
            val planes = mediaImage.planes
            if (planes == null || planes.size != 1) {
                throw IllegalArgumentException(
                    "Unexpected image format, JPEG should have exactly 1 image plane"
                )
            }
            val firstPlane = planes[0].buffer
            // Rewinding makes remaining() equal the whole plane, so the copy and decode cover the
            // full JPEG even if the buffer was read earlier.
            firstPlane.rewind()
            val remaining = firstPlane.remaining()
            val jpegData = ByteArray(remaining)
            firstPlane.get(jpegData)
            val bitmap = BitmapFactory.decodeByteArray(jpegData, 0, remaining)
            val width = bitmap.width
            val height = bitmap.height
            // A nonzero rotation bakes the turn into the pixels, so the InputImage built from it
            // carries no separate rotation; at 90 or 270 the result's width and height are swapped.
            val oriented = if (rotation != 0) {
                val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
                Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
            } else {
                Bitmap.createBitmap(bitmap, 0, 0, width, height)
            }
            inputImage = InputImage(oriented)
        } else {
            // Rewinds every non-null plane so the YUV data is read from the start; the image, its
            // size and rotation go into InputImage without copying the pixels.
            for (plane in mediaImage.planes) {
                val buffer = plane.buffer
                if (buffer != null) {
                    buffer.rewind()
                }
            }
            inputImage = InputImage(
                mediaImage,
                mediaImage.width,
                mediaImage.height,
                rotation
            )
            // Estimates the YUV 4:2:0 size from the first plane: a plane limit of 307200 gives
            // 307200 * 3 / 2 = 460800.
            byteSize = mediaImage.planes[0].buffer.limit() * 3 / 2
        }
        zzmu.zza(
            zzms.zzb("vision-common"),
            mediaImage.format,
            5,
            startTime,
            mediaImage.height,
            mediaImage.width,
            byteSize,
            rotation
        )
        // In NORMAL mode, a frame that arrives while busy is set is closed and dropped, so only
        // one frame is in progress at a time.
        if (scanner.speed === DetectionSpeed.NORMAL && scanner.busy) {
            proxy.close()
            return
        }
        if (scanner.speed === DetectionSpeed.NORMAL) {
            scanner.busy = true
        }
        // The proxy and image go to ImageCallbackTask, which runs on success; failures go to
        // FailureListener on the scanner. If detector is null, nothing is submitted.
        val detector = scanner.detector
        if (detector != null) {
            detector.process(inputImage).addOnSuccessListener(SuccessListener(ImageCallbackTask(scanner, proxy, mediaImage), 18)).addOnFailureListener(FailureListener(scanner, 16))
        }
        if (scanner.speed === DetectionSpeed.NORMAL) {
            // In NORMAL mode, RetryRunnable is posted on the main thread after a delay of
            // scanner.timeout ms from submission.
            Handler(Looper.getMainLooper()).postDelayed(RetryRunnable(scanner, 13), scanner.timeout)
        }
    }

    /**
     * Passes the latest image to node.onImage. A null image, or an IllegalStateException from the
     * reader, is reported through node.sendCaptureError with the request's id. The exception is
     * kept as the cause. When node.currentRequest is null, no failure is reported.
     */
    override fun onImageAvailable(imageReader: ImageReaderProxy) {
        val node = target as CaptureNode
        try {
            val image = imageReader.acquireLatestImage()
            if (image != null) {
                node.onImage(image)
                return
            }
            val request = node.currentRequest
            if (request != null) {
                node.sendCaptureError(
                    CaptureError(
                        request.requestId,
                        ImageCaptureException("Failed to acquire latest image", null)
                    )
                )
                return
            }
        } catch (e: IllegalStateException) {
            val request = node.currentRequest
            if (request != null) {
                node.sendCaptureError(
                    CaptureError(
                        request.requestId,
                        ImageCaptureException("Failed to acquire latest image", e)
                    )
                )
            }
        }
    }

    fun reopenIfOpened() {
        val camera = target as CameraImpl
        // Holding the lock keeps the OPENED check and the reopen together, so another holder of
        // the same lock cannot change the state in between.
        synchronized(camera.lock) {
            if (camera.state == CameraImpl.State.OPENED) {
                camera.reopen(camera.device)
            }
        }
    }

    /**
     * Each kind stores the completer where its target expects it and returns a text label. For
     * kind 8, the label includes the surface's toString. Any kind not listed falls through to the
     * SettableFuture branch.
     */
    override fun attachCompleter(completer: Completer<Any?>): Any? {
        when (kind) {
            2 -> {
                (target as StillCaptureTarget).submit(StillCaptureCallback(completer))
                return "submitStillCapture"
            }
            3 -> {
                (target as Result3AWaiter).completer = completer
                return "waitFor3AResult"
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                (target as AtomicReference<Any?>).set(ScreenFlashListener(completer))
                return "OnScreenFlashUiApplied"
            }
            8 -> {
                val surface = target as DeferrableSurface
                // The completer is written under surface.lock, the same lock the surface's own code
                // can hold while reading it.
                synchronized(surface.lock) {
                    surface.terminationCompleter = completer
                }
                return "DeferrableSurface-termination($surface)"
            }
            24 -> {
                (target as CaptureCompleteHolder).completer = completer
                return "CaptureCompleteFuture"
            }
            else -> {
                val future = target as SettableFuture
                future.completer = completer
                return "SettableFuture hashCode: ${future.hashCode()}"
            }
        }
    }

    /**
     * Runs once the task has finished and passes both the callable and the task to
     * CrashlyticsWorker.h, which gives the result.
     */
    override fun then(task: Task<Any?>): Any? {
        return CrashlyticsWorker.h(target as Callable<*>, task)
    }

    /**
     * The stored target is the cue list; each listener passed in gets that same list through
     * onCues.
     */
    override fun invoke(listener: Any?) {
        @Suppress("UNCHECKED_CAST")
        (listener as CueListener).onCues(target as List<Nothing>)
    }

    /**
     * Kinds 0 to 23 call a static handler on the matching API type with the raw message and reply.
     * Every other kind expects a list whose first element is a ChannelRequest.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        when (kind) {
            0 -> AndroidVideoPlayerApi.e(target as AndroidVideoPlayerApi, message, reply)
            1 -> AndroidWebkitLibraryPigeonInstanceManagerApi.b(
                target as AndroidWebkitLibraryPigeonInstanceManager,
                message,
                reply
            )

            10 -> FirebaseAnalyticsHostApi.g(target as FirebaseAnalyticsHostApi, message, reply)
            11 -> GeneratedAndroidFirebaseCore.FirebaseCoreHostApi.f(
                target as GeneratedAndroidFirebaseCore.FirebaseCoreHostApi,
                message,
                reply
            )

            12 -> ImagePickerApi.h(target as ImagePickerApi, message, reply)
            13 -> Messages.UrlLauncherApi.b(target as Messages.UrlLauncherApi, message, reply)
            15 -> PigeonApiClientCertRequest.b(target as PigeonApiClientCertRequest, message, reply)
            16 -> PigeonApiCookieManager.b(target as PigeonApiCookieManager, message, reply)
            17 -> PigeonApiDownloadListener.a(target as PigeonApiDownloadListener, message, reply)
            18 -> PigeonApiGeolocationPermissionsCallback.a(
                target as PigeonApiGeolocationPermissionsCallback,
                message,
                reply
            )

            19 -> PigeonApiSslCertificate.b(target as PigeonApiSslCertificate, message, reply)
            20 -> PigeonApiSslCertificateDName.d(
                target as PigeonApiSslCertificateDName,
                message,
                reply
            )

            21 -> PigeonApiView.f(target as PigeonApiView, message, reply)
            22 -> PigeonApiWebChromeClient.a(target as PigeonApiWebChromeClient, message, reply)
            23 -> PigeonApiWebViewFeature.a(target as PigeonApiWebViewFeature, message, reply)
            else -> {
                val api = target as RequestApi
                @Suppress("UNCHECKED_CAST")
                val args = message as List<Any?>
                val request = args[0] as ChannelRequest
                // The channel reply is wrapped in ReplyCallback with kind 5, so api.handle answers
                // through it and not through the raw reply.
                api.handle(request, ReplyCallback(reply, 5))
            }
        }
    }

}
