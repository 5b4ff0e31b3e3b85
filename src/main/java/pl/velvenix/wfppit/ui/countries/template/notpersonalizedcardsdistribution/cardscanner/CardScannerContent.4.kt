/*
 * Renders three Compose layouts from one holder whose two untyped properties, state and screen,
 * are cast in each method to the concrete types that form needs. The two ID forms draw a full-size
 * column: icon label, title, household dropdown, document number field, then a weighted spacer
 * that pushes a Cancel/Save row to the bottom, and an optional leave dialog. Button and dialog
 * events go to the screen object as actions, or as a direct dismissDialog call. The witness method
 * draws only a button row inside a lazy list item, and its Cancel writes a cancelled, finished
 * witness state through updateState instead of sending an action.
 */
package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import buttons.CancelButton
import buttons.ProceedButton
import buttons.WitnessCancelButton

import app.comment.ui.DistributeLeaveDialog

import forms.TextFieldState

import app.witness3.HTDravoDorViewState

import app.compose.wrappers.IconLabel
import app.compose.wrappers.PhotoMatchTitle

import mgaddeditid.MGUiState

import pl.velvenix.design.components.dropdown.SimpleDropdown
import pl.velvenix.design.components.input.LabeledTextField
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.getLocalizedString
import pl.velvenix.wfppit.ui.countries.ht.pridatia.dravodor.HTDravoDorAction
import pl.velvenix.wfppit.ui.countries.ht.pridatia.dravodor.HTDravoDorScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.dravodor.HTWitnessState
import pl.velvenix.wfppit.ui.countries.mg.pridatia.lorratra.MGLorraTraAction
import pl.velvenix.wfppit.ui.countries.mg.pridatia.lorratra.MGLorraTraScreen
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.lorratra.TESimcardsLorraTraAction
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.lorratra.TESimcardsLorraTraScreen

import simcardsaddeditid.TESimcardsLorraTraState

import theme.LocalColors
import theme.LocalSpacing

