/*
 * Builds a document verification screen in Jetpack Compose: a household header, a button to verify
 * an ID, a notice with links to add a witness or alternate or to edit the entered ID, and a cancel
 * button held at the bottom. CardVerificationContent keeps its state and screen as Any and casts
 * them when it draws. The state supplies the household name, the font asset and the dialog flag,
 * and every click is forwarded to the screen. Whenever the state's
 * shouldShowWithdrawConfirmationDialog is true, a confirmation dialog is drawn, and its dismiss
 * and confirm actions also go back to the screen.
 */
package app.cardverification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import buttons.AppClickableText
import buttons.PrimaryButton
import buttons.SecondaryButton
import buttons.UploadPhotoButton
import dialogs.WithdrawConfirmationDialog
import documentverification.MZDocumentVerificationState
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentverification.MZDocumentVerificationScreen

import theme.LocalColors
import theme.LocalSpacing
import theme.LocalTypography

import views.AppText
import views.PersonPresentationView

/**
 * Both properties are typed Any, so the compiler does not check what is passed in; the real types
 * are only required when the content is drawn.
 */
class CardVerificationContent internal constructor(
    val state: Any,
    val screen: Any,
) {
    /**
     * Fills the whole available size with the primary colour and insets its children by the given
     * padding, so the caller must pass the padding from its own scaffold or container.
     */
    @Composable
    private fun documentVerificationContent(padding: PaddingValues) {
        // These unchecked casts throw ClassCastException at composition time if state is not an
        // MZDocumentVerificationState or screen is not an MZDocumentVerificationScreen.
        val state = state as MZDocumentVerificationState
        val screen = screen as MZDocumentVerificationScreen
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalColors.current.primary)
                .padding(padding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(LocalSpacing.current.m))
            PersonPresentationView(
                iconRes = R.drawable.person_blue_icon,
                householdName = state.householdName
            )
            Spacer(modifier = Modifier.height(LocalSpacing.current.l))
            // Kotlin's uppercase() uses the invariant locale, so letter case here does not follow
            // the device language.
            AppText(
                stringResource(R.string.household_information_label).uppercase(),
                fontAsset = state.fontAsset,
            )
            Spacer(modifier = Modifier.height(LocalSpacing.current.base))
            UploadPhotoButton(
                text = stringResource(id = R.string.verify_id),
                iconRes = R.drawable.card_scanner_icon,
                onClick = { screen.onDocumentVerification() },
            )
            Spacer(modifier = Modifier.height(LocalSpacing.current.xs))
            HorizontalDivider(
                color = LocalColors.current.strokeColor,
            )

            Spacer(modifier = Modifier.height(LocalSpacing.current.s))
            Text(
                text = stringResource(R.string.no_id_message_document_in_system_add_witness_or_alternate),
                modifier = Modifier.padding(start = LocalSpacing.current.base, end = LocalSpacing.current.base),
                textAlign = TextAlign.Center,
                style = LocalTypography.current.bodyStyle
            )

            // The two inner rows each take weight 1f, so they split the width left after the s
            // spacer equally; the right half aligns its button to the end edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalSpacing.current.xs, vertical = LocalSpacing.current.base),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(modifier = Modifier.weight(1f)) {
                    val dravoDor = stringResource(id = R.string.add_witness_alternate)
                    AppClickableText(
                        modifier = Modifier.wrapContentSize(Alignment.Center),
                        text = dravoDor,
                        onClick = screen::onMissingIdentityVerification)
                }
                Spacer(modifier = Modifier.width(LocalSpacing.current.s))
                Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.End) {
                    SecondaryButton(
                        label = stringResource(id = R.string.edit_id),
                        modifier = Modifier.wrapContentSize(Alignment.Center),
                        onClick = screen::onEditEnteredId
                    )
                }
            }
            // The weighted spacer takes all remaining column height, which pushes the cancel
            // button to the bottom with an xl gap below it.
            Spacer(modifier = Modifier.weight(1f))
            PrimaryButton(
                label = stringResource(id = R.string.cancel_text),
                onClick = screen::onUserConfirmationToCancel
            )
            Spacer(modifier = Modifier.height(LocalSpacing.current.xl))
        }
        // The dialog is emitted after the column in the same composable, so it is drawn as an
        // overlay rather than inside the layout, and it shows only while the flag is true.
        if (state.shouldShowWithdrawConfirmationDialog) {
            WithdrawConfirmationDialog(
                title = stringResource(R.string.distribute_leave_dialog_title),
                text = stringResource(R.string.distribute_leave_dialog_info),
                dismissText = stringResource(R.string.cancel_text),
                confirmText = stringResource(R.string.confirm),
                onDismiss = { screen.dismissUserConfirmationToCancel() },
                onConfirm = { screen.onUserConfirmationToWithdraw() }
            )
        }
    }
}
