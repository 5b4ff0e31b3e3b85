/*
 * Checks the flow household's card before it is handed out; the fragment wires the camera, NFC and
 * typed input into one validate path. onCreateView builds the view model, passes it the flow data
 * from the navigation arguments and sets up NFC; the Compose content then calls bindCamera,
 * selectMethod and validate. validate sets the state's resume flag to false while the view model
 * checks a code and sets it back to true afterwards. Only camera codes check that flag, so they
 * are dropped while a check runs; NFC tags and typed numbers are not. onResume resets the scanner,
 * onPause stops NFC, and onDestroyView drops the camera.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.cardscanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import composeutils.Lowered
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinscanner.CGPinScannerContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import kotlinx.coroutines.launch
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.utils.NfcHelper

/**
 * The card of the flow's household checked before it is handed out: its barcode read by the camera
 * or its tag over NFC, or its scope card number typed.
 */
class LBCardScannerScreen : BaseFragment() {

    /**
     * These must be set before onCreateView runs; reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory<LBCardScannerViewModel>
    lateinit var configuration: SessionConfig
    lateinit var viewModel: LBCardScannerViewModel
    var nfcHelper: NfcHelper? = null
    /**
     * Set by bindCamera and cleared in onDestroyView, so no camera outlives the view lifecycle it
     * was bound to.
     */
    var scannerCamera: ScannerCamera? = null

    /**
     * The navArgs delegate reads the fragment's arguments the first time the property is used.
     */
    private val args: LBCardScannerScreenArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), LBCardScannerViewModel::class.java,
            findNavController(), container)
        // The flow data from the navigation arguments goes to the view model before any code is
        // checked.
        viewModel.cardTeldaTixData = args.lbPridaTiaFlowData
        // NFC tags take the same path as barcodes, with isBarcode = true.
        nfcHelper = NfcHelper(requireActivity()).apply { onTagRead = { validate(it, isBarcode = true) } }
        // The content object is built with this screen and invoked inside setContent to produce
        // the UI.
        return ComposeView(requireContext()).apply { setContent { CardScannerScreenContent(this@LBCardScannerScreen)() } }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from a later screen, so the scanner starts
        // ready again.
        viewModel.resetScanner()
    }

    override fun onPause() {
        super.onPause()
        // Only selectMethod starts NFC reading again.
        nfcHelper?.stopReading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scannerCamera = null
    }

    fun validate(code: String, isBarcode: Boolean) {
        // The raw code is shown at once, and resume = false makes the camera ignore codes until
        // the check ends; for example, " ab12 " is shown as typed but checked as "AB12".
        viewModel.value = viewModel.value.copy(resume = false, scannedCodeLabel = code)
        // The check runs in viewModelScope, and resume is set back only after validateCardNumber
        // returns.
        viewModel.viewModelScope.launch {
            viewModel.validateCardNumber(code.uppercase().trim(), isBarcode)
            // A card refused leaves its message shown and the scanner taking the next one.
            viewModel.value = viewModel.value.copy(resume = true)
        }
    }

    fun bindCamera(previewView: PreviewView) {
        // Each preview builds a new ScannerCamera that replaces the previous one.
        scannerCamera = ScannerCamera(requireContext(), viewLifecycleOwner, previewView).apply {
            awaitCameraProvider()
            // Codes read while resume is false are dropped, so only one camera code is checked at
            // a time.
            onCode = { if (viewModel.value.resume) validate(it, isBarcode = true) }
        }
    }

    fun selectMethod(method: ScannerMethodType) {
        viewModel.value = viewModel.value.copy(scannerType = method)
        // NFC reading follows the chosen method: it starts for NFC and stops for any other method.
        if (method == ScannerMethodType.NFC) nfcHelper?.startReading() else nfcHelper?.stopReading()
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun renderContent(state: LBCardScannerViewState, enableNfc: Boolean) {
        Scaffold(Modifier.fillMaxSize(), topBar = { TopAppBar(title = { Text(stringResource(R.string.scan_card)) }) }) { padding ->
            // The lowered content, its case 3: the camera (or the NFC prompt once NFC is chosen), the choice
            // where NFC can be used, what was read, scan again, the number typed.
            Box(Modifier.padding(padding)) {
                // The flag is true only for CAMERA. The built content is cast to a BoxScope
                // composable and invoked with this Box's scope.
                Lowered.composable(CGPinScannerContent(state.scannerType == ScannerMethodType.CAMERA, this@LBCardScannerScreen, state,
                    enableNfc, 3) as (BoxScope, Composer, Int) -> Unit)(this)
            }
        }
    }
}
