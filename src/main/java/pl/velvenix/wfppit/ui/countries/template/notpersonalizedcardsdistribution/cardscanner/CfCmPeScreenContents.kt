/*
 * Three composables draw the card screens of the CF, CM and PE flows, each from a state object, a
 * screen object and the scaffold padding. They only read state; every click goes to a method on
 * the screen, so any change shows only after the screen updates the state and Compose recomposes.
 * All three show the same leave dialog, and whether it appears depends only on
 * state.showDismissDialog. Its cancel calls closeDismissDialog and its confirm calls
 * confirmDismiss. CF is a form with a dropdown, a text field and a save button, CM lists member
 * cards with a scan action, and PE leaves its whole body to the state.
 */
package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import buttons.CancelButton
import buttons.ProceedButton
import buttons.IconTextButton as CardScannerButton
import labels.BoxLabel
import app.compose.wrappers.IconLabel
import app.compose.wrappers.PhotoMatchTitle
import app.comment.ui.DistributeLeaveDialog

import yn.LorraTraUiState as CFCardsState
import cmcardverification.CMCardsState
import pewitness.PEDravoDorViewState as PECardsState

import theme.ColorsLocal
import theme.ShapesLocal
import theme.SpacingLocal

import pl.velvenix.design.components.dropdown.SimpleDropdown
import pl.velvenix.design.components.input.LabeledTextField
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.zw.pridatia.confirmation.ZWLocalizedStrings as SessionUtils
import pl.velvenix.wfppit.ui.countries.cf.pridatia.lorratra.CFLorraTraScreen
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverification.CMCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.pe.pridatia.dravodor.PEDravoDorScreen

import theme.spacing3
import theme.spacing5

/**
 * Renders the CF form: a manager and household header, a dropdown and a text field, then a cancel
 * and save row. A weighted box pushes that row to the bottom.
 */
@Composable
internal fun showCfContent(
    state: CFCardsState,
    screen: CFLorraTraScreen,
    padding: PaddingValues
) {
    // The modifier order matters. The background comes before both paddings, so the blue also
    // fills the area under the scaffold insets. The scaffold padding is applied first, and the
    // screen margins, with the larger spacing8 at the bottom, are added inside it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = ColorsLocal.colorsLocal.current.lightBlue)
            .padding(padding)
            .padding(
                start = SpacingLocal.spacingLocal.current.spacing5,
                end = SpacingLocal.spacingLocal.current.spacing5,
                top = SpacingLocal.spacingLocal.current.spacing5,
                bottom = SpacingLocal.spacingLocal.current.spacing8,
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconLabel(
            iconDrawable = R.drawable.person_blue_icon,
            labelText = state.managerName
        )

        Spacer(modifier = Modifier.height(SpacingLocal.spacingLocal.current.spacing3))

        // The title is resolved with Compose's stringResource and uppercased, while the button and
        // dialog texts go through SessionUtils.getLocalizedString.
        PhotoMatchTitle(
            title = stringResource(
                id = R.string.household_information_label,
            ).uppercase(),
            householdIdText = state.householdText
        )

        Spacer(modifier = Modifier.height(SpacingLocal.spacingLocal.current.spacing13))

        // The dropdown is controlled: the shown choice is selectedOption.value from state, so a
        // pick appears only after setSelectedOption writes it back.
        SimpleDropdown(
            label = state.dropdownState.label,
            placeholder = state.dropdownState.placeholder,
            options = state.dropdownState.options,
            selectedOption = state.dropdownState.selectedOption.value,
            onOptionSelected = state.dropdownState.setSelectedOption
        )

        Spacer(modifier = Modifier.height(SpacingLocal.spacingLocal.current.spacing5))

        // Text and error are both read from inputTextFieldState on each recomposition, and every
        // edit goes through setInputTextValue. This way the state, not the field, holds the value.
        LabeledTextField(
            labelText = state.inputTextFieldState.label,
            textState = state.inputTextFieldState.state.value,
            showLabel = true,
            error = state.inputTextFieldState.error.value,
            onValueChange = state.inputTextFieldState.setInputTextValue
        )

        // With fill = true this empty box takes all the height left over after the fixed items.
        // That pins the button row to the bottom edge, whatever the size of the screen.
        Box(modifier = Modifier.weight(1f, true))

        val actionButtonsModifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = SpacingLocal.spacingLocal.current.spacing4)

        Row(
            modifier = actionButtonsModifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            CancelButton(
                label = SessionUtils.getLocalizedString(id = R.string.cancel_text),
                onClick = { screen.dismiss() }
            )

            // Save stays disabled until state.proceedButtonEnabled is true, so saveSolteTiaCard
            // can only run from a state that allows it.
            ProceedButton(
                label = SessionUtils.getLocalizedString(id = R.string.save),
                onClick = { screen.saveSolteTiaCard() },
                enabled = state.proceedButtonEnabled
            )
        }

        // The dialog is composed only while the flag is true, and hiding it is left to the
        // screen's two callbacks.
        if (state.showDismissDialog) {
            DistributeLeaveDialog(
                title = SessionUtils.getLocalizedString(id = R.string.distribute_leave_dialog_title),
                info = SessionUtils.getLocalizedString(id = R.string.distribute_leave_dialog_info),
                cancelButtonLabel = SessionUtils.getLocalizedString(id = R.string.cancel_text),
                confirmButtonLabel = SessionUtils.getLocalizedString(id = R.string.confirm),
                onDismissRequest = { screen.closeDismissDialog() },
                onConfirm = { screen.confirmDismiss() }
            )
        }
    }
}

