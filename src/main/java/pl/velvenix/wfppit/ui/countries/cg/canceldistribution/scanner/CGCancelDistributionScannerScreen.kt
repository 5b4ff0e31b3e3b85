package pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import app.ui.topbar.FlashButtons
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.utils.NfcHelper
import scannerui.CameraScannerView
import scannerui.EnterNumberManuallyButton
import scannerui.NfcScanInfo
import scannerui.ScannerMethodToggle
import theme.SpacingLocal

/**
 * The Republic of Congo's cancel of a distribution (the cards tab's alternative flow): the card read
 * by the camera, over NFC or typed goes on to the cards tab's undo screen. Colombia's cancel
 * (COCancelDistributionScannerScreen in the R8 hubs left out) is this screen under another name.
 */
class CGCancelDistributionScannerScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<CGCancelDistributionScannerViewModel>
    lateinit var configuration: SessionConfig
    lateinit var viewModel: CGCancelDistributionScannerViewModel
    var scannerCamera: ScannerCamera? = null
    var nfcReader: NfcHelper? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), CGCancelDistributionScannerViewModel::class.java,
            findNavController(), container)
        return ComposeView(requireContext()).apply {
            setContent {
                Content(viewModel.data.observeAsState(viewModel.value).value)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nfcReader = NfcHelper(requireActivity()).apply { onTagRead = NfcTagListener(this@CGCancelDistributionScannerScreen) }
        // The camera reads while the scanner waits for a code.
        observe(viewModel.data) { state: CGCancelDistributionScannerViewState ->
            if (state.progressValue && state.selectedScannerMethodValue == ScannerMethodType.CAMERA) {
                scannerCamera?.startCodeAnalysis()
            } else {
                scannerCamera?.stopCodeAnalysis()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.value.selectedScannerMethodValue == ScannerMethodType.NFC) nfcReader?.startReading()
    }

    override fun onPause() {
        super.onPause()
        nfcReader?.stopReading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scannerCamera = null
        viewModel.reset()
    }

    @Composable
    fun Content(state: CGCancelDistributionScannerViewState) {
        val useCamera = state.selectedScannerMethodValue == ScannerMethodType.CAMERA
        Scaffold(Modifier.fillMaxSize(), topBar = {
            FlashButtons(stringResource(R.string.flash_off), stringResource(R.string.flash_on), useCamera,
                { scannerCamera?.enableTorch(false) }, { scannerCamera?.enableTorch(true) }, { findNavController().popBackStack() })
        }) { padding ->
            Box(Modifier.padding(padding).fillMaxSize()) {
                if (useCamera) {
                    CameraScannerView(LocalContext.current, viewLifecycleOwner, PreviewViewListener(this@CGCancelDistributionScannerScreen))
                } else {
                    NfcScanInfo(Modifier.fillMaxSize(), stringResource(R.string.ready_scan_nfc), stringResource(R.string.scan_nfc_details))
                }
                Column(Modifier.fillMaxSize().padding(SpacingLocal.current.x4), horizontalAlignment = Alignment.CenterHorizontally) {
                    if (nfcReader?.isNfcSupported() == true) {
                        ScannerMethodToggle(null, state.selectedScannerMethodValue, ScannerTypeListener(this@CGCancelDistributionScannerScreen),
                            stringResource(R.string.camera), stringResource(R.string.nfc))
                    }
                    state.scannedCodeValue?.let { Text(it) }
                    Spacer(Modifier.weight(1f))
                    if (!state.progressValue && !state.isLoading) {
                        Button({ viewModel.updateState() }) { Text(stringResource(R.string.scan_again)) }
                    }
                    EnterNumberManuallyButton(Modifier, null, stringResource(R.string.enter_number_manually),
                        CodeInputListener(this@CGCancelDistributionScannerScreen))
                }
            }
        }
    }
}
