package pl.velvenix.wfppit.ui.countries.mg.pridatia.cardscanner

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
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaFlowData
import scannerui.CodeScannerScreen

/**
 * Reads the scope card handed to the collector: by the camera (its barcode) or typed (the number
 * printed on it); the card kept for the household goes on to the success screen, another is refused.
 */
class MGCardScannerScreen : BaseFragment() {

    @Inject lateinit var viewModelFactory: ViewModelFactory<MGCardScannerViewModel>

    lateinit var viewModel: MGCardScannerViewModel
    var scanner: ScannerCamera? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), MGCardScannerViewModel::class.java, findNavController(), container)
        @Suppress("DEPRECATION")
        viewModel.cardTeldaTixData = requireArguments().getParcelable<MGPridaTiaFlowData>("madagascarPridaTiaFlowData")!!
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
