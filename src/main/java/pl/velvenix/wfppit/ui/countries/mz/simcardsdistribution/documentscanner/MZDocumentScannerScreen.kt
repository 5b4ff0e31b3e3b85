/*
 * Runs a camera document scanner as a fragment: codes read by the camera or typed by hand go to
 * the view model, and each new screen state starts or stops the camera's analysis. onCreateView
 * builds the view model, gives it the flow data from the navigation arguments and renders Compose
 * from viewModel.data; onViewCreated then observes the same data with the state handler. onNewCard
 * creates the ScannerCamera once the preview exists and wires its callbacks. viewModel must be set
 * before any later callback runs, while scannerListener is null until onNewCard and after
 * onDestroyView, which the handlers allow for with safe calls.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.PaddingValues
import androidx.camera.view.PreviewView
import composeutils.Lowered
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.cardverification.CardVerificationContent
import androidx.compose.runtime.livedata.observeAsState
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.updateState
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.SessionConfig
import app.injection.ScannerCamera

class MZDocumentScannerScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<MZDocumentScannerViewModel>

    @Inject
    lateinit var sessionManager: SessionConfig

    /**
     * Set only in onCreateView; the handlers and onResume read it, and a read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MZDocumentScannerViewModel

    @JvmField
    var scannerListener: ScannerCamera? = null

    private val args: MZDocumentScannerScreenArgs by navArgs()

    /**
     * Registered when the fragment is constructed, before it is created, as the result API
     * requires; the result is ignored and onResume asks at most once.
     */
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Creates the view model bound to this screen's navigation controller
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            MZDocumentScannerViewModel::class.java,
            findNavController(),
            container,
        )
        // May be null, since the navigation argument defaults to null when the bundle lacks it.
        viewModel.flowData = args.mozambiquePridaTiaFlowData
        return ComposeView(requireContext()).apply {
            setContent {
                renderScreen(state = viewModel.data.observeAsState(viewModel.value).value)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The camera was bound to the view's lifecycle owner, so it is dropped with the view;
        // state changes then reach no camera until onNewCard runs again.
        scannerListener = null
    }

    private var cameraPermissionRequested = false

    override fun onResume() {
        super.onResume()


        // Checked on resume and requested at most once per screen, so a refusal is not asked for
        // again.
        if (!cameraPermissionRequested && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionRequested = true
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }

        // Every resume turns barcode reading back on, including on return from a later screen.
        viewModel.updateState(viewModel.currentState().copy(barcodeEnabled = true))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Type 2 is the state branch of ScannerEventHandler, which maps each state to one scanner
        // start or stop call.
        observe(viewModel.data, ScannerEventHandler(this, 2))
    }

    /** The camera's picture view, once made: the scanner reads from it. */
    fun onNewCard(preview: PreviewView) {
        // Replaces any earlier scanner; barcodes go through BarcodeResultHandler and plain text
        // through type 0, both ending in processCode.
        scannerListener = ScannerCamera(requireContext(), viewLifecycleOwner, preview).apply {
            awaitCameraProvider()
            onBarcode = BarcodeResultHandler(this@MZDocumentScannerScreen)
            onCode = ScannerEventHandler(this@MZDocumentScannerScreen, 0)
        }
    }

    /** Scan again: the message goes and the camera reads documents again. */
    fun onScanCommand() = viewModel.updateState(viewModel.currentState().copy(message = null, hasError = false, barcodeEnabled = true))

    /**
     * Type 1 processes the typed code like a scanned one and then hides the keyboard.
     */
    fun onManualInput(value: String) = ScannerEventHandler(this, 1)(value)

    @Composable
    fun renderScreen(state: DocumentScannerUiState) = Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            FlashControlsContent(viewModel = this@MZDocumentScannerScreen)
        },
        content = Lowered.composable(CardVerificationContent(this@MZDocumentScannerScreen, 0, state) as (PaddingValues, Composer, Int) -> Unit),
    )
}
