/*
 * Builds the body of a card verification screen from one CardVerificationViewState. It shows the
 * beneficiary's name, optional birth date, household info and phone number, then a scrolling list
 * of recipient cards, an optional box number, a scan prompt with a scan button, a cancel button
 * and a leave dialog shown on demand. Every tap is passed to a method on LBCardVerificationScreen,
 * and this code changes no state itself. What appears on screen changes only when a new view state
 * reaches a new instance. Callers call the instance like a function with the scaffold padding,
 * which `invoke` passes on as the receiver of the private `content` extension.
 */
package app.cardverification

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.compose.wrappers.BoxValue
import app.compose.wrappers.IconLabel
import app.compose.wrappers.PhoneNumberText
import app.compose.wrappers.PhotoMatchTitle

import buttons.ScanCard
import buttons.SecondaryButton

import app.comment.ui.DistributeLeaveDialog

import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.getLocalizedString
import pl.velvenix.wfppit.ui.countries.lb.pridatia.cardverification.LBCardVerificationScreen
import pl.velvenix.wfppit.utils.formatIsoDate

import theme.ColorsLocal
import theme.SpacingLocal
import theme.TextStyles
import theme.TypographyLocal

import cardverification4.CardVerificationViewState

/**
 * Both properties are read-only and are read again on every recomposition, so the UI follows
 * whatever values this one state object holds. Showing new data needs a new instance built with a
 * new state.
 */
