/*
 * Runs the scanner step of the card distribution. Codes from the camera or from the typed field go
 * to the shared view model's processCode, and that model's state decides whether the camera
 * analyses frames. A code pauses scanning, so analysis stops and the read code is shown. Resume
 * appears once loading ends and restarts scanning through resumeScan. The camera and binding are
 * released in onDestroyView.
 */
package pl.velvenix.wfppit.ui.countries.ns.pridatia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.injection.ScannerCamera
import app.ui.binding.DistributeScannerBinding
import pl.velvenix.wfppit.session.hideKeyboard

/**
 * Northwest Syria's card distribution, the scanner of each step (the collector's ID, the card): a
 * code read by the camera or typed goes to the flow view model; scanning pauses on it, and Resume
 * scans again.
 */
class NSDistributionScannerScreen : NSPridaTiaBaseScreen() {

    var binding: DistributeScannerBinding? = null
    /**
     * Created in onViewCreated and nulled with the view, which is why the observer reaches it
     * through safe calls.
     */
    var barcodeScanner: ScannerCamera? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DistributeScannerBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        barcodeScanner = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        val viewModel = getViewModel()
        // Method switching, NFC and the bottom bar of the shared scanner layout are hidden,
        // leaving camera and typed entry.
        binding.scanningMethodSwitchGroup.isVisible = false
        binding.nfcScanLayout.isVisible = false
        binding.bottomLayout.isVisible = false
        binding.okButton.setOnClickListener {
            // Typed codes take the same processCode path as camera reads; the presenter trims them
            // before matching.
            viewModel.processCode(binding.codeInput.text.toString())
            activity?.let { hideKeyboard(it) }
        }
        binding.resumeScanButton.setOnClickListener { viewModel.resumeScan() }
        binding.scannerCloseButton.setOnClickListener { viewModel.navigator.navigateBack() }
        barcodeScanner = ScannerCamera(requireContext(), viewLifecycleOwner, binding.viewFinder).apply {
            awaitCameraProvider()
            // Camera codes that arrive while scanning is paused are dropped, so one read is
            // matched at a time. The check reads the view model's current value, not the last
            // drawn state.
            onCode = { code -> if (viewModel.value.isScanning) viewModel.processCode(code) }
        }
        observe(viewModel.data) { state ->
            if (state.isScanning) barcodeScanner?.startBarcodeAnalysis() else barcodeScanner?.stopBarcodeAnalysis()
            binding.scannerProgress.isVisible = state.isLoading
            // Resume shows only when scanning is paused and nothing loads, e.g. after a code that
            // matched no one; while the match runs the progress bar shows instead.
            binding.resumeScanButton.isVisible = !state.isScanning && !state.isLoading
            binding.scannedCode.isVisible = !state.isScanning && state.scannedCode != null
            binding.scannedCode.text = state.scannedCode
        }
    }
}
