/*
 * Scanner screen that reads a code by camera, by NFC or by typing it in, and lets the user switch
 * between camera and NFC modes. onViewCreated builds the camera scanner and NFC reader, picks the
 * starting mode, wires the buttons and applies the mode through setScannerViewType. onResume
 * checks camera permission again, reloads the selected document from the arguments, resets the
 * scan state and restarts NFC reading when in NFC mode. Switching to NFC starts a coroutine that
 * waits for the camera to close before reading, and switching back to the camera cancels it and
 * stops the reader. The bindings are cleared in onDestroyView, so any !! access after that throws.
 */
package pl.velvenix.wfppit.ui.countries.sy.scopecards.pinsdistribution

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.injection.ScannerCamera
import app.screens.factory.ScreenFactory
import app.ui.binding.DistributeScannerBinding
import flow.StartScanFlowData
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.NfcHelper

class SYPinsDistributionScannerScreen : SYPinsDistributionBaseScreen() {

    var cameraScanner: ScannerCamera? = null
    var nfcReader: NfcHelper? = null
    /**
     * Holds the coroutine started for NFC mode, so each mode switch can cancel the previous one
     * before a new one starts and two reading loops never run at once.
     */
    private var nfcJob: Job? = null
    var document: Document? = null
    /**
     * Stays CAMERA until onViewCreated picks the starting mode, and is then updated by the mode
     * buttons.
     */
    @JvmField var scannerViewType: ScannerViewType = ScannerViewType.CAMERA

