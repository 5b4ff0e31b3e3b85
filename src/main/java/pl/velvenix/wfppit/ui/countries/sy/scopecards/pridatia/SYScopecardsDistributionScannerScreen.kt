/*
 * Reads one code, from either the camera or the text field, and hands it to the shared view
 * model's processCode together with the Document passed in the arguments. The camera permission is
 * checked on every resume, and a denial sends the user back. Camera analysis stops as soon as a
 * code is seen. It starts again whenever the observed state is no longer loading, so each code is
 * processed once and scanning resumes after the lookup ends.
 */
package pl.velvenix.wfppit.ui.countries.sy.scopecards.pridatia

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import app.injection.ScannerCamera
import app.ui.binding.DistributeScannerBinding
import pl.velvenix.wfppit.session.hideKeyboard
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

/**
 * Syria's scope card distribution, the scanner: what the step that opened it reads (the collector's ID,
 * the household card, the scope card), by the camera or typed; a code that matches goes back to that
 * step, one that does not is told here (the R8 hubs' cases for this screen written out here).
 */
class SYScopecardsDistributionScannerScreen : SYScopecardsDistributionBaseScreen() {

    var cameraScanner: ScannerCamera? = null
    var document: Document? = null
    @JvmField var scannerViewType: ScannerViewType = ScannerViewType.CAMERA
    var binding: DistributeScannerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DistributeScannerBinding.inflate(inflater, container)
        return binding!!.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** A denied camera leaves the scanner. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // An empty result, as when the request is cancelled, counts as a denial.
        if (requestCode == CAMERA_PERMISSION_REQUEST && (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            viewModel.navigator.navigateBack()
        }
    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(android.Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST)
        }
        // The Document is read again on each resume. It stays null when the opener passed none,
        // and the cast requires a Document when one is present.
        arguments?.getSerializable(SELECTED_ITEM_KEY)?.let { document = it as Document }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        cameraScanner = ScannerCamera(requireContext(), viewLifecycleOwner, binding.viewFinder, null).apply {
            onCode = { code ->
                stopBarcodeAnalysis()
                viewModel.processCode(code, true, scannerViewType, -1, document)
            }
            awaitCameraProvider()
            startBarcodeAnalysis()
        }
        // Typed codes are uppercased as they are entered.
        binding.codeInput.filters += InputFilter.AllCaps()
        // OK is enabled only for non-blank text; a null Editable leaves it disabled.
        binding.codeInput.doAfterTextChanged { binding.okButton.isEnabled = it?.isBlank() == false }
        binding.okButton.setOnClickListener {
            viewModel.processCode(binding.codeInput.text.toString(), false, scannerViewType, -1, document)
            activity?.let { hideKeyboard(it) }
        }
        binding.scannerCloseButton.setOnClickListener { viewModel.navigator.navigateBack() }
        binding.resumeScanButton.setOnClickListener { cameraScanner?.startBarcodeAnalysis() }
        // Only camera and typed input are offered here, so the scan method switch and the NFC
        // layout stay hidden.
        binding.scanningMethodSwitchGroup.isVisible = false
        binding.nfcScanLayout.isVisible = false
        observe(viewModel.data) { state ->
            binding.scannerProgress.isVisible = state.isLoading
            binding.scannedCode.isVisible = state.scannedItem != null
            binding.scannedCode.text = state.scannedItem
            // This restarts analysis after any lookup that keeps the user on the scanner, for
            // example a code with no match.
            if (!state.isLoading) cameraScanner?.startBarcodeAnalysis()
        }
    }

    companion object {
        /**
         * SYScopecardsDistributionBeneficiaryScreen also passes this code when it asks for the
         * camera.
         */
        internal const val CAMERA_PERMISSION_REQUEST = 1112
        internal const val SELECTED_ITEM_KEY = "selected_item_key"
    }
}
