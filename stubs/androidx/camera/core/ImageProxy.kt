/* Stand-in for CameraX's image proxy and analyzer: a camera frame with its image and rotation; close releases it. */
package androidx.camera.core

import android.media.Image

open class ImageProxy(val image: Image?, rotationDegrees: Int) {
    val imageInfo = ImageInfo(rotationDegrees)
    var closed = false

    fun close() { closed = true }

    class ImageInfo(val rotationDegrees: Int)
}

class ImageAnalysis { fun interface Analyzer { fun analyze(image: ImageProxy) } }
