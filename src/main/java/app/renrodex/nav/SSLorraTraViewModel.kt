/*
 * Backs the SSLorraTra form, where a document type is picked and its number typed. The screen sets
 * both lateinit fields first and calls updateSaveButtonState as the inputs change. onSave then
 * turns the inputs into the beneficiary's document and navigates on with an updated copy of the
 * flow data.
 */
package app.renrodex.nav

import androidx.core.os.bundleOf
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSBeneficiaryDocumentFlowData
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSPridaTiaFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

class SSLorraTraViewModel(
    val documentHelper: DocumentHelper,
    val stringResources: StringResources,
) : ObservableViewModel<SSLorraTraViewState>(SSLorraTraViewState()) {
    lateinit var ssPridaTiaFlowData: SSPridaTiaFlowData
    lateinit var operationType: SSLorraTraOperationType

    /** The form's state, as its click listener reads and sets it. */
    val currentViewState: SSLorraTraViewState get() = value

    fun updateViewState(viewState: SSLorraTraViewState) = setValue(viewState)

    fun updateSaveButtonState() {
        val state = value
        val dropdownSelected = state.documentDropdownState.selectedOption.value != null
        // Comparing to false means a null error state keeps the button disabled, just as an error
        // does.
        val documentNumberValid = state.documentNumberInputField.isErrorState.value == false

        setValue(state.copy(isSaveBtnEnabled = dropdownSelected && documentNumberValid))
    }

    /** Save: the collector goes on to the card with the ID document chosen and typed here. */
    fun onSave() {
        // Needs a selected dropdown option, because the !! throws otherwise, and both lateinit
        // fields set; the number is trimmed first.
        val document = SSBeneficiaryDocumentFlowData(value.documentNumberInputField.value.value.trim(),
            value.documentDropdownState.selectedOption.value!!.id, operationType)
        navigator.navigate(R.id.actionSSBeneficiaryEntryScreenToSSCardVerificationSuccessScreen, bundleOf("ssPridaTiaFlowData" to
            ssPridaTiaFlowData.copy(beneficiary = ssPridaTiaFlowData.beneficiary.copy(addOrEditBeneficiaryId = document))))
    }
}