    var binding: DistributeScannerBinding? = null
    var buttonsBinding: ScreenFactory? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DistributeScannerBinding.inflate(inflater, container)
        buttonsBinding = ScreenFactory.bind(binding!!.root)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        buttonsBinding = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            CAMERA_PERMISSION_REQUEST -> {
                // An empty result array comes from a cancelled permission request, so a cancel is
                // handled like a denial. A grant does nothing here.
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    viewModel.navigator.navigateBack()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CAMERA) !=
            PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(android.Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST)
        }
        // The document is replaced only when the argument is present. The cast throws if some
        // other Serializable is stored under this key.
        arguments?.apply { getSerializable(SELECTED_ITEM_KEY)?.let { document = it as Document } }
        viewModel.resetScanState()
        // Restarts NFC after a pause, because the mode itself is kept across resume.
        if (scannerViewType == ScannerViewType.NFC) {
            nfcReader?.startReading()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.state, ScannerStateRenderer(this, 0))

        cameraScanner = ScannerCamera(requireContext(),
                                      viewLifecycleOwner,
                                      binding!!.viewFinder,
                                      null).apply {
            // The camera and the NFC reader both get a ScannerStateRenderer built with the same
            // arguments, so codes from either source go through the same handler.
            onCode = ScannerStateRenderer(this@SYPinsDistributionScannerScreen, 1)
        }
        // Null when the fragment has no activity. In that case the NFC-supported checks below are
        // false and the screen stays in camera mode.
        nfcReader = activity?.let {
            NfcHelper(it).apply {
                onTagRead = ScannerStateRenderer(this@SYPinsDistributionScannerScreen, 1)
            }
        }

        // Example: NFC supported and scan type CARD_SCAN gives the configured defaultViewType.
        // BENEFICIARY_IDENTIFICATION_SCAN or no NFC gives CAMERA. The cast throws if the flow data
        // is not StartScanFlowData.
        scannerViewType =
            if (nfcReader?.isNfcSupported() == true &&
                (viewModel.flowData() as StartScanFlowData).scanType == ScanType.CARD_SCAN) {
                configuration.configuration.scannerSettings.defaultViewType
            } else {
                ScannerViewType.CAMERA
            }

        binding!!.codeInput.run {
            // Adding to the array keeps any filters set in the layout. AllCaps turns typed letters
            // into upper case.
            filters += InputFilter.AllCaps()
            // The OK button is enabled only when the text is not blank, so input of only spaces
            // keeps it disabled.
            doAfterTextChanged { s -> binding!!.okButton.isEnabled = !s.isNullOrBlank() }
        }
        binding!!.okButton.setOnClickListener(ScannerClickHandler(this, 0))
        // The tertiary button turns the torch on and the secondary button turns it off.
        buttonsBinding!!.tertiary.setOnClickListener { cameraScanner?.enableTorch(true) }
        buttonsBinding!!.secondary.setOnClickListener { cameraScanner?.enableTorch(false) }

        binding!!.scannerCloseButton.setOnClickListener { viewModel.navigator.navigateBack() }
        binding!!.resumeScanButton.setOnClickListener(ScannerClickHandler(this, 1))
        // The field is updated before the mode is applied so that onResume later restarts the mode
        // the user chose.
        binding!!.cameraScanButton.setOnClickListener { scannerViewType = ScannerViewType.CAMERA; setScannerViewType(scannerViewType) }
        binding!!.nfcScanButton.setOnClickListener { scannerViewType = ScannerViewType.NFC; setScannerViewType(scannerViewType) }

        // Shown only when the config allows switching and the same NFC and CARD_SCAN conditions as
        // the starting mode hold. Otherwise the user stays in the starting mode.
        binding!!.scanningMethodSwitchGroup.visibility = if (configuration.configuration.scannerSettings.viewSwitchEnabled &&
            nfcReader?.isNfcSupported() == true &&
            (viewModel.flowData() as StartScanFlowData).scanType == ScanType.CARD_SCAN) View.VISIBLE else View.GONE
        setScannerViewType(scannerViewType)
    }

    fun setScannerViewType(viewType: ScannerViewType) {
        // Any value other than CAMERA takes the NFC branch.
        when (viewType) {
            ScannerViewType.CAMERA -> {
                cameraScanner?.awaitCameraProvider()
                binding!!.cameraScanButton.setBackgroundColor(resources.getColor(R.color.colorAccent))
                binding!!.cameraScanButton.setTextColor(resources.getColor(R.color.white))
                binding!!.nfcScanButton.setBackgroundColor(resources.getColor(R.color.transparent))
                binding!!.nfcScanButton.setTextColor(resources.getColor(R.color.colorAccent))
                binding!!.cameraScanGroup.visibility = View.VISIBLE
                binding!!.viewFinder.visibility = View.VISIBLE
                binding!!.nfcScanLayout.visibility = View.GONE

                viewModel.resetScanState()
                // The NFC job is cancelled and the reader stopped so that no NFC tag is delivered
                // while the camera is shown.
                nfcJob?.cancel()
                nfcReader?.stopReading()
            }
            else -> {
                // NFC reading starts only once the camera has been released
                nfcJob?.cancel()
                nfcJob = lifecycleScope.launch {
                    // The block runs each time the lifecycle reaches STARTED and is cancelled when
                    // it falls below that, so after returning from the background it waits for the
                    // camera to close again before reading.
                    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        cameraScanner?.awaitCameraClosed()
                        nfcReader?.startReading()
                    }
                }
                binding!!.cameraScanButton.setBackgroundColor(resources.getColor(R.color.transparent))
                binding!!.cameraScanButton.setTextColor(resources.getColor(R.color.colorAccent))
                binding!!.nfcScanButton.setBackgroundColor(resources.getColor(R.color.colorAccent))
                binding!!.nfcScanButton.setTextColor(resources.getColor(R.color.white))
                binding!!.cameraScanGroup.visibility = View.GONE
                binding!!.viewFinder.visibility = View.GONE
                binding!!.nfcScanLayout.visibility = View.VISIBLE

                viewModel.resetScanState()
            }
        }
    }

    companion object {
        /**
         * This request code is shared with the base class's requestScan, so both permission
         * requests are handled in onRequestPermissionsResult here.
         */
        internal const val CAMERA_PERMISSION_REQUEST = 1111
        /**
         * onResume reads this argument key and expects the value stored under it to be a Document.
         */
        internal const val SELECTED_ITEM_KEY = "selected_item_key"
    }
}
