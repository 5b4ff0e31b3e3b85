package pl.velvenix.wfppit.ui.countries.so.verification.simcards.householdscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import app.ui.binding.ScannerScreenBinding
import app.ui.binding.bindCodeStep
import app.ui.binding.showCodeStep
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.so.verification.SOVerificationFlowData

/**
 * The household's number scanned (or typed) to find its record among the site's.
 */
class SOVerificationHouseholdScannerScreen : BaseFragment() {

    lateinit var vmFactory: ViewModelFactory<SOVerificationHouseholdScannerViewModel>

    lateinit var viewModel: SOVerificationHouseholdScannerViewModel

    var binding: ScannerScreenBinding? = null

    var scanner: ScannerCamera? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScannerScreenBinding.inflate(inflater, container)
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        scanner = null
    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1111)
        }
        viewModel.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = createViewModel(ViewModelProvider(this, vmFactory), SOVerificationHouseholdScannerViewModel::class.java, findNavController(), view)
        viewModel.flowData = requireArguments().getParcelable<SOVerificationFlowData>("soVerificationCollectorFlowData")!!
        val binding = binding!!
        scanner = binding.bindCodeStep(this, viewModel::onHouseholdScanned, viewModel::resume) { viewModel.navigator.popBackStack(R.id.soVerificationStartingScreen, false) }
        observe(viewModel.data) { state -> binding.showCodeStep(scanner, state.isScanning, state.isLoading, state.message) }
    }
}
