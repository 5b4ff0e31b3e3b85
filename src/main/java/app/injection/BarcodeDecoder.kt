package app.injection

import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

/**
 * Reads the barcodes in a frame with ML Kit's barcode scanner. A format names one of ML Kit's
 * barcode formats (Barcode.FORMAT_QR_CODE is "QR_CODE"); with none, or a name ML Kit lacks, every
 * format is read.
 */
class BarcodeDecoder {
    private val scanners = HashMap<String?, BarcodeScanner>()

    /**
     * Each barcode read goes to onBarcode, then onComplete runs, whether the read succeeded or not.
     */
    fun subscribe(input: InputImage, format: String?, onBarcode: (ScannedBarcode) -> Unit, onComplete: () -> Unit) {
        scanner(format).process(input)
            .addOnSuccessListener { barcodes ->
                barcodes.forEach { barcode -> barcode.rawValue?.let { onBarcode(ScannedBarcode(it, barcode.format)) } }
            }
            .addOnCompleteListener { onComplete() }
    }

    // Made on first use, so no scanner is asked for before a frame comes.
    private fun scanner(format: String?): BarcodeScanner = scanners.getOrPut(format) {
        val code = runCatching { Barcode::class.java.getField("FORMAT_$format").getInt(null) }.getOrDefault(Barcode.FORMAT_ALL_FORMATS)
        BarcodeScanning.getClient(BarcodeScannerOptions.Builder().setBarcodeFormats(code).build())
    }
}
