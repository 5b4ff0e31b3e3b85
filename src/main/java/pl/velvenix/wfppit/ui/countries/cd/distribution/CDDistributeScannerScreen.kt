/*
 * Runs the scan step of a distribution, taking codes from the camera preview or from NFC tags and
 * passing them to the shared view model's scanControl. A typed-code field sits alongside.
 * onCreateView inflates the layout. onViewCreated builds the camera scanner and the NFC reader,
 * picks the starting view type, wires every button to the view model and applies that view type.
 * onResume asks for camera permission once and restarts NFC reading when NFC is the active mode.
 * Camera barcodes and NFC tag IDs both reach scanControl.onBarcode, so the view model gets one
 * kind of input. updateScannerView switches modes and needs binding to be set.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.injection.ScannerCamera
import app.ui.binding.DistributeScannerBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat as PermissionCompat
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.NfcHelper
import app.screens.factory.ScreenFactory

class CDDistributeScannerScreen : CDDistributeBaseScreen() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! below holds only
     * between those two calls.
     */
    var binding: DistributeScannerBinding? = null
    var buttonsBinding: ScreenFactory? = null

    var scanner: ScannerCamera? = null
    var nfcReader: NfcHelper? = null
    /**
     * Assigned in onViewCreated and read in onResume; this works because a fragment's view is
     * created before the fragment resumes.
     */
    lateinit var scannerViewType: ScannerViewType

    var selectedDocument: Document? = null
    /**
     * Holds the latest state collected from the view model in onViewCreated.
     */
    var scannerState: ScannerState? = null

    /**
     * Returning from the permission dialog resumes the fragment again, so this flag keeps onResume
     * from asking a second time after the user has answered.
     */
    private var cameraPermissionRequested = false
    /**
     * Pending coroutine that waits for the camera to close and then starts NFC; it is cancelled on
     * every mode change, so at most one is live.
     */
    private var nfcJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DistributeScannerBinding.inflate(inflater, container)
        // The button bar is bound from the same root view as the scanner layout.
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
            1111 -> {
                // Any answer other than a granted camera permission resets scanControl, including
                // an empty result when the dialog was dismissed; 1111 matches the request code
                // sent in onResume.
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    distributionViewModel.scanControl.reset()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Request camera permissions
        if (PermissionCompat.checkSelfPermission(
                requireContext(), Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED && !cameraPermissionRequested
        ) {
            // Asked once per screen instance while the camera permission is missing. The answer
            // arrives in onRequestPermissionsResult.
            cameraPermissionRequested = true
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1111)
        }

        // A Document stored under selected_item_key becomes the selected document; the cast throws
        // if another Serializable is stored there.
        arguments?.getSerializable("selected_item_key")?.let {
            selectedDocument = it as Document
        }
        distributionViewModel.refresh()
        // NFC reading is restarted only when NFC is the current mode.
        if (scannerViewType == ScannerViewType.NFC) {
            nfcReader?.startReading()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(distributionViewModel.state) {
            scannerState = it
        }


        scanner = ScannerCamera(
            requireContext(),
            viewLifecycleOwner,
            binding!!.viewFinder,
            format = screenComponent.settings().cameraConfig.barcode.format
        ).also {
            // Every decoded barcode goes straight to scanControl with no filtering here.
            it.onBarcode = { barcode ->
                distributionViewModel.scanControl.onBarcode(barcode)
            }
        }


        // With no activity there is no NFC reader, which later forces camera mode and hides the
        // mode switch.
        nfcReader = activity?.let {
            NfcHelper(it)
        }
        // Tag IDs use the same handler as camera barcodes.
        nfcReader?.onTagRead = { tagId ->
            distributionViewModel.scanControl.onBarcode(tagId)
        }
        // The configured default view type is used only if the device supports NFC and the current
        // scan type is in ScanType.nfcTypes; otherwise the camera is used. The cast throws if the
        // state is not a ScannerState.
        scannerViewType = if (nfcReader != null
            && nfcReader!!.isNfcSupported()
            && ScanType.nfcTypes.contains((distributionViewModel.currentState() as ScannerState).scanType)
        ) {
            screenComponent.settings().scannerSettings.defaultViewType
        } else {
            ScannerViewType.CAMERA
        }
        // AllCaps is appended to the existing filters rather than replacing them, so typed "ab12"
        // becomes "AB12".
        binding!!.codeInput.filters =
            binding!!.codeInput.filters.plus(InputFilter.AllCaps())

        // Every edit sends the whole current text for validation.
        binding!!.codeInput.addTextChangedListener(afterTextChanged = {
            distributionViewModel.pinNumberValidationControl.onValueChanged(it.toString())
        })
        binding!!.okButton.setOnClickListener {
            distributionViewModel.scanControl.onSkip()
        }

        buttonsBinding!!.tertiary.setOnClickListener {
            distributionViewModel.scanControl.onReset()
        }
        buttonsBinding!!.secondary.setOnClickListener {
            // The secondary button skips, the same as okButton.
            distributionViewModel.scanControl.onSkip()
        }

        binding!!.scannerCloseButton.setOnClickListener {
            distributionViewModel.scanControl.closeScanner()
        }
        binding!!.resumeScanButton.setOnClickListener {
            distributionViewModel.scanControl.resumeScan()
        }

        binding!!.cameraScanButton.setOnClickListener {
            updateScannerView(ScannerViewType.CAMERA)
        }
        binding!!.nfcScanButton.setOnClickListener {
            updateScannerView(ScannerViewType.NFC)
        }
        // The switch shows only when switching is enabled in settings, NFC is supported and the
        // scan type is an NFC type.
        binding!!.scanningMethodSwitchGroup.isVisible =
            if (screenComponent.settings().scannerSettings.viewSwitchEnabled && nfcReader != null && nfcReader!!.isNfcSupported()) {
                ScanType.nfcTypes.contains((distributionViewModel.currentState() as ScannerState).scanType)
            } else false
        updateScannerView(scannerViewType)
    }

    fun updateScannerView(type: ScannerViewType) {
        // Camera mode cancels any pending NFC start and stops the reader after it shows the
        // preview.
        if (type == ScannerViewType.CAMERA) {
            scanner?.awaitCameraProvider()
            binding!!.cameraScanButton.setBackgroundColor(resources.getColor(R.color.colorAccent))
            binding!!.cameraScanButton.setTextColor(resources.getColor(R.color.white))
            binding!!.nfcScanButton.setBackgroundColor(resources.getColor(R.color.transparent))
            binding!!.nfcScanButton.setTextColor(resources.getColor(R.color.colorAccent))
            binding!!.cameraScanGroup.isVisible = true
            binding!!.viewFinder.isVisible = true
            binding!!.manualEntry.layout.isVisible = false
            distributionViewModel.refresh()
            nfcJob?.cancel()
            nfcJob = null
            nfcReader?.stopReading()
        } else {
            // NFC reading starts only once the camera has been released
            nfcJob?.cancel()
            // repeatOnLifecycle reruns the block each time the fragment reaches STARTED and
            // cancels it when the fragment drops below that state. After a return from the
            // background, NFC therefore starts again once the camera has closed.
            nfcJob = lifecycleScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    scanner?.awaitCameraClosed()
                    nfcReader?.startReading()
                }
            }
            binding!!.cameraScanButton.setBackgroundColor(resources.getColor(R.color.transparent))
            binding!!.cameraScanButton.setTextColor(resources.getColor(R.color.colorAccent))
            binding!!.nfcScanButton.setBackgroundColor(resources.getColor(R.color.colorAccent))
            binding!!.nfcScanButton.setTextColor(resources.getColor(R.color.white))
            // NFC mode hides the preview and shows manual entry instead.
            binding!!.cameraScanGroup.isVisible = false
            binding!!.viewFinder.isVisible = false
            binding!!.manualEntry.layout.isVisible = true
            distributionViewModel.refresh()
        }
    }

}
