package pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution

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
import pl.velvenix.wfppit.ui.teldatix.distribute.Document

/**
 * The scanner of Mali's scope card distribution: the ID that identifies (or verifies) who collects,
 * or the card, read by the camera or typed. Typed, the code goes on once OK is tapped.
 */
class MLScopecardsDistributionScannerScreen : MLScopecardsBaseScreen() {
    var binding: TdScannerScreenBinding? = null

    @JvmField
    var scannerCamera: ScannerCamera? = null

    /**
     * The document the code is read for (none: the card).
     */
    val document: Document? get() = viewModel.currentState().document

    // Registered before the fragment starts, as the Activity Result API requires.
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    // Asked once per screen; a refusal leaves typing the code.
    private var cameraPermissionAsked = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TdScannerScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scannerCamera = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
        if (!cameraPermissionAsked && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionAsked = true
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.toolbar.setupWithNavController(findNavController(), operation)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.manualSearchBtn.visibility = View.GONE
        scannerCamera = binding.readCodes(this) { code -> viewModel.onCodeScanned(code, document) }
    }
}
