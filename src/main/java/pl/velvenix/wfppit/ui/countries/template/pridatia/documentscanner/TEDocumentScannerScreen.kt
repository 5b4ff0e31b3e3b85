/*
 * Hosts a camera code scanner as a Compose screen inside a fragment. onCreateView builds the view
 * model and seeds it from navigation arguments. onViewCreated then observes its state to start or
 * stop barcode analysis. onResume asks for the camera permission and resets the state to scanning
 * with no message. The camera is built by ScannerSetupHandler from a PreviewView and kept in
 * scanner, which the handlers share; it is cleared when the view is destroyed.
 */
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
import pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2.DuplicateIdSelectionContent
import pl.velvenix.wfppit.mvvm.createViewModel
import androidx.compose.foundation.layout.PaddingValues
import pl.velvenix.wfppit.productiontest.R

class TEDocumentScannerScreen : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TEDocumentScannerViewModel>
    lateinit var viewModel: TEDocumentScannerViewModel
    /**
     * Null until a camera is built and again after onDestroyView; every use goes through ?. so
     * events without a camera are dropped.
     */
    var scanner: ScannerCamera? = null
    @Inject
    lateinit var configuration: SessionConfig
    private val navArgs by navArgs<TEDocumentScannerScreenArgs>()
    /**
     * Registered as a field initializer because the result API must be registered before the
     * fragment starts; a denial navigates up, since the screen cannot scan without the camera.
     */
    private val cameraPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                viewModel.navigator.navigateUp()
            }
        }

    override fun onResume() {
        super.onResume()

        // Checked on every resume, so a permission revoked while the app was away is asked for
        // again.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionRequest.launch(Manifest.permission.CAMERA)
        }

        // Sets isScanning, which the observer from onViewCreated reads to start analysis, and
        // clears the previous scan's message.
        viewModel.setState(
            viewModel.currentState().copy(isScanning = true).copy(scannedIdMessage = null),
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Mode 0 turns each emitted state into a start or stop of barcode analysis.
        observe(viewModel.data, ScannerSetupHandler(this, 0))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Created here because setContent and onViewCreated's observe both read viewModel, and
        // onCreateView runs before either.
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            TEDocumentScannerViewModel::class.java,
            findNavController(),
            container,
        )
        viewModel.collectedId = navArgs.collectedId
        viewModel.flowData = navArgs.flowData

        return ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.data.observeAsState()
                // The !! requires data to hold a value at first composition; an empty LiveData
                // would throw here.
                RenderContent(state!!)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scanner = null
    }

    @Composable
    fun RenderContent(state: DocumentScannerState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                Lowered.composable(DocumentScannerContent(this) as (Composer, Int) -> Unit)()
            },
            // The content (DuplicateIdSelectionContent's case 11): the camera's picture, what was
            // read, Scan again once a code was taken, and the number typed.
            content = Lowered.composable(DuplicateIdSelectionContent(11, this, state) as (PaddingValues, Composer, Int) -> Unit),
        )
    }

    /** Its content under the name the rw ScreenContentLambda's case 8 calls. */
    @Composable
    fun Content(state: DocumentScannerState) = RenderContent(state)
}
