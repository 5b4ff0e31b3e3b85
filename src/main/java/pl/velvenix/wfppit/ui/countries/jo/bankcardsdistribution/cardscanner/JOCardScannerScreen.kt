package pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardscanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.JOBankPridaTiaFlowData
import scannerui.CodeScannerFragment

/**
 * Reads the bank card handed to the case's collector, by the camera or typed (declared nowhere; the
 * first commit's handler hubs name it): the card kept for the case goes on to the success screen,
 * another is refused.
 */
internal class JOCardScannerScreen : CodeScannerFragment() {

    lateinit var viewModelFactory: ViewModelFactory<JOCardScannerViewModel>

    lateinit var viewModel: JOCardScannerViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), JOCardScannerViewModel::class.java, findNavController(), container)
        @Suppress("DEPRECATION")
        viewModel.cardTeldaTixData = requireArguments().getParcelable<JOBankPridaTiaFlowData>("joBankPridaTiaFlowData")!!
        return scannerView(viewModel, R.string.scan_card) { code, _ -> viewModel.validateCardNumber(code, isEDcardScanned = true) }
    }
}
