package pl.velvenix.wfppit.ui.countries.sy.verification.documentscanner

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
import pl.velvenix.wfppit.ui.countries.sy.verification.EvriTraFlowData

/**
 * The holder's ID document scanned (or its number typed) to find their record among the site's.
 */
class EvriTraDocumentScannerScreen : BaseFragment() {

    lateinit var vmFactory: ViewModelFactory<EvriTraDocumentScannerViewModel>

    lateinit var viewModel: EvriTraDocumentScannerViewModel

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
        viewModel = createViewModel(ViewModelProvider(this, vmFactory), EvriTraDocumentScannerViewModel::class.java, findNavController(), view)
        viewModel.flowData = requireArguments().getParcelable<EvriTraFlowData>("evriTraFlowData")!!
        val binding = binding!!
        scanner = binding.bindCodeStep(this, viewModel::onDocumentScanned, viewModel::resume) { viewModel.navigator.popBackStack(R.id.syVerificationStartingScreen, false) }
        observe(viewModel.data) { state -> binding.showCodeStep(scanner, state.resume, state.isLoading, state.scannerMessage) }
    }
}
