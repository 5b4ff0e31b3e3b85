/*
 * Lets the user register handed-over payment cards by camera, NFC or manual entry. Every path
 * sends the read code to viewModel.processCode. The view model comes from the activity's provider,
 * so its state outlives this fragment's view. onCreateView builds the view model and the Compose
 * UI, and onViewCreated creates the NFC helper and picks the default scanner type. onResume then
 * applies the chosen box, asks for the camera permission, resumes scanning and starts NFC in NFC
 * mode. onDestroyView drops the camera and stops NFC. Camera reads only reach the view model while
 * its resume flag is set.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.camera.view.PreviewView
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import pl.velvenix.wfppit.productiontest.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import javax.inject.Inject
import androidx.compose.runtime.livedata.observeAsState
import pl.velvenix.wfppit.mvvm.createViewModel
import scannerui.CameraScannerView
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.utils.NfcHelper
import androidx.navigation.fragment.NavHostFragment

class SRFHandedOverCardsScannerScreen : BaseFragment() {
    @Inject
    lateinit var vmFactory: ViewModelFactory<SRFHandedOverCardsScannerViewModel>

    @Inject
    lateinit var configuration: SessionConfig

    lateinit var viewModel: SRFHandedOverCardsScannerViewModel
    /**
     * Replaced by each bindCamera call and cleared in onDestroyView. The NFC effect waits on it;
     * when it is null, that wait is skipped.
     */
    @JvmField
    var scanEvents: ScannerCamera? = null
    /**
     * Null until onViewCreated, or when there is no activity. Every use goes through `?.`, so in
     * that case NFC counts as unsupported and nothing is read.
     */
    internal var nfcScanner: NfcHelper? = null
    /**
     * The launcher is registered as a property initializer, before the fragment is created. Its
     * result callback is empty; onResume asks for the permission at most once per screen.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val factory = vmFactory
        val navController = NavHostFragment.findNavController(this)
        // Activity scope gives every new view of this fragment the same view model and the
        // scanning state it holds.
        viewModel =
            createViewModel(
                ViewModelProvider(requireActivity(), factory),
                SRFHandedOverCardsScannerViewModel::class.java,
                navController,
                container,
            )
        return ComposeView(requireContext()).apply {
            setContent {
                BrightTheme {
                    // The `!!` requires data to hold a value at first composition. The switch is
                    // interactable only when NFC is supported and the default type is NFC, so a
                    // device with NFC but a CAMERA default gets a fixed selector.
                    CardScannerContent(
                        state = viewModel.data.observeAsState().value!!,
                        context = LocalContext.current,
                        nfcSupported =
                        nfcScanner?.isNfcSupported() ?: false &&
                            (
                                configuration.configuration.nfcScanAvailable.defaultScannerMethodType ==
                                    ScannerMethodType.NFC
                            ),
                    )
                }
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun CardScannerContent(
        state: SRFHandedOverCardsScannerViewState,
        context: Context,
        nfcSupported: Boolean,
    ) {
        // Any scanner type other than CAMERA, NFC included, counts as non-camera and starts the
        // NFC effect below.
        val cameraSelected = state.scannerType == ScannerMethodType.CAMERA
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = { CardScannerScreenTitle() },
                    navigationIcon = {
                        PtrBackIconButton {
                            // Back is routed through the activity dispatcher, so any registered
                            // back callbacks run as for the system back.
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        }
                    },
                    actions = {
                        IconButton(onClick = HandedOverScannerDismissAction(this@SRFHandedOverCardsScannerScreen)) {
                            Icon(painterResource(R.drawable.flash_icon), stringResource(R.string.flash_on))
                        }
                    },
                )
            },
        ) {
            // The same manual config object is passed to both config parameters of the selector.
            val scannerManConfig = rememberManualConfig()
            if (!cameraSelected) {
                // The effect starts once when NFC mode enters composition and is cancelled when
                // NFC mode leaves it. Inside, the wait-then-resume-NFC block restarts on every
                // return to STARTED.
                LaunchedEffect(Unit) {
                    // While started, waits for the camera to close and then resumes NFC reading.
                    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        // NFC reading starts only after the camera has closed, so the two readers
                        // do not run at once.
                        scanEvents?.awaitCameraClosed()
                        nfcScanner?.startReading()
                    }
                }
            }
            // Manual codes go straight to processCode without the resume check that camera reads
            // pass through.
            ScannerMethodWithSelector(
                modifier = Modifier.padding(it).fillMaxSize(),
                state = state.scannerType,
                cameraContent = {
                    CameraScannerView(context, viewLifecycleOwner) { bindCamera(it) }
                    RegisterPaymentCardContent(
                        scannedCount = state.scannedPaymentsCount,
                        chosenBox = state.chosenBox,
                    )
                },
                nfcContent = {
                    NfcScannerStrategy(
                        scanStatus = state.nfcScanStatus,
                        onRetryClick = { nfcScanner?.startReading() },
                    )
                },
                scannerManualDetailsConfig = scannerManConfig,
                onManualCardCodeAdd = {
                    viewModel.processCode(it)
                },
                configs = scannerManConfig,
                switchScannerInteractable = nfcSupported,
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scanEvents = null
        // Stops NFC here because the Compose effect that starts it goes away with the view.
        nfcScanner?.stopReading()
    }

    /**
     * Per fragment instance, so a recreated fragment asks again while the permission is still
     * denied.
     */
    private var cameraPermissionRequested = false

    override fun onResume() {
        super.onResume()
        // The arguments are never cleared, so every resume reapplies the chosen box. A missing key
        // sets chosenBox to null.
        arguments?.let { bundle ->
            viewModel.value =
                viewModel.value.copy(
                    chosenBox = bundle.getString("srf_chosen_box_key"),
                )
        }
        // While the camera permission is not granted, it is requested once per screen.
        if (!cameraPermissionRequested && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            // Set before launching because the permission dialog pauses and resumes the fragment.
            // Without it, each return would ask again.
            cameraPermissionRequested = true
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
        // Sets scanning back on for the view model after the pause.
        viewModel.resumeScanning()
        if (viewModel.value.scannerType ==
            ScannerMethodType.NFC
        ) {
            // NFC mode starts reading on each resume, alongside the lifecycle-bound effect in the
            // composable.
            nfcScanner?.startReading()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        nfcScanner =
            activity?.let {
                // Each NFC tag id is processed like a scanned or typed code.
                NfcHelper(it).apply {
                    onTagRead = { nfcId ->
                        viewModel.processCode(nfcId)
                    }
                }
            }
        observe(viewModel.data) { }
        // The type is changed only when NFC is supported. Otherwise the view model keeps its
        // current scanner type.
        if (nfcScanner?.isNfcSupported() == true) {
            viewModel.value =
                viewModel.value.copy(
                    scannerType =
                    configuration.configuration.nfcScanAvailable.defaultScannerMethodType,
                )
        }
    }

    /**
     * A new camera for each picture view; the codes it reads are looked up as manual ones are.
     */
    fun bindCamera(previewView: PreviewView) {
        // A new camera is created for each preview view, bound to the view lifecycle owner rather
        // than the fragment.
        ScannerCamera(requireContext(), viewLifecycleOwner, previewView).let {
            it.awaitCameraProvider()
            // The camera reads until a code is looked up, and again once scanning resumes.
            it.onBarcode = { barcode -> if (viewModel.value.resume) viewModel.processCode(barcode.code) }
            it.onCode = { code -> if (viewModel.value.resume) viewModel.processCode(code) }
            scanEvents = it
        }
    }
}
