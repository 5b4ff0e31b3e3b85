package pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.utils.NfcHelper
import composeutils.Lowered
import pl.velvenix.wfppit.ui.common.customviews.LocalPreviewViewListener
import pl.velvenix.wfppit.ui.countries.co.cardsreturn.scanner.CardsReturnScannerContent
import pl.velvenix.wfppit.ui.teldatix.addcards.scanner.ScannerScreenComposable

/**
 * The add-cards scanner of the receive tab: new boxes and cards are scanned, read over NFC or typed
 * one by one, then handed to the add-cards screen. The scanners that gather boxes and cards for
 * another step are this screen over their own view model.
 */
open class SRFAddCardsScannerScreen : BaseFragment() {
    lateinit var viewModelFactory: ViewModelFactory<AddCardsScannerViewModel>
    lateinit var sessionConfig: SessionConfig
    lateinit var viewModel: AddCardsScannerViewModel
    @JvmField
    var scannerCamera: ScannerCamera? = null

    /** The camera under the name the handlers set it. */
    var cameraScanner: ScannerCamera?
        get() = scannerCamera
        set(value) { scannerCamera = value }
    private var nfcHelper: NfcHelper? = null

    // Registered before the fragment starts, as the Activity Result API requires.
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), AddCardsScannerViewModel::class.java, findNavController(), container)
        return ComposeView(requireContext()).apply {
            setContent {
                val state = viewModel.data.observeAsState().value!!
                // The lowered contents draw the flash bar and the scanner (their cases per screen) over the screen's camera.
                Scaffold(topBar = Lowered.composable(ScannerScreenComposable(state, barCase, this@SRFAddCardsScannerScreen) as (Composer, Int) -> Unit)) { padding ->
                    Box(Modifier.padding(padding).fillMaxSize()) {
                        CompositionLocalProvider(LocalPreviewViewListener provides ::bindCamera) {
                            Lowered.composable(CardsReturnScannerContent(state.scannerMethodType == ScannerMethodType.CAMERA, requireContext(),
                                this@SRFAddCardsScannerScreen, state, nfcHelper?.isNfcSupported() == true, contentCase) as (PaddingValues, Composer, Int) -> Unit)(padding)
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tags read go the way of typed numbers while the scanner takes codes.
        nfcHelper = activity?.let {
            NfcHelper(it).apply { onTagRead = { tag -> onCodeScanned(tag) } }
        }
        observe(viewModel.data) { state ->
            if (state.scannerMethodType == ScannerMethodType.NFC) nfcHelper?.startReading() else nfcHelper?.stopReading()
        }
        if (nfcHelper?.isNfcSupported() == true) {
            viewModel.value = viewModel.value.copy(scannerMethodType = sessionConfig.configuration.nfcScanAvailable.defaultScannerMethodType)
        }
        // A box chosen before the scanner opened is gathered first.
        if (savedInstanceState == null) {
            arguments?.getString("srf_chosen_box_key")?.let { onCodeScanned(it) }
        }
    }

    private var cameraPermissionRequested = false

    override fun onResume() {
        super.onResume()
        if (!cameraPermissionRequested && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionRequested = true
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scannerCamera = null
        nfcHelper?.stopReading()
    }

    /** The case of the lowered content that draws this scanner (the hand-over's and the cards tab's their own). */
    open val contentCase = 4

    /** The case of ScannerScreenComposable that draws its flash bar (the hand-over's and the cards tab's their own). */
    open val barCase = 4

    /**
     * A new camera for each picture view; codes it reads go to the view model while the scanner
     * takes them.
     */
    fun bindCamera(previewView: PreviewView) {
        ScannerCamera(requireContext(), viewLifecycleOwner, previewView).let {
            it.awaitCameraProvider()
            it.onBarcode = { barcode -> onCodeScanned(barcode.code) }
            it.onCode = { code -> onCodeScanned(code) }
            scannerCamera = it
        }
    }

    // Codes are dropped while the scanner is disabled.
    fun onCodeScanned(code: String) {
        if (viewModel.value.isScannerEnabled) viewModel.processCode(code)
    }
}
