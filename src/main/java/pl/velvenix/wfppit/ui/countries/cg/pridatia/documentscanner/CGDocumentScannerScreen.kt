package pl.velvenix.wfppit.ui.countries.cg.pridatia.documentscanner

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
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPridaTiaFlowData

/**
 * The camera screen the Republic of Congo's two ID document scanners (card and PIN distributions)
 * show: the ID read by the camera or typed goes to process; close goes back.
 */
abstract class CGIdDocumentScanner : BaseFragment() {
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

    /** Starts the camera and the typed ID, once the screen's view model is there. */
    protected fun startScanning(onClose: () -> Unit) {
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
        binding.closeButton.setOnClickListener { onClose() }
    }

    protected abstract fun process(code: String)
}

/**
 * The Republic of Congo's ID document scanner: the ID read by the camera or typed, checked against
 * the beneficiary of the flow, or looked up among the site's beneficiaries when the flow starts here.
 */
class CGDocumentScannerScreen : CGIdDocumentScanner() {

    internal lateinit var viewModelFactory: ViewModelFactory<CGDocumentScannerViewModel>

    internal lateinit var viewModel: CGDocumentScannerViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), CGDocumentScannerViewModel::class.java, findNavController(), view)
        @Suppress("DEPRECATION")
        viewModel.flowData = arguments?.getParcelable<CGPridaTiaFlowData>("cgPridaTiaFlowData")
        startScanning { viewModel.navigator.navigateBack() }
    }

    override fun process(code: String) {
        viewModel.launchLoadingSingular { viewModel.validateIdNumber(code.uppercase()) }
    }
}
