/*
 * Reads a card code from the camera, an NFC tag or the number field, and passes it to
 * TEZINLICardScannerViewModel for validation against the flow data from the navigation arguments.
 * Every source ends in onCodeScanned, which takes one code only while the state's resume flag is
 * set, and then clears that flag. The camera permission is asked for at most once per fragment
 * instance. NFC reading runs only while NFC is the chosen method and stops with the view.
 */
package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import androidx.compose.runtime.Composer
import composeutils.Lowered
import pl.velvenix.wfppit.ui.countries.rw.verification.documentscanner.ScreenContentLambda
import pl.velvenix.wfppit.utils.NfcHelper

/**
 * The card to hand over, scanned by the camera, read over NFC or typed: one found waiting for
 * distribution goes on to the verification success.
 */
class TEZINLICardScannerScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TEZINLICardScannerViewModel>

    @Inject
    lateinit var configuration: SessionConfig

    /**
     * Set in onCreateView. The content and the callbacks below read it, so none of them may run
     * before then.
     */
    lateinit var viewModel: TEZINLICardScannerViewModel

    /**
     * Replaced by each bindCamera call and cleared in onDestroyView, so it is null between views.
     */
    var scanner: ScannerCamera? = null

    /**
     * Created in onViewCreated, and only when the fragment has an activity. Its tag reads feed
     * onCodeScanned.
     */
    var nfcHelper: NfcHelper? = null

    /**
     * Whether the number field is offered instead of the camera's "enter manually" link.
     */
    var isManualEntryVisible by mutableStateOf(false)

    private val navArgs by navArgs<TEZINLICardScannerScreenArgs>()

    /**
     * Registered as a field, so it exists before the fragment starts, as the result API requires.
     * The user's answer is ignored.
     */
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), TEZINLICardScannerViewModel::class.java,
            findNavController(), container)
        viewModel.cardTeldaTixData = navArgs.tezinliPridaTiaFlowData
        return ComposeView(requireContext()).apply {
            setContent { CardScannerContent(this@TEZINLICardScannerScreen)() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each tag goes through onCodeScanned, so NFC reads follow the same one-code-at-a-time
        // rule as the camera.
        nfcHelper = activity?.let { NfcHelper(it).apply { onTagRead = { tag -> onCodeScanned(tag) } } }
    }

    /**
     * Kept per fragment instance: a refused permission is not asked for again on each resume, but
     * a new instance asks once more.
     */
    private var cameraPermissionRequested = false

    override fun onResume() {
        super.onResume()
        if (!cameraPermissionRequested && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionRequested = true
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
        // Restarts NFC reading after a pause when NFC is the chosen method.
        if (viewModel.value.scannerType == ScannerMethodType.NFC) {
            nfcHelper?.startReading()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scanner = null
        // NFC stops with the view, and onViewCreated builds a new helper the next time.
        nfcHelper?.stopReading()
    }

    @Composable
    fun ScreenContent(viewState: TEZINLICardScannerViewState, isNfcAvailable: Boolean) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            // The bar: flash off, flash on and close on this screen's camera.
            topBar = Lowered.composable(ScreenContentLambda(viewState, 21, this) as (Composer, Int) -> Unit),
        ) { paddingValues ->
            androidx.compose.foundation.layout.Box(Modifier.padding(paddingValues)) {
                TEZINLICardScannerContent(this@TEZINLICardScannerScreen, viewModel, isNfcAvailable,
                    viewState.scannerType == ScannerMethodType.CAMERA)
            }
        }
    }

    /**
     * A new camera for each picture view, reading codes while the scan is on.
     */
    fun bindCamera(previewView: PreviewView) {
        ScannerCamera(requireContext(), viewLifecycleOwner, previewView).let {
            it.awaitCameraProvider()
            // The barcode and plain code callbacks both end in onCodeScanned, so whichever fires
            // first takes the scan.
            it.onBarcode = { barcode -> onCodeScanned(barcode.code) }
            it.onCode = { code -> onCodeScanned(code) }
            scanner = it
        }
    }

    /**
     * One code at a time: the scan stops until it is taken again.
     */
    fun onCodeScanned(code: String) {
        // Any code from any source that arrives while another is being validated is dropped here.
        if (!viewModel.value.resume) return
        // resume is cleared before validation starts. For example, if the camera and NFC read the
        // same card in quick succession, only the first read is sent.
        viewModel.value = viewModel.value.copy(resume = false, scannedCodeLabel = getString(R.string.scanned_item_number, code))
        isManualEntryVisible = false
        // The code is trimmed for validation but shown untrimmed in the label.
        lifecycleScope.launch { viewModel.validateCardNumber(code.trim()) }
    }

    fun onScanMethodSwitched(method: ScannerMethodType) {
        viewModel.value = viewModel.value.copy(scannerType = method)
        // Switching to NFC starts reading at once, without waiting for onResume, and switching
        // away stops it.
        if (method == ScannerMethodType.NFC) nfcHelper?.startReading() else nfcHelper?.stopReading()
    }

    fun onScanAgain() = viewModel.resumeScanning()

    fun onEnterNumberManually() {
        isManualEntryVisible = true
    }
}
