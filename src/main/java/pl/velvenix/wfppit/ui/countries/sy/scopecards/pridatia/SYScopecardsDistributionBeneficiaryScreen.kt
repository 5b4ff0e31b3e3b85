package pl.velvenix.wfppit.ui.countries.sy.scopecards.pridatia

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.SyScopecardsDistributionBeneficiaryScreenBinding
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import scopecards.SYScopecardsDistributionViewState

/**
 * Syria's scope card distribution, the card step: the collector and household read on the start screen,
 * the household's scope card to read, then Distribute (the R8 hubs' cases for this screen written out here).
 */
class SYScopecardsDistributionBeneficiaryScreen : SYScopecardsDistributionBaseScreen() {

    var binding: SyScopecardsDistributionBeneficiaryScreenBinding? = null

    /** The last state shown, as the handler for this screen keeps it. */
    var currentState: SYScopecardsDistributionViewState? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SyScopecardsDistributionBeneficiaryScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.toolbar.setupWithNavController(findNavController(), appBarConfiguration())
        // Without the camera permission only the request is made, with no scan.
        binding.scanCardView.setOnClickListener {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), SYScopecardsDistributionScannerScreen.CAMERA_PERMISSION_REQUEST)
            } else {
                viewModel.startScan(ScanType.CARD_SCAN, null)
            }
        }
        binding.distributeButton.setOnClickListener { viewModel.distribute() }
        observe(viewModel.data) { render(it) }
    }

    private fun render(state: SYScopecardsDistributionViewState) {
        val binding = binding ?: return
        binding.progressBar.isVisible = state.isLoading
        binding.beneficiaryInfo.setBeneficiaryName(state.beneficiary?.name)
        val household = documentHelper.findDocument("HOUSEHOLD_NAME")
        household.value = state.householdId ?: ""
        binding.beneficiaryInfo.addDocuments(documentHelper.getDocumentByKey(state.beneficiary?.idType ?: "PERSONAL_ID").label,
            listOf(household, state.document))
        val card = state.instrument
        binding.distributeButton.isVisible = card != null
        binding.cardScannedView.isVisible = card != null
        binding.cardScannedView.text = card?.barcode
        binding.scanCardView.isVisible = card == null
    }
}
