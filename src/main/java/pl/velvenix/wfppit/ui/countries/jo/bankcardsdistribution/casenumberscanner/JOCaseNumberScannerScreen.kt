/*
 * Camera-scanner fragment for the bank card flow that passes each decoded code to the view model's
 * findCard. findCard either shows a message or navigates to the card verification screen.
 */
package pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.casenumberscanner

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
 * Reads the collector's case number, by the camera or typed (the
 * injector hub names it).
 */
class JOCaseNumberScannerScreen : CodeScannerFragment() {

    lateinit var viewModelFactory: ViewModelFactory<JOCaseNumberScannerViewModel>

    lateinit var viewModel: JOCaseNumberScannerViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), JOCaseNumberScannerViewModel::class.java, findNavController(), container)
        // Only the code text is passed on and the second callback argument is ignored; because
        // findCard is a suspend function, the callback it is called from must be a suspend lambda.
        return scannerView(viewModel, R.string.scan_case_number) { code, _ -> viewModel.findCard(code) }
    }
}
