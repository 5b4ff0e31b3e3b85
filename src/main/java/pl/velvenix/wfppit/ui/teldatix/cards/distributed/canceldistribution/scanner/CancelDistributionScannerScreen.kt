/*
 * Runs a code-scanning screen for cancelling a distribution, where codes from a camera preview and
 * from NFC tags both reach the view model's processCode. onCreateView builds the view model and a
 * Compose tree that redraws from its data LiveData. onViewCreated then wires up the NFC reader
 * and, on NFC-capable devices, switches the scanner type. The view state's resume flag starts and
 * stops camera analysis, while onPause and onResume stop and restart reading around the lifecycle.
 * The camera object exists only after the preview has been composed, so every call made on it is
 * null-safe.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.distributed.canceldistribution.scanner

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle

import androidx.navigation.fragment.findNavController

import javax.inject.Inject

import pl.velvenix.wfppit.mvvm.createViewModel

import app.injection.ScannerCamera

import app.injection2.ViewModelFactory

import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.utils.NfcHelper

class CancelDistributionScannerScreen : BaseFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<CancelDistributionScannerViewModel>

    @Inject
    lateinit var configuration: SessionConfig
    /**
     * Set in onCreateView; onViewCreated, onResume and both composables read it, so none of them
     * may run before onCreateView.
     */
    lateinit var viewModel: CancelDistributionScannerViewModel

    /**
     * Stays null when no activity was attached in onViewCreated, and every NFC step is then
     * skipped.
     */
    var scannerLifecycleHelper: NfcHelper? = null
    /**
     * Stays null until the preview is composed in CAMERA mode, so start and stop calls made before
     * that do nothing.
     */
    var scanFlow: ScannerCamera? = null

    val permissionLauncher = registerForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        callback = { isGranted: Boolean ->
        },
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val factory = vmFactory
        // The provider is built on the activity rather than on this fragment, and the navigation
        // controller and container go in with it.
        viewModel = createViewModel(
            ViewModelProvider(requireActivity(), factory),
            CancelDistributionScannerViewModel::class.java,
            findNavController(),
            container,
        )

        return ComposeView(requireContext()).apply {
            setContent {
                // Recomposes on each new value of data; the !! requires data to already hold a
                // state when the first frame is composed.
                ScannerScreenComposable(viewModel.data.observeAsState().value!!)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Code reading stops with the pause; onScreenResumed's state starts it again on resume.
        scanFlow?.stopFallbackAnalysis()
        scannerLifecycleHelper?.stopReading()
    }

    private var cameraPermissionRequested = false

    override fun onResume() {
        super.onResume()
        // The camera permission is requested once per screen while it is not granted.
        if (!cameraPermissionRequested && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionRequested = true
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }

        // The scanner type is read only after onScreenResumed has run. NFC reading restarts here
        // only in NFC mode, while camera analysis follows the resume flag instead.
        viewModel.onScreenResumed()

        if (viewModel.value.scannerType == ScannerMethodType.NFC) {
            scannerLifecycleHelper?.startReading()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scannerLifecycleHelper = activity?.let {
            NfcHelper(it).apply {
                onTagRead = { code ->
                    viewModel.processCode(codeString = code, isScanned = true, barcodeFormat = 0, isNfc = true)
                }
            }
        }

        // The camera reads codes only while scanning goes on (resume); a code handed on pauses it.
        observe(viewModel.data) {
            if (it.resume) scanFlow?.startFallbackAnalysis() else scanFlow?.stopFallbackAnalysis()
        }

        scannerLifecycleHelper?.let {
            if (it.isNfcSupported()) {
                // The type is replaced by the configured default only when the device reports NFC
                // support; copy keeps every other field of the state.
                viewModel.setValue(
                    viewModel.value.copy(
                        scannerType = configuration.configuration.nfcScanAvailable.defaultScannerMethodType,
                    ),
                )
            }
        }
    }

    @Composable
    fun CardScannerContent(
        viewState: CancelDistributionScannerViewState,
        context: Context,
        isNfcSupported: Boolean,
    ) {
        // CAMERA mode shows the preview. Otherwise an NFC label appears only if NFC is supported,
        // and if it is not, the column stays empty.
        val showPreviewView = viewState.scannerType == ScannerMethodType.CAMERA
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                viewState.scannedCodeLabel?.let {
                    Text(text = it)
                }
            },
        ) { innerPadding ->
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
            ) {
                if (showPreviewView) {
                    AndroidView(
                        modifier = Modifier
                            .fillMaxWidth(),
                        factory = {
                            PreviewView(it).apply {
                                // Created when the AndroidView first builds its PreviewView and
                                // bound to the view lifecycle. This assignment gives onPause and
                                // the resume observer a camera to control.
                                scanFlow = ScannerCamera(context, viewLifecycleOwner, this).apply {
                                    onBarcode = { barcode -> viewModel.processCode(codeString = barcode.code, isScanned = true, barcodeFormat = barcode.format) }
                                }
                            }
                        },
                    )
                } else if (isNfcSupported) {
                    Text(
                        text = "NFC Scanner",
                    )
                }
                // Restarts the camera and NFC reading each time the screen is started again
                LaunchedEffect(Unit) {
                    // Runs its block each time the fragment reaches STARTED and cancels it on
                    // STOPPED; NFC reading starts only after awaitCameraProvider returns.
                    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        scanFlow?.awaitCameraProvider()
                        scannerLifecycleHelper?.startReading()
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ScannerScreenComposable(viewState: CancelDistributionScannerViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = {
                        Text(text = stringResource(R.string.cancel_distribution_flow_scanner_screen_title))
                    },
                )
            },
        ) {
            CardScannerContent(
                viewState = viewState,
                context = LocalContext.current,
                isNfcSupported = scannerLifecycleHelper?.isNfcSupported() == true,
            )
        }
    }
}
