/*
 * Runs the card scan for Colombia's distribution on a view-based code step screen. It wires the
 * camera and a typed-code field to the view model, shows the code read and any refusal message,
 * and moves on when the view model sends a navigation event. errorCleared in the state acts as a
 * gate: while it is false, barcode analysis is stopped and a resume button is shown. Resume hides
 * the message and clears the error so that scanning restarts. The flow data from the arguments is
 * set on the view model before any listener is wired.
 */
package pl.velvenix.wfppit.ui.countries.co.pridatia.cardscanner

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import app.ui.binding.CodeStepScreen
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.R
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.ui.countries.co.pridatia.COPridaTiaFlowData

/**
 * Colombia's card scanner (showCardScannerScreen of the card check): the card to hand over to the
 * collector, scanned (or its number typed); the one found goes on to the card's success screen.
 */
class COCardScannerScreen : CodeStepScreen() {

    lateinit var viewModelFactory: ViewModelFactory<COCardScannerViewModel>

    lateinit var viewModel: COCardScannerViewModel

    override fun resumeStep() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), COCardScannerViewModel::class.java, findNavController(), view)
        // The coPridaTiaFlowData argument is required; the !! throws without it.
        viewModel.cardTeldaTixData = requireArguments().getParcelable<COPridaTiaFlowData>("coPridaTiaFlowData")!!
        val binding = binding!!
        // Barcodes and raw codes both go into onCode, so the errorCleared gate applies to either.
        scanner = ScannerCamera(requireContext(), viewLifecycleOwner, binding.viewFinder).apply {
            awaitCameraProvider()
            onBarcode = { barcode -> onCode(barcode.code) }
            onCode = { code -> onCode(code) }
        }
        observe(viewModel.data) { state ->
            if (state.errorCleared) scanner?.startBarcodeAnalysis() else scanner?.stopBarcodeAnalysis()
            binding.resumeScanBtn.isVisible = !state.errorCleared
            showMessage()
        }
        // The message is redrawn both on state changes and on label changes, since it joins text
        // from both.
        observe(viewModel.messageDisplay.label) { showMessage() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Events are collected only while the view's lifecycle scope is alive.
            viewModel.eventChannel.receiveAsFlow().collect { event ->
                if (event is CardScannerEvent.NavigateToDistribution) {
                    viewModel.navigator.navigate(R.id.showCardVerificationSuccessScreen, bundleOf("coPridaTiaFlowData" to event.coPridaTiaFlowData))
                }
            }
        }
        // OK starts disabled and becomes enabled only while the typed text is not blank.
        binding.okBtn.isEnabled = false
        binding.codeInput.addTextChangedListener(afterTextChanged = { binding.okBtn.isEnabled = it?.isBlank() == false })
        // Typed codes bypass onCode's gate and go straight to the view model.
        binding.okBtn.setOnClickListener { viewModel.processCode(binding.codeInput.text.toString(), false) }
        binding.resumeScanBtn.setOnClickListener {
            viewModel.messageDisplay.hide()
            viewModel.clearError()
        }
        binding.scannerCloseBtn.setOnClickListener { viewModel.navigator.navigateBack() }
    }

    /**
     * One card at a time: the scan stops until the last one's error is cleared.
     */
    private fun onCode(code: String) {
        // Codes are dropped while an earlier one is still refused. Analysis is stopped before
        // processing so that further camera reads wait.
        if (!viewModel.state.errorCleared) return
        scanner?.stopBarcodeAnalysis()
        viewModel.processCode(code, false)
    }

    /**
     * The code read, and under it why it was refused.
     */
    private fun showMessage() {
        val binding = binding ?: return
        // Joins the state's message and the displayer's label, either of which may be absent; when
        // both are absent, the field is hidden.
        val text = listOfNotNull(viewModel.state.message, viewModel.messageDisplay.label.value?.getLabel(requireContext()))
        binding.scannedCode.isVisible = text.isNotEmpty()
        binding.scannedCode.text = text.joinToString("\n")
    }
}
