/*
 * Keeps the editable form for two witnesses and decides whether the confirm button is enabled.
 * setFlowData builds both sections once from the incoming flow data. Later calls only apply a
 * pending document scan result to the section it names. Every dropdown selection or text change
 * writes the new value into the section's Compose state and then calls refreshValidation, which
 * reads the sections from the current view state and stores the button flag. The first section
 * must be complete, and the second must be either empty or complete.
 */
package ir

import androidx.compose.runtime.mutableStateOf
import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPridaTiaFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources
import app.witness.WitnessFormSectionData

class MZDravoDorViewModel(
    private val documentHelper: DocumentHelper,
    private val stringResources: StringResources
) : ObservableViewModel<MZDravoDorViewState>(
    MZDravoDorViewState()
) {

    /**
     * The first setFlowData call sets this, and updated copies replace it afterwards, including
     * one from WitnessConfirmAction before navigation. Reading it before setFlowData throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardTeldaTixData: MZPridaTiaFlowData

    fun setFlowData(flowData: MZPridaTiaFlowData) {
        // The form is built only once per view model, so flow data delivered again does not reset
        // what the user typed. After that, only its scan result is used.
        if (!::cardTeldaTixData.isInitialized) {
            cardTeldaTixData = flowData
            val documentTypesList = documentHelper.getAvailableDocuments().map {
                DropdownItem(it.id, stringResources.getString(it.nameRes))
            }

            // Two sections are always built, whatever the number of stored witnesses. With one
            // stored witness, section 0 is prefilled and section 1 starts empty. Any witness past
            // the second is dropped by take.
            val witnessesAmount = 2

            val witnesses = cardTeldaTixData.witnesses.take(witnessesAmount)

            val witnessFormSections: MutableList<WitnessFormSectionData> = mutableListOf()
            for (index in 0 until witnessesAmount) {
                val witness = witnesses.getOrNull(index)

                val witnessNumber = index + 1
                val witnessName =
                    stringResources.getFormattedString(R.string.witness_alternate_number, witnessNumber)
                val documentTypeLabel = stringResources.getString(R.string.document_type)

                val selectDocumentTypePlaceholder = stringResources.getString(R.string.select_document_type)

                // This stays null for a new section and also when findDocument knows no document
                // for the stored idType. A stored witness with an unknown type therefore starts
                // with no selection and counts as incomplete.
                val selectedOption = witness?.let {
                    val documentType = documentHelper.findDocument(it.idType)
                    documentType?.let { selectedDocumentType ->
                        DropdownItem(
                            id = selectedDocumentType.id,
                            text = stringResources.getString(
                                selectedDocumentType.nameRes
                            )
                        )
                    }
                }
                val mutableSelectedOption = mutableStateOf(selectedOption)
                val clearAll = stringResources.getString(R.string.clear_all)
                val documentTypeDropdownState = DocumentDropdownState(
                    labelText = documentTypeLabel,
                    hint = selectDocumentTypePlaceholder,
                    options = documentTypesList,
                    allowClearSelection = true,
                    selectedOption = mutableSelectedOption,
                    clearSelectionLabel = clearAll
                )
                // The selection replaces the shared selectedOption state, so refreshValidation
                // sees the new choice at once through isWitnessComplete.
                documentTypeDropdownState.onItemSelection = { item ->
                    documentTypeDropdownState.selectedOption.value = item

                    refreshValidation()
                }



                val documentNumberLabel = stringResources.getString(R.string.document_number)
                val documentNumberValue = mutableStateOf(witness?.idNumber ?: "")
                // Error flags have three states: null for a field not yet filled, false for a
                // prefilled or accepted field, and true once refreshValidation marks it missing.
                // hasNoErrors fails only on true.
                val documentNumberIsError = mutableStateOf(if (witness != null) false else null)
                val documentNumberInputFieldState =
                    InputTextFieldState(
                        label = documentNumberLabel,
                        value = documentNumberValue,
                        isErrorState = documentNumberIsError
                    )
                // The scan result handling below also calls this handler, so typed and scanned
                // document numbers take the same path and both revalidate.
                documentNumberInputFieldState.onValueChanged = { newValue ->
                    documentNumberValue.value = newValue
                    refreshValidation()
                }


                val firstNameLabel = stringResources.getString(R.string.first_name)
                val firstNameValue = mutableStateOf(witness?.firstName ?: "")
                val firstNameIsError = mutableStateOf(if (witness != null) false else null)

                val nameInputFieldState =
                    InputTextFieldState(
                        label = firstNameLabel,
                        value = firstNameValue,
                        isErrorState = firstNameIsError
                    )
                nameInputFieldState.onValueChanged = { newValue ->
                    firstNameValue.value = newValue
                    refreshValidation()
                }

                val lastNameLabel = stringResources.getString(R.string.last_name)
                val lastNameValue = mutableStateOf(witness?.lastName ?: "")
                val lastNameIsError = mutableStateOf(if (witness != null) false else null)

                val lastNameInputFieldState =
                    InputTextFieldState(
                        label = lastNameLabel,
                        value = lastNameValue,
                        isErrorState = lastNameIsError
                    )
                lastNameInputFieldState.onValueChanged = { newValue ->
                    lastNameValue.value = newValue
                    refreshValidation()
                }


                witnessFormSections.add(
                    WitnessFormSectionData(
                        sectionHeader = witnessName,
                        documentMenuDropdown = documentTypeDropdownState,
                        documentNumberInputField = documentNumberInputFieldState,
                        nameInputField = nameInputFieldState,
                        lastNameInputField = lastNameInputFieldState
                    )
                )
            }

            // The sections are stored in the view state before refreshValidation runs, because it
            // reads them from value. In the other order it would find an empty list and disable
            // the button.
            setValue(value.copy(witnessFormSections = witnessFormSections))
            refreshValidation()
        } else if (flowData.witnessDocumentScanResult != null) {
            cardTeldaTixData = cardTeldaTixData.copy(
                witnessDocumentScanResult = flowData.witnessDocumentScanResult
            )

            val scanResult = cardTeldaTixData.witnessDocumentScanResult
            if (scanResult != null) {
                val index = scanResult.witnessIndex
                val sections = value.witnessFormSections

                // A result whose index falls outside the built sections, such as 2 or -1 with two
                // sections, is dropped without touching any field.
                if (index >= 0 && index < sections.size) {
                    // Put the scanned document number into the matching witness form
                    sections[index].documentNumberInputField.onValueChanged(scanResult.documentNumber)

                    // Both branches clear the stored result, so a later setFlowData call cannot
                    // apply the same scan twice.
                    cardTeldaTixData = cardTeldaTixData.copy(
                        witnessDocumentScanResult = null
                    )
                } else {
                    cardTeldaTixData = cardTeldaTixData.copy(
                        witnessDocumentScanResult = null
                    )
                }
            }

            refreshValidation()
        }
    }

    companion object {
        /**
         * A section is complete when a document type is chosen and all three text values contain a
         * non-whitespace character. A value of "  " counts as empty.
         */
        fun isWitnessComplete(section: WitnessFormSectionData): Boolean {
            return section.documentMenuDropdown.selectedOption.value != null &&
                    section.documentNumberInputField.value.value.isNotBlank() &&
                    section.nameInputField.value.value.isNotBlank() &&
                    section.lastNameInputField.value.value.isNotBlank()
        }

        /**
         * Only a flag equal to true counts as an error, so untouched (null) and accepted (false)
         * fields both pass. The dropdown has no error flag.
         */
        fun hasNoErrors(section: WitnessFormSectionData): Boolean {
            return section.documentNumberInputField.isErrorState.value != true &&
                    section.nameInputField.isErrorState.value != true &&
                    section.lastNameInputField.isErrorState.value != true
        }
    }

    /**
     * Recomputes the button state from the sections in the view state and also rewrites the second
     * section's field error flags. The first section's flags are left as they are. With no
     * sections the button is disabled.
     */
    fun refreshValidation() {
        val sections = value.witnessFormSections
        if (sections.isEmpty()) {
            setValue(value.copy(isConfirmButtonEnabled = false))
            return
        }

        // First card must always be filled in to enable the button
        val firstValid = isWitnessComplete(sections[0]) && hasNoErrors(sections[0])

        // The second card is optional: it has to be either left empty or completely filled in.
        val secondValid = sections.getOrNull(1)?.let { s1 ->
            val dropdownEmpty = s1.documentMenuDropdown.selectedOption.value == null
            val docNumEmpty = s1.documentNumberInputField.value.value.isBlank()
            val firstNameEmpty = s1.nameInputField.value.value.isBlank()
            val lastNameEmpty = s1.lastNameInputField.value.value.isBlank()
            // The card counts as empty only if the dropdown and all three texts are empty, so one
            // typed character makes it partial.
            val allEmpty = dropdownEmpty && docNumEmpty && firstNameEmpty && lastNameEmpty

            when {
                allEmpty -> {
                    // Untouched card: clear its error flags.
                    s1.documentNumberInputField.isErrorState.value = null
                    s1.nameInputField.isErrorState.value = null
                    s1.lastNameInputField.isErrorState.value = null
                    true
                }
                // A complete card gets all its flags set to false just before hasNoErrors, so this
                // branch returns true.
                isWitnessComplete(s1) -> {
                    s1.documentNumberInputField.isErrorState.value = false
                    s1.nameInputField.isErrorState.value = false
                    s1.lastNameInputField.isErrorState.value = false
                    hasNoErrors(s1)
                }
                else -> {
                    // Partially filled card: mark the missing fields as errors.
                    s1.documentNumberInputField.isErrorState.value =
                        s1.documentNumberInputField.value.value.isBlank()
                    // Only blank text fields are flagged, so a card missing just its document type
                    // gets no field flagged yet still returns false. For example, typing only a
                    // first name flags document number and last name, sets first name to false and
                    // disables the button.
                    s1.nameInputField.isErrorState.value = s1.nameInputField.value.value.isBlank()
                    s1.lastNameInputField.isErrorState.value = s1.lastNameInputField.value.value.isBlank()
                    false
                }
            }
        } ?: true

        // For example, section 0 complete and section 1 empty gives true && true and enables the
        // button. With a single section, the second check defaults to true.
        setValue(value.copy(isConfirmButtonEnabled = firstValid && secondValid))
    }
}
