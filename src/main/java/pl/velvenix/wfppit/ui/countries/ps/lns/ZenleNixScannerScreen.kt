package pl.velvenix.wfppit.ui.countries.ps.lns

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.injection.ScannerCamera
import app.screens.factory.ScreenFactory
import app.ui.binding.CardScannerBinding
import pl.velvenix.wfppit.productiontest.R

/**
 * The LNS distribution's document scanner (written from the R8 hubs' cases for it): the collector's
 * ID document read by the camera finds the household of the member holding it; confirm opens its
 * basket, cancel (an ID no one holds) goes back to the start, scan again reads anew.
 */
class ZenleNixScannerScreen : BaseScreen() {

    var binding: CardScannerBinding? = null
    var buttonsBinding: ScreenFactory? = null
    var scanner: ScannerCamera? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // okButton is the layout's cancel, resumeScanButton its confirm, codeInput scan again, scannedCode the message.
        binding = CardScannerBinding.inflateDistributionScanner(inflater, container)
        buttonsBinding = ScreenFactory.bind(binding!!.rootView)
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        buttonsBinding = null
        scanner = null
    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1111)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Without the camera the ID is typed on the start.
        if (requestCode == 1111 && (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            viewModel().onBackClick()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val camera = ScannerCamera(requireContext(), viewLifecycleOwner, binding!!.viewFinder)
        camera.awaitCameraProviderSetup()
        camera.onCode = { viewModel().onDocumentScanned(it) }
        scanner = camera

        observe(viewModel().data) { state ->
            val scanning = state.resumeScanner
            if (scanning) scanner?.startCodeAnalysis() else scanner?.stopCodeAnalysis()
            binding!!.scannerProgress.isVisible = state.isLoading
            buttonsBinding!!.flashGroup.isVisible = scanning
            binding!!.codeInput.isVisible = !scanning
            // Paused: confirm for a collector on the distribution list, cancel for one off it.
            binding!!.resumeScanButton.isVisible = !scanning && !state.isLoading && !state.isOutOfDistributionList
            binding!!.okButton.isVisible = !scanning && state.isOutOfDistributionList
            binding!!.scannedCode.text = when {
                scanning -> ""
                state.isOutOfDistributionList -> getString(R.string.beneficiary_not_found)
                state.isLoading -> state.scannedCode.orEmpty()
                else -> state.beneficiaryNameToShow
            }
        }

        buttonsBinding!!.tertiary.setOnClickListener { scanner?.enableTorch(true) }
        buttonsBinding!!.secondary.setOnClickListener { scanner?.enableTorch(false) }
        binding!!.scannerCloseButton.setOnClickListener { viewModel().onBackClick() }
        binding!!.codeInput.setOnClickListener { viewModel().restartScan() }
        binding!!.resumeScanButton.setOnClickListener { viewModel().onScannerConfirmClick() }
        binding!!.okButton.setOnClickListener { viewModel().onBackClick() }
    }
}
