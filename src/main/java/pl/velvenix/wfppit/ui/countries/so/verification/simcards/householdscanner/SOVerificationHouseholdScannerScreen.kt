package pl.velvenix.wfppit.ui.countries.so.verification.simcards.householdscanner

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
import pl.velvenix.wfppit.ui.countries.so.verification.SOVerificationFlowData

/**
 * The household's number scanned (or typed) to find its record among the site's.
 */
class SOVerificationHouseholdScannerScreen : CodeStepScreen() {

    lateinit var vmFactory: ViewModelFactory<SOVerificationHouseholdScannerViewModel>

    lateinit var viewModel: SOVerificationHouseholdScannerViewModel

    override fun resumeStep() = viewModel.resume()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = createViewModel(ViewModelProvider(this, vmFactory), SOVerificationHouseholdScannerViewModel::class.java, findNavController(), view)
        viewModel.flowData = requireArguments().getParcelable<SOVerificationFlowData>("soVerificationCollectorFlowData")!!
        val binding = binding!!
        scanner = binding.bindCodeStep(this, viewModel::onHouseholdScanned, viewModel::resume) { viewModel.navigator.popBackStack(R.id.soVerificationStartingScreen, false) }
        observe(viewModel.data) { state -> binding.showCodeStep(scanner, state.isScanning, state.isLoading, state.message) }
    }
}
