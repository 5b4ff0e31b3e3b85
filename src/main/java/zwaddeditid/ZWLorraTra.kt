/*
 * Holds Zimbabwe's add-or-edit ID form: the screen's arguments, its state and the view model
 * behind it. The view model gets the flow data and operation type from outside, edits the two
 * fields in the state's own field objects, and on Save writes the document into a copy of the flow
 * data, saves it on the collector's record and then goes to the card check with that copy. The
 * state's shorter getters force the two fields, so the form must not read them before both are
 * built.
 */
package zwaddeditid

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import form.DropdownFieldState
import form.TextFieldState
import kotlinx.coroutines.launch
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.domain.countries.zw.usecase.SaveBeneficiaryDocumentUseCase
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWPridaTiaFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

/**
 * Zimbabwe's ID form's arguments (as ZWLorraTraScreen reads them): the flow data and whether the ID is
 * added or edited.
 */
data class ZWLorraTraScreenArgs(
    val zwPridaTiaFlowData: ZWPridaTiaFlowData,
    val lorraTraOperationType: ZWLorraTraOperationType,
) : NavArgs {
    /**
     * Static on the JVM, so the navigation code can call fromBundle on the class as a plain static
     * method.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZWLorraTraScreenArgs {
            // Set first so that the Parcelable flow data can be unmarshalled with the app's own
            // classes.
            bundle.classLoader = ZWLorraTraScreenArgs::class.java.classLoader
            // The typed getParcelable and getSerializable by key are deprecated; the warning is
            // silenced for this expression only.
            @Suppress("DEPRECATION")
            return ZWLorraTraScreenArgs(
                requireNotNull(bundle.getParcelable<ZWPridaTiaFlowData>("zimbabwePridaTiaFlowData")) { "Required argument \"zimbabwePridaTiaFlowData\" is missing" },
                bundle.getSerializable("lorraTraOperationType") as ZWLorraTraOperationType,
            )
        }
    }
}

/**
 * What the ID form shows: the collector and the two fields.
 */
data class ZWLorraTraState(
    val isLoading: Boolean = true,
    val title: String = "",
    val beneficiaryId: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val documentTypeField: DropdownFieldState? = null,
    val documentNumberField: TextFieldState? = null,
    val isExitFlowDialogVisible: Boolean = false,
) {
    /** The names the form (CardVerificationContent's ZW case) reads. */
    val fullName: String get() = beneficiaryFullName
    /**
     * These getters give the form the names it reads over the same fields; each forces its field,
     * so reading one while the field is still null throws.
     */
    val hhInfo: String get() = householdInfo
    val idTypeDropdownState: DropdownFieldState get() = documentTypeField!!
    val idNumberTextFieldState: TextFieldState get() = documentNumberField!!
    val showDialog: Boolean get() = isExitFlowDialogVisible

    /** Save once a document type is chosen and the number typed is not blank. */
    val enableSave: Boolean get() = documentTypeField?.selectedItem?.value != null && documentNumberField?.isError?.value == false
}

/**
 * The collector's ID document typed on the form is kept on their record, and the card check follows
 * with it.
 */
class ZWLorraTraViewModel(
    val stringProvider: StringResources,
    val documentTypesManager: DocumentHelper,
    private val saveBeneficiaryDocument: SaveBeneficiaryDocumentUseCase,
) : BaseViewModelData<ZWLorraTraState>(ZWLorraTraState()) {

    /**
     * Set by the screen before onSaveClick; while null, onSaveClick throws at the !!.
     */
    var cardTeldaTixData: ZWPridaTiaFlowData? = null

    /**
     * Whether the ID is being added or edited, as passed in ZWLorraTraScreenArgs.
     */
    var lorraTraOperationType: ZWLorraTraOperationType? = null

    /**
     * Plain accessors over BaseViewModelData's state, for the screen to read and replace the whole
     * state.
     */
    fun currentState(): ZWLorraTraState = state

    fun updateState(newState: ZWLorraTraState) {
        state = newState
    }

    /**
     * Writes into the given field's own selectedItem holder, so the state object is not replaced
     * and enableSave sees the choice through it.
     */
    fun onDocumentTypeSelected(field: DropdownFieldState, item: DropdownItem) {
        field.selectedItem.value = item
    }

    /**
     * Sets the text in place; if the number field is not built yet, the input is dropped.
     */
    fun onDocumentNumberChanged(input: String) {
        state.documentNumberField?.text?.value = input
    }

    /**
     * Precondition: both fields exist and a type is chosen, as enableSave demands; otherwise one
     * of the !! throws before anything is saved.
     */
    fun onSaveClick() {
        val type = state.documentTypeField!!.selectedItem.value!!.id
        // Trimmed, so "  AB123 " is stored and passed on as "AB123".
        val number = state.documentNumberField!!.text.value.trim()
        // Only the collector's data changes: the new number and type go in and document is set to
        // null; the rest of the flow data is copied as it was.
        val flowData = cardTeldaTixData!!.run { copy(peldaDorData = peldaDorData.copy(idNumber = number, idType = type, document = null)) }
        // Stored before the coroutine starts, so the view model holds the new values even while
        // the save is still running.
        cardTeldaTixData = flowData
        // The save runs in viewModelScope; navigation comes only after it returns, so a save that
        // throws never leads to the card check.
        viewModelScope.launch {
            saveBeneficiaryDocument(flowData.peldaDorData.id, number, type)
            // The card check gets the updated copy under the same key ZWLorraTraScreenArgs reads.
            navigator.navigate(R.id.showCardVerificationScreen, bundleOf("zimbabwePridaTiaFlowData" to flowData))
        }
    }
}
