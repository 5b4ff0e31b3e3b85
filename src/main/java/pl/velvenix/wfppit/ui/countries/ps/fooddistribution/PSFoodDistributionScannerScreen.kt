/*
 * Camera scanner screen of the food distribution flow. It inflates the scanner layout, starts a
 * camera preview whose scanned codes go to ScannedCodeHandler, and wires its buttons to navigation
 * and view model calls. Each resume checks the camera permission and requests it with code 1111
 * when missing. binding, buttonsBinding and scanner are set only between
 * onCreateView/onViewCreated and onDestroyView.
 */
package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import app.injection.ScannerCamera
import app.ui.binding.CardScannerBinding
import app.screens.factory.ScreenFactory

import androidx.core.view.isVisible
import pl.velvenix.wfppit.ui.countries.ne.verification.cardlastfourscanner.ScreenActionHandler
import pl.velvenix.wfppit.productiontest.R

class PSFoodDistributionScannerScreen : PSFoodDistributionBaseScreen() {

    var binding: CardScannerBinding? = null
    var buttonsBinding: ScreenFactory? = null
    var scanner: ScannerCamera? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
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

    /**
     * Only code 1111, the one onResume requests with, is handled. An empty grantResults, which
     * Android delivers when the request is interrupted, counts as a refusal.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 1111) {
            // Without the camera permission the distribution falls back to the personal id screen
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                disbursementTeldaTixVM.navigator.popBackStack(R.id.psFoodDistributionByPersonalIdScreen, false)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume, including the one after the permission dialog closes; the view
        // model is told the scanner resumed whatever the result.
        val cameraPermissionStatus = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
        if (cameraPermissionStatus != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1111)
        }
        disbursementTeldaTixVM.onScannerResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeFlow(disbursementTeldaTixVM.state, ScreenActionHandler(this, 7))

        val context = requireContext()
        val lifecycleOwner = viewLifecycleOwner
        val previewView = binding!!.viewFinder
        // The camera is bound to viewLifecycleOwner rather than the fragment, so it stops with the
        // view.
        val camera = ScannerCamera(context, lifecycleOwner, previewView)
        camera.awaitCameraProviderSetup()
        camera.onCode = ScannedCodeHandler(this)
        // Kept so onDestroyView can drop it together with the view bindings.
        this.scanner = camera

        buttonsBinding!!.tertiary.setOnClickListener(ScannerClickListener(this, 1))
        buttonsBinding!!.secondary.setOnClickListener(CardScreenInjectorFactory(this, 0))

        // popBackStack with inclusive false pops screens until the personal id screen is on top
        // and keeps that screen. ScreenClickListener's default branch does the same.
        binding!!.scannerCloseButton.setOnClickListener { disbursementTeldaTixVM.navigator.popBackStack(R.id.psFoodDistributionByPersonalIdScreen, false) }
        // Tapping the code input makes the same view model call that onResume makes.
        binding!!.codeInput.setOnClickListener { disbursementTeldaTixVM.onScannerResumed() }

        binding!!.resumeScanButton.setOnClickListener(ScannerClickListener(this, 0))

        binding!!.okButton.setOnClickListener(CardScreenInjectorFactory(this, 1))
    }
}
