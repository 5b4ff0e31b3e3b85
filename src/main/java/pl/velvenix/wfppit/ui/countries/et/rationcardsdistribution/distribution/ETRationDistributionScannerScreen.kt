/*
 * Camera scanning screen of the flow. onCreateView inflates and binds the layout. onViewCreated
 * wires a ScannerCamera and a typed code field so that each scanned or typed value goes to
 * scanController.scanValue on the shared view model. onResume asks for the camera permission, and
 * a grant starts scanController; each resume also enables scanning and clears the beneficiary in
 * the view state. Buttons reset the controller, step back, or stop and move to the distribution
 * screen. onDestroyView clears binding, buttonBinding and scanner, and the next view creation
 * rebuilds them.
 */
package pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged

import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton

import javax.inject.Inject

import app.screens.factory.ScreenFactory
import app.injection.ScannerCamera
import app.ui.binding.CameraScreenBinding

import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.common.customviews.CameraOverlayView

/**
 * onRequestPermissionsResult matches this code to tell the camera request apart from other results
 * reaching this fragment.
 */
private const val CAMERA_PERMISSIONS_REQUEST_CODE = 1111

class ETRationDistributionScannerScreen : ETRationDistributionBaseScreen() {
    @Inject lateinit var configuration: SessionConfig
    /**
     * Null outside the view's lifetime. onViewCreated dereferences it with !!, so it depends on
     * onCreateView having set it.
     */
    var binding: CameraScreenBinding? = null
    /**
     * A second binding over the same root layout. It supplies the tertiary and secondary buttons.
     */
    private var buttonBinding: ScreenFactory? = null
    /**
     * JvmField exposes it to Java as a plain public field with no accessors.
     */
    @JvmField var scanner: ScannerCamera? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.et_ration_distribution_scanner_screen, container, false)
        // Binds the layout's views; the id of the first missing one is reported.
        var missingId = R.id.cameraOverlay
        // Each lookup that fails leaves the run block and falls through to the throw below. Only
        // full success returns from onCreateView. Example: if codeInput is missing, missingId is
        // R.id.codeInput and the message names that resource. cameraOverlay, cameraScanGroup and
        // progressBar are only checked for presence, not kept.
        run {
            if (ViewBindings.findChildViewById<CameraOverlayView>(rootView, R.id.cameraOverlay) == null) return@run
            missingId = R.id.cameraScanGroup
            if (ViewBindings.findChildViewById<Group>(rootView, R.id.cameraScanGroup) == null) return@run
            missingId = R.id.codeInput
            val codeInput = ViewBindings.findChildViewById<EditText>(rootView, R.id.codeInput) ?: return@run
            missingId = R.id.okBtn
            val okBtn = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.okBtn) ?: return@run
            missingId = R.id.progressBar
            if (ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progressBar) == null) return@run
            missingId = R.id.resumeScanBtn
            val resumeScanBtn = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.resumeScanBtn) ?: return@run
            missingId = R.id.scannedCode
            val scannedCode = ViewBindings.findChildViewById<TextView>(rootView, R.id.scannedCode) ?: return@run
            missingId = R.id.scannerCloseBtn
            val scannerCloseBtn = ViewBindings.findChildViewById<ImageButton>(rootView, R.id.scannerCloseBtn) ?: return@run
            missingId = R.id.scannerProgress
            val scannerProgress = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.scannerProgress) ?: return@run
            missingId = R.id.viewFinder
            val viewFinder = ViewBindings.findChildViewById<PreviewView>(rootView, R.id.viewFinder) ?: return@run
            // Assumes the layout's root is a ConstraintLayout; any other root throws
            // ClassCastException.
            val layout = rootView as ConstraintLayout
            this.binding = CameraScreenBinding(layout, codeInput, okBtn, resumeScanBtn, scannedCode,
                    scannerCloseBtn, scannerProgress, viewFinder)
            this.buttonBinding = ScreenFactory.bind(layout)
            // run is inline, so this return exits onCreateView itself, not just the block.
            return this.binding!!.root
        }
        // getResourceName gives the full package:type/name form of the id.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        buttonBinding = null
        scanner = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode == CAMERA_PERMISSIONS_REQUEST_CODE) {
            // This branch runs only on a grant; an empty result (an interrupted request) or a denial skips it.
            if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // scanController.start is called from this callback only; onResume does not call
                // it.
                rationTeldaTixVM.scanController.start()
            }
        }
    }

    /**
     * A plain field that is not saved to savedInstanceState, so a recreated fragment starts again
     * with false.
     */
    private var cameraPermissionRequested = false

    override fun onResume() {
        super.onResume()
        // The permission is checked on resume and requested at most once per screen, so a denial
        // does not prompt again on the resume that follows it.
        if(!cameraPermissionRequested && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionRequested = true
            requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSIONS_REQUEST_CODE)
        }
        val viewModel = rationTeldaTixVM
        // This runs on every resume, whatever the permission outcome. It marks scanning enabled
        // and copies the state with beneficiary set to null.
        viewModel.updateViewState(viewModel.currentState().scanEnabled(true).copy(beneficiary = null))
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the scanned code text is mirrored. The safe call on binding skips the update when
        // no view is bound.
        observe(rationTeldaTixVM.data) { state ->
            binding?.statusText?.text = state.scannedCode
        }
        // The preview view and the code pattern from the session configuration go to the scanner.
        // binding!! relies on onCreateView having succeeded.
        scanner = ScannerCamera(requireContext(), viewLifecycleOwner, binding!!.cameraPreview,
                configuration.configuration.scanning.settings.codePattern).apply {
            awaitCameraProvider()
            // Each barcode the camera reports is handed to the controller as raw code text.
            onBarcode = { code ->
                rationTeldaTixVM.scanController.scanValue(code.code)
            }
        }
        binding!!.input.apply{
            // Adds AllCaps to the field's existing filters rather than replacing them, so text is
            // uppercased before the change listener sees it.
            filters = filters + InputFilter.AllCaps()
            // Fires on every edit with the whole current text, so partial input reaches scanValue.
            // Example: typing abc sends A, then AB, then ABC.
            doAfterTextChanged { text ->
                rationTeldaTixVM.scanController.scanValue(text.toString())
            }
        }

        // The primary and secondary buttons both only reset the controller.
        binding!!.primaryButton.setOnClickListener {
            rationTeldaTixVM.scanController.reset()
        }
        // Stops the controller before stepping back in the flow.
        buttonBinding!!.tertiary.setOnClickListener {
            rationTeldaTixVM.scanController.stop()
            rationTeldaTixVM.previousStep()
        }
        buttonBinding!!.secondary.setOnClickListener {
            rationTeldaTixVM.scanController.stop()
            // Stops scanning, then passes the current distribution type as the argument to the
            // distribution screen.
            navigate(ETRationDistributionScannerScreenDirections
                    .actionScanScreenToETRationDistributionScreen(rationTeldaTixVM.currentState().distributionType))
        }
        // Leaves through navigateBack only; scanController is not called here.
        binding!!.closeButton.setOnClickListener {
            navigateBack()
        }
        binding!!.secondaryButton.setOnClickListener {
            rationTeldaTixVM.scanController.reset()
        }
    }
}
