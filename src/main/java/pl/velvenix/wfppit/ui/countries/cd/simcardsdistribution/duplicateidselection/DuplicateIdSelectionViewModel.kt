/*
 * Keeps the matched beneficiaries for the selection screen. start must run first: it fills the
 * list state and stores the flow data, which selectBeneficiary later searches by id.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.duplicateidselection

import app.ui.SimpleListItemData
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.CDSimcardsDistributionCollectorFlowData
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.CDSimcardsTeldaTixData
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.documentscanner.CDSimcardsDocumentScannerDirections

/**
 * The beneficiaries whom one ID read matched: the one picked goes on to the card check.
 */
class DuplicateIdSelectionViewModel :
    ObservableViewModel<CDSimcardsDuplicateIdSelectionViewState>(CDSimcardsDuplicateIdSelectionViewState()) {

    lateinit var collectorFlowData: CDSimcardsDistributionCollectorFlowData

    fun start(flowData: CDSimcardsDistributionCollectorFlowData) {
        collectorFlowData = flowData
        // For two beneficiaries that share the ID AB123, personalId becomes AB123 and there are
        // two rows. It is empty when the list is empty or the first beneficiary has no ID number.
        value = value.copy(
            personalId = flowData.beneficiaries.firstOrNull()?.idNumber.orEmpty(),
            duplicateCards = flowData.beneficiaries.map { SimpleListItemData(it.id, it.fullName, null, it.householdInfo) },
        )
    }

    fun selectBeneficiary(id: String) {
        // An id that matches no beneficiary throws. With duplicate ids, the first match wins.
        val beneficiary = collectorFlowData.beneficiaries.first { it.id == id }
        // Goes on just as a single match from the ID scanner does: a new flow with no witnesses
        // and no card yet.
        navigator.navigate(CDSimcardsDocumentScannerDirections.ShowCardVerificationScreen(CDSimcardsTeldaTixData(beneficiary)))
    }
}
