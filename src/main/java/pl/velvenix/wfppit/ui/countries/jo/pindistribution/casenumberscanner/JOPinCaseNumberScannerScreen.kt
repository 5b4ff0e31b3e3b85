package pl.velvenix.wfppit.ui.countries.jo.pindistribution.casenumberscanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import scannerui.CodeScannerFragment

/**
 * Reads the collector's case number for their PIN, by the camera or typed (declared nowhere; the
 * first commit's injector and handler hubs name it, and its scanner).
 */
class JOPinCaseNumberScannerScreen : CodeScannerFragment() {

    lateinit var viewModelFactory: ViewModelFactory<JOPinCaseNumberScannerViewModel>

    lateinit var viewModel: JOPinCaseNumberScannerViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), JOPinCaseNumberScannerViewModel::class.java, findNavController(), container)
        return scannerView(viewModel, R.string.scan_case_number) { code, _ -> viewModel.findCard(code) }
    }
}
