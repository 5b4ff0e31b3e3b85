/*
 * Drives a camera-and-keyboard entry step for a personal ID, feeding each reading into the view
 * model and rendering its state. Camera barcodes, camera codes and the OK button all end in
 * onCaseNumberScanned. The state's resume flag then decides whether the camera analyses frames,
 * and the resume button turns it back on. The view model must be created before the camera
 * callbacks or the observer run, since both read it.
 */
package pl.velvenix.wfppit.ui.countries.co.pridatia.casenumberscanner

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import app.ui.binding.CodeStepScreen
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.ui.countries.co.pridatia.COPridaTiaFlowData

/**
 * Colombia's personal ID scanner (showCaseNumberScannerScreen of the verification method): the
 * collector's personal ID scanned (or typed) to find who collects at the site.
 */
class COCaseNumberScannerScreen : CodeStepScreen() {

    lateinit var vmFactory: ViewModelFactory<COCaseNumberScannerViewModel>

    lateinit var viewModel: COCaseNumberScannerViewModel

    /** The step's camera, by the name the screen's callers read it. */
    var cameraScanner: ScannerCamera?
        get() = scanner
        set(value) { scanner = value }

    override fun resumeStep() { viewModel.resume() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = createViewModel(ViewModelProvider(this, vmFactory), COCaseNumberScannerViewModel::class.java, findNavController(), view)
        viewModel.flowData = arguments?.getParcelable<COPridaTiaFlowData>("coPridaTiaFlowData")
        val binding = binding!!
        cameraScanner = ScannerCamera(requireContext(), viewLifecycleOwner, binding.viewFinder).apply {
            awaitCameraProvider()
            onBarcode = { barcode -> onCaseNumber(barcode.code) }
            onCode = { code -> onCaseNumber(code) }
        }
        observe(viewModel.data) { state ->
            if (state.resume) cameraScanner?.startBarcodeAnalysis() else cameraScanner?.stopBarcodeAnalysis()
            binding.scannerProgress.isVisible = state.isLoading
            // The resume button shows only while scanning is paused and no lookup is running. The
            // message shows the ID that was read, and is replaced by the refusal text if the
            // lookup fails.
            binding.resumeScanBtn.isVisible = !state.resume && !state.isLoading
            binding.scannedCode.isVisible = !state.resume && state.scannerMessage != null
            binding.scannedCode.text = state.scannerMessage
        }
        // OK starts disabled and is enabled only while the typed text has a non-blank character,
        // e.g. "  " keeps it off.
        binding.okBtn.isEnabled = false
        binding.codeInput.addTextChangedListener(afterTextChanged = { binding.okBtn.isEnabled = it?.isBlank() == false })
        // Typed input is trimmed here, just as camera readings are trimmed in onCaseNumber.
        binding.okBtn.setOnClickListener { viewModel.onCaseNumberScanned(binding.codeInput.text.toString().trim()) }
        binding.resumeScanBtn.setOnClickListener { viewModel.resume() }
        binding.scannerCloseBtn.setOnClickListener { viewModel.navigator.navigateBack() }
    }

    /**
     * One number at a time: the scan stops until it is taken again.
     */
    private fun onCaseNumber(code: String) {
        // Readings that arrive while scanning is paused are ignored, so several frames carrying
        // the same code trigger only one lookup.
        if (!viewModel.value.resume) return
        cameraScanner?.stopBarcodeAnalysis()
        viewModel.onCaseNumberScanned(code.trim())
    }
}
