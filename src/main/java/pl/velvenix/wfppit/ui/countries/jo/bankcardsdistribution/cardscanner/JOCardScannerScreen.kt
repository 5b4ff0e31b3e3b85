package pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardscanner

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
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.JOBankPridaTiaFlowData
import scannerui.CodeScannerScreen

/**
 * Reads the bank card handed to the case's collector, by the camera or typed (declared nowhere; the
 * first commit's handler hubs name it): the card kept for the case goes on to the success screen,
 * another is refused.
 */
internal class JOCardScannerScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<JOCardScannerViewModel>

    lateinit var viewModel: JOCardScannerViewModel
    var scanner: ScannerCamera? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), JOCardScannerViewModel::class.java, findNavController(), container)
        @Suppress("DEPRECATION")
        viewModel.cardTeldaTixData = requireArguments().getParcelable<JOBankPridaTiaFlowData>("joBankPridaTiaFlowData")!!
        return ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.data.observeAsState(viewModel.value)
                CodeScannerScreen(requireContext(), viewLifecycleOwner, R.string.scan_card.text(), state.isLoading, { preview ->
                    scanner = ScannerCamera(requireContext(), viewLifecycleOwner, preview).apply {
                        awaitCameraProvider()
                        onBarcode = { barcode ->
                            validate(barcode.code)
                            stopBarcodeAnalysis()
                        }
                    }
                }) { code ->
                    validate(code)
                    activity?.hideKeyboard()
                }
            }
        }
    }

    private fun validate(code: String) {
        viewModel.launchLoadingSingular { viewModel.validateCardNumber(code.trim().uppercase(), isEDcardScanned = true) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scanner = null
    }
}
