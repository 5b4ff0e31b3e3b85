/*
 * Hosts the card-return scanning screen in Compose, reading card codes either from a camera
 * barcode scanner or from a CardScanner and passing each code to
 * BIReturnScannerViewModel.processCode with a flag for NFC. onCreateView binds the activity-scoped
 * view model and renders CardScannerContent from its observed state. onViewCreated then builds the
 * CardScanner and, when NFC is available, applies the configured default scanner type. onResume
 * asks for camera permission, re-arms scanning and enables the CardScanner if NFC is selected. The
 * camera scanner is created lazily once the preview view exists, and the type picked in the UI
 * decides which reader is live.
 */
package pl.velvenix.wfppit.ui.countries.bi.cardsreturn.scanner

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory as ViewModelFactoryProvider
import javax.inject.Inject
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.updateState
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.utils.CardScanner
import scanning.ScanningController
import viewmodel.getViewModel

class BIReturnScannerScreen : BaseFragment() {

    /**
     * Read only in onViewCreated, for the default scanner type used when the device reports NFC.
     */
    @Inject
    lateinit var configuration: SessionConfig

    /**
     * Card scanner.
     */
    var cardScanner: ScanningController? = null

    /**
     * Card scanner controller; null when the fragment has no activity.
     */
    var scannerController: CardScanner? = null

    /**
     * ViewModel factory.
     */
    @Inject
    lateinit var vmFactory: ViewModelFactoryProvider<BIReturnScannerViewModel>

    /**
     * ViewModel, created by [vmFactory]
     */
    lateinit var viewModel: BIReturnScannerViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to requireActivity(), so the state outlives this fragment's view and is shared
        // with anything in the activity that asks the same provider for this class.
        viewModel = getViewModel(
            ViewModelProvider(requireActivity(), vmFactory),
            BIReturnScannerViewModel::class.java,
            findNavController(),
            container
        )
        return ComposeView(requireContext()).apply {
            setContent {
                // The state is seeded with viewModel.value so the first composition has data
                // before the LiveData emits; isNfcEnabled is false whenever scannerController is
                // still null.
                CardScannerContent(
                    state = viewModel.data.observeAsState(viewModel.value).value,
                    context = requireContext(),
                    isNfcEnabled = scannerController?.isNfcAvailable() == true
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the camera scanner makes the next view build a fresh ScannerCamera through
        // onPreviewView, bound to that view's lifecycle.
        cardScanner = null
        scannerController?.release()
    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Scanning still starts below; if the user denies, the launcher callback leaves the
            // screen.
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
        // processCode sets scanning to false after each read, so every resume turns it back on.
        viewModel.startScanning()
        
        // Enable scanner controller if NFC is selected
        if (viewModel.currentState().scannerType == ScannerMethodType.NFC) {
            scannerController?.enableScanner()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Create the card scanner when attached to an activity
        scannerController = activity?.let { CardScanner(it) }?.apply {
            // The NFC flag comes from the type selected when the read arrives, not from when the
            // scanner was built.
            onScanSuccess = { code ->
                viewModel.processCode(
                    code,
                    viewModel.currentState().scannerType == ScannerMethodType.NFC
                )
            }
        }
        
        observe(viewModel.messages) { message -> displayMessage(message) }
        
        // If NFC is available, use the scanner type from the configuration
        if (scannerController?.isNfcAvailable() == true) {
            // This runs on every view creation, so a type picked on an earlier view is replaced by
            // the configured default.
            val scannerType = configuration.configuration.nfcScanAvailable.defaultScannerMethodType
            viewModel.updateState(
                viewModel.currentState().copy(scannerType = scannerType)
            )
        }
    }

    /**
     * Camera permission launcher.
     */
    val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        // Registered as a property initializer, so registration happens while the fragment is
        // constructed, as the Activity Result API requires. A false result means camera access was
        // denied, and the screen then navigates up.
        if (!it) {
            findNavController().navigateUp()
        }
    }

    /**
     * Main content of the screen.
     */
    @Composable
    fun CardScannerContent(
        state: BIReturnScannerState,
        context: Context,
        isNfcEnabled: Boolean,
    ) {
        val isCameraScanner = state.scannerType == ScannerMethodType.CAMERA
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopBar(
                    title = { TopBarTitle(text = stringResource(id = R.string.scan_barcode)) },
                    onBackClick = { findNavController().navigateUp() },
                )
            },
            content = { paddingValues ->
                // Runs the scanners while the screen is at least started
                LaunchedEffect(Unit) {
                    // The block reruns each time the fragment reaches STARTED and is cancelled
                    // below it. cardScanner may still be null here until the preview has created
                    // it.
                    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        cardScanner?.startScanning()
                        if (viewModel.currentState().scannerType == ScannerMethodType.NFC) {
                            scannerController?.enableScanner()
                        }
                    }
                }
                Box(
                    modifier = Modifier.fillMaxSize().padding(paddingValues)
                ) {
                    if (isCameraScanner) {
                        // The preview appears only for the camera type; its callback makes a
                        // ScannerCamera whose barcodes go to processCode with isNfc false.
                        CameraPreview(
                            controller = cardScanner,
                            context = context,
                            modifier = Modifier.fillMaxSize(),
                            onPreviewView = { preview ->
                                cardScanner = ScannerCamera(context, viewLifecycleOwner, preview).apply {
                                    onBarcode = { viewModel.processCode(it.code, false) }
                                    awaitCameraProvider()
                                }
                            },
                        )
                    }

                    // Choosing a type updates the state and also switches the CardScanner on or
                    // off, so NFC is read only while NFC is the selected type.
                    DecodableCardScannerContent(
                        currentScannerType = state.scannerType,
                        isNfcEnabled = isNfcEnabled,
                        onSetScannerType = { scannerType ->
                            viewModel.updateState(viewModel.currentState().copy(scannerType = scannerType))
                            // NFC reads only while NFC is the chosen type.
                            if (scannerType == ScannerMethodType.NFC) {
                                scannerController?.enableScanner()
                            } else {
                                // release is the same call used in onDestroyView; picking NFC
                                // again calls enableScanner on the same instance.
                                scannerController?.release()
                            }
                        },
                    )
                }
            }
        )
    }
}
