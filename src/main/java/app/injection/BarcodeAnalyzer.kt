/*
 * Feeds each camera frame, with its rotation and the optional format, to a barcode decoder and
 * passes each decoded code string to the callback.
 */
package app.injection

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage

class BarcodeAnalyzer(
    private val format: String?,
    private val onCodeScanned: (String) -> Unit,
) : ImageAnalysis.Analyzer {
    private val decoder = BarcodeDecoder()

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(image: ImageProxy) {
        val mediaImage = image.image
        if (mediaImage != null) {
            val input = InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees)
            // The frame is closed only through the last lambda handed to subscribe, not here.
            decoder.subscribe(input, format, { barcode -> onCodeScanned(barcode.code) }) { image.close() }
        }
    }
}
