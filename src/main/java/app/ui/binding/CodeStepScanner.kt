package app.ui.binding

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import app.injection.ScannerCamera
import pl.velvenix.wfppit.main.BaseFragment

/**
 * Joins the scanner layout to a step that takes one code (a household's number, an ID document, a
 * case number): each code the camera reads goes to [onCode] with the scan paused, as does one typed
 * and sent with OK; Resume and the close button do what the step says.
 */
fun ScannerScreenBinding.bindCodeStep(fragment: Fragment, onCode: (String) -> Unit, onResume: () -> Unit, onClose: () -> Unit): ScannerCamera {
    okBtn.isEnabled = false
    codeInput.addTextChangedListener(afterTextChanged = { okBtn.isEnabled = it?.isBlank() == false })
    okBtn.setOnClickListener { onCode(codeInput.text.toString()) }
    resumeScanBtn.setOnClickListener { onResume() }
    scannerCloseBtn.setOnClickListener { onClose() }
    return ScannerCamera(fragment.requireContext(), fragment.viewLifecycleOwner, viewFinder).apply {
        awaitCameraProvider()
        onBarcode = { barcode ->
            stopBarcodeAnalysis()
            onCode(barcode.code)
        }
    }
}

/**
 * Scans while [scanning]; what the last code told ([message]) shows until scanning again.
 */
fun ScannerScreenBinding.showCodeStep(scanner: ScannerCamera?, scanning: Boolean, loading: Boolean, message: String?) {
    if (scanning) scanner?.startBarcodeAnalysis() else scanner?.stopBarcodeAnalysis()
    scannerProgress.isVisible = loading
    resumeScanBtn.isVisible = !scanning && !loading
    scannedCode.isVisible = !scanning && message != null
    scannedCode.text = message
}

/**
 * A screen made of the code step alone: the scanner layout for its life, the camera asked for as it
 * comes back, and then its own resume (the view model's); the screen binds the step when created.
 */
abstract class CodeStepScreen : BaseFragment() {
    var binding: ScannerScreenBinding? = null

    var scanner: ScannerCamera? = null

    private var cameraRequested = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScannerScreenBinding.inflate(inflater, container)
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        scanner = null
    }

    override fun onResume() {
        super.onResume()
        if (!cameraRequested && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraRequested = true
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1111)
        }
        resumeStep()
    }

    protected abstract fun resumeStep()
}
