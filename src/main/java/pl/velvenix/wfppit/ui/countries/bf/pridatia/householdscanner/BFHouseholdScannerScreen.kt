/*
 * Shows a fragment screen with a camera barcode scanner and a manual code field, and both pass a
 * code to the view model's beneficiary lookup. onCreateView builds the view model and a
 * ComposeView that redraws from its state flow. onResume asks for camera permission and turns
 * scanning on. onViewCreated sends the view model's navigation events to the nav controller. A
 * scanned code is upper-cased and trimmed, scanning is switched off, and the view model fetches
 * and validates the beneficiary. Errors other than cancellation are shown and logged.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia.householdscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import java.util.Locale
import javax.inject.Inject
import pl.velvenix.wfppit.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.updateState
import pl.velvenix.wfppit.session.SessionConfig
import app.injection.ScannerCamera
import kotlin.coroutines.cancellation.CancellationException

class BFHouseholdScannerScreen : BaseFragment() {

    @Inject
    lateinit var session: SessionConfig

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<BFHouseholdScannerViewModel>

    /**
     * Assigned in onCreateView. CodeInputHandler reads it through the screen, so a code can only
     * be handled once the view exists.
     */
    lateinit var viewModel: BFHouseholdScannerViewModel

    /**
     * Filled by the scanner view's creation callback and cleared in onDestroyView. It is used only
     * to stop barcode analysis after a hit.
     */
    var scanner: ScannerCamera? = null

    /**
     * The launcher is registered while the fragment is initialised, as the Activity Result API
     * requires. If the user denies the permission, the whole hosting activity is finished.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) activity?.finish()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val factory = viewModelFactory
        val navController = findNavController()
        // Creates the view model bound to the navigation controller and the container
        viewModel = createViewModel(
            ViewModelProvider(this, factory),
            BFHouseholdScannerViewModel::class.java,
            navController,
            container
        ) as BFHouseholdScannerViewModel
        // collectAsState recomposes Content each time stateFlow emits a new view state.
        return ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.stateFlow.collectAsState()
                state.Content()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the scanner view so it does not outlive the fragment's view.
        scanner = null
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume. After the permission dialog closes, the fragment
        // resumes again and the check passes once access is granted.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
        val viewModel = viewModel
        // Scanning is switched back on at each resume, for example when returning from a later
        // screen.
        viewModel.updateState(viewModel.currentState.copy(isScanning = true))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each event is a navigation direction produced by the view model.
        observe(viewModel.events) { direction ->
            findNavController().navigate(direction)
        }
    }

    @Composable
    fun BFHouseholdScannerViewState.Content() {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopBar(
                    title = stringResource(R.string.bf_householdScanner_screen_title),
                    onBackClick = { findNavController().navigateUp() },
                )
            },
        ) { paddingValues ->
            Column(
                modifier = Modifier.padding(paddingValues),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // isScanning comes from the current view state. It becomes false as soon as a code
                // starts processing.
                AndroidCameraScannerView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.0f),
                    isScanning = isScanning,
                    onScannerViewCreated = { scanner = it },
                    onBarcodeFound = { barcode ->
                        val viewModel = viewModel
                        val codeString = barcode.value
                        viewModel.launchLoadingSingular {
                            try {
                                // For example, " ab12 " becomes "AB12". Locale.ROOT keeps the case
                                // mapping independent of the device language.
                                val code = codeString.uppercase(Locale.ROOT).trim()
                                viewModel.updateState(viewModel.currentState.copy(isScanning = false))
                                viewModel.fetchAndValidateBeneficiary(code)
                            } catch (exception: CancellationException) {
                                throw exception
                            } catch (exception: Exception) {
                                // Any other failure is shown to the user through the message
                                // displayer and written to the log.
                                viewModel.messageDisplayer.displayError(exception)
                                viewModel.logger.error("process code exception: {}", exception)
                            }
                        }
                        scanner?.stopBarcodeAnalysis()
                    },
                )
                // Typed codes go through CodeInputHandler, which repeats the barcode steps and
                // then hides the keyboard.
                SeamatScannerInput(
                    modifier = Modifier.fillMaxWidth(),
                    onCodeInserted = CodeInputHandler(this@BFHouseholdScannerScreen),
                    labelText = stringResource(id = R.string.scan_code_instruction)
                )
            }
        }
    }
}
