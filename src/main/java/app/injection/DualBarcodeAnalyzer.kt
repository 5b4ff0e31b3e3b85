package app.injection

import android.annotation.SuppressLint
import androidx.camera.core.i_2
import capture.AnalyzedFrame
import vision.FrameInput

class DualBarcodeAnalyzer(
    private val format: String?,
    private val label: String?,
    private val onCode: (String) -> Unit,
    private val onBarcode: (ScannedBarcode) -> Unit
) : i_2.a_2 {
    private val roiCropper = BarcodeRoiCropper()
    private val decoder = BarcodeDecoder()

    @SuppressLint("UnsafeOptInUsageError")
    override fun f(image: AnalyzedFrame) {
        val mediaImage = image.wrapped.getImage()
        if (mediaImage != null) {
            val input = FrameInput.fromMediaImage(mediaImage, image.imageInfo.getRotationDegrees())
            // The cropped second pass starts only after the full-frame pass completes, and the
            // frame is closed after both, since both read its image.
            decoder.subscribe(input, format, { barcode -> onBarcode(barcode) }) {
                // When label is non-null it is reported instead of the decoded text.
                decoder.subscribe(roiCropper.process(input), label, { code -> onCode(label ?: code) }) { image.close() }
            }
        }
    }
}
