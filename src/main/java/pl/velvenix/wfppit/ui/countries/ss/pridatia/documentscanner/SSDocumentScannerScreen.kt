/*
 * Runs a camera screen that reads a card code, either from a scanned barcode or typed in, and
 * passes it to the view model for validation. onCreateView builds the view model, gives it the
 * flow data from the navigation arguments and renders Compose content from the observed view
 * state. onResume requests the camera permission if it is missing and sets isScanning to true. The
 * observer set up in onViewCreated then starts barcode analysis on the scanner that CameraPreview
 * hands over through onInitialized. A scanned or typed code sets isScanning to false, shows a
 * caption and calls validateCard in a coroutine.
 */
package pl.velvenix.wfppit.ui.countries.ss.pridatia.documentscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.handleError
import pl.velvenix.wfppit.mvvm.launchCoroutine
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.hideKeyboard
import app.injection.ScannedBarcode
import app.injection.ScannerCamera
import kotlin.coroutines.cancellation.CancellationException

class SSDocumentScannerScreen : BaseFragment() {

    @Inject
    lateinit var session: SessionConfig

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<SSDocumentScannerViewModel>
    lateinit var viewModel: SSDocumentScannerViewModel

    private val navArgs by navArgs<SSDocumentScannerScreenArgs>()

    /**
     * Set by CameraPreview through onInitialized and cleared in onDestroyView, so every use goes
     * through a null-safe call, and calls made before initialization or after the view is gone do
     * nothing.
     */
    var barcodeScanner: ScannerCamera? = null
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is created. If the user denies the camera permission, the screen
     * navigates back instead of showing a preview that cannot work.
     */
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (!it) {
            viewModel.navigator.navigateBack()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val factory = viewModelFactory
        val navController = findNavController()
        // The view model must exist here because onViewCreated and onResume both read it. flowData
        // is assigned immediately after, so the arguments are in place before any code can be
        // validated.
        viewModel = createViewModel(ViewModelProvider(this, factory), SSDocumentScannerViewModel::class.java, navController, container)
        viewModel.flowData = navArgs.ssPridaTiaFlowData
        return ComposeView(requireContext()).apply {
            setContent {
                // observeAsState starts from viewModel.value, so the first composition has a real
                // state before data emits anything.
                val state by viewModel.data.observeAsState(viewModel.value)
                ScreenContent(state)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference stops the fragment from holding the scanner after its view, and
        // the preview that created the scanner, has been destroyed.
        barcodeScanner = null
    }

    override fun onResume() {
        super.onResume()
        // The check runs on every resume, so coming back to the screen asks for the permission
        // again while it is still not granted.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
        // Scanning is switched back on at every resume, including after an earlier code turned it
        // off. Through the observer in onViewCreated, this restarts barcode analysis.
        viewModel.value = viewModel.value.copy(isScanning = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only states with isScanning true act here by starting analysis. Stopping is done
        // directly in onScanResult, not through this observer.
        observe(viewModel.data) { state ->
            if (state.isScanning) {
                barcodeScanner?.startBarcodeAnalysis()
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ScreenContent(state: SSDocumentScannerViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.ss_scan_card)) },
                    navigationIcon = {
                        IconButton(onClick = { activity?.onBackPressed() }) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_arrow_back_white_24dp),
                                contentDescription = null
                            )
                        }
                    }
                )
            }
        ) { padding ->
            CameraPreview(
                modifier = Modifier.padding(padding),
                isScanning = state.isScanning,
                scannedIdCaption = state.scannedIdCaption,
                onInitialized = { barcodeScanner = it },
                onScanResult = { barcode: ScannedBarcode ->
                    val codeString = barcode.code
                    viewModel.launchCoroutine {
                        try {
                            // The code is changed to upper case and trimmed before validation, so
                            // " ab12 " becomes "AB12", while the caption shows the raw scanned
                            // text.
                            val code = codeString.uppercase().trim()
                            // isScanning is set to false before validateCard runs, so the screen
                            // stops scanning while the code is being checked.
                            viewModel.value = viewModel.value
                                .copy(isScanning = false)
                                .copy(scannedIdCaption = viewModel.resourceProvider.getString(R.string.scanned_id, codeString))
                            viewModel.validateCard(code)
                        } catch (e: CancellationException) {
                            // Cancellation is rethrown so that the general catch below does not
                            // report a cancelled coroutine as an error.
                            throw e
                        } catch (e: Exception) {
                            // Other failures from building the state or from validateCard are
                            // reported and logged, not rethrown, so isScanning keeps whatever value
                            // was already set.
                            handleError(viewModel.errorHandler, e)
                            viewModel.logger.error("process code exception: {}", e)
                        }
                    }
                    barcodeScanner?.stopBarcodeAnalysis()
                },
                onCodeInserted = { insertedCode: String ->
                    viewModel.launchCoroutine {
                        try {
                            // Typed codes get the same normalization, state change and error
                            // handling as scanned ones.
                            val code = insertedCode.uppercase().trim()
                            viewModel.value = viewModel.value
                                .copy(isScanning = false)
                                .copy(scannedIdCaption = viewModel.resourceProvider.getString(R.string.scanned_id, insertedCode))
                            viewModel.validateCard(code)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            handleError(viewModel.errorHandler, e)
                            viewModel.logger.error("process code exception: {}", e)
                        }
                    }
                    activity?.let { hideKeyboard(it) }
                }
            )
        }
    }
}
