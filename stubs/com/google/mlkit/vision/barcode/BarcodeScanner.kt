/*
 * Stand-in for ML Kit's barcode detector, which can't run here: it hands each frame to ZXing and
 * gives the barcodes that ZXing finds in it (none is an empty list).
 */
package com.google.mlkit.vision.barcode

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.zxing.BinaryBitmap
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader
import unnamed.InputImage

class BarcodeScanner {
    fun process(image: InputImage): Task<List<Result>> = try {
        val bitmap = BinaryBitmap(HybridBinarizer(source(image)))
        Tasks.forResult(GenericMultipleBarcodeReader(MultiFormatReader()).decodeMultiple(bitmap).toList())
    } catch (e: NotFoundException) {
        Tasks.forResult(emptyList())
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    private fun source(image: InputImage): LuminanceSource {
        val bitmap = image.bitmap
        if (bitmap != null) {
            val pixels = IntArray(image.width * image.height)
            bitmap.getPixels(pixels, 0, image.width, 0, 0, image.width, image.height)
            return RGBLuminanceSource(image.width, image.height, pixels)
        }
        // YUV: the first plane holds the luminance.
        val plane = image.image!!.planes[0]
        val bytes = ByteArray(plane.buffer.remaining()).also { plane.buffer.get(it) }
        return PlanarYUVLuminanceSource(bytes, plane.rowStride, bytes.size / plane.rowStride, 0, 0, image.width, image.height, false)
    }
}
