/*
 * Runs a camera scanner for ID document numbers and passes each code read or typed to the view
 * model for checking. The state's resume flag gates the camera: onViewCreated's observer starts or
 * stops barcode analysis, onResume sets the flag true, and processCode sets it false before the
 * check. CameraScannerView is handed startCamera as its callback, and startCamera builds the
 * ScannerCamera whose onBarcode calls processCode. The camera reference lives only as long as the
 * view.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.documentscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import composeutils.Lowered
import java.util.Locale
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.hideKeyboard
import pl.velvenix.wfppit.ui.countries.template.verification.householdscanner.TEVerificationHouseholdScannerScreenArgs
import scannerui.CameraScannerView
import scannerui.EnterNumberManuallyButton

/**
 * The verification's ID document scanner (its top bar's lowered
 * content and torch actions read [camera]): the document's number read by the camera or
 * typed finds the record to verify.
 */
class TEVerificationDocumentScannerScreen : BaseFragment() {
    /**
     * Must be injected before onCreateView, which reads it; as lateinit it throws if read earlier.
     */
    @Inject
    lateinit var vmFactory: ViewModelFactory<TEVerificationDocumentScannerViewModel>

    /**
     * Public, so the top bar's action classes can reach its navigator through getViewModel.
     */
    lateinit var viewModel: TEVerificationDocumentScannerViewModel

    // The starts and the dialog hand the flow data on under the household scanner's key.
    private val args: TEVerificationHouseholdScannerScreenArgs by navArgs()

    /**
     * Registered when the fragment is constructed; its callback ignores the result.
     */
    private val cameraPermissionLauncher = registerForActivityResult(RequestPermission()) { }

    /**
     * Null until the scanner view calls startCamera, and again after onDestroyView, so each use
     * goes through a safe call.
     */
    var camera: ScannerCamera? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // flowData is set right after creation, before any code can reach verifyDocumentNumber,
        // which reads it as lateinit.
        viewModel = createViewModel(
            ViewModelProvider(this, vmFactory),
            TEVerificationDocumentScannerViewModel::class.java,
            findNavController(),
            container
        ).apply { flowData = args.templateVerificationCollectorFlowData }
        return ComposeView(requireContext()).apply {
            setContent {
                val state = viewModel.data.observeAsState(viewModel.value).value
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = { DocumentScannerTopBar() },
                ) { padding ->
                    Box(Modifier.padding(padding).fillMaxSize()) {
                        // CameraScannerView calls startCamera with its PreviewView; the camera is
                        // given viewLifecycleOwner, not the fragment itself.
                        CameraScannerView(LocalContext.current, viewLifecycleOwner, ::startCamera)
                        Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                            // Keeps showing the number last read or typed, in its original case,
                            // until another replaces it.
                            state.scannedDocumentNumber?.let { Text(getString(R.string.scanned_item_number, it)) }
                            Spacer(Modifier.weight(1f))
                            // Scan again appears only while the camera is paused and no check is
                            // running; setting resume true restarts analysis through the observer
                            // in onViewCreated.
                            if (!state.resume && !state.isLoading) {
                                Button(onClick = { viewModel.value = viewModel.value.copy(resume = true) }) {
                                    Text(stringResource(R.string.scan_again))
                                }
                            }
                            // A typed number takes the same path as a scanned one, and the
                            // keyboard is hidden after the check is launched.
                            EnterNumberManuallyButton(Modifier, null, stringResource(R.string.enter_number_manually)) {
                                processCode(it)
                                activity?.hideKeyboard()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each state emission re-applies the flag, so analysis restarts whenever the view model
        // sets resume true after a not-found or already-verified message.
        observe(viewModel.data) { if (it.resume) camera?.startBarcodeAnalysis() else camera?.stopBarcodeAnalysis() }
    }

    /**
     * Limits the permission prompt to one per fragment instance, so a denial does not reopen it on
     * every resume.
     */
    private var cameraPermissionRequested = false

    override fun onResume() {
        super.onResume()
        if (!cameraPermissionRequested && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionRequested = true
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
        // Each resume re-arms the scanner, even if a check had paused it when the screen was left.
        viewModel.value = viewModel.value.copy(resume = true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the camera with the view, so a later view builds a fresh one through startCamera.
        camera = null
    }

    private fun startCamera(previewView: PreviewView) {
        camera = ScannerCamera(requireContext(), viewLifecycleOwner, previewView).apply {
            awaitCameraProvider()
            // Analysis stops right after a barcode, so the same code is not processed again while
            // the check runs.
            onBarcode = { barcode ->
                processCode(barcode.code)
                stopBarcodeAnalysis()
            }
        }
    }

    private fun processCode(code: String) {
        // resume goes false inside the loading block before the check. The code is uppercased with
        // Locale.ROOT so locale rules cannot change the letters; for example, ab12 is checked as
        // AB12 while AB12's lowercase form still shows on screen.
        viewModel.launchLoadingSingular {
            viewModel.value = viewModel.value.copy(resume = false, scannedDocumentNumber = code)
            viewModel.verifyDocumentNumber(code.uppercase(Locale.ROOT))
        }
    }

    /**
     * The torch buttons and the close button (its lowered content).
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun DocumentScannerTopBar() {
        Lowered.composable(VerificationDocumentScannerContent(this) as (Composer, Int) -> Unit)()
    }
}
