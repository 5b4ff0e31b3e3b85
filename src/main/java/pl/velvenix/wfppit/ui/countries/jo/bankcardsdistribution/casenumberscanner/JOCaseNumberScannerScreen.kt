package pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.casenumberscanner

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
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.hideKeyboard
import pl.velvenix.wfppit.session.text
import scannerui.CameraScannerView
import scannerui.EnterNumberManuallyButton
import theme.LocalSpacing
import ui.overlay.LoadingOverlay
import widgets.ScannerOverlay

/**
 * Reads the collector's case number, by the camera or typed (declared nowhere; the first commit's
 * injector hub names it).
 */
@OptIn(ExperimentalMaterial3Api::class)
class JOCaseNumberScannerScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<JOCaseNumberScannerViewModel>

    lateinit var viewModel: JOCaseNumberScannerViewModel
    var scanner: ScannerCamera? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), JOCaseNumberScannerViewModel::class.java, findNavController(), container)
        return ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.data.observeAsState(viewModel.value)
                Scaffold(modifier = Modifier.fillMaxSize(), topBar = { TopAppBar(title = { Text(R.string.scan_case_number.text()) }) }) { padding ->
                    Box(Modifier.padding(padding)) {
                        CameraScannerView(requireContext(), viewLifecycleOwner) { preview ->
                            scanner = ScannerCamera(requireContext(), viewLifecycleOwner, preview).apply {
                                awaitCameraProvider()
                                onBarcode = { barcode ->
                                    find(barcode.code)
                                    stopBarcodeAnalysis()
                                }
                            }
                        }
                        ScannerOverlay(Modifier.fillMaxSize())
                        Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
                            Spacer(Modifier.weight(1f))
                            EnterNumberManuallyButton(Modifier.padding(LocalSpacing.current.x8), null, R.string.enter_number_manually.text()) { code ->
                                find(code)
                                activity?.hideKeyboard()
                            }
                        }
                        LoadingOverlay(state.isLoading)
                    }
                }
            }
        }
    }

    private fun find(code: String) {
        viewModel.launchLoadingSingular { viewModel.findCard(code.trim().uppercase()) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scanner = null
    }
}
