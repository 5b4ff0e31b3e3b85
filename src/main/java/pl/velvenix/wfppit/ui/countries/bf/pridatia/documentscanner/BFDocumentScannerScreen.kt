/*
 * Hosts the ID-document scanning screen as a fragment that draws Compose content, asks for camera
 * permission and drives navigation from view-model actions. onCreateView creates the view model
 * and hands it the flow data from the navigation arguments, so it must run before onViewCreated
 * and onResume touch viewModel. Scanned or typed codes reach viewModel.processCode through
 * ScanResultListener. The view model answers through its actions stream, which either restarts the
 * scanner or navigates to card verification with the flow data it carries.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia.documentscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.material.TopAppBar
import androidx.compose.material3.Text
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardscanner.CMScannerContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import app.injection.ScannerCamera

class BFDocumentScannerScreen : BaseFragment() {

    /**
     * Resolved lazily by the navArgs delegate on first access, which happens in onCreateView.
     */
    private val args: BFDocumentScannerScreenArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<BFDocumentScannerViewModel>
    /**
     * Assigned only in onCreateView; ScanResultListener reads it from outside, so any use before
     * the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: BFDocumentScannerViewModel
    @Inject
    lateinit var session: SessionConfig

    /**
     * Every call on it uses a safe call, so start and stopBarcodeAnalysis do nothing while it is
     * null.
     */
    var scanner: ScannerCamera? = null

    /**
     * Registered when the fragment is constructed, as the Activity Result API requires. The
     * callback ignores the granted flag and starts the scanner with a mode-0 listener, so barcodes
     * go to processCode.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        scanner?.start(ScanResultListener(screen = this, mode = 0))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the scanner reference so it does not outlive the view; later starts become no-ops
        // until it is set again.
        scanner = null
    }

    /**
     * Keeps the permission prompt to one per fragment instance, so resuming after a denial does
     * not ask again.
     */
    private var cameraPermissionRequested = false

    override fun onResume() {
        super.onResume()
        if (!cameraPermissionRequested && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionRequested = true
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
        // Runs on every resume, after any permission request has been launched.
        viewModel.onScanFailed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            BFDocumentScannerViewModel::class.java,
            findNavController(),
            container
        ) as BFDocumentScannerViewModel
        // Null when the navigation bundle lacked the argument, as
        // BFDocumentScannerScreenArgs.fromBundle shows.
        viewModel.pridaTiaFlowData = args.bfPridaTiaFlowData
        return ComposeView(requireContext()).apply {
            setContent {
                // Shows viewModel.value until the LiveData emits its first state.
                ScreenContent(viewModel.data.observeAsState(viewModel.value).value)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.actions) { action ->
            when (action) {
                is BFDocumentScannerViewAction.OpenScanner -> {
                    scanner?.start(ScanResultListener(screen = this, mode = 0))
                }
                is BFDocumentScannerViewAction.ShowVerification -> {
                    val directions = BFDocumentScannerScreenDirections.showCardVerificationScreen(action.flowData)
                    findNavController().navigate(directions)
                }
            }
        }
    }

    @Composable
    fun ScreenContent(viewState: BFDocumentScannerViewState) {
        Scaffold(modifier = Modifier.fillMaxSize(), topBar = {
            TopAppBar(title = { Text(text = stringResource(R.string.document_scanner_screen_title)) })
        }) { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues)) {
                // The camera reads the ID while scanning resumes; a number typed goes the same way.
                Column(modifier = Modifier.weight(1f)) {
                    // Typed codes use a mode-1 listener, which treats its input as a String and
                    // hides the keyboard; the trailing lambda reports failure through
                    // onScanFailed.
                    CMScannerContent(viewState.resume, true, ScanResultListener(screen = this@BFDocumentScannerScreen, mode = 1)) { viewModel.onScanFailed() }
                }
                // The message line appears only while scannerMessage is non-null.
                viewState.scannerMessage?.let { Text(text = it, modifier = Modifier.padding(16.dp)) }
            }
        }
    }
}
