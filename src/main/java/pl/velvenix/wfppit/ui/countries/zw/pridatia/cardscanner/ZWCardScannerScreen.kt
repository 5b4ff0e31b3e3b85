package pl.velvenix.wfppit.ui.countries.zw.pridatia.cardscanner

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
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.hideKeyboard
import pl.velvenix.wfppit.session.text
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWPridaTiaFlowData
import scannerui.CodeScannerScreen

/**
 * Zimbabwe's card scanner (written from its callers, after Madagascar's): the card handed to the
 * collector, read by the camera (its barcode) or typed (the scope box file number
 * printed on it); the card kept for the household goes on to the success screen, another is refused.
 */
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
                CodeScannerScreen(requireContext(), viewLifecycleOwner, R.string.scan_card.text(), state.isLoading, { preview ->
                    scanner = ScannerCamera(requireContext(), viewLifecycleOwner, preview).apply {
                        awaitCameraProvider()
                        onBarcode = { barcode ->
                            validate(barcode.code, manual = false)
                            stopBarcodeAnalysis()
                        }
                    }
                }) { code ->
                    validate(code, manual = true)
                    activity?.hideKeyboard()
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
