/*
 * Routes many unrelated callbacks through one class, where the constructor's kind and target
 * decide what each call does. onMessage sends a Flutter channel message to a static handler picked
 * by kind. f stores a completer on the target and returns a label for it. b turns a camera frame
 * into a detector input and submits it, with a frame gate in NORMAL mode. The other overrides each
 * forward to the single target. A given kind only makes sense for the interface whose call casts
 * target to the matching type; any other pairing fails the cast.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.mlkit_vision_common.zzms
import com.google.android.gms.internal.mlkit_vision_common.zzmu
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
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
    e9.c,
    Ru.a,
    Continuation<Any?, Any?>,
    Oy.a,
    pu.a,
    ImageAnalysis.Analyzer,
    n4 {

    /**
     * Ignores owner and stores callback under kind 2, so a later f call hands the completer to
     * callback.b wrapped in Q9.
     */
    constructor(owner: N9.d, callback: cc.a) : this(callback, 2)

    override fun a(ms: Long, info: MG?) {
        yc.a(ms, info, (target as SN).b)
    }

    /**
     * Calls get() on the target, casts the value to ua and returns its a(); an exception from
     * get() or the cast goes to the caller.
     */
    override fun apply(input: Any?): Jy {
        val future = target as Jy
        return (future.get() as ua).a()
    }

    override fun analyze(proxy: ImageProxy) {
        val scanner = target as JC
        // A proxy with no underlying image returns at once, before any checks or logging.
        val mediaImage = proxy.image ?: return
        val rotation = proxy.imageInfo.rotationDegrees
        val startTime = SystemClock.elapsedRealtime()
        var r = 0
        Preconditions.checkNotNull(mediaImage, "Please provide a valid image")
        // Passes the rotation to Hv.b before any other work, so that call's check on the value
        // comes before any decoding.
        Hv.b(rotation)
        Preconditions.checkArgument(
            mediaImage.format == 256 || mediaImage.format == 35,
            "Only JPEG and YUV_420_888 are supported now"
        )
        // Both branches build the detector input and set r, the frame's byte size that is logged
        // at the end.
        var inputImage2: Hv
        if (mediaImage.format == 256) {
            // For JPEG, r is the compressed byte count of the single plane; rewind does not change
            // limit, so reading it before the copy is fine.
            r = mediaImage.planes[0].buffer.limit()
            Preconditions.checkArgument(mediaImage.format == 256, "Only JPEG is supported now")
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
            // A nonzero rotation bakes the turn into the pixels, so the Hv built from it carries
            // no separate rotation; at 90 or 270 the result's width and height are swapped.
            val bitmap2 = if (rotation != 0) {
                val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
                Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
            } else {
                Bitmap.createBitmap(bitmap, 0, 0, width, height)
            }
            inputImage2 = Hv(bitmap2)
        } else {
            // Rewinds every non-null plane so the YUV data is read from the start; the image, its
            // size and rotation go into Hv without copying the pixels.
            for (plane in mediaImage.planes) {
                val buffer = plane.buffer
                if (buffer != null) {
                    buffer.rewind()
                }
            }
            val width2 = mediaImage.width
            val height2 = mediaImage.height
            inputImage2 = Hv(
                mediaImage,
                width2,
                height2,
                rotation
            )
            // Estimates the YUV 4:2:0 size from the first plane: a plane limit of 307200 gives
            // 307200 * 3 / 2 = 460800.
            r = mediaImage.planes[0].buffer.limit() * 3 / 2
        }
        zzmu.zza(
            zzms.zzb("vision-common"),
            mediaImage.format,
            5,
            startTime,
            mediaImage.height,
            mediaImage.width,
            r,
            rotation
        )
        // In NORMAL mode, l works as a busy flag. A frame that arrives while it is set is closed
        // and dropped, so only one frame is in progress at a time.
        if (scanner.o === Ek.NORMAL && scanner.l) {
            proxy.close()
            return
        }
        if (scanner.o === Ek.NORMAL) {
            scanner.l = true
        }
        // The proxy and image go to ImageCallbackTask, which runs on success; failures go to
        // FailureListener on the scanner. If j is null, nothing is submitted.
        val detector = scanner.j
        if (detector != null) {
            detector.y(inputImage2).addOnSuccessListener(SuccessListener(ImageCallbackTask(scanner, proxy, mediaImage), 18)).addOnFailureListener(FailureListener(scanner, 16))
        }
        if (scanner.o === Ek.NORMAL) {
            // In NORMAL mode, RetryRunnable is posted on the main thread after a delay of
            // scanner.p ms from submission.
            Handler(Looper.getMainLooper()).postDelayed(RetryRunnable(scanner, 13), scanner.p)
        }
    }

    /**
     * Passes the latest image to pipeline.b. A null image, or an IllegalStateException from the
     * reader, is reported through pipeline.d with the pair's first value. The exception is kept as
     * the cause. When pipeline.a is null, no failure is reported.
     */
    override fun c(imageReader: Ru) {
        val pipeline = target as ic
        try {
            val acquireLatestImage = imageReader.acquireLatestImage()
            if (acquireLatestImage != null) {
                pipeline.b(acquireLatestImage)
                return
            }
            val pair = pipeline.a
            if (pair != null) {
                pipeline.d(
                    M6(
                        pair.a,
                        Au("Failed to acquire latest image", null)
                    )
                )
                return
            }
        } catch (e: IllegalStateException) {
            val pair2 = pipeline.a
            if (pair2 != null) {
                pipeline.d(
                    M6(
                        pair2.a,
                        Au("Failed to acquire latest image", e)
                    )
                )
            }
        }
    }

    fun reopenIfOpened() {
        val camera = target as pc
        // Holding a_4 keeps the OPENED check and the call to o together, so another holder of the
        // same lock cannot change the state in between.
        synchronized(camera.a_4) {
            if (camera.i == pc.a.OPENED) {
                camera.o(camera.f)
            }
        }
    }

    /**
     * Each kind stores the completer where its target expects it and returns a text label. For
     * kind 8, the label includes the surface's toString. Any kind not listed falls through to the
     * lS.a branch.
     */
    override fun f(completer: e9.a): Any? {
        when (kind) {
            2 -> {
                (target as cc.a).b(Q9(completer))
                return "submitStillCapture"
            }
            3 -> {
                (target as N9.f).a = completer
                return "waitFor3AResult"
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                (target as AtomicReference<Any?>).set(U9(completer))
                return "OnScreenFlashUiApplied"
            }
            8 -> {
                val surface = target as lk
                // The completer is written under surface.a, the same lock the surface's own code
                // can hold while reading d.
                synchronized(surface.a) {
                    surface.d = completer
                }
                return "DeferrableSurface-termination($surface)"
            }
            24 -> {
                (target as qL).e = completer
                return "CaptureCompleteFuture"
            }
            else -> {
                val future = target as lS.a
                future.p = completer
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
        (listener as TH.c).onCues(target as List<Nothing>)
    }

    /**
     * Kinds 0 to 23 call a static handler on the matching API type with the raw message and reply.
     * Every other kind expects a list whose first element is a jJ request.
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
                val api = target as N00
                @Suppress("UNCHECKED_CAST")
                val args = message as List<Any?>
                val request = args[0] as jJ
                // The channel reply is wrapped in ReplyCallback with kind 5, so N00.d answers
                // through it and not through the raw reply.
                api.d(request, ReplyCallback(reply, 5))
            }
        }
    }

}
