package simcards

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsBeneficiaryDocumentFlowData
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsTeldaTixData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

/**
 * The SIM card flow's collector under "templateSimcardsTeldaTixData", and whether their ID is added
 * or edited (ADD unless told).
 */
data class TESimcardsAddEditIdArgs(
    val flowData: TESimcardsTeldaTixData,
    val operationType: TESimcardsLorraTraOperationType,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = TESimcardsAddEditIdArgs(
            BundleCompat.getParcelable(bundle, "templateSimcardsTeldaTixData", TESimcardsTeldaTixData::class.java)
                ?: throw IllegalArgumentException("Required argument \"templateSimcardsTeldaTixData\" is missing"),
            bundle.getSerializable("operationType") as TESimcardsLorraTraOperationType? ?: TESimcardsLorraTraOperationType.ADD)
    }
}

/**
 * The ID form: who collects (role, name, household), the document type and number typed. isHIT shows
 * the Save and Cancel footer; nothing in the tree turns it off.
 */
data class TESimcardsAddEditIdState(
    override val isLoading: Boolean = false,
    val title: String = "",
    val subtitle: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val dropdownState: DocumentDropdownState = DocumentDropdownState(),
    val documentNumberState: InputTextFieldState = InputTextFieldState(),
    val isHIT: Boolean = true,
) : Loadable {
    override fun withLoading(isLoading: Boolean): TESimcardsAddEditIdState = copy(isLoading = isLoading)
}

/**
 * Adds an ID to a collector without one, or edits the one on record; Save carries it on to the card
 * verification.
 */
class TESimcardsAddEditIdViewModel(
    val documentHelper: DocumentHelper,
    val stringResources: StringResources,
) : ObservableViewModel<TESimcardsAddEditIdState>(TESimcardsAddEditIdState()) {

    /**
     * Null until the screen hands over its arguments, which it does only once.
     */
    var cardTeldaTixData: TESimcardsTeldaTixData? = null

    var operationType: TESimcardsLorraTraOperationType = TESimcardsLorraTraOperationType.ADD

    fun currentState() = value

    fun setState(state: TESimcardsAddEditIdState) {
        value = state
    }

    /** The state published again (the R8 hub ActionDispatcher's case 28). */
    fun refresh() = setState(value)

    fun onDocumentTypeChanged(item: DropdownItem) {
        value.dropdownState.selectedOption.value = item
    }

    fun onDocumentNumberChanged(text: String) {
        value.documentNumberState.value.value = text
        value.documentNumberState.isErrorState.value = text.isBlank()
    }

    /**
     * Keeps the document typed as the collector's ID to add or edit, and goes on to the card
     * verification. Without a document type chosen the ID form stays.
     */
    fun save() {
        val type = value.dropdownState.selectedOption.value ?: return
        val flowData = cardTeldaTixData!!
        val document = TESimcardsBeneficiaryDocumentFlowData(value.documentNumberState.value.value.trim(), type.id, operationType)
        val updated = flowData.copy(selectedBeneficiary = flowData.selectedBeneficiary.copy(addOrEditBeneficiaryId = document))
        cardTeldaTixData = updated
        navigator.navigate(R.id.showCardVerificationScreen, bundleOf("templateSimcardsTeldaTixData" to updated))
    }

    fun goBack() = navigator.goBack()
}
