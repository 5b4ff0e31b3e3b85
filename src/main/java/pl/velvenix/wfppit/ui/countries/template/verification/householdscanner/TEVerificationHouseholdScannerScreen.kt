/*
 * Shows a camera scanner for household numbers in a Compose view hosted by a fragment, with a
 * field for typing the number by hand. A code from the camera (BarcodeScanHandler) or from the
 * field (ManualCodeSubmitHandler) goes through processCode, which stores it in the view model's
 * state with resume off and asks the view model to verify it. The resume flag in that state is
 * shared: ScannerViewHandler, observing the view model's data, starts or stops barcode analysis
 * from it, while onResume and the Scan again button set it back to true. viewModel is assigned in
 * onCreateView, so onViewCreated and onResume depend on that running first.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.householdscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.camera.view.PreviewView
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
import java.util.Locale
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.hideKeyboard
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import composeutils.Lowered
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import scannerui.CameraScannerView
import scannerui.EnterNumberManuallyButton
import app.injection.ScannedBarcode
import app.injection.ScannerCamera

class TEVerificationHouseholdScannerScreen : BaseFragment() {
    @Inject
    lateinit var vmFactory: ViewModelFactory<TEVerificationsHouseholdScannerViewModel>

    /**
     * Assigned in onCreateView; as a lateinit property, reading it before then throws.
     */
    lateinit var viewModel: TEVerificationsHouseholdScannerViewModel

    @Inject
    lateinit var configuration: SessionConfig

    private val args: TEVerificationHouseholdScannerScreenArgs by navArgs()

    /**
     * Registered in a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires. The result is ignored; onResume asks for the permission at
     * most once per screen.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(RequestPermission()) { }
    /**
     * Set once the preview view exists and cleared in onDestroyView; every use is a safe call, so
     * events before the camera is ready or after the view is gone do nothing.
     */
    var scanner: ScannerCamera? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel =
            createViewModel(
                ViewModelProvider(this, vmFactory),
                TEVerificationsHouseholdScannerViewModel::class.java,
                findNavController(),
                container
            ).apply {
                // The flow data comes from the navigation arguments; fromBundle throws if it is
                // absent, so the view model always receives a value here.
                this.flowData = args.templateVerificationCollectorFlowData
            }
        return ComposeView(requireContext()).apply {
            setContent {
                // viewModel.value is the initial state until data emits, so the first frame
                // already reflects resume and any scanned number.
                ScreenContent(viewModel.data.observeAsState(viewModel.value).value)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The camera was built against viewLifecycleOwner and a PreviewView of the destroyed view,
        // so it is dropped with them.
        scanner = null
    }

    private var cameraPermissionRequested = false

    override fun onResume() {
        super.onResume()
        if (!cameraPermissionRequested && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Set before launching, so the onResume that follows the permission dialog closing
            // does not launch it a second time.
            cameraPermissionRequested = true
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
        // Each return to the foreground turns analysis back on through ScannerViewHandler, even if
        // a scanned code had stopped it.
        viewModel.value = viewModel.value.copy(resume = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every state emission starts or stops analysis according to resume, outside of Compose.
        observe(viewModel.data, ScannerViewHandler())
    }

    @Composable
    fun ScreenContent(state: TEVerificationHouseholdScannerViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                HouseholdScannerTopBar()
            },
            content = { paddingValues ->
                HouseholdScannerContent(
                    state = state,
                    paddingValues = paddingValues,
                    onPreviewViewCreated = PreviewViewHandler(),
                    onCodeInserted = ManualCodeSubmitHandler(),
                    onResumeScanning = ResumeScanningAction(),
                )
            }
        )
    }

    // Marks the code as scanned and verifies it upper-cased in the view model's scope.
    private fun processCode(codeString: String) {
        viewModel.launchLoadingSingular {
            // Setting resume to false makes ScannerViewHandler stop analysis; the number shown
            // keeps its typed case, e.g. ab12 is displayed as ab12 but verified as AB12.
            viewModel.value = viewModel.value.copy(resume = false).copy(scannedHouseholdNumber = codeString)
            viewModel.verifyHouseholdNumber(codeString.uppercase(Locale.ROOT))
        }
    }

    //region SideEffects
    inner class ScannerViewHandler : (TEVerificationHouseholdScannerViewState) -> Unit {
        override fun invoke(data: TEVerificationHouseholdScannerViewState) {
            if (data.resume) {
                scanner?.startBarcodeAnalysis()
            } else {
                scanner?.stopBarcodeAnalysis()
            }
        }
    }

    inner class PreviewViewHandler : (PreviewView) -> Unit {
        override fun invoke(previewView: PreviewView) {
            val camera = ScannerCamera(
                requireContext(),
                viewLifecycleOwner,
                previewView,
            )
            camera.awaitCameraProvider()
            camera.onBarcode = BarcodeScanHandler()
            scanner = camera
        }
    }

    inner class BarcodeScanHandler : (ScannedBarcode) -> Unit {
        override fun invoke(barcode: ScannedBarcode) {
            processCode(barcode.code)
            // Stops analysis directly as well, because processCode changes the state only inside
            // the launched block.
            scanner?.stopBarcodeAnalysis()
        }
    }

    inner class ResumeScanningAction : () -> Unit {
        override fun invoke() {
            // Turning resume on makes ScannerViewHandler restart analysis and hides the Scan again
            // button.
            viewModel.value = viewModel.value.copy(resume = true)
        }
    }

    inner class ScannerToggleAction : () -> Unit {
        override fun invoke() {
            // Turns the torch off; does nothing before the camera exists.
            scanner?.enableTorch(false)
        }
    }

    inner class ManualCodeSubmitHandler : (String) -> Unit {
        override fun invoke(insertedCode: String) {
            processCode(insertedCode)
            activity?.apply {
                // Hides the keyboard only while the fragment is attached to an activity.
                hideKeyboard()
            }
        }
    }
    //endregion

    /**
     * The torch buttons and the close button (its lowered content).
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun HouseholdScannerTopBar() {
        Lowered.composable(VerificationHouseholdScannerContent(this) as (Composer, Int) -> Unit)()
    }

    /**
     * The camera's picture, the household number read, Scan again once a code was taken, and the
     * number field.
     */
    @Composable
    fun HouseholdScannerContent(
        state: TEVerificationHouseholdScannerViewState,
        paddingValues: PaddingValues,
        onPreviewViewCreated: (PreviewView) -> Unit,
        onCodeInserted: (String) -> Unit,
        onResumeScanning: () -> Unit,
    ) {
        Box(Modifier.padding(paddingValues).fillMaxSize()) {
            CameraScannerView(LocalContext.current, viewLifecycleOwner, onPreviewViewCreated)
            Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                state.scannedHouseholdNumber?.let { Text(getString(R.string.scanned_item_number, it)) }
                Spacer(Modifier.weight(1f))
                // Scan again shows only when analysis is stopped and no verification is loading;
                // resume=false with isLoading=true hides it until loading ends.
                if (!state.resume && !state.isLoading) {
                    Button(onClick = onResumeScanning) { Text(stringResource(R.string.scan_again)) }
                }
                EnterNumberManuallyButton(Modifier, null, stringResource(R.string.enter_number_manually), onCodeInserted)
            }
        }
    }
}
