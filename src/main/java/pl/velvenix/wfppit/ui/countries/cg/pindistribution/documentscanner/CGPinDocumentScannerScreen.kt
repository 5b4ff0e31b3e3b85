package pl.velvenix.wfppit.ui.countries.cg.pindistribution.documentscanner

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsTeldaTixData
import pl.velvenix.wfppit.ui.countries.cg.pridatia.documentscanner.CGIdDocumentScanner

/**
 * The Republic of Congo's PIN distribution's ID document scanner: the ID read by the camera or
 * typed, checked against the beneficiary of the flow, or looked up among the site's beneficiaries
 * when the flow starts here.
 */
class CGPinDocumentScannerScreen : CGIdDocumentScanner() {

    lateinit var viewModelFactory: ViewModelFactory<CGPinDocumentScannerViewModel>

    lateinit var viewModel: CGPinDocumentScannerViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), CGPinDocumentScannerViewModel::class.java, findNavController(), view)
        @Suppress("DEPRECATION")
        viewModel.flowData = arguments?.getParcelable<CGPinsTeldaTixData>("cgPinsTeldaTixData")
        startScanning { viewModel.navigator.navigateBack() }
    }

    public override fun process(code: String) {
        viewModel.launchLoadingSingular { viewModel.validateEnteredIdNumber(code.uppercase()) }
    }
}
