/*
 * Resolves a scanned or typed personal ID to the flow's next screen. Each reading pauses scanning
 * and shows the ID. Then, inside launchLoadingSingular, either the ID is compared with a
 * preselected collector's, or the repository is queried for the session's item type and site. Zero
 * matches write a refusal message, one match goes to card verification, and more go to the
 * duplicate selection list. Scanning stays paused after any outcome until resume() is called.
 */
package pl.velvenix.wfppit.ui.countries.co.pridatia.casenumberscanner

import pl.velvenix.data.countries.co.CoDistributionRepository
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.ui.countries.co.pridatia.COHouseholdMembershipFlowData
import pl.velvenix.wfppit.ui.countries.co.pridatia.COPeldaDorData
import pl.velvenix.wfppit.ui.countries.co.pridatia.COPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.co.pridatia.COPridaTiaFlowData
import pl.velvenix.wfppit.utils.StringResources

/**
 * The personal ID read is looked up among the site's beneficiaries: its one holder goes on to the
 * card check, several to the choice among them; an ID of no record is refused and the scanner
 * waits for another. With a collector already chosen, the ID must be theirs.
 */
class COCaseNumberScannerViewModel(
    private val repository: CoDistributionRepository,
    private val session: AuthSessionSource,
    private val stringResources: StringResources,
) : ObservableViewModel<COCaseNumberScannerViewState>(COCaseNumberScannerViewState()) {

    /**
     * Non-null when an earlier step has already picked the collector. In that case no lookup
     * happens and the ID must match theirs.
     */
    var flowData: COPridaTiaFlowData? = null

    fun resume() {
        // Clearing the message together with setting resume makes the screen hide both the message
        // and the resume button.
        value = value.copy(resume = true, scannerMessage = null)
    }

    fun onCaseNumberScanned(idNumber: String) {
        value = value.copy(resume = false, scannerMessage = idNumber)
        launchLoadingSingular {
            val selected = flowData
            if (selected != null) {
                // The comparison ignores case, so "ab12" matches a stored "AB12".
                if (idNumber.equals(selected.selectedBeneficiary.idNumber, ignoreCase = true)) {
                    navigator.navigate(COCaseNumberScannerActions.ShowCardVerificationScreen(selected))
                } else {
                    refuse()
                }
                return@launchLoadingSingular
            }
            // Each record is mapped to flow data. The role text is localized from
            // isMainBeneficiary, missing memberships become an empty list, and the last field is
            // left null.
            val found = repository.findBeneficiaries(session.getItemType(), session.getSiteId(), idNumber).map {
                COPeldaDorData(it.id, it.name, it.householdId, it.householdName, it.realHouseholdId,
                    stringResources.getString(if (it.isMainBeneficiary) R.string.principal else R.string.alternate),
                    it.idNumber, it.idType, it.distributedItemId,
                    it.householdMembership.orEmpty().map { m -> COHouseholdMembershipFlowData(m.householdId, m.householdName, m.realHouseholdId) },
                    null)
            }
            when (found.size) {
                0 -> refuse()
                1 -> navigator.navigate(COCaseNumberScannerActions.ShowCardVerificationScreen(COPridaTiaFlowData(found.single())))
                else -> navigator.navigate(COCaseNumberScannerActions.ShowDuplicateIdSelectionScreen(
                    COPridaTiaCollectorFlowData(idNumber, ArrayList(found))))
            }
        }
    }

    private fun refuse() {
        // resume stays false, so the refusal stays visible and the resume button offers the next
        // try.
        value = value.copy(scannerMessage = stringResources.getString(R.string.id_does_not_match_or_cannot_be_found))
    }
}
