/*
 * Builds the final check's scanner on the flow's shared view model. Camera reads and typed codes
 * all go to scanValue, which checks the transaction and returns to the check screen. This screen
 * shows the spinner and runs the camera, which starts now when permission is held, or otherwise
 * from the permission result.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.injection.ScannerCamera
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig

/**
 * The household's QR code read by the camera, or typed and taken with Get card; close goes back to
 * the check's start.
 */
class ETFoodFinalCheckScannerScreen : BaseScreen() {
    lateinit var sessionConfig: SessionConfig
    /**
     * Stays null until the camera is built, which needs the camera permission.
     */
    var codeScanner: ScannerCamera? = null

    /** The camera, as DistributionClickListener names it. */
    val scanner: ScannerCamera? get() = codeScanner

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.et_food_distribution_scanner_screen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner is shown while scanValue looks the code up.
        observe(viewModel().state) { state -> view.findViewById<ProgressBar>(R.id.scannerProgress).isVisible = state.isLoading }
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            codeScanner = ScannerCamera(requireContext(), viewLifecycleOwner, view.findViewById<PreviewView>(R.id.viewFinder)).apply {
                awaitCameraProvider()
                onBarcode = { barcode -> getViewModel().scanValue(barcode.code) }
                startBarcodeAnalysis()
            }
        } else {
            // 1111 is the code that onRequestPermissionsResult matches before it builds the
            // camera.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1111)
        }
        view.findViewById<View>(R.id.getCardButton).setOnClickListener {
            // A typed code takes the same path as a camera read.
            getViewModel().scanValue(view.findViewById<EditText>(R.id.codeInput).text.toString())
        }
        // Close is handled by ETFoodFinalCheckClickListener, given this screen and 0; the check
        // screen's Confirm passes 1 to the same class.
        view.findViewById<View>(R.id.scannerCloseBtn).setOnClickListener(ETFoodFinalCheckClickListener(this, 0))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1111 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            // The result may come after the view is gone, and then no camera is built.
            val root = view ?: return
            codeScanner = ScannerCamera(requireContext(), viewLifecycleOwner, root.findViewById<PreviewView>(R.id.viewFinder)).apply {
                awaitCameraProvider()
                onBarcode = { barcode -> getViewModel().scanValue(barcode.code) }
                startBarcodeAnalysis()
            }
        }
    }
}
