/*
 * Reads a code, by camera or typed, and passes it to the shared view model's onCodeScanned. That
 * method treats the code as a personal ID, or as the household's card while scanType is CARD_SCAN.
 * The flow state drives the screen: its resume flag starts or stops barcode analysis, and its
 * loading and label fields toggle the progress bar, the resume button and the last code shown.
 * Camera permission is checked on every resume, and a refusal leaves the screen.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import app.screens.factory.ScreenFactory
import app.ui.binding.ScannerScreenBinding
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig

/**
 * The scanner of Niger's card distribution by personal ID (written from the injector and hubs that
 * name it): the collector's ID, or on the card step the household's card, read or typed.
 */
class NEPersonalIdVerifyScannerScreen : BaseFragment() {
    lateinit var viewModelFactory: ViewModelFactory<PersonalIdScreenViewModel>
    lateinit var session: SessionConfig
    lateinit var viewModel: PersonalIdScreenViewModel

    fun viewModel(): PersonalIdScreenViewModel = viewModel

    /**
     * Set in onCreateView and cleared in onDestroyView. Callbacks reach them through safe calls or
     * through the non-null copy taken in onViewCreated.
     */
    var binding: ScannerScreenBinding? = null
    var buttonsBinding: ScreenFactory? = null
    var scanner: ScannerCamera? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScannerScreenBinding.inflate(inflater, container)
        buttonsBinding = ScreenFactory.bind(binding!!.rootView)
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        buttonsBinding = null
        scanner = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Goes back when the camera request is refused, or when the results are empty, as happens
        // if the request is interrupted. The code 1111 matches the one passed in onResume.
        if (requestCode == 1111 && (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            viewModel.navigator.navigateBack()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen resumes, so the permission is asked for again for as long as
        // it is missing.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1111)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val store = findNavController().getBackStackEntry(R.id.ne_cards_distribution_flow_navigation).viewModelStore
        viewModel = createViewModel(ViewModelProvider(store, viewModelFactory), PersonalIdScreenViewModel::class.java, findNavController(), view)
        // A non-null local copy for the listeners and the observer below, so they never read the
        // field that onDestroyView sets to null.
        val binding = binding!!
        scanner = ScannerCamera(requireContext(), viewLifecycleOwner, binding.viewFinder).apply {
            awaitCameraProvider()
            onCode = { code -> viewModel.onCodeScanned(code) }
        }
        observe(viewModel.data) { state ->
            if (state.resume) scanner?.startBarcodeAnalysis() else scanner?.stopBarcodeAnalysis()
            binding.scannedCode.text = state.scannedCodeLabel
            binding.scannerProgress.isVisible = state.isLoading
            // The resume button shows only while scanning is paused and nothing is loading. The
            // last code shows only while paused with a label to show, and the flash buttons only
            // while scanning.
            binding.resumeScanBtn.isVisible = !state.resume && !state.isLoading
            binding.scannedCode.isVisible = !state.resume && state.scannedCodeLabel != null
            buttonsBinding?.flashGroup?.isVisible = state.resume
        }
        // The filter is appended rather than assigned, so filters set by the layout stay and typed
        // codes become upper case.
        binding.codeInput.filters += InputFilter.AllCaps()
        binding.okBtn.isEnabled = false
        // OK is enabled only for non-blank text; onCodeScanned trims whatever code it gets.
        binding.codeInput.addTextChangedListener { text -> binding.okBtn.isEnabled = text?.isBlank() == false }
        binding.okBtn.setOnClickListener { viewModel.onCodeScanned(binding.codeInput.text.toString()) }
        binding.resumeScanBtn.setOnClickListener { viewModel.value = viewModel.value.withResume(true) }
        binding.scannerCloseBtn.setOnClickListener { viewModel.navigator.navigateBack() }
        buttonsBinding!!.tertiary.setOnClickListener { scanner?.enableTorch(true) }
        buttonsBinding!!.secondary.setOnClickListener { scanner?.enableTorch(false) }
    }
}
