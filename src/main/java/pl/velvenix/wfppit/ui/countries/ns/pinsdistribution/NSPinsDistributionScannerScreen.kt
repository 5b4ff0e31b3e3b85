/*
 * Offers camera and typed input for each scan of the PIN flow and forwards every code to the flow
 * view model's processScan. processScan decides from the stored scan type what the code must
 * match. The screen keeps no result of its own: the view model navigates away on each match, and
 * only the progress indicator follows the flow state.
 */
package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.injection.ScannerCamera
import app.ui.binding.DistributeScannerBinding
import pl.velvenix.wfppit.session.hideKeyboard
import pl.velvenix.wfppit.ui.common.customviews.FieldTextWatcher

/**
 * Northwest Syria's PIN distribution, the scanner of each step (household ID, card, PIN): a code read
 * by the camera or typed goes to the flow view model.
 */
class NSPinsDistributionScannerScreen : BaseFragment() {

    var binding: DistributeScannerBinding? = null
    var scanner: ScannerCamera? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DistributeScannerBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scanner = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // The method switch, the NFC area and the bottom area are hidden, leaving only the camera
        // and the typed field.
        binding.scanningMethodSwitchGroup.isVisible = false
        binding.nfcScanLayout.isVisible = false
        binding.bottomLayout.isVisible = false
        binding.codeInput.addTextChangedListener(FieldTextWatcher(7, this))
        binding.okButton.setOnClickListener {
            flowViewModel.processScan(binding.codeInput.text.toString())
            // The typed code is sent even while a lookup runs; the keyboard is hidden afterwards.
            activity?.let { hideKeyboard(it) }
        }
        // Closing goes back without a code, so the opening step's state is unchanged.
        binding.scannerCloseButton.setOnClickListener { flowViewModel.navigator.navigateBack() }
        scanner = ScannerCamera(requireContext(), viewLifecycleOwner, binding.viewFinder).apply {
            awaitCameraProvider()
            // Camera reads are dropped while a lookup runs, so the same code seen again does not
            // start a second lookup.
            onCode = { code -> if (flowViewModel.value.isLoading.not()) flowViewModel.processScan(code) }
            startBarcodeAnalysis()
        }
        observe(flowViewModel.stateFlow) { state -> binding.scannerProgress.isVisible = state.isLoading }
    }
}
