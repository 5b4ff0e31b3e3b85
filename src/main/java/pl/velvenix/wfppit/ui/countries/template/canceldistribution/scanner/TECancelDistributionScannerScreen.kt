/*
 * Hosts a card scanner that reads codes through the camera or through NFC, or takes a number typed
 * by hand, and sends each one to the view model's queryCard. onCreateView gets the view model,
 * onViewCreated builds the NFC helper and subscribes to side effects, and onResume asks for camera
 * permission and restarts NFC reading when NFC is the chosen method. A new camera controller is
 * bound for each preview and is cleared along with the view. Switching to NFC waits for the camera
 * to close before reading starts, and camera and NFC reads are passed on only while the state is
 * active.
 */
package pl.velvenix.wfppit.ui.countries.template.canceldistribution.scanner

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.utils.NfcHelper
import pl.velvenix.wfppit.mvvm.createViewModel
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.findNavController
import app.ui.topbar.FlashButtons
import scannerui.CameraScannerView
import scannerui.EnterNumberManuallyButton
import scannerui.NfcScanInfo
import scannerui.ScannerMethodToggle

class TECancelDistributionScannerScreen : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The provider is scoped to the activity, so the view model outlives this fragment's view.
        // vmFactory must already be injected at this point.
        viewModel = createViewModel(ViewModelProvider(requireActivity(), vmFactory), TECancelDistributionScannerViewModel::class.java,
            findNavController(), container)
        return ComposeView(requireContext()).apply {
            setContent {
                val state = viewModel.state
                val context = LocalContext.current
                // Delegated through Compose's getValue, so the content recomposes when the loading
                // flag changes.
                val isLoading by viewModel.isLoading()
                CardScannerContent(state, context, isLoading)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the controller null, the later scanner-state updates and torch presses go through
        // safe calls and do nothing until bindCamera sets a new one.
        scannerController = null
        nfcController?.stopReading()
    }

    override fun onResume() {
        super.onResume()
        // Checked on resume and requested at most once per fragment instance, so a denial does
        // not ask again on the resume that follows it.
        if (!cameraPermissionRequested && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            cameraPermissionRequested = true
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
        viewModel.tryLoadSupportedNationalId()
        // With the camera chosen, NFC is not restarted here.
        if (viewModel.state.scannerType == ScannerMethodType.NFC) {
            nfcController?.startReading()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null activity leaves nfcController null, and every NFC call on it is a safe call that
        // is then skipped.
        nfcController = activity?.let { activity ->
            NfcHelper(activity).apply {
                // Kind 0 sends each tag id to queryCard with true, while camera and manual reads
                // pass false.
                onTagRead = ScannerEventHandler(this@TECancelDistributionScannerScreen, 0)
            }
        }

        // Each side effect goes to the kind 1 handler, which casts it to ScannerState and starts
        // or stops barcode analysis.
        observe(viewModel.sideEffects, ScannerEventHandler(this, 1))
        // The configured default method is applied only when NFC is supported, and this runs every
        // time the view is created.
        nfcController?.takeIf(NfcHelper::isNfcSupported)?.let { _ ->
            viewModel.changeScannerType(configuration.configuration.nfcScanAvailable.defaultScannerMethodType)
        }
    }

    /**
     * Registered as a property initializer, because registerForActivityResult must be called
     * before the fragment is created. A grant does nothing further, and a denial only shows a
     * short toast.
     */
    val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(RequestPermission()) { isGranted ->
        if (!isGranted) {
            Toast.makeText(
                requireContext(),
                getString(R.string.camera_permission_denied_message),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Not saved in the bundle, so a recreated fragment instance can ask again.
     */
    private var cameraPermissionRequested = false

    @Composable
    fun CardScannerContent(
        state: ScannerState,
        context: Context,
        isLoading: Boolean
    ) {
        // The camera preview is shown only in CAMERA mode. Any other mode shows the NFC prompt in
        // its place.
        val isCameraVisible = state.scannerType == ScannerMethodType.CAMERA
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ScannerTopBar(state)
            },
            content = { padding ->
                val coroutineScope = rememberCoroutineScope()
                ScannerComponent(
                    visible = isCameraVisible,
                    context = context,
                    modifier = Modifier
                        .padding(padding)
                        .fillMaxSize(),
                    state = state,
                    changeScannerType = { scannerType ->
                        viewModel.changeScannerType(scannerType)
                        // Each switch ends the NFC restart of the switch before it.
                        nfcJob?.cancel()
                        nfcJob = null
                        if (scannerType == ScannerMethodType.NFC) {
                            // The job runs in the composition's scope, so it is cancelled when the
                            // composition leaves. repeatOnLifecycle reruns the block on every
                            // return to STARTED, which restarts NFC reading after each return to
                            // the foreground.
                            nfcJob = coroutineScope.launch {
                                // NFC reading starts only once the camera has been released
                                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                    // When no camera is bound, the safe call skips the wait and
                                    // reading starts at once.
                                    scannerController?.awaitCameraClosed()
                                    nfcController?.startReading()
                                }
                            }
                        }
                    },
                    isLoading = isLoading,
                )
            }
        )
    }

    @Inject
    lateinit var vmFactory: ViewModelFactory<TECancelDistributionScannerViewModel>

    @Inject
    lateinit var configuration: SessionConfig

    lateinit var viewModel: TECancelDistributionScannerViewModel

    /**
     * Set in onViewCreated and never cleared, and every use goes through a safe call.
     */
    var nfcController: NfcHelper? = null

    var scannerController: ScannerCamera? = null

    /**
     * Holds the pending NFC restart from the latest switch, so the next switch can cancel it.
     */
    private var nfcJob: Job? = null

    /**
     * The torch buttons over the camera, and the way back to the cards.
     */
    @Composable
    fun ScannerTopBar(state: ScannerState) {
        // The camera flag is true only in CAMERA mode. The torch lambda uses a safe call, so it
        // does nothing while no camera is bound.
        FlashButtons(stringResource(R.string.flash_off), stringResource(R.string.flash_on),
            state.scannerType == ScannerMethodType.CAMERA, { CancelScannerDismissAction(this).invoke() },
            { scannerController?.enableTorch(true) }, { findNavController().popBackStack() })
    }

    /**
     * The camera's picture (or the NFC prompt), the method choice, what was read and the number
     * field.
     */
    @Composable
    fun ScannerComponent(
        visible: Boolean,
        context: Context,
        modifier: Modifier,
        state: ScannerState,
        changeScannerType: (ScannerMethodType) -> Unit,
        isLoading: Boolean,
    ) {
        Box(modifier) {
            if (visible) {
                // The preview callback passes the view to bindCamera, which replaces
                // scannerController.
                CameraScannerView(context, viewLifecycleOwner) { bindCamera(it) }
            } else {
                NfcScanInfo(Modifier.fillMaxSize(), stringResource(R.string.ready_scan_nfc), stringResource(R.string.scan_nfc_details))
            }
            Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // The method toggle is offered only when NFC is supported. Otherwise the mode
                // stays whatever the state holds.
                if (nfcController?.isNfcSupported() == true) {
                    ScannerMethodToggle(null, state.scannerType, changeScannerType, stringResource(R.string.camera), stringResource(R.string.nfc))
                }
                state.scannedCodeLabel?.let { Text(it) }
                // The weighted spacer takes the leftover height and pushes the manual-entry button
                // to the bottom.
                Spacer(Modifier.weight(1f))
                // Manual entry is hidden while loading, and its queries skip the isActive check
                // that camera and NFC reads apply.
                if (!isLoading) {
                    EnterNumberManuallyButton(Modifier, null, stringResource(R.string.enter_number_manually)) { viewModel.queryCard(it, false) }
                }
            }
        }
    }

    /**
     * A new camera for each picture view; its codes are taken while the scanner is active.
     */
    fun bindCamera(previewView: PreviewView) {
        // The camera is bound to the view lifecycle, not the fragment lifecycle, so it is released
        // with the view.
        ScannerCamera(requireContext(), viewLifecycleOwner, previewView).let {
            it.awaitCameraProvider()
            // Both callbacks read the state at call time, so a code read after the state turns
            // inactive is dropped.
            it.onBarcode = { barcode -> if (viewModel.state.isActive) viewModel.queryCard(barcode.code, false) }
            it.onCode = { code -> if (viewModel.state.isActive) viewModel.queryCard(code, false) }
            // Assigned last, so other callers see the controller only after its callbacks are set.
            scannerController = it
        }
    }
}
