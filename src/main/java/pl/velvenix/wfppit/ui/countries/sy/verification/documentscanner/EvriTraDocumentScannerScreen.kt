package pl.velvenix.wfppit.ui.countries.sy.verification.documentscanner

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import app.ui.binding.CodeStepScreen
import app.ui.binding.bindCodeStep
import app.ui.binding.showCodeStep
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.sy.verification.EvriTraFlowData
import pl.velvenix.wfppit.session.SessionConfig

/**
 * The holder's ID document scanned (or its number typed) to find their record among the site's.
 */
class EvriTraDocumentScannerScreen : CodeStepScreen() {

    lateinit var vmFactory: ViewModelFactory<EvriTraDocumentScannerViewModel>

    // Set by ScreenMembersInjector5, as for the other scanners.
    lateinit var session: SessionConfig

    lateinit var viewModel: EvriTraDocumentScannerViewModel

    override fun resumeStep() = viewModel.resume()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = createViewModel(ViewModelProvider(this, vmFactory), EvriTraDocumentScannerViewModel::class.java, findNavController(), view)
        viewModel.flowData = requireArguments().getParcelable<EvriTraFlowData>("evriTraFlowData")!!
        val binding = binding!!
        scanner = binding.bindCodeStep(this, viewModel::onDocumentScanned, viewModel::resume) { viewModel.navigator.popBackStack(R.id.evriTraStartingScreen, false) }
        observe(viewModel.data) { state -> binding.showCodeStep(scanner, state.resume, state.isLoading, state.scannerMessage) }
    }
}
