/*
 * Runs the card scanner on view bindings. onCreateView inflates the layout and binds its button
 * group. onViewCreated creates the view model with the flow data from the arguments, observes its
 * state and builds the ScannerCamera. onResume asks for the camera permission and turns scanning
 * back on. The view model's resume flag drives the camera: true starts barcode analysis and shows
 * the flash buttons, while false stops it and shows the resume button unless loading. A barcode
 * read or an OK tap passes the code to processCode.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.cardlastfourscanner

import android.Manifest.permission.CAMERA
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import app.screens.factory.ScreenFactory
import app.ui.binding.CardScannerBinding
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.ui.countries.bf.verification.DorleTraFlowData

/**
 * Matched in onRequestPermissionsResult to recognise the answer to this request.
 */
private const val PERMISSION_REQUEST_CODE_CAMERA = 1111

/**
 * Burkina Faso's card check's scanner: the card's barcode read by the camera, or typed, is taken
 * back to the card check.
 */
class DorleTraCardLastFourScannerScreen : BaseFragment() {

    lateinit var vmFactory: ViewModelFactory<DorleTraCardLastFourScannerViewModel>
    lateinit var viewModel: DorleTraCardLastFourScannerViewModel

    /**
     * Nulled in onDestroyView so the fragment does not hold the destroyed view; the !! uses below
     * assume the view exists.
     */
    var binding: CardScannerBinding? = null
    var buttonsBinding: ScreenFactory? = null
    var scanner: ScannerCamera? = null

    /**
     * Runs on every return to the screen, and after onViewCreated for a new view, so viewModel is
     * already set here.
     */
    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(requireContext(), CAMERA) != PERMISSION_GRANTED) {
            requestPermissions(arrayOf(CAMERA), PERMISSION_REQUEST_CODE_CAMERA)
        }
        // Setting resume re-runs the state observer, which restarts barcode analysis whenever the
        // screen comes back to the front.
        viewModel.value = viewModel.value.copy(resume = true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        buttonsBinding = null
        scanner = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // A denial, or an empty result from a cancelled request, leaves the screen by navigating
        // up.
        if (requestCode == PERMISSION_REQUEST_CODE_CAMERA && (grantResults.isEmpty() || grantResults[0] != PERMISSION_GRANTED)) {
            viewModel.navigator.navigateUp()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CardScannerBinding.inflateVerificationCard(inflater, container)
        buttonsBinding = ScreenFactory.bind(binding!!.root)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = createViewModel(ViewModelProvider(this, vmFactory), DorleTraCardLastFourScannerViewModel::class.java,
            findNavController(), this.view)
        // A required argument; !! throws if the bundle lacks it.
        viewModel.verificationFlowData = requireArguments().getParcelable<DorleTraFlowData>("dorleTraFlowData")!!

        // scanner may still be null when this first runs, in which case ?. skips the camera call.
        observe(viewModel.data) { state ->
            if (state.resume) scanner?.startBarcodeAnalysis() else scanner?.stopBarcodeAnalysis()
            binding!!.scannerProgress.isVisible = state.isLoading
            // Resume is offered only when scanning is paused and nothing is loading; resume false
            // with isLoading true keeps it hidden.
            binding!!.resumeScanButton.isVisible = !state.resume && !state.isLoading
            buttonsBinding!!.flashGroup.isVisible = state.resume
        }

        scanner = ScannerCamera(context = requireContext(), lifecycleOwner = viewLifecycleOwner,
            viewFinder = binding!!.viewFinder, cacheKey = null).apply {
            awaitCameraProvider()
            // Analysis stops after the first read, so one card leads to one processCode call until
            // analysis is started again.
            onBarcode = { barcode ->
                viewModel.processCode(barcode.code)
                stopBarcodeAnalysis()
            }
        }

        // Typed codes are converted to upper case as they are entered.
        binding!!.codeInput.filters += InputFilter.AllCaps()
        // OK is enabled only for a non-blank entry, so input made only of spaces keeps it
        // disabled.
        binding!!.codeInput.addTextChangedListener(afterTextChanged = { binding?.okButton?.isEnabled = it?.isBlank() == false })
        binding!!.okButton.setOnClickListener { viewModel.processCode(binding!!.codeInput.text.toString()) }
        // The tertiary button turns the torch on and the secondary one turns it off.
        buttonsBinding!!.tertiary.setOnClickListener { scanner?.enableTorch(true) }
        buttonsBinding!!.secondary.setOnClickListener { scanner?.enableTorch(false) }
        binding!!.scannerCloseButton.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        // Setting resume re-runs the observer, which starts analysis again and hides this button.
        binding!!.resumeScanButton.setOnClickListener { viewModel.value = viewModel.value.copy(resume = true) }
    }
}
