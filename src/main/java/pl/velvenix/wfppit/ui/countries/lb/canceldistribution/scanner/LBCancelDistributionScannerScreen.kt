/*
 * A fragment that hosts card scanning for a distribution cancel, by camera, NFC or a typed number,
 * picked by the view model's scannerType. It builds Compose content from the view model's state
 * and passes events to small callback objects, each built with this screen. Lifecycle order
 * matters. The view model is made in onCreateView, the NFC helper and state observer in
 * onViewCreated. Scanning resumes in onResume, and NFC reading stops in onPause.
 */
package pl.velvenix.wfppit.ui.countries.lb.canceldistribution.scanner

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import app.ui.topbar.FlashButtons
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.utils.NfcHelper

/**
 * Lebanon's cancel of a scope card's distribution (the cards tab's alternative flow): the card read
 * by the camera, over NFC or typed goes on to the cards tab's undo screen.
 */
class LBCancelDistributionScannerScreen : BaseFragment() {

    /**
     * Must be injected before onCreateView, which uses it to create the view model.
     */
    lateinit var viewModelFactory: ViewModelFactory<LBCancelDistributionScannerViewModel>
    lateinit var configuration: SessionConfig
    lateinit var viewModel: LBCancelDistributionScannerViewModel
    @JvmField
    var scannerCamera: ScannerCamera? = null
    /**
     * Null until onViewCreated. Until then the content treats NFC as unsupported, since a null
     * helper gives false below.
     */
    var nfcHelper: NfcHelper? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), LBCancelDistributionScannerViewModel::class.java,
            findNavController(), container)
        return ComposeView(requireContext()).apply {
            setContent {
                val state = viewModel.data.observeAsState(viewModel.value).value
                CardScannerContent(state, LocalContext.current, nfcHelper?.isNfcSupported() == true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each tag read goes to TagIdCallback with this screen.
        nfcHelper = NfcHelper(requireActivity()).apply { onTagRead = TagIdCallback(this@LBCancelDistributionScannerScreen) }
        observe(viewModel.data, ScreenStateCallback(this))
    }

    override fun onResume() {
        super.onResume()
        // Scanning resumes on every resume. NFC starts only when NFC is the selected method.
        viewModel.resumeScanning()
        if (viewModel.value.scannerType == ScannerMethodType.NFC) nfcHelper?.startReading()
    }

    override fun onPause() {
        super.onPause()
        // NFC reading stops on every pause, whichever method is selected.
        nfcHelper?.stopReading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The camera reference is dropped with the view, so later scannerCamera?. calls do
        // nothing.
        scannerCamera = null
        ViewModelActionCallback(this)()
    }

    /**
     * Starts NFC reading once the camera is released; the tags read come through TagIdCallback.
     */
    fun cardScannerContent(): Flow<String> = flow {
        // The flow emits no value. Its body runs only when collected, and every collection repeats
        // it.
        scannerCamera?.awaitCameraClosed()
        nfcHelper?.startReading()
    }

    @Composable
    fun CardScannerContent(state: LBCancelDistributionScannerViewState, context: Context, enabled: Boolean) {
        // Picks the torch buttons and the camera or manual layout; with NFC selected this is
        // false.
        val useCamera = state.scannerType == ScannerMethodType.CAMERA
        Scaffold(Modifier.fillMaxSize(), topBar = {
            FlashButtons(stringResource(R.string.flash_off), stringResource(R.string.flash_on), useCamera,
                { scannerCamera?.enableTorch(false) }, CancelDistributionScannerDismiss(this), { findNavController().popBackStack() })
        }) { padding ->
            // Case 0 of CancelDistributionScannerContent, under the bar.
            Box(Modifier.padding(padding)) { CancelDistributionScannerContent(useCamera, context, this@LBCancelDistributionScannerScreen, state, enabled, 0)(padding) }
        }
    }

    /**
     * Each of these wrappers builds a new callback object per call and invokes it at once.
     */
    fun onScannerMethodSelected(type: ScannerMethodType) = ScannerTypeCallback(this)(type)

    fun onScanAgainClicked() = ResumeScanningCallback(this)()

    fun onNumberEntered(code: String) = InsertedCodeCallback(this)(code)
}
