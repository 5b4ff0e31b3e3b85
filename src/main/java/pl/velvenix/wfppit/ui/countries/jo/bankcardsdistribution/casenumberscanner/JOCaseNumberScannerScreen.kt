package pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.casenumberscanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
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
import scannerui.CodeScannerScreen

/**
 * Reads the collector's case number, by the camera or typed (declared nowhere; the first commit's
 * injector hub names it).
 */
class JOCaseNumberScannerScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<JOCaseNumberScannerViewModel>

    lateinit var viewModel: JOCaseNumberScannerViewModel
    var scanner: ScannerCamera? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), JOCaseNumberScannerViewModel::class.java, findNavController(), container)
        return ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.data.observeAsState(viewModel.value)
                CodeScannerScreen(requireContext(), viewLifecycleOwner, R.string.scan_case_number.text(), state.isLoading, { preview ->
                    scanner = ScannerCamera(requireContext(), viewLifecycleOwner, preview).apply {
                        awaitCameraProvider()
                        onBarcode = { barcode ->
                            find(barcode.code)
                            stopBarcodeAnalysis()
                        }
                    }
                }) { code ->
                    find(code)
                    activity?.hideKeyboard()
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
