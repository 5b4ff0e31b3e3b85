/*
 * Card reading step of the scope card flow: onCreateView inflates the scanner layout,
 * onViewCreated wires the toolbar and passes each code read to the shared view model's
 * onCodeScanned, and onDestroyView drops the view and scanner references. The view model keeps a
 * card only when its box tab is FOR_DISTRIBUTION and then navigates back. An already distributed
 * or unknown card shows an alert instead.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.injection.ScannerCamera
import app.ui.binding.TdScannerScreenBinding
import pl.velvenix.wfppit.ui.countries.cg.verification.CGVerificationTextWatcher

/**
 * The card scanner of Mozambique's scope cards: the card read by the camera or typed (then OK).
 */
class MZScopecardsDistributeScannerScreen : BaseMZScopecardsDistributeFragment() {
    /**
     * Null outside the view's lifetime; the binding!! in onViewCreated relies on onCreateView
     * having set it first.
     */
    var binding: TdScannerScreenBinding? = null

    @JvmField
    var scanner: ScannerCamera? = null

    // Registered before the fragment starts, as the Activity Result API requires.
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TdScannerScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared together with the binding so the fragment holds no reference to the scanner set
        // up over the destroyed view.
        scanner = null
        binding = null
    }

    /**
     * Kept on the fragment, not the view, so a recreated view does not ask again.
     */
    private var cameraPermissionRequested = false

    override fun onResume() {
        super.onResume()
        if (!cameraPermissionRequested && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionRequested = true
            // The launcher's callback is empty, so the screen does nothing more on a grant or a
            // denial.
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.toolbar.setupWithNavController(findNavController(), appBarConfiguration())
        binding.toolbar.setNavigationOnClickListener { onNavigateBack() }
        binding.manualSearchBtn.visibility = View.GONE
        scanner = binding.readCodes(this, CGVerificationTextWatcher(this, 4)) { code -> viewModel.onCodeScanned(code) }
    }
}
