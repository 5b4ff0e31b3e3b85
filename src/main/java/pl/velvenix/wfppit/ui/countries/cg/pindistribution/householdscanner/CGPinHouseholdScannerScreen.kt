/*
 * Hosts the Compose scanning screen inside a fragment and forwards every scanned or typed code to
 * CGPinHouseholdScannerViewModel.processCode. onCreateView builds the view model from the injected
 * factory, then renders ScannerContent from the view model's LiveData. The state fields resume and
 * scannedCodeLabel drive BarcodeScannerContent: processCode sets resume to false and fills the
 * label, and onResume sets resume back to true and clears the label. The scanner instance arrives
 * through a callback and is kept only while the view exists, so analysis can be stopped right
 * after a barcode is read.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdscanner

import dravodor.DravoDorContent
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
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.hideKeyboard
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.setState
import androidx.compose.runtime.livedata.observeAsState
import scanner.BarcodeScannerContent
import app.injection.ScannerCamera
import androidx.navigation.fragment.findNavController

class CGPinHouseholdScannerScreen : BaseFragment() {

    @Inject
    lateinit var session: SessionConfig
    /**
     * Assigned by BarcodeScannerContent's onScannerCreated callback and reset to null in
     * onDestroyView; it is nullable so the scan callback does nothing when no scanner has been
     * created.
     */
    var barcodeScanner: ScannerCamera? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CGPinHouseholdScannerViewModel>
    lateinit var viewModel: CGPinHouseholdScannerViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val scopeHolder = findNavController()

        // Runs in onCreateView, before onViewCreated and onResume, so the lateinit viewModel is
        // always set by the time those methods read it.
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), CGPinHouseholdScannerViewModel::class.java, scopeHolder, container)

        return ComposeView(requireContext()).apply {
            setContent {
                // viewModel.value is the initial state until data emits; each later emission
                // recomposes ScannerContent with the new state.
                ScannerContent(viewModel.data.observeAsState(viewModel.value).value)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the scanner tied to the destroyed view; a recreated view supplies a new one
        // through onScannerCreated.
        barcodeScanner = null
    }

    @Composable
    fun ScannerContent(state: CGPinHouseholdScannerViewState) {
        // The top bar's trailing lambda is empty, so DravoDorContent gets no action handler from
        // this screen.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                DravoDorContent(
                    title = stringResource(id = R.string.scan_identity_label),
                    warning = stringResource(R.string.enter_passport_or_resettlement_id),
                ) {}
            },
            content = { padding ->
                BarcodeScannerContent(
                    padding = padding,
                    resume = state.resume,
                    scannedCodeLabel = state.scannedCodeLabel,
                    onScannerCreated = { scanner -> barcodeScanner = scanner },
                    onBarcodeScanned = { barcode ->
                        viewModel.processCode(barcode.code)
                        barcodeScanner?.stopBarcodeAnalysis()
                    },
                    onCodeInserted = { insertedCode ->
                        viewModel.processCode(insertedCode)
                        activity?.let { hideKeyboard(it) }
                    },
                )
            },
        )
    }

    /**
     * Registered as a property because registerForActivityResult must be called before the
     * fragment starts. The result is ignored, and onResume asks at most once per screen.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    private var cameraPermissionRequested = false

    override fun onResume() {
        super.onResume()

        // Asks only when the camera permission is missing and no request was made yet; the flag is
        // set before launching, so the onResume that follows the permission dialog does not ask
        // again.
        if (!cameraPermissionRequested && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionRequested = true
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }

        // Re-enables scanning and clears the old label on every resume, undoing the resume = false
        // and label that processCode set; for example, returning from a later screen lets the
        // camera scan again.
        viewModel.setState(viewModel.currentState().copy(resume = true).copy(scannedCodeLabel = null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribes to viewModel.data with a no-op handler; rendering relies on the separate
        // observeAsState subscription in onCreateView.
        observe(viewModel.data) { }
    }
}
