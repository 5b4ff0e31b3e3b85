/*
 * Reads an ID number from the barcode camera or the typed field and passes it to the view model's
 * validateToken under launchLoadingSingular. The view state's resume flag drives the camera: true
 * runs barcode analysis, while false stops it and shows the number read, with a button to scan
 * again. Every number, scanned or typed, goes through onDocumentNumber, which turns scanning off
 * before the lookup starts, so the camera does not hand in a second read while it runs.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification.scanner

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
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R

/**
 * The person's ID document scanned (or its number typed) to find their record among those synced.
 */
internal class JODocumentScannerScreen : CodeStepScreen() {

    lateinit var vmFactory: ViewModelFactory<JODocumentScannerViewModel>

    lateinit var viewModel: JODocumentScannerViewModel

    /**
     * Restarts scanning but keeps the last number, whereas resumeScanBtn also clears it.
     */
    override fun resumeStep() { viewModel.value = viewModel.value.copy(resume = true) }

    // The loading the view model shows on its way to the next screen ends with this one.
    override fun onPause() {
        super.onPause()
        viewModel.messageDisplayer.hideLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = createViewModel(ViewModelProvider(this, vmFactory), JODocumentScannerViewModel::class.java, findNavController(), view)
        val binding = binding!!
        scanner = ScannerCamera(requireContext(), viewLifecycleOwner, binding.viewFinder).apply {
            awaitCameraProvider()
            onBarcode = { barcode -> onDocumentNumber(barcode.code) }
        }
        // Scans while resumed; the number read shows until scanning again.
        observe(viewModel.data) { state ->
            if (state.resume) scanner?.startBarcodeAnalysis() else scanner?.stopBarcodeAnalysis()
            binding.scannerProgress.isVisible = state.isLoading
            binding.resumeScanBtn.isVisible = !state.resume && !state.isLoading
            binding.scannedCode.isVisible = !state.resume && state.scannedDocumentNumber != null
            binding.scannedCode.text = state.scannedDocumentNumber
        }
        // OK stays disabled until the field holds non-blank text. An all-space entry keeps it off.
        binding.okBtn.isEnabled = false
        binding.codeInput.addTextChangedListener(afterTextChanged = { binding.okBtn.isEnabled = it?.isBlank() == false })
        // The typed number is trimmed, so " 123 " is looked up as "123".
        binding.okBtn.setOnClickListener { onDocumentNumber(binding.codeInput.text.toString().trim()) }
        binding.resumeScanBtn.setOnClickListener { viewModel.value = viewModel.value.copy(resume = true, scannedDocumentNumber = null) }
        // Returns to the start screen and keeps it, which drops the scanner from the stack.
        binding.scannerCloseBtn.setOnClickListener { viewModel.navigator.popBackStack(R.id.joDocumentVerificationScreen, false) }
    }

    private fun onDocumentNumber(number: String) {
        // Scanning is set to false first, which stops analysis through the observer before
        // validateToken runs.
        viewModel.value = viewModel.value.copy(resume = false, scannedDocumentNumber = number)
        viewModel.launchLoadingSingular { viewModel.validateToken(number) }
    }
}
