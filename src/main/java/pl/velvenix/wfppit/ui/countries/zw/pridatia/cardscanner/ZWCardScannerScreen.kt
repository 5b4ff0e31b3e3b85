package pl.velvenix.wfppit.ui.countries.zw.pridatia.cardscanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.hideKeyboard
import pl.velvenix.wfppit.session.text
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWPridaTiaFlowData
import scannerui.CameraScannerView
import scannerui.EnterNumberManuallyButton
import theme.LocalSpacing
import ui.overlay.LoadingOverlay
import widgets.ScannerOverlay

/**
 * Zimbabwe's card scanner (written from its callers, after Madagascar's): the card handed to the
 * collector, read by the camera (its barcode) or typed (the scope box file number
 * printed on it); the card kept for the household goes on to the success screen, another is refused.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ZWCardScannerScreen : BaseFragment() {

    @Inject lateinit var viewModelFactory: ViewModelFactory<ZWCardScannerViewModel>

    lateinit var viewModel: ZWCardScannerViewModel
    var scanner: ScannerCamera? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), ZWCardScannerViewModel::class.java, findNavController(), container)
        @Suppress("DEPRECATION")
        viewModel.cardTeldaTixData = requireArguments().getParcelable<ZWPridaTiaFlowData>("zimbabwePridaTiaFlowData")!!
        return ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.data.observeAsState(viewModel.value)
                Scaffold(modifier = Modifier.fillMaxSize(), topBar = { TopAppBar(title = { Text(R.string.scan_card.text()) }) }) { padding ->
                    Box(Modifier.padding(padding)) {
                        CameraScannerView(requireContext(), viewLifecycleOwner) { preview ->
                            scanner = ScannerCamera(requireContext(), viewLifecycleOwner, preview).apply {
                                awaitCameraProvider()
                                onBarcode = { barcode ->
                                    validate(barcode.code, manual = false)
                                    stopBarcodeAnalysis()
                                }
                            }
                        }
                        ScannerOverlay(Modifier.fillMaxSize())
                        Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
                            Spacer(Modifier.weight(1f))
                            EnterNumberManuallyButton(Modifier.padding(LocalSpacing.current.x8), null, R.string.enter_number_manually.text()) { code ->
                                validate(code, manual = true)
                                activity?.hideKeyboard()
                            }
                        }
                        LoadingOverlay(state.isLoading)
                    }
                }
            }
        }
    }

    private fun validate(code: String, manual: Boolean) {
        viewModel.launchLoadingSingular { viewModel.validateCardNumber(code.trim().uppercase(), manual) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scanner = null
    }
}
