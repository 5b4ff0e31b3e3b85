/*
 * Fragment that gets the last four characters of a card, either from a camera barcode scan or
 * typed by hand, and hands them to ScannerViewModel.processCode. onCreateView inflates the
 * bindings. onViewCreated then creates the view model, copies the flow data from the navigation
 * arguments into it, starts observing its data and wires up the camera and buttons. onViewCreated
 * has to run before onResume, because onResume reads viewModel. The bindings and camera are nulled
 * in onDestroyView, so the handlers that dereference them with !! work only while the view exists.
 * Camera permission is checked on every resume, and a refusal leaves the screen.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.cardlastfourscanner

import android.Manifest.permission.CAMERA
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import javax.inject.Inject
import app.screens.factory.ScreenFactory
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.ui.common.customviews.FieldTextWatcher
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.editnumber.ScreenClickListener
import pl.velvenix.wfppit.ui.countries.ne.verification.goBack
import pl.velvenix.wfppit.ui.countries.ne.verification.setViewState
import app.injection.ScannerCamera
import app.ui.binding.CardScannerBinding

/**
 * Request code that onRequestPermissionsResult matches to recognise the answer to the camera
 * prompt.
 */
private const val PERMISSION_REQUEST_CODE_CAMERA = 1111

class NEVerificationCardLastFourScannerScreen : BaseFragment() {

    @Inject lateinit var configuration: SessionConfig
    @Inject lateinit var vmFactory: ViewModelFactory<ScannerViewModel>

    /**
     * Assigned in onViewCreated and read by the listener and click handlers in this package.
     */
    lateinit var viewModel: ScannerViewModel

    /**
     * Public and nullable so BarcodeScannedListener and ScannerClickHandler can reach them;
     * onDestroyView clears all three to drop view references.
     */
    var binding: CardScannerBinding? = null
    var buttonsBinding: ScreenFactory? = null
    var barcodeScanner: ScannerCamera? = null

    private val navArgsLazy by navArgs<NEVerificationCardLastFourScannerScreenArgs>()

    // region LifecycleOverrides

    override fun onResume() {
        super.onResume()

        if (ContextCompat.checkSelfPermission(requireContext(), CAMERA) != PERMISSION_GRANTED) {
            requestPermissions(arrayOf(CAMERA), PERMISSION_REQUEST_CODE_CAMERA)
        }

        // Makes the screen ready to scan again each time it comes back to the foreground, undoing
        // the resume = false that processCode sets.
        viewModel.setViewState { copy(resume = true) }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
        buttonsBinding = null
        barcodeScanner = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            PERMISSION_REQUEST_CODE_CAMERA -> {
                // An empty result array means the prompt was interrupted; that and a denial both
                // send the user back, since the screen cannot scan without the camera.
                if (grantResults.isEmpty() || grantResults[0] != PERMISSION_GRANTED) {
                    viewModel.navigator.goBack()
                    return
                }
            }
        }
    }

    // endregion

    // region UiOverrides

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CardScannerBinding.inflateVerificationCard(inflater, container)
        buttonsBinding = ScreenFactory.bind(binding!!.root)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = createViewModel(
            ViewModelProvider(this, vmFactory),
            ScannerViewModel::class.java,
            findNavController(),
            this.view
        )

        // Must be set before any code is processed, because processCode copies this lateinit
        // field.
        viewModel.verificationFlowData = navArgsLazy.neVerificationFlowData

        observe(viewModel.data, ScreenActionHandler(this, 0))

        barcodeScanner = ScannerCamera(
            context = requireContext(),
            lifecycleOwner = viewLifecycleOwner,
            viewFinder = binding!!.viewFinder,
            cacheKey = null
        ).apply {
            awaitCameraProvider()
            // Routes each decoded barcode through BarcodeScannedListener, which submits it and
            // then stops analysis.
            onBarcode = BarcodeScannedListener(this@NEVerificationCardLastFourScannerScreen)
        }

        // Appends to the existing filters instead of replacing them, so typed letters come out in
        // upper case.
        binding!!.codeInput.filters +=
            InputFilter.AllCaps()
        binding!!.codeInput.addTextChangedListener(FieldTextWatcher(4, this))

        binding!!.okButton.setOnClickListener(ScannerClickHandler(this, 0))
        // Each tap asks for the torch to be on; this listener never switches it off.
        buttonsBinding!!.tertiary.setOnClickListener { barcodeScanner?.enableTorch(true) }
        buttonsBinding!!.secondary.setOnClickListener(ScreenClickListener(7, this))
        // Closes through the activity's back dispatcher, so registered back callbacks run just as
        // for a system back press.
        binding!!.scannerCloseButton.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        // Id 1 takes ScannerClickHandler's non-zero branch and sets resume back to true; id 0 on
        // the OK button submits the typed code instead.
        binding!!.resumeScanButton.setOnClickListener(ScannerClickHandler(this, 1))
    }

    // endregion
}
