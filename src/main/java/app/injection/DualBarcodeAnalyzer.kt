/*
 * Runs two decoder passes on each camera frame. The first reads the full frame with the format and
 * reports whole ScannedBarcode values. The second reads the roiCropper output with the label and
 * reports strings.
 */
package app.injection

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage

class DualBarcodeAnalyzer(
    private val format: String?,
    private val label: String?,
    private val onCode: (String) -> Unit,
    private val onBarcode: (ScannedBarcode) -> Unit
) : ImageAnalysis.Analyzer {
    private val roiCropper = BarcodeRoiCropper()
    private val decoder = BarcodeDecoder()

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(image: ImageProxy) {
        val mediaImage = image.image
        if (mediaImage != null) {
            val input = InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees)
            decoder.subscribe(input, format, { barcode -> onBarcode(barcode) }) {
                // The second pass starts from the first pass's last callback, and only its own
                // last callback closes the frame; a non-null label is sent to onCode in place of
                // the decoded text.
                decoder.subscribe(roiCropper.process(input), label, { barcode -> onCode(label ?: barcode.code) }) { image.close() }
            }
        }
    }
}
