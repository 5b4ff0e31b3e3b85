package pl.velvenix.wfppit.ui.countries.template.pridatia.documentscanner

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.SessionConfig
import app.injection.ScannerCamera
import androidx.compose.runtime.Composer
import composeutils.Lowered
import pl.velvenix.wfppit.mvvm.createViewModel
import scannerui.CameraScannerView
import scannerui.EnterNumberManuallyButton
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvenix.wfppit.productiontest.R

class TEDocumentScannerScreen : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TEDocumentScannerViewModel>
    lateinit var viewModel: TEDocumentScannerViewModel
    var scanner: ScannerCamera? = null
    @Inject
    lateinit var configuration: SessionConfig
    private val navArgs by navArgs<TEDocumentScannerScreenArgs>()
    /**
     * Registered as a property so it exists before the fragment starts, as the Activity Result API
     * requires. A denial leaves the screen.
     */
    private val cameraPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                viewModel.navigator.navigateUp()
            }
        }

    override fun onResume() {
        super.onResume()

        // This check runs on every resume, so a still-missing permission is requested again.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionRequest.launch(Manifest.permission.CAMERA)
        }

        // Each resume restarts scanning and clears the last message. The mode 0 observer then
        // resumes the camera.
        viewModel.setState(
            viewModel.currentState().copy(isScanning = true).copy(scannedIdMessage = null),
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Mode 0 pauses or resumes the scanner whenever isScanning changes.
        observe(viewModel.data, ScannerSetupHandler(this, 0))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            TEDocumentScannerViewModel::class.java,
            findNavController(),
            container,
        )
        // Copied from the navigation arguments each time the view is created.
        viewModel.collectedId = navArgs.collectedId
        viewModel.flowData = navArgs.flowData

        return ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.data.observeAsState()
                // Assumes data already holds a value at first composition. A null here throws.
                RenderContent(state!!)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped with the view, so the handlers' safe calls skip a camera bound to a destroyed
        // view lifecycle.
        scanner = null
    }

    @Composable
    fun RenderContent(state: DocumentScannerState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                Lowered.composable(DocumentScannerContent(this) as (Composer, Int) -> Unit)()
            },
        ) { paddingValues ->
            ScannerContent(
                scannerSetupHandler = ScannerSetupHandler(this, 1),
                state = state,
                insertedCodeHandler = InsertedCodeHandler(this),
                paddingValues = paddingValues,
            )
        }
    }

    /**
     * The camera's picture, what was read, Scan again once a code was taken, and the number field.
     */
    @Composable
    fun ScannerContent(
        scannerSetupHandler: ScannerSetupHandler,
        state: DocumentScannerState,
        insertedCodeHandler: InsertedCodeHandler,
        paddingValues: PaddingValues,
    ) {
        Box(Modifier.padding(paddingValues).fillMaxSize()) {
            CameraScannerView(LocalContext.current, viewLifecycleOwner) { scannerSetupHandler(it) }
            Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                state.scannedIdMessage?.let { Text(it) }
                Spacer(Modifier.weight(1f))
                if (!state.isScanning) {
                    Button(onClick = DocumentScannerClickAction(this@TEDocumentScannerScreen, 0)::invoke) {
                        Text(stringResource(R.string.scan_again))
                    }
                }
                EnterNumberManuallyButton(Modifier, null, stringResource(R.string.enter_number_manually)) { insertedCodeHandler(it) }
            }
        }
    }
}
