/*
 * Shows a camera scanner for the shared distribution model, with a typed code as a fallback. Both
 * routes end in distributeSharedVm.onBarcodeScanned, which uses the stored scanType to decide
 * whether the code is an ID or a SIM card. The view is built in onCreateView, wired in
 * onViewCreated and released in onDestroyView, so binding and scanner exist only between those
 * calls.
 */
package pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.ui.setupWithNavController
import app.injection.ScannerCamera
import app.ui.binding.TdScannerScreenBinding
import navigation.getApiScope

/**
 * The scanner of Mali's SIM card distribution: the collector's ID that verifies them, or the SIM
 * card, read by the camera or typed (the code goes on once OK is tapped).
 */
class MLSimcardsDistributionScannerScreen : MLSimcardsBaseScreen() {
    var binding: TdScannerScreenBinding? = null

    @JvmField
    var scanner: ScannerCamera? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TdScannerScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The camera is dropped with the view, because it is tied to viewLifecycleOwner and the
        // old view finder; the next onViewCreated builds a new ScannerCamera.
        scanner = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        b.toolbar.setupWithNavController(getApiScope(), appBarConfiguration())
        b.toolbar.setNavigationOnClickListener { refresh() }
        b.manualSearchBtn.visibility = View.GONE
        // OK is enabled only while the field holds a non-blank code; for example, three spaces
        // keep it disabled.
        b.codeInput.doAfterTextChanged { text -> b.okButton.isEnabled = text?.isBlank() == false }
        b.okButton.setOnClickListener { distributeSharedVm.onBarcodeScanned(b.codeInput.text.toString().trim()) }
        // Copies the scan type that handleScanner stored into the base screen's scanType; a null
        // leaves scanType as it was.
        distributeSharedVm.currentScreenData.scanType?.let { scanType = it }
        // The base asks for the camera with its request code; granted, the scan starts over.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            @Suppress("DEPRECATION")
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1111)
            return
        }
        ScannerCamera(requireContext(), viewLifecycleOwner, b.viewFinder).let {
            it.awaitCameraProvider()
            it.onCode = { code -> distributeSharedVm.onBarcodeScanned(code) }
            it.onBarcode = { barcode -> distributeSharedVm.onBarcodeScanned(barcode.code) }
            it.startBarcodeAnalysis()
            scanner = it
        }
    }
}
