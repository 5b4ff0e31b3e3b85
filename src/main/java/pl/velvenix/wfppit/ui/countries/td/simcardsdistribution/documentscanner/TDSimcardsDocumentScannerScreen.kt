/*
 * Hosts the document scanner. onCreateView creates the view model, hands it the flow data from the
 * navigation arguments and composes the UI from the last state. onResume requests camera
 * permission when it is missing and marks the state active. onViewCreated subscribes to the view
 * model's data, so each state change starts or stops fallback analysis. A denied permission closes
 * the screen, and the scanner reference is dropped when the view is destroyed.
 */
package pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.documentscanner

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.updateState
import pl.velvenix.wfppit.session.SessionConfig
import app.injection.ScannerCamera

class TDSimcardsDocumentScannerScreen : BaseFragment() {
    @Inject
    @JvmField
    var session: SessionConfig? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TDSimcardsDocumentScannerViewModel>

    lateinit var viewModel: TDSimcardsDocumentScannerViewModel

    /**
     * May be null at any time; every use goes through a safe call.
     */
    @JvmField
    var scanner: ScannerCamera? = null

    private val flowDataArgs by navArgs<WitnessViewState>()

    /**
     * Registration happens in a property initializer because AndroidX requires it to occur before
     * the fragment reaches the created state.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (!isGranted) {
            // permission denied, closing the screen
            findNavController().navigateUp()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            TDSimcardsDocumentScannerViewModel::class.java,
            findNavController(),
            container
        )
        // Must follow the view model assignment above, since the view model is lateinit.
        viewModel.flowData = flowDataArgs.flowData

        return ComposeView(requireContext()).apply {
            setContent {
                renderContent(viewModel.lastState)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once cleared, the scanner calls in ObserverCallback become no-ops until a new scanner is
        // set.
        scanner = null
    }

    override fun onResume() {
        super.onResume()
        // When permission is already granted nothing is launched. Otherwise a system dialog
        // appears, and a denial pops the screen.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
        // Runs on every resume, even while the permission request is pending. Through the observer
        // it triggers startFallbackAnalysis when a scanner exists.
        viewModel.updateState(viewModel.lastState.copy(isActive = true))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Flag 2 selects the state branch of ObserverCallback. The view model is already created
        // here because onCreateView runs first.
        observe(viewModel.data, ObserverCallback(this, 2))
    }

    @Composable
    fun renderContent(state: DocumentScannerState) {
        // The scanner goes in the top bar slot, and the content receives the Scaffold padding so
        // that it is laid out below the scanner.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ScannerContent()
            }
        ) { paddingValues ->
            DuplicateIdSelectionContent(paddingValues = paddingValues, state = state)
        }
    }
}
