package pl.velvenix.wfppit.ui.countries.mg.pridatia.cardscanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaFlowData
import scannerui.CodeScannerFragment

/**
 * Reads the scope card handed to the collector: by the camera (its barcode) or typed (the number
 * printed on it); the card kept for the household goes on to the success screen, another is refused.
 */
class MGCardScannerScreen : CodeScannerFragment() {

    @Inject lateinit var viewModelFactory: ViewModelFactory<MGCardScannerViewModel>

    lateinit var viewModel: MGCardScannerViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), MGCardScannerViewModel::class.java, findNavController(), container)
        @Suppress("DEPRECATION")
        viewModel.cardTeldaTixData = requireArguments().getParcelable<MGPridaTiaFlowData>("madagascarPridaTiaFlowData")!!
        return scannerView(viewModel, R.string.scan_card) { code, typed -> viewModel.validateCardNumber(code, typed) }
    }
}
