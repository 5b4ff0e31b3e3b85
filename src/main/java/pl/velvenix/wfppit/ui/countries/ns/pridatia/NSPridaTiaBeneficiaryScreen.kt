/*
 * Shows the collector found by the ID scan and lets the user scan the card that goes to them. A
 * tap on the card row checks the camera permission first. Without the permission it is requested
 * and no scan starts; with it, the shared view model opens the scanner in card mode, where the
 * read code is matched and distributed. The beneficiary's name and the read document are drawn
 * from the view model's state, and Cancel goes back to the ID step.
 */
package pl.velvenix.wfppit.ui.countries.ns.pridatia

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.binding.NsPinsDistributionScanCardScreenBinding
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * Northwest Syria's card distribution, the collector found and the card step: the card read on the
 * scanner is handed out (the camera asked for first where it is not allowed yet).
 */
class NSPridaTiaBeneficiaryScreen : NSPridaTiaBaseScreen() {

    var binding: NsPinsDistributionScanCardScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is built by hand from the inflated root and four views looked up by ID; the
        // cast throws if the root is not a ConstraintLayout.
        val root = inflater.inflate(R.layout.ns_pins_distribution_scan_card_screen, container, false)
        binding = NsPinsDistributionScanCardScreenBinding(root as androidx.constraintlayout.widget.ConstraintLayout,
            root.findViewById(R.id.beneficiaryInfo), root.findViewById(R.id.cancelBtn), root.findViewById(R.id.progressBar),
            root.findViewById(R.id.scanCardLayout))
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        view.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.cards_distribution)
        binding.scanCardLayout.setOnClickListener {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // The camera is requested under request code 1111, and this tap ends without
                // starting a scan.
                requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST)
            } else {
                getViewModel().startScan(ScanType.CARD_SCAN, null)
            }
        }
        binding.cancelBtn.setOnClickListener { getViewModel().navigator.navigateBack() }
        observe(getViewModel().data) { state ->
            binding.progressBar.isVisible = state.isLoading
            // Redrawn on every state; with no beneficiary a null name is passed.
            binding.beneficiaryInfo.setBeneficiaryName(state.beneficiary?.name)
            // listOfNotNull turns a missing document into an empty list instead of a list holding
            // null.
            binding.beneficiaryInfo.addDocuments(null, listOfNotNull(state.document))
        }
    }

    companion object {
        /**
         * Request code sent with the camera permission request.
         */
        const val CAMERA_PERMISSION_REQUEST = 1111
    }
}
