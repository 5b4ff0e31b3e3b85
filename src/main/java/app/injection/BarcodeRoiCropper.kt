package app.injection

import android.graphics.ImageFormat
import com.google.mlkit.vision.common.InputImage

/**
 * Cuts the middle third of a camera frame (where the scanner's frame guides the code) out of its
 * luminance plane, as a grey NV21 image for a second read.
 */
class BarcodeRoiCropper {
    fun process(input: InputImage): InputImage {
        val image = input.mediaImage
        if (image == null || image.format != ImageFormat.YUV_420_888) {
            return input
        }
        val width = image.width
        val top = image.height / 3
        val height = image.height / 3 and 1.inv()
        val luminance = image.planes[0]
        val nv21 = ByteArray(width * height * 3 / 2) { 128.toByte() }
        for (row in 0 until height) {
            for (column in 0 until width) {
                nv21[row * width + column] = luminance.buffer.get((top + row) * luminance.rowStride + column * luminance.pixelStride)
            }
        }
        return InputImage.fromByteArray(nv21, width, height, input.rotationDegrees, InputImage.IMAGE_FORMAT_NV21)
    }
}
