/*
 * Refreshes views from a new value, with mode choosing both the behaviour and the screen type to
 * cast to. Mode 0 renders a CardDistributionState on the collector screen. Any other mode submits
 * the modified ID on the modify ID screen and ignores the value. In mode 0 the beneficiary header,
 * details and document name are filled first, and then one of two visibility layouts is applied.
 * The first is a multi-beneficiary picker, used when candidates exist but none has been chosen.
 * The second is the single-beneficiary document layout. Every access to the binding uses !!, so
 * the binding must be present.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import androidx.core.view.isVisible
import distribution.CardDistributionState
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.formatDateOnly

class NESearchByUiUpdater(private val screen: NESearchByBaseScreen, private val mode: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (mode) {
            0 -> {
                val collectorScreen = screen as NESearchByCollectorScreen
                val state = value as CardDistributionState
                val beneficiaryDocument = state.beneficiaryDocument
                val beneficiary = state.beneficiary
                val fallBackName = state.beneficiaryName
                // When no beneficiary object is set, state.beneficiaryName is used, so a name can
                // show before one is picked.
                collectorScreen.binding!!.beneficiaryInfo.setBeneficiaryName(beneficiary?.name ?: fallBackName)
                if (collectorScreen.viewModel.value.document?.code == "HOUSEHOLD_NAME") {
                    val beneficiaryInfo = collectorScreen.binding!!.beneficiaryInfo
                    val householdNameDoc = collectorScreen.documentHelper.findDocument("HOUSEHOLD_NAME")
                    // A missing household name becomes an empty string.
                    householdNameDoc.value = state.householdName ?: ""
                    beneficiaryInfo.addDocuments(null, listOf(householdNameDoc))
                }
                collectorScreen.binding!!.beneficiaryDetails.idNumberText.text = beneficiary?.idNumber
                collectorScreen.binding!!
                    .beneficiaryDetails.birthDateText
                    .text = beneficiary?.birthDate?.let { formatDateOnly(it) }
                collectorScreen.binding!!.beneficiaryDetails.addressText.text = beneficiary?.address
                // A scanned document takes precedence over the beneficiary's own document type.
                val documentKey = if (beneficiaryDocument == null) beneficiary?.documentType else beneficiaryDocument.documentType
                val documentName = collectorScreen.documentHelper.getDocumentByKey(documentKey).displayValue()
                collectorScreen.binding!!.documentNumberText.text = documentName
                collectorScreen.binding!!.documentTitleShadow.text = documentName
                collectorScreen.binding!!.scanSection.isVisible =
                    state.showScan
                // Because && binds tighter than ||, the picker shows only while beneficiary is
                // null and either multipleBeneficiaries or beneficiaries has entries. For example,
                // two candidates with no selection give the picker, while any selected beneficiary
                // gives the other layout.
                if (!state.multipleBeneficiaries.isNullOrEmpty() && beneficiary == null || state.beneficiaries.isNotEmpty() && beneficiary == null) {
                    collectorScreen.binding!!.multiBeneficiaryGroup.isVisible = true
                    // The prompt follows the search document in the same way as the item-selected
                    // listener's branches: group selection for anything other than HOUSEHOLD_NAME.
                    if (collectorScreen.viewModel.value.document?.code != "HOUSEHOLD_NAME") {
                        collectorScreen.binding!!
                            .selectBeneficiaryText
                            .text = collectorScreen.m(R.string.select_multiple_household_beneficiaries_group)
                    } else {
                        collectorScreen.binding!!.selectBeneficiaryText.text = collectorScreen.m(R.string.select_beneficiary_from_list)
                    }
                    collectorScreen.binding!!.documentSearchGroup.isVisible = false
                    collectorScreen.binding!!.scanButton.isVisible = false
                    collectorScreen.binding!!.noIdMessageText.isVisible = false
                    collectorScreen.binding!!.noIdHintText.isVisible = false
                    collectorScreen.binding!!.documentNumberLabel.isVisible = false
                    collectorScreen.binding!!.documentActionsGroup.isVisible = false
                    collectorScreen.binding!!.beneficiaryDetails.detailsContainer.isVisible = false
                } else {
                    collectorScreen.binding!!.multiBeneficiaryGroup.isVisible = false
                    // A non-blank taxId counts as having a document in the system, and a null
                    // beneficiary counts as having none.
                    val hasDocument = !beneficiary?.taxId.isNullOrBlank()
                    collectorScreen.binding!!.documentSearchGroup.isVisible = hasDocument
                    // The scan button shows only while a document exists and nothing has been
                    // scanned yet; for example, a taxId that is set with beneficiaryDocument null
                    // shows it.
                    collectorScreen.binding!!.scanButton.isVisible = hasDocument && beneficiaryDocument == null
                    collectorScreen.binding!!.noIdMessageText.isVisible = !hasDocument && beneficiaryDocument == null
                    collectorScreen.binding!!.noIdHintText.isVisible = beneficiaryDocument == null
                    collectorScreen.binding!!.noIdMessageText.isVisible = beneficiaryDocument == null
                    // The message text is chosen by hasDocument whether or not the message is
                    // currently visible.
                    if (hasDocument) {
                        collectorScreen.binding!!.noIdMessageText.text = collectorScreen.o(R.string.no_id_message_document_in_system)
                    } else {
                        collectorScreen.binding!!.noIdMessageText.text = collectorScreen.o(R.string.no_id_message)
                    }
                    collectorScreen.binding!!.documentNumberLabel.isVisible = !hasDocument && beneficiaryDocument == null
                    // Document actions appear only once a scanned document is present, and the
                    // details container stays hidden in both layouts.
                    collectorScreen.binding!!.documentActionsGroup.isVisible = beneficiaryDocument != null
                    collectorScreen.binding!!.beneficiaryDetails.detailsContainer.isVisible = false
                }
            }

            else -> {
                // Back-press callback of the modify ID screen.
                val modifyIdScreen = screen as NESearchByModifyIdScreen
                modifyIdScreen.submitModifiedId()
            }
        }
    }
}
