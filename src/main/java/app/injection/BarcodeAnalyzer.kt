package app.injection

import android.annotation.SuppressLint
import androidx.camera.core.i_2
import capture.AnalyzedFrame
import vision.FrameInput

class BarcodeAnalyzer(
    private val format: String?,
    private val onCodeScanned: (String) -> Unit,
) : i_2.a_2 {
    private val decoder = BarcodeDecoder()

    @SuppressLint("UnsafeOptInUsageError")
    override fun f(image: AnalyzedFrame) {
        val mediaImage = image.wrapped.getImage()
        if (mediaImage != null) {
            val input = FrameInput.fromMediaImage(mediaImage, image.imageInfo.getRotationDegrees())
            // The frame is closed only in the completion callback, after decoding of its media
            // image has finished.
            decoder.subscribe(input, format, { code -> onCodeScanned(code) }) { image.close() }
        }
    }
}
