/*
 * Hosts the document scanning step as a Compose screen that takes codes from the camera or from
 * manual input. onCreateView builds the view model, seeds its flowData from the navigation
 * arguments, and renders the state observed from viewModel.data. Once the preview view exists,
 * ScannerEventHandler stores a ScannerCamera in scanner. The observer set in onViewCreated then
 * starts or stops barcode analysis as the scanning flag changes. Camera barcodes and typed codes
 * both end in viewModel.processCode.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.documentscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.NavHostFragment
import app.injection2.ViewModelFactory
import javax.inject.Inject
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.fragment.findNavController
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.SessionConfig
import app.injection.ScannerCamera

class CDSimcardsDocumentScannerScreen : BaseFragment() {

    /**
     * The arguments are parsed lazily on first read, and reading them when the fragment has null
     * arguments throws IllegalStateException.
     */
    val navArgs by NavArgsLazy(CDSimcardsDocumentScannerScreenArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * This is assigned in onCreateView, and onViewCreated, onResume and both code handlers read
     * it, so they must run after that.
     */
    lateinit var viewModel: CDSimcardsDocumentScannerViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CDSimcardsDocumentScannerViewModel>

    @Inject
    lateinit var configuration: SessionConfig

    /**
     * This stays null until the preview view exists and again after onDestroyView, so every use
     * goes through a safe call.
     */
    var scanner: ScannerCamera? = null

    /**
     * If camera permission is denied, the screen navigates up, since it cannot scan without the
     * camera.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) findNavController().navigateUp()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            CDSimcardsDocumentScannerViewModel::class.java,
            NavHostFragment.findNavController(this),
            container
        )
        // This may be null, because the argument defaults to null when the bundle has no such key.
        viewModel.flowData = navArgs.cdSimcardsTeldaTixData
        return ComposeView(requireContext()).apply {
            setContent {
                ScreenContent(viewModel.data.observeAsState(viewModel.value).value)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the camera that is tied to the destroyed view's lifecycle owner, so a later view
        // creates its own.
        scanner = null
    }

    override fun onResume() {
        super.onResume()
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }

        // Marks scanning as active on every resume, and once the change reaches data, the observer
        // below calls startBarcodeAnalysis if a scanner exists.
        viewModel.value = viewModel.value.copy(
            scanning = true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.data) { data ->
            if (data.scanning) scanner?.startBarcodeAnalysis() else scanner?.stopBarcodeAnalysis()
        }
    }

    @Composable
    fun ScreenContent(state: DocumentScannerState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { ScannerTopBar() },
        ) { paddingValues ->
            ScannerContent(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(horizontal = Spacing.screenContentHorizontalMargin)
                    .verticalScroll(rememberScrollState()),
                state = state,
                onScannerCreated = ScannerEventHandler(this@CDSimcardsDocumentScannerScreen),
                onCodeInserted = InsertedCodeHandler(this@CDSimcardsDocumentScannerScreen)
            )
        }
    }
}
