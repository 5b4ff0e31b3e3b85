/*
 * The fragment creates its view model, passes it the Haiti flow data from the navigation
 * arguments, and draws the lowered CGPinScannerContent, case 2. That content redraws whenever the
 * view model's LiveData changes. The callbacks the content builds set scanner when the camera
 * preview appears and send each code, read or typed, to validate. validate pauses scanning, shows
 * the code and runs the view model's card check.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia.cardscanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.text
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTCardFlowData
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composeutils.Lowered
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinscanner.CGPinScannerContent

/**
 * Lets the lowered code read the card number under this name.
 */
val HTCardFlowData.cardNumber get() = scopecardNumber

/**
 * Haiti's card scanner: the card handed to the collector is read (its barcode) or its number typed,
 * and must be the one kept for their household.
 */
class HTCardScannerScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<HTCardScannerViewModel>

    lateinit var viewModel: HTCardScannerViewModel

    private val args: HTCardScannerScreenArgs by navArgs()

    /**
     * Set by HTCameraResultCallback once the preview exists, and cleared in onDestroyView so the
     * fragment holds no camera past its view.
     */
    var scanner: ScannerCamera? = null

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), HTCardScannerViewModel::class.java, findNavController(), container)
        // Set before setContent, so it is in place before any code can be validated from the UI.
        viewModel.cardTeldaTixData = args.haitiPridaTiaFlowData
        return ComposeView(requireContext()).apply {
            setContent {
                // Starts from viewModel.value, so the first frame shows the current state before
                // the LiveData emits.
                val state = viewModel.data.observeAsState(viewModel.value).value
                Scaffold(topBar = { TopAppBar(title = { Text(R.string.scan_card.text()) }) }) { padding ->
                    // The lowered content, its case 2 (the camera, what was read, scan again, the number typed).
                    Box(Modifier.padding(padding)) { Lowered.composable(CGPinScannerContent(true, this@HTCardScannerScreen, state, false, 2) as (BoxScope, Composer, Int) -> Unit)(this) }
                }
            }
        }
    }

    /**
     * Setting resume to false makes HTCameraResultCallback ignore further barcodes until scanning
     * resumes. The code is also shown as the scanned label.
     */
    fun validate(code: String, isBarcode: Boolean) {
        viewModel.value = viewModel.value.copy(resume = false, scannedCodeLabel = code)
        // Runs in viewModelScope, so the check continues even if the view is destroyed meanwhile.
        viewModel.viewModelScope.launch {
            viewModel.validateCardNumber(code, isBarcode)
            // A typed number resumes scanning once checked. A barcode leaves scanning paused until
            // scan again calls resumeScanning.
            if (!isBarcode) viewModel.resumeScanning()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scanner = null
    }
}