/**
 * Renders the CM screen: a header, a scrollable list of member cards, an optional box label and a
 * scan prompt with its button. Only a cancel button sits at the bottom, and there is no save step
 * here.
 */
@Composable
internal fun ShowCmContent(
    state: CMCardsState,
    screen: CMCardVerificationScreen,
    padding: PaddingValues
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = ColorsLocal.colorsLocal.current.lightBlue)
            .padding(padding)
            .padding(
                start = SpacingLocal.spacingLocal.current.spacing5,
                end = SpacingLocal.spacingLocal.current.spacing5,
                top = SpacingLocal.spacingLocal.current.spacing5,
                bottom = SpacingLocal.spacingLocal.current.spacing8,
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconLabel(
            iconDrawable = R.drawable.person_blue_icon,
            labelText = state.managerName
        )

        Spacer(modifier = Modifier.height(SpacingLocal.spacingLocal.current.spacing3))

        PhotoMatchTitle(
            title = stringResource(R.string.household_information_label).uppercase(),
            householdIdText = state.householdText
        )

        Spacer(modifier = Modifier.height(SpacingLocal.spacingLocal.current.spacing5))

        // weight(1f, false) lets the list shrink to its content but no larger than the space left.
        // With few cards it takes only the height it needs, and the later filled box takes the
        // rest. With many cards it scrolls, and the items below it stay on screen. The state fills
        // the items through the LazyListScope receiver.
        LazyColumn(
            modifier = Modifier.weight(1f, false),
            verticalArrangement = Arrangement.spacedBy(SpacingLocal.spacingLocal.current.spacing3),
            content = { state.memberCards(this) }
        )

        Spacer(modifier = Modifier.height(SpacingLocal.spacingLocal.current.spacing5))

        // The label is left out when cmBoxLabelInfo is null. The spacer that follows is kept
        // either way, so the gap above the scan prompt stays the same.
        if (state.cmBoxLabelInfo != null) {
            BoxLabel(
                label = SessionUtils.getLocalizedString(id = R.string.box_label),
                value = state.cmBoxLabelInfo
            )
        }

        Spacer(modifier = Modifier.height(SpacingLocal.spacingLocal.current.spacing4))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = SpacingLocal.spacingLocal.current.spacing4),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The inner padding narrows the centred prompt text so it wraps inside the scan
            // button's width area. The bottom padding separates it from the button.
            Text(
                text = SessionUtils.getLocalizedString(id = R.string.find_card_and_scan_it),
                modifier = Modifier
                    .padding(horizontal = SpacingLocal.spacingLocal.current.spacing5)
                    .padding(bottom = SpacingLocal.spacingLocal.current.spacing3),
                textAlign = TextAlign.Center,
                style = ShapesLocal.shapesLocal.current.bodyMedium
            )

            // Scanning is not started here; the click only reports cardScannerClicked to the
            // screen.
            CardScannerButton(
                text = SessionUtils.getLocalizedString(id = R.string.scan_card),
                icon = R.drawable.card_scanner_icon,
                onClick = { screen.cardScannerClicked() }
            )
        }

        // Same role as in the CF layout: it absorbs the spare height so the cancel button sits at
        // the bottom. It works together with the non-filling weight on the list above.
        Box(modifier = Modifier.weight(1f, true))

        CancelButton(
            label = SessionUtils.getLocalizedString(id = R.string.cancel_text),
            onClick = { screen.dismiss() }
        )

        if (state.showDismissDialog) {
            DistributeLeaveDialog(
                title = SessionUtils.getLocalizedString(id = R.string.distribute_leave_dialog_title),
                info = SessionUtils.getLocalizedString(id = R.string.distribute_leave_dialog_info),
                cancelButtonLabel = SessionUtils.getLocalizedString(id = R.string.cancel_text),
                confirmButtonLabel = SessionUtils.getLocalizedString(id = R.string.confirm),
                onDismissRequest = { screen.closeDismissDialog() },
                onConfirm = { screen.confirmDismiss() }
            )
        }
    }
}

/**
 * Renders the PE screen entirely from state.composableItems, which gets both the list scope and
 * the screen. Its items can therefore call screen methods themselves, and this function adds no
 * header or buttons of its own.
 */
@Composable
internal fun ShowPeContent(
    state: PECardsState,
    screen: PEDravoDorScreen,
    padding: PaddingValues
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = ColorsLocal.colorsLocal.current.lightBlue)
            .padding(padding),
        verticalArrangement = Arrangement.spacedBy(SpacingLocal.spacingLocal.current.spacing5),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // SpaceBetween only takes effect when the items fit. The first item then sits at the top
        // and the last at the bottom. When they overflow, the list scrolls instead.
        LazyColumn(
            modifier = Modifier.fillMaxSize()
                .padding(
                    start = SpacingLocal.spacingLocal.current.spacing6,
                    end = SpacingLocal.spacingLocal.current.spacing6
                ),
            verticalArrangement = Arrangement.SpaceBetween,
            content = { state.composableItems(this, screen) }
        )
    }

    // Unlike the other two screens, the dialog here is declared beside the Column, not inside it,
    // at the top level of this composable.
    if (state.showDismissDialog) {
        DistributeLeaveDialog(
            title = SessionUtils.getLocalizedString(id = R.string.distribute_leave_dialog_title),
            info = SessionUtils.getLocalizedString(id = R.string.distribute_leave_dialog_info),
            cancelButtonLabel = SessionUtils.getLocalizedString(id = R.string.cancel_text),
            confirmButtonLabel = SessionUtils.getLocalizedString(id = R.string.confirm),
            onDismissRequest = { screen.closeDismissDialog() },
            onConfirm = { screen.confirmDismiss() }
        )
    }
}
