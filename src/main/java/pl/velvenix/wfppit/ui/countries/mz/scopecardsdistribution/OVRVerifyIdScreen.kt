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

/**
 * The ID verification (OVRVerifyIdNavGraph) of Mozambique's scope cards, opened by the collector
 * search's Verify ID (with the ID type) and by a witness row's verification (OVRVerifyIdArgs, the
 * witness to check as its replacement, or a witness to remove): the ID read by the camera or typed
 * (then OK) must be the one on record for the collector, or for that witness (to remove, the ID read
 * names the witness); a match goes back to the screen that opened it with the ID kept as verified in
 * the flow's state (or the witness removed).
 */
class OVRVerifyIdScreen : BaseMZScopecardsDistributeFragment() {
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
        scanner = null
        binding = null
    }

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
        // The witness checked, when a witness row opened it (OVRVerifyIdArgs' replacement).
        val witnessId = arguments?.takeIf { it.containsKey("replacement") }?.getInt("replacement")
        val remove = arguments?.getSerializable("verificationType") == OVRVerifyIdArgs.VerificationType.REMOVE_WITNESS
        binding.toolbar.setupWithNavController(findNavController(), appBarConfiguration())
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        binding.manualSearchBtn.visibility = View.GONE
        scanner = binding.readCodes(this) { code -> viewModel.onIdToVerify(code, witnessId, remove) }
    }
}