// Composable content of the simcards and MG add/edit ID forms and of the
// HT add-witness action buttons.
class CardScannerContent(
    val state: Any,
    val screen: Any,
) {
    /**
     * Lays out the simcards add/edit ID form. Needs `state` to be a TESimcardsLorraTraState and
     * `screen` a TESimcardsLorraTraScreen, or the casts throw ClassCastException.
     */
    @Composable
    private fun simcardsLorraTraContent(
        padding: PaddingValues
    ) {

        // This cast runs on every recomposition, so a state of the wrong type fails here before
        // anything is drawn.
        val uiState = state as TESimcardsLorraTraState
        // The local shadows the property, so every lambda below captures the typed screen rather
        // than the untyped Any.
        val screen = this.screen as TESimcardsLorraTraScreen

        // Holds the document number field state so that its label, value, callback and validity
        // are all read from one object below.
        var documentNumber: TextFieldState = uiState.documentNumberState

        // Background comes before padding, so the blue fills the whole area, inset regions
        // included. The scaffold insets are applied first and the form spacing inside them, with a
        // larger bottom gap (spacing8) than the other sides (spacing5).
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(LocalColors.current.lightBlue)
                    .padding(padding)
                    .padding(
                        start = LocalSpacing.current.spacing5,
                        top = LocalSpacing.current.spacing5,
                        end = LocalSpacing.current.spacing5,
                        bottom = LocalSpacing.current.spacing8
                    ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Shows the person icon beside the state's iconLabelText.
            IconLabel(
                iconResId = R.drawable.person_blue_icon,
                text = uiState.iconLabelText,
            )

            Spacer(modifier = Modifier.height(LocalSpacing.current.spacing3))

            // The left text is the localized household label, upper-cased each time this composes.
            // The right text comes from the state.
            PhotoMatchTitle(
                leftText = getLocalizedString(R.string.household_information_label).uppercase(),
                rightText = uiState.titleText
            )

            Spacer(modifier = Modifier.height(LocalSpacing.current.spacing13))

            // The selected text is read from selectedOption.value at composition. The selection
            // callback passes straight through from the state, so this form never changes the
            // selection itself.
            val householdDropdown = uiState.householdDropdown

            SimpleDropdown(
                labelText = householdDropdown.labelText,
                optionsList = householdDropdown.options,
                hint = householdDropdown.hint,
                selectedText = householdDropdown.selectedOption.value,
                onValueChange = householdDropdown.onItemSelection
            )

            Spacer(modifier = Modifier.height(LocalSpacing.current.spacing5))

            // The test tag lets UI tests find this field. The MG form's field has none. Value and
            // validity are read through .value, so typed text shows only after onValueChange
            // updates those holders.
            LabeledTextField(
                modifier = Modifier.testTag("documentNumberInputTag"),
                label = documentNumber.label,
                value = documentNumber.value.value,
                onValueChange = documentNumber.onValueChange,
                isValid = documentNumber.isValid.value,
                singleLine = true,
            )

            // weight(1f) takes all free height left in the Column, which keeps the button row at
            // the bottom however short the fields above are.
            Spacer(
                modifier = Modifier
                    .weight(1f)
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalSpacing.current.spacing4),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // remember keyed on screen keeps the same lambda across recompositions and builds
                // a new one only when a different screen instance arrives.
                CancelButton(
                    text = getLocalizedString(R.string.cancel_text),
                    onClicked =
                        remember(screen) {
                            {
                                // Cancel only sends CancelAction.InitialAction. Whether the form
                                // closes or the leave dialog opens is up to the screen.
                                screen.onAction(TESimcardsLorraTraAction.CancelAction.InitialAction)
                            }
                        }
                )
                // Save is clickable only while uiState.isSaveEnabled is true. A click sends
                // NextAction.InitialAction.
                ProceedButton(
                    text = getLocalizedString(R.string.save),
                    enabled = uiState.isSaveEnabled,
                    onClicked =
                        remember(screen) {
                            {
                                screen.onAction(TESimcardsLorraTraAction.NextAction.InitialAction)
                            }
                        }
                )
            }

            // The dialog is composed only while isLeaveDialogVisible is true. This code never
            // clears the flag, so hiding the dialog depends on the state changing elsewhere.
            if (uiState.isLeaveDialogVisible) {
                DistributeLeaveDialog(
                    dialogTitle = getLocalizedString(R.string.distribute_leave_dialog_title),
                    dialogText = getLocalizedString(R.string.distribute_leave_dialog_info),
                    dismissButtonText = getLocalizedString(R.string.cancel_text),
                    confirmButtonText = getLocalizedString(R.string.confirm),
                    onDismiss =
                        remember(screen) {
                            {
                                // Dismissing calls dismissDialog on the screen directly instead of
                                // sending an action.
                                screen.dismissDialog()
                            }
                        },
                    onYesClicked =
                        remember(screen) {
                            {
                                // Confirming the dialog sends DialogClosedAction.InitialAction,
                                // while dismissing it does not.
                                screen.onAction(TESimcardsLorraTraAction.DialogClosedAction.InitialAction)
                            }
                        }
                )
            }
        }
    }

    /**
     * Shows the witness Cancel/Confirm row, and must run inside a lazy list item. Here `state`
     * must hold the HTDravoDorScreen and `screen` the HTDravoDorViewState, the reverse of the
     * other two forms, or the casts throw.
     */
    @Composable
    private fun LazyItemScope.witnessContent() {

        // Here the value named screen comes from the state property.
        val screen = state as HTDravoDorScreen
        // The this@CardScannerContent qualifier is needed because the local screen declared just
        // above shadows the class property.
        val viewState = this@CardScannerContent.screen as HTDravoDorViewState

        // Adds a spacing5 gap above the button row inside the list item.
        Spacer(
            modifier = Modifier
                .height(LocalSpacing.current.spacing5)
        )

        // The row fills the item's width and height and keeps a spacing8 gap at the bottom.
        val buttonsModifier =
            Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(bottom = LocalSpacing.current.spacing8)

        Row(
            modifier = buttonsModifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Cancel is always enabled, unlike Confirm, which follows
            // viewState.isConfirmButtonEnabled.
            WitnessCancelButton(
                text = getLocalizedString(R.string.cancel_text),
                onClicked = remember(screen) {
                    {
                        // Rather than sending an action, Cancel copies the current state with
                        // witnessState replaced by Finished, with a null witnessId and isCancel
                        // set to true. copy keeps all other fields unchanged.
                        screen.updateState { state ->
                            state.copy(
                                witnessState = HTWitnessState.Finished(
                                    witnessId = null,
                                    isCancel = true,
                                )
                            )
                        }
                    }
                }
            )
            // Confirm is enabled only while the view state allows it, and sends
            // DravoDorConfirmed through the screen.
            ProceedButton(
                text = getLocalizedString(R.string.confirm),
                enabled = viewState.isConfirmButtonEnabled,
                onClicked = remember(screen) {
                    {
                        screen.onAction(HTDravoDorAction.DravoDorConfirmed.InitialAction)
                    }
                }
            )
        }
    }

    /**
     * Lays out the MG add/edit ID form, which has the same layout and flow as the simcards form.
     * Needs `state` to be an MGUiState and `screen` an MGLorraTraScreen, or the casts throw.
     */
    @Composable
    private fun mgLorraTraContent(
        padding: PaddingValues
    ) {

        // Same rule as the simcards form: this cast runs on each recomposition and throws if state
        // is not an MGUiState.
        val uiState = state as MGUiState
        val screen = this.screen as MGLorraTraScreen

        // Holds the MG document number field state, which is read for label, value, callback and
        // validity below.
        var documentNumber: TextFieldState = uiState.documentNumberState

        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(LocalColors.current.lightBlue)
                    .padding(padding)
                    .padding(
                        start = LocalSpacing.current.spacing5,
                        top = LocalSpacing.current.spacing5,
                        end = LocalSpacing.current.spacing5,
                        bottom = LocalSpacing.current.spacing8
                    ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            IconLabel(
                iconResId = R.drawable.person_blue_icon,
                text = uiState.iconLabelText,
            )

            Spacer(modifier = Modifier.height(LocalSpacing.current.spacing3))

            // Same title pairing as the simcards form: the upper-cased localized household label
            // on the left and the state's titleText on the right.
            PhotoMatchTitle(
                leftText = getLocalizedString(R.string.household_information_label).uppercase(),
                rightText = uiState.titleText
            )

            Spacer(modifier = Modifier.height(LocalSpacing.current.spacing13))

            val householdDropdown = uiState.householdDropdown

            // The MG dropdown also reads its shown text from selectedOption.value and forwards
            // selections to the state's own callback.
            SimpleDropdown(
                labelText = householdDropdown.labelText,
                optionsList = householdDropdown.options,
                hint = householdDropdown.hint,
                selectedText = householdDropdown.selectedOption.value,
                onValueChange = householdDropdown.onItemSelection
            )

            Spacer(modifier = Modifier.height(LocalSpacing.current.spacing5))

            // Unlike the simcards field, this one has no test tag, so tests that look up
            // documentNumberInputTag will not find it here.
            LabeledTextField(
                label = documentNumber.label,
                value = documentNumber.value.value,
                onValueChange = documentNumber.onValueChange,
                isValid = documentNumber.isValid.value,
                singleLine = true,
            )

            // Takes the remaining height so that the Cancel/Save row sits at the bottom of the MG
            // form.
            Spacer(
                modifier = Modifier
                    .weight(1f)
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalSpacing.current.spacing4),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Sends MGLorraTraAction.CancelAction.InitialAction, and the screen decides what
                // cancelling means.
                CancelButton(
                    text = getLocalizedString(R.string.cancel_text),
                    onClicked =
                        remember(screen) {
                            {
                                screen.onAction(MGLorraTraAction.CancelAction.InitialAction)
                            }
                        }
                )
                // Enabled only while uiState.isSaveEnabled is true. A click sends
                // MGLorraTraAction.NextAction.InitialAction.
                ProceedButton(
                    text = getLocalizedString(R.string.save),
                    enabled = uiState.isSaveEnabled,
                    onClicked =
                        remember(screen) {
                            {
                                screen.onAction(MGLorraTraAction.NextAction.InitialAction)
                            }
                        }
                )
            }

            // The leave dialog appears only while the flag is set. Confirming sends
            // MGLorraTraAction.DialogClosedAction.
            if (uiState.isLeaveDialogVisible) {
                DistributeLeaveDialog(
                    dialogTitle = getLocalizedString(R.string.distribute_leave_dialog_title),
                    dialogText = getLocalizedString(R.string.distribute_leave_dialog_info),
                    dismissButtonText = getLocalizedString(R.string.cancel_text),
                    confirmButtonText = getLocalizedString(R.string.confirm),
                    onDismiss =
                        remember(screen) {
                            {
                                // As in the simcards form, dismissing calls dismissDialog
                                // directly, not through onAction.
                                screen.dismissDialog()
                            }
                        },
                    onYesClicked =
                        remember(screen) {
                            {
                                screen.onAction(MGLorraTraAction.DialogClosedAction.InitialAction)
                            }
                        }
                )
            }
        }
    }
}
