package pl.velvenix.wfppit.ui.countries.rw.verification.documentscanner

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
import pl.velvenix.wfppit.ui.countries.rw.verification.RWVerificationFlowData

/**
 * The holder's ID document scanned (or its number typed) to find their record among the site's.
 */
class RWVerificationDocumentScannerScreen : BaseFragment() {

    lateinit var vmFactory: ViewModelFactory<RwDocumentScannerViewModel>

    lateinit var viewModel: RwDocumentScannerViewModel

    var binding: ScannerScreenBinding? = null

    var cameraScanner: ScannerCamera? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScannerScreenBinding.inflate(inflater, container)
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        cameraScanner = null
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
        viewModel = createViewModel(ViewModelProvider(this, vmFactory), RwDocumentScannerViewModel::class.java, findNavController(), view)
        viewModel.flowData = requireArguments().getParcelable<RWVerificationFlowData>("rwVerificationFlowData")!!
        val binding = binding!!
        cameraScanner = binding.bindCodeStep(this, viewModel::onDocumentScanned, viewModel::resume) { viewModel.navigator.popBackStack(R.id.rwVerificationStartingScreen, false) }
        observe(viewModel.data) { state -> binding.showCodeStep(cameraScanner, state.resume, state.isLoading, state.scannerMessage) }
    }
}
