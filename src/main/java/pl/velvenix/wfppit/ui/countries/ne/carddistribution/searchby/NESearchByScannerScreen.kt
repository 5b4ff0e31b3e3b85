/*
 * Shows a camera viewfinder and a text field for reading a document number within the card
 * distribution flow. Codes from the ScannerCamera callback go to the shared view model's
 * processDocumentNumber, as do typed codes confirmed with either button. Each resume checks the
 * camera permission and marks the scanner active in state, and a refused permission takes the user
 * back.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import app.clicks.ScreenTextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.navigation.fragment.navArgs
import app.ui.binding.ScannerScreenBinding
import buttonbinding.ScannerButtonsBinding
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.hideKeyboard
import app.injection.ScannerCamera

class NESearchByScannerScreen : NESearchByBaseScreen() {
    lateinit var configuration: SessionConfig

    /**
     * Set in onCreateView and cleared in onDestroyView; the listeners use !! on these references
     * in between.
     */
    var binding: ScannerScreenBinding? = null
    private var buttonsBinding: ScannerButtonsBinding? = null
    var scanner: ScannerCamera? = null

    private val args: ScannerArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScannerScreenBinding.inflate(inflater, container)
        buttonsBinding = ScannerButtonsBinding.bind(binding!!.rootView)
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        buttonsBinding = null
        scanner = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // 1111 matches the request code passed in onResume. An empty result, as when the request
        // is cancelled, counts as a refusal.
        if (requestCode == 1111 && (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            viewModel.navigator.navigateBack()
        }
    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1111)
        }
        // Runs on every resume, so returning to this screen reactivates scanning even if state had
        // it inactive.
        viewModel.updateState(viewModel.currentState.withScannerActive(true))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Manual entry is enabled only while no beneficiary is in state.
        observe(viewModel.stateLiveData) { state ->
            binding!!.codeInput.isEnabled = state.beneficiary == null
        }

        // Bound to viewLifecycleOwner, so the camera follows the view's lifecycle rather than the
        // fragment's.
        scanner = ScannerCamera(requireContext(), viewLifecycleOwner, binding!!.viewFinder).apply {
            awaitCameraProvider()
            onCode = { code ->
                viewModel.processDocumentNumber(code)
            }
        }
        // += keeps any filters already set and adds upper-casing of typed text.
        binding!!.codeInput.filters += InputFilter.AllCaps()
        binding!!.codeInput.addTextChangedListener {
            // Any edit hides the scanned-code label.
            binding!!.scannedCode.visibility = View.GONE
        }
        binding!!.codeInput.addTextChangedListener(ScreenTextWatcher(this, 3))
        binding!!.okBtn.setOnClickListener {
            viewModel.processDocumentNumber(binding!!.codeInput.text.toString())
        }
        buttonsBinding!!.primaryButton.setOnClickListener {
            viewModel.processDocumentNumber(binding!!.codeInput.text.toString())
        }
        buttonsBinding!!.secondaryButton.setOnClickListener {
            requireActivity().hideKeyboard()
        }
        binding!!.scannerCloseBtn.setOnClickListener { viewModel.navigator.navigateBack() }
        binding!!.resumeScanBtn.setOnClickListener {
            viewModel.updateState(viewModel.currentState.withScannerActive(true))
        }
        viewModel.setBeneficiariesList()
    }
}
