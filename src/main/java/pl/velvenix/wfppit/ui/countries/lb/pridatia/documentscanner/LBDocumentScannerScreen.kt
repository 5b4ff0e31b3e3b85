/*
 * Hosts the document scanner as a fragment whose UI is drawn with Compose. onCreateView builds the
 * view model, gives it the flow data from the navigation arguments and renders
 * LBDocumentScannerViewState from the view model's data. onViewCreated then registers an
 * ObserverCallback in state mode, which starts or stops barcode analysis as the resumed flag
 * changes. onResume sets resumed to true and clears the message, while the input listeners set
 * resumed to false once a code is submitted. The scanner is held in barcodeScanner and dropped
 * when the view is destroyed.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.documentscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.SessionConfig
import app.injection.ScannerCamera
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.setState
import pl.velvenix.wfppit.mvvm.currentState

class LBDocumentScannerScreen : BaseFragment()  {
    lateinit var configuration: SessionConfig
    lateinit var viewModel: LBDocumentScannerViewModel
    /**
     * Must be assigned before onCreateView runs, because the ViewModelProvider is built from it
     * there.
     */
    lateinit var viewModelFactory: ViewModelFactory<LBDocumentScannerViewModel>
    /**
     * Stays null until an ObserverCallback in its non-zero mode stores a scanner, and becomes null
     * again in onDestroyView; every use goes through ?. so calls made while it is null do nothing.
     */
    var barcodeScanner: ScannerCamera? = null

    val navArgs: LBDocumentScannerScreenArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            LBDocumentScannerViewModel::class.java,
            findNavController(),
            container
        )
        // Can be null when the navigation bundle lacks the argument, as fromBundle shows.
        viewModel.flowData = navArgs.lbPridaTiaFlowData

        return ComposeView(requireContext()).apply {
            setContent {
                // viewModel.value serves as the state until data emits, so the first frame has a
                // state to draw.
                LBDocumentScannerScreen(viewModel.data.observeAsState(viewModel.value).value)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Mode 0 makes ObserverCallback read each emitted value as a view state.
        observe(viewModel.data, ObserverCallback(this, 0))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the scanner, which was built on the view lifecycle owner, so the
        // screen does not hold it past its view.
        barcodeScanner = null
    }

    /**
     * Kept per fragment instance, so the permission is asked at most once even if it is denied and
     * the screen resumes again.
     */
    private var cameraPermissionRequested = false

    override fun onResume() {
        super.onResume()
        // Permission is requested on the first resume while it is not granted. The result
        // callback is empty, so granting it changes nothing here directly.
        if (!cameraPermissionRequested && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            cameraPermissionRequested = true
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
        // Each resume marks the state resumed, which through the observer starts analysis again,
        // and clears any message left from the last submission.
        viewModel.setState(
            viewModel.currentState().copy(
                resumed = true,
                scannerMessage = null
            )
        )
    }

    /**
     * Registered as a property initializer, during construction of the fragment, which satisfies
     * the AndroidX rule that registration happen before the fragment is created.
     */
    val cameraPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { }

    @Composable
    fun LBDocumentScannerScreen(
        state: LBDocumentScannerViewState
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                DocumentScannerTopBar(screen = this@LBDocumentScannerScreen)
            },
            content = { padding ->
                DocumentScannerBody(
                    modifier = Modifier.padding(padding),
                    screen = this@LBDocumentScannerScreen,
                    state = state
                )
            }
        )
    }
}
