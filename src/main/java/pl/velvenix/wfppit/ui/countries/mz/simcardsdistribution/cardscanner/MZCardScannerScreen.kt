/*
 * Lets the operator give the SIM card for who collects, either by camera or typed, and hands each
 * code to MZCardScannerViewModel.processCode. onCreateView builds the view model and gives it the
 * flow data before any content or observer uses it. The content then calls onBarcodeScanned with
 * the preview view, which builds the camera whose reads go to processCode. processCode turns
 * barcodeEnabled off, the observer in onViewCreated then stops analysis, and Scan again turns it
 * back on. The camera exists only between onBarcodeScanned and onDestroyView.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.cardscanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection.ScannerCamera
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import composeutils.Lowered
import pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2.DuplicateIdSelectionContent
import app.injection2.ViewModelFactory
import buttons.ProceedButton
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.updateState
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPridaTiaFlowData

/**
 * The SIM card for who collects: read by the camera or its number typed.
 */
class MZCardScannerScreen : BaseFragment() {
    /**
     * Builds MZCardScannerViewModel with what it needs; it is used only through the
     * ViewModelProvider in onCreateView.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<MZCardScannerViewModel>
    @Inject
    lateinit var session: SessionConfig
    /**
     * Set in onCreateView; onViewCreated and every callback below use it, so none of them may run
     * before.
     */
    lateinit var viewModel: MZCardScannerViewModel

    /**
     * Null until the preview is given, and null again after onDestroyView; until then the
     * observer's safe calls do nothing.
     */
    @JvmField
    var scanner: ScannerCamera? = null

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The navigation controller handed over here is what the view model's navigator uses to
        // reach the receipt.
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), MZCardScannerViewModel::class.java, findNavController(), container)
        // Required: !! throws if the arguments lack it. MZCardVerificationScreen forwards its own
        // arguments, which hold it under this key.
        viewModel.flowData = BundleCompat.getParcelable(requireArguments(), "mozambiquePridaTiaFlowData", MZPridaTiaFlowData::class.java)!!
        return ComposeView(requireContext()).apply {
            setContent {
                // Starts from viewModel.value, so the first frame shows the current state before
                // LiveData delivers.
                val state = viewModel.data.observeAsState(viewModel.value).value
                // The content (DuplicateIdSelectionContent's case 1): the camera's picture, the
                // message, Scan again and the number typed.
                Scaffold(topBar = { TopAppBar(title = { Text(stringResource(R.string.scan_card)) }) },
                    content = Lowered.composable(DuplicateIdSelectionContent(1, this@MZCardScannerScreen, state) as (PaddingValues, Composer, Int) -> Unit))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The camera reads cards while the state lets it.
        observe(viewModel.data) { if (it.barcodeEnabled) scanner?.startBarcodeAnalysis() else scanner?.stopBarcodeAnalysis() }
    }

    /*
     * Under the names DuplicateIdSelectionContent's case 1 (the content of this scanner) calls:
     * the preview's view shown (the camera bound to it reads cards while the state lets it), Scan again, the number typed.
     */
    fun onBarcodeScanned(preview: View) {
        // Bound to viewLifecycleOwner, so the camera follows the view's lifecycle, not the
        // fragment's.
        scanner = ScannerCamera(requireContext(), viewLifecycleOwner, preview as PreviewView).apply {
            awaitCameraProvider()
            // Camera barcodes and other codes take the same path as a typed number; processCode
            // then turns barcodeEnabled off, so no second read is sent until Scan again.
            onBarcode = { viewModel.processCode(it.code) }
            onCode = { viewModel.processCode(it) }
        }
    }

    /**
     * Clears the refusal and sets barcodeEnabled, which the observer in onViewCreated turns into
     * startBarcodeAnalysis.
     */
    fun onScanAgainTapped() = viewModel.updateState(viewModel.value.copy(message = null, hasError = false, barcodeEnabled = true))

    /**
     * Typed and scanned numbers are handled alike; processCode trims surrounding spaces before the
     * lookup.
     */
    fun onEnterNumberManuallyClick(number: String) = viewModel.processCode(number)

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the camera tied to the destroyed view; a new view gets a new one through
        // onBarcodeScanned.
        scanner = null
    }
}
