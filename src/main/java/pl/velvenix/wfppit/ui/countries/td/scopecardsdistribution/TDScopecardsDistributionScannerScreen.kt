/*
 * Reads codes for whichever step the shared view model's scanType points at. readCodes on the
 * binding sets up reading and passes codes to processCode, which either checks an ID or takes a
 * card. The camera permission is requested on the first resume if not yet granted. The camera and
 * binding references are dropped together with the view.
 */
package pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution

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
import pl.velvenix.wfppit.ui.common.customviews.FieldTextWatcher

/**
 * The scanner of Chad's scope card distribution: the ID that identifies (or verifies) the
 * beneficiary, or the card, read by the camera or typed. Typed, the code goes on once OK is tapped.
 */
class TDScopecardsDistributionScannerScreen : TDScopecardsBaseScreen() {
    var binding: TdScannerScreenBinding? = null

    @JvmField
    var scannerCamera: ScannerCamera? = null

    // Registered before the fragment starts, as the Activity Result API requires.
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TdScannerScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scannerCamera = null
        binding = null
    }

    /**
     * Without this flag, a denial would relaunch the request on the resume that follows the system
     * dialog, again and again.
     */
    private var cameraPermissionRequested = false

    override fun onResume() {
        super.onResume()
        if (!cameraPermissionRequested && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionRequested = true
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.toolbar.setupWithNavController(findNavController(), appBarConfiguration())
        binding.toolbar.setNavigationOnClickListener { submit() }
        // Manual search does not open a form here; it pops back to the start screen, which holds
        // the search by fields.
        binding.manualSearchBtn.setOnClickListener { viewModel.openManualSearch() }
        scannerCamera = binding.readCodes(this, FieldTextWatcher(10, this)) { code -> viewModel.processCode(code) }
    }
}
