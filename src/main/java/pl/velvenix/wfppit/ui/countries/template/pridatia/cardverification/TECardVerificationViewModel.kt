/*
 * Builds the card check's state from the flow data. start stores the flow data and fills in the
 * name, the household line, the identification rows and the box number. onScanCardClicked opens
 * the card scanner with the same flow data. onLeaveConfirmed hides the leave question and pops
 * back to the verification method screen. start must run first, since both other methods read
 * flowData.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia.cardverification

import androidx.core.os.bundleOf
import app.ui.SimpleListItemData
import java.util.Locale
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.pridatia.TEPridaTiaFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

/**
 * The collector identified (by their ID, or by witnesses) before their household's card is found
 * and scanned; Scan card opens the card scanner.
 */
class TECardVerificationViewModel(
    private val documentHelper: DocumentHelper,
    private val stringResources: StringResources,
) : ObservableViewModel<TECardVerificationViewState>(TECardVerificationViewState()) {

    lateinit var flowData: TEPridaTiaFlowData

    fun start(flowData: TEPridaTiaFlowData) {
        this.flowData = flowData
        val beneficiary = flowData.selectedBeneficiary
        // The witnesses when there are any, else the collector's ID (the one added or edited first).
        val items = if (flowData.witnesses.isNotEmpty()) {
            // Witnesses are numbered from one: the first is labelled witness_number formatted with
            // 1, the second with 2.
            flowData.witnesses.mapIndexed { index, witness ->
                SimpleListItemData(witness.idNumber, stringResources.getFormattedString(R.string.witness_number, index + 1),
                    witness.idNumber, documentName(witness.idType))
            }
        } else {
            // An added or edited document wins over the one on record. Number and type fall back
            // to the record separately, and a type still null leaves the row's document name null.
            val document = beneficiary.addOrEditBeneficiaryId
            listOf(SimpleListItemData(beneficiary.id, stringResources.getString(R.string.verified_id_document).uppercase(Locale.ROOT),
                document?.idNumber ?: beneficiary.idNumber, (document?.idType ?: beneficiary.idType)?.let(::documentName)))
        }
        value = value.copy(
            personName = beneficiary.name,
            householdDetails = "${beneficiary.realHouseholdId} - ${beneficiary.householdName}",
            items = items,
            boxNumber = flowData.cardToDistribution.boxNumber,
        )
    }

    private fun documentName(type: String): String =
        (documentHelper.findDocument(type)?.let { stringResources.getString(it.nameRes) } ?: type).uppercase(Locale.ROOT)

    fun onScanCardClicked() {
        navigator.navigate(R.id.showCardScannerScreen, bundleOf("flowData" to flowData))
    }

    fun onLeaveConfirmed() {
        value = value.copy(isExitFlowDialogVisible = false)
        // With inclusive false, the verification method screen stays on the back stack and becomes
        // the current screen.
        navigator.popBackStack(R.id.teVerificationMethodScreen, false)
    }
}