class CardVerificationContent(
    private val state: CardVerificationViewState,
    private val screen: LBCardVerificationScreen
) {
    /**
     * Written as an extension on PaddingValues so that `this@content` is the padding handed in by
     * `invoke`. That padding goes on first, then the theme's spacing, which uses `screenBottom` at
     * the bottom instead of the standard value.
     */
    @Composable
    private fun PaddingValues.content() {
        // The background is set before both paddings, so the colour also fills the padded area and
        // not just the inner content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorsLocal.current.standardBackground)
                .padding(this@content)
                .padding(
                    start = SpacingLocal.current.standard,
                    top = SpacingLocal.current.standard,
                    end = SpacingLocal.current.standard,
                    bottom = SpacingLocal.current.screenBottom
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            IconLabel(
                icon = R.drawable.person_blue_icon,
                label = state.beneficiaryFullName,
            )
            // The birth date row is left out entirely when the date is null. Otherwise the value
            // goes through formatIsoDate and is wrapped in parentheses.
            state.beneficiaryBirthDate?.let {
                Text(
                    text = "(${formatIsoDate(it)})",
                    color = ColorsLocal.current.white,
                    style = TypographyLocal.current.smallNavigation,
                )
            }
            Spacer(modifier = Modifier.height(SpacingLocal.current.small))
            PhotoMatchTitle(
                title = getLocalizedString(R.string.household_information_label).uppercase(),
                value = state.householdInfo
            )
            Spacer(modifier = Modifier.height(SpacingLocal.current.small))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null, empty or all-whitespace number falls back to the localized "not
                // applicable" text, because `ifBlank` turns a blank value into null before the
                // elvis. For example, "   " shows the fallback, while "123" is shown after the
                // label and a space.
                Text(
                    text = getLocalizedString(R.string.beneficiary_phone_number_label) +
                        " ${state.beneficiaryPhoneNumber?.ifBlank { null } ?: getLocalizedString(R.string.not_applicable)}",
                    style = TypographyLocal.current.basicTextCenter
                )
                Spacer(modifier = Modifier.width(SpacingLocal.current.smallTight))
                // The edit icon is the only way to change the phone number here and calls
                // `screen.onFixPhoneNumber()`. The remembered interaction source keeps the same
                // instance across recompositions, and the unbounded ripple lets the press effect
                // reach past the small icon bounds.
                Icon(
                    imageVector = Icons.Default.Edit,
                    contentDescription = null,
                    modifier = Modifier
                        .size(SpacingLocal.current.standard)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false),
                            onClick = { screen.onFixPhoneNumber() }
                        ),
                    tint = ColorsLocal.current.standardText
                )
            }
            Spacer(modifier = Modifier.height(SpacingLocal.current.standard))
            // `weight(1f)` gives the list height left over by the unweighted children. The Spacer
            // further down also has weight 1f, so the list and that Spacer split the leftover
            // height equally, and the list scrolls when the recipients need more room.
            LazyColumn(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(SpacingLocal.current.small),
                content = {
                    items(state.recipients) { recipient ->
                        Column(modifier = Modifier.fillMaxWidth()) {
                            // Each recipient's number sits above its card, with standard spacing
                            // below it.
                            PhoneNumberText(
                                recipient.number,
                                modifier = Modifier.padding(
                                    bottom = SpacingLocal.current.standard
                                )
                            )
                            // The gradient runs vertically from y = 100 px (inset colour) to y = 0
                            // (top colour), with both colours at 70% alpha. Past 100 px the
                            // default clamp tile mode keeps the inset colour, so a tall card has
                            // one solid colour below its top 100 px.
                            val gradientBrush = Brush.linearGradient(
                                colors = listOf(
                                    ColorsLocal.current.insetGradient.copy(alpha = 0.7f),
                                    ColorsLocal.current.topGradient.copy(alpha = 0.7f)
                                ),
                                start = Offset(0f, 100f),
                                end = Offset(0f, 0f)
                            )
                            // The background comes before the padding so the gradient also covers
                            // the padded margin around the text.
                            val gradientLayout = Modifier
                                .fillMaxWidth()
                                .background(
                                    brush = gradientBrush,
                                ).padding(
                                    horizontal = SpacingLocal.current.standard,
                                    vertical = SpacingLocal.current.standard
                                )
                            // A fixed 8.dp gap goes under every label and value line. Unlike the
                            // other gaps in this layout, it does not come from SpacingLocal.
                            val contentSpacing = Modifier.padding(bottom = 8.dp)
                            // The card is built as alternating label and value lines. Labels use
                            // the centred basic style and values use TextStyles.B2.
                            Row(modifier = Modifier.fillMaxWidth()) {
                                Column(modifier = gradientLayout) {
                                    Text(
                                        modifier = contentSpacing,
                                        text = getLocalizedString(R.string.first_name_label_withdots),
                                        style = TypographyLocal.current.basicTextCenter,
                                    )
                                    Text(
                                        text = recipient.firstname,
                                        modifier = contentSpacing,
                                        style = TextStyles.B2,
                                    )
                                    Text(
                                        text = getLocalizedString(R.string.last_name_label_withdots),
                                        modifier = contentSpacing,
                                        style = TypographyLocal.current.basicTextCenter,
                                    )
                                    Text(
                                        text = recipient.lastname,
                                        modifier = contentSpacing,
                                        style = TextStyles.B2,
                                    )
                                    Text(
                                        text = getLocalizedString(R.string.trc_type_field_label),
                                        modifier = contentSpacing,
                                        style = TypographyLocal.current.basicTextCenter,
                                    )
                                    // Shows the `name` property of `trcType` exactly as it is,
                                    // with no localized lookup.
                                    Text(
                                        text = recipient.trcType.name,
                                        modifier = contentSpacing,
                                        style = TextStyles.B2,
                                    )
                                    Text(
                                        text = getLocalizedString(R.string.beneficiary_people_count_label),
                                        modifier = contentSpacing,
                                        style = TypographyLocal.current.basicTextCenter,
                                    )
                                    // `householdMembersNumber` is passed straight to Text, so it
                                    // is already a String and gets no formatting here.
                                    Text(
                                        text = recipient.householdMembersNumber,
                                        modifier = contentSpacing,
                                        style = TextStyles.B2,
                                    )
                                    Text(
                                        text = getLocalizedString(R.string.patient_pseudonym),
                                        modifier = contentSpacing,
                                        style = TypographyLocal.current.basicTextCenter,
                                    )
                                    Text(
                                        text = recipient.trcBeneficiaryPseudonym,
                                        modifier = contentSpacing,
                                        style = TextStyles.B2,
                                    )
                                    Text(
                                        text = getLocalizedString(R.string.trc_id_field_label),
                                        modifier = contentSpacing,
                                        style = TypographyLocal.current.basicTextCenter,
                                    )
                                    // Only null falls back to "not applicable" here. Unlike the
                                    // phone number, an empty or blank ID is shown as it is.
                                    Text(
                                        text = recipient.trcId ?: getLocalizedString(R.string.not_applicable),
                                        modifier = contentSpacing,
                                        style = TextStyles.B2,
                                    )
                                    Text(
                                        text = getLocalizedString(R.string.unhcr_id_field_label),
                                        modifier = contentSpacing,
                                        style = TypographyLocal.current.basicTextCenter,
                                    )
                                    // Handles null the same way as the TRC ID above.
                                    Text(
                                        text = recipient.unhcrId ?: getLocalizedString(R.string.not_applicable),
                                        modifier = contentSpacing,
                                        style = TextStyles.B2,
                                    )
                                }
                            }
                        }
                    }
                })

            Spacer(modifier = Modifier.height(SpacingLocal.current.standard))
            // The box row appears only when the state has a non-null box number.
            state.cardBoxNumber?.let {
                BoxValue(
                    label = getLocalizedString(R.string.box_label),
                    value = it
                )
            }
            Spacer(modifier = Modifier.height(SpacingLocal.current.medium))
            // This column wraps the scan prompt and button, adding medium horizontal padding on
            // top of the outer column's own padding.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = SpacingLocal.current.medium),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = getLocalizedString(R.string.find_card_and_scan_it),
                    modifier = Modifier
                        .padding(horizontal = SpacingLocal.current.standard)
                        .padding(
                            bottom = SpacingLocal.current.small
                        ),
                    textAlign = TextAlign.Center,
                    style = TypographyLocal.current.title
                )

                // Tapping the scan card only forwards to `screen.invokeScanCard()`. What happens
                // after the scan is handled outside this class.
                ScanCard(
                    title = getLocalizedString(R.string.scan_card),
                    icon = R.drawable.card_scanner_icon,
                    onClicked = {
                        screen.invokeScanCard()
                    }
                )
            }
            // Pushes the cancel button to the bottom of the screen
            Spacer(modifier = Modifier.weight(1f))
            // Cancel calls `screen.back()`. The dialog below is shown only when the state's
            // `isExitFlowDialogVisible` flag is true.
            SecondaryButton(
                text = getLocalizedString(R.string.cancel_text),
                onClicked = { screen.back() },
            )

            // The dialog is composed only while the flag is true. A dismiss request calls
            // `dismissLeaveDialog()` and the leave action calls `requestExit()`. Its leave text
            // reuses the cancel label, and its confirm text is the localized "confirm".
            if (state.isExitFlowDialogVisible) {
                DistributeLeaveDialog(
                    title = getLocalizedString(R.string.distribute_leave_dialog_title),
                    message = getLocalizedString(R.string.distribute_leave_dialog_info),
                    leaveText = getLocalizedString(R.string.cancel_text),
                    confirmText = getLocalizedString(R.string.confirm),
                    onDialogDismissRequest = { screen.dismissLeaveDialog() },
                    onLeaveClick = { screen.requestExit() }
                )
            }
        }
    }

    /**
     * The operator lets callers write `content(padding)` on an instance inside a composable scope.
     * It simply makes the padding the receiver of the private extension.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        padding.content()
    }

}
