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
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import app.ui.topbar.FlashButtons
import kotlinx.coroutines.launch
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.utils.NfcHelper
import scannerui.CameraScannerView
import scannerui.EnterNumberManuallyButton
import scannerui.NfcScanInfo
import scannerui.ScannerMethodToggle
import ui.overlay.LoadingOverlay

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

    /** The camera under the name the first commit's handlers set it. */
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
                Scaffold(topBar = { TopBar(state) }) { ScannerContent(state, Modifier.padding(it)) }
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

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scannerCamera = null
        nfcHelper?.stopReading()
    }

    /**
     * Flash off and on for the camera's torch; close leaves the scanner.
     */
    @Composable
    fun TopBar(state: SRFAddCardsScannerViewState) {
        FlashButtons(
            stringResource(R.string.flash_off),
            stringResource(R.string.flash_on),
            state.scannerMethodType == ScannerMethodType.CAMERA,
            { scannerCamera?.enableTorch(false) },
            { turnTorchOn() },
            { findNavController().popBackStack() },
        )
    }

    @Composable
    fun ScannerContent(state: SRFAddCardsScannerViewState, modifier: Modifier) {
        val cameraPreview = state.scannerMethodType == ScannerMethodType.CAMERA
        Box(modifier.fillMaxSize()) {
            if (cameraPreview) {
                CameraScannerView(requireContext(), viewLifecycleOwner) { bindCamera(it) }
            } else {
                // NFC reads once the camera is let go.
                LaunchedEffect(Unit) {
                    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        scannerCamera?.awaitCameraClosed()
                        nfcHelper?.startReading()
                    }
                }
                NfcScanInfo(Modifier.fillMaxSize(), stringResource(R.string.ready_scan_nfc), stringResource(R.string.scan_nfc_details))
            }
            Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                if (nfcHelper?.isNfcSupported() == true) {
                    ScannerMethodToggle(null, state.scannerMethodType, { viewModel.onScannerMethodSelected(it) }, stringResource(R.string.camera), stringResource(R.string.nfc))
                }
                state.message?.takeIf { !state.isLoading }?.let { Text(it, textAlign = TextAlign.Center, modifier = Modifier.padding(8.dp)) }
                Spacer(Modifier.weight(1f))
                EnterNumberManuallyButton(Modifier, null, stringResource(R.string.enter_number_manually)) { onCodeScanned(it) }
                Row(Modifier.fillMaxWidth()) {
                    if (!state.isScannerEnabled && !state.isLoading) {
                        Button(onClick = { viewModel.resumeScanning() }, Modifier.weight(1f)) { Text(stringResource(R.string.scan_next)) }
                    }
                    if (state.canFinish) {
                        Button(onClick = { viewModel.finish() }, Modifier.weight(1f)) { Text(stringResource(R.string.done_scanning)) }
                    }
                }
            }
            LoadingOverlay(state.isLoading)
        }
    }

    open fun turnTorchOn() {
        AddCardsScannerCallback(this).invoke()
    }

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
