/*
 * Lets the user read a household number with the camera or type it, and hands it to the view model
 * for lookup. The view model's state drives the screen. While resume is set, the camera analyses
 * barcodes and the torch buttons show; once a code is taken, analysis stops and the code, the
 * progress or a resume button show instead. onResume asks for the camera permission at most once
 * and switches scanning back on, so returning to this screen starts scanning again. The bindings
 * and the camera are created with the view and dropped in onDestroyView.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.householdscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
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
import pl.velvenix.wfppit.session.SessionConfig

/**
 * The household's number scanned (or typed) to find its record among the site's.
 */
class NEVerificationHouseholdScannerScreen : BaseFragment() {

    lateinit var vmFactory: ViewModelFactory<NEVerificationHouseholdScannerViewModel>

    lateinit var session: SessionConfig

    lateinit var viewModel: NEVerificationHouseholdScannerViewModel

    /**
     * Null outside the view's lifetime; the !! uses in onCreateView and onViewCreated rely on
     * being called after it is set.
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

    /**
     * Set before the first request, so a denied permission is not asked for again on every resume;
     * it lives only as long as this fragment instance.
     */
    private var cameraPermissionRequested = false

    override fun onResume() {
        super.onResume()
        if (!cameraPermissionRequested && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionRequested = true
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1111)
        }
        // Needs viewModel from onViewCreated, which runs before onResume. It switches scanning
        // back on, for example after the no-household screen pops back here.
        viewModel.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = createViewModel(ViewModelProvider(this, vmFactory), NEVerificationHouseholdScannerViewModel::class.java,
            findNavController(), view)
        val binding = binding!!
        scanner = ScannerCamera(requireContext(), viewLifecycleOwner, binding.viewFinder).apply {
            awaitCameraProvider()
            // Analysis stops before the code is passed on, so the camera cannot deliver a second
            // code before the view model turns resume off.
            onBarcode = { barcode ->
                stopBarcodeAnalysis()
                viewModel.onCodeScanned(barcode.code)
            }
        }
        // Scans while resumed; the code read shows until scanning again.
        observe(viewModel.data) { state ->
            if (state.resume) scanner?.startBarcodeAnalysis() else scanner?.stopBarcodeAnalysis()
            binding.scannerProgress.isVisible = state.isLoading
            // The resume button shows only when scanning is paused and no lookup is running.
            binding.resumeScanBtn.isVisible = !state.resume && !state.isLoading
            buttonsBinding!!.flashGroup.isVisible = state.resume
            binding.scannedCode.isVisible = !state.resume && state.scannedCode != null
            binding.scannedCode.text = state.scannedCode
        }
        binding.okBtn.isEnabled = false
        // OK stays disabled for empty or whitespace-only text; the typed text itself goes to the
        // view model untrimmed.
        binding.codeInput.addTextChangedListener(afterTextChanged = { binding.okBtn.isEnabled = it?.isBlank() == false })
        binding.okBtn.setOnClickListener { viewModel.onCodeScanned(binding.codeInput.text.toString()) }
        binding.resumeScanBtn.setOnClickListener { viewModel.resume() }
        binding.scannerCloseBtn.setOnClickListener { findNavController().popBackStack() }
        // The tertiary button turns the torch on and the secondary one turns it off; both sit in
        // the flash group, which shows only while scanning.
        buttonsBinding!!.tertiary.setOnClickListener { scanner?.enableTorch(true) }
        buttonsBinding!!.secondary.setOnClickListener { scanner?.enableTorch(false) }
    }
}
