/*
 * Draws the start step from the shared view model's state. The ID document area is used first, the
 * household area becomes usable only after a collector is found, and Proceed appears once a
 * household id is set. Each tap asks the view model to scan, passing the scan type and the
 * documentHelper Document that belong to that area.
 */
package pl.velvenix.wfppit.ui.countries.sy.scopecards.pridatia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.ui.binding.DistributeScreenBinding
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import scopecards.SYScopecardsDistributionViewState

/**
 * Syria's scope card distribution, the start: the collector's ID document and the household card read on
 * the scanner (the R8 hubs' cases for this screen written out here); Proceed goes on to the card step.
 */
class SYScopecardsDistributionScreen : SYScopecardsDistributionBaseScreen() {

    var binding: DistributeScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DistributeScreenBinding.inflateScopeCards(inflater, container)
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.toolbarTitle.text = getString(R.string.distribute_card)
        observe(viewModel.data) { render(it) }
        binding.documentLayout.setOnClickListener {
            viewModel.scanBarcode(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, documentHelper.findDocument("PERSONAL_ID"))
        }
        binding.householdLayout.setOnClickListener {
            viewModel.scanBarcode(ScanType.UNIQUE_IDENTIFIER_SCAN, documentHelper.findDocument("HOUSEHOLD_NAME"))
        }
        binding.proceedButton.setOnClickListener { viewModel.proceed() }
    }

    private fun render(state: SYScopecardsDistributionViewState) {
        // Skips drawing when onDestroyView has already cleared the binding.
        val binding = binding ?: return
        val found = state.beneficiary != null
        binding.progressBar.isVisible = state.isLoading
        binding.proceedButton.isVisible = state.householdId != null
        // Once a collector is found, the document area is disabled and shows the matched id
        // number. It also shows the label of the beneficiary's idType, or of PERSONAL_ID when that
        // is null.
        binding.documentLayout.isEnabled = !found
        binding.scanDocumentGroup.isVisible = !found
        binding.matchedDocumentGroup.isVisible = found
        binding.matchedIdNumber.text = state.idNumber
        binding.matchedIdType.text = documentHelper.getDocumentByKey(state.beneficiary?.idType ?: "PERSONAL_ID").label
        binding.documentLayout.background = requireContext().getDrawable(
            if (found) R.drawable.background_round_lightgray_border else R.drawable.background_scan_dashed)
        val household = state.householdId
        // Worked through: with no beneficiary, the household area has alpha 0.3 and is disabled.
        // With a beneficiary but no household id, it has alpha 1.0 and is enabled. Once
        // householdId is set, it is disabled again and shows the matched id.
        binding.householdLayout.alpha = if (found) 1.0f else 0.3f
        binding.householdLayout.isEnabled = found && household == null
        binding.scanHouseholdGroup.isVisible = household == null
        binding.householdMatchedGroup.isVisible = household != null
        binding.matchedHouseholdId.text = household
        binding.householdLayout.background = requireContext().getDrawable(
            if (household != null) R.drawable.background_round_lightgray_border else R.drawable.background_scan_dashed)
    }
}
