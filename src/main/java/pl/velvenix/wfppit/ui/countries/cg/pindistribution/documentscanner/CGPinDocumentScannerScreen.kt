package pl.velvenix.wfppit.ui.countries.cg.pindistribution.documentscanner

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import app.ui.binding.CameraScreenBinding
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.hideKeyboard
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsTeldaTixData

/**
 * The Republic of Congo's PIN distribution's ID document scanner: the ID read by the camera or
 * typed, checked against the beneficiary of the flow, or looked up among the site's beneficiaries
 * when the flow starts here.
 */
class CGPinDocumentScannerScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<CGPinDocumentScannerViewModel>

    lateinit var viewModel: CGPinDocumentScannerViewModel
    var binding: CameraScreenBinding? = null
    var scanner: ScannerCamera? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CameraScreenBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        scanner = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), CGPinDocumentScannerViewModel::class.java, findNavController(), view)
        @Suppress("DEPRECATION")
        viewModel.flowData = arguments?.getParcelable<CGPinsTeldaTixData>("cgPinsTeldaTixData")
        val binding = binding!!
        scanner = ScannerCamera(requireContext(), viewLifecycleOwner, binding.cameraPreview).apply {
            onBarcode = { process(it.code) }
            awaitCameraProvider()
        }
        binding.input.filters += InputFilter.AllCaps()
        binding.input.addTextChangedListener { binding.primaryButton.isEnabled = !it.isNullOrBlank() }
        binding.primaryButton.setOnClickListener {
            process(binding.input.text.toString().trim())
            activity?.hideKeyboard()
        }
        binding.secondaryButton.visibility = View.GONE
        binding.closeButton.setOnClickListener { viewModel.navigator.navigateBack() }
    }

    private fun process(code: String) {
        viewModel.launchLoadingSingular { viewModel.validateEnteredIdNumber(code.uppercase()) }
    }
}
