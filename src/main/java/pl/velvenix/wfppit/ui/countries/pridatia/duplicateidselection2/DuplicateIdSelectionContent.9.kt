/*
 * Draws the document photo match step from a TEDocumentPhotoMatchState and forwards every user
 * action to a TEScopecardVerificationDocumentPhotoMatchScreen. Data flows one way: the state's
 * location, title, subtitle and boolean flags decide what is drawn, and each click, yes/no answer
 * or typed comment becomes a call on the screen object, with nothing in the state changed here.
 * Four boolean flags on the state each gate one dialog. The screen controls which dialogs are
 * visible through the state it hands in next.
 */
package pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import buttons.CancelButton
import buttons.ProceedButton
import app.compose.wrappers.LocationItem
import app.compose.wrappers.PhotoMatchTitle
import app.ui.YesNoDialog
import app.comment.ui.AddCommentDialog
import app.comment.ui.DistributeLeaveDialog
import app.comment.ui.PhotoMatchResultDialog
import java.util.Locale
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionUtils
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.documentphotomatch.TEDocumentPhotoMatchState
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.documentphotomatch.TEScopecardVerificationDocumentPhotoMatchScreen
import theme.ColorsLocal
import theme.SpacingLocal

// Content of the document photo match step: location, progress icons, the photo match
// question, the cancel/proceed buttons and the dialogs shown on top of it.
internal class DuplicateIdSelectionContent {
    /**
     * Returns a composable lambda instead of drawing directly, so a caller can pass in the content
     * padding later. The lambda uses the state and screen captured when invoke ran, so a new state
     * object is drawn only after invoke is called again with it.
     */
    fun invoke(state: TEDocumentPhotoMatchState, screen: TEScopecardVerificationDocumentPhotoMatchScreen): @Composable (padding: PaddingValues) -> Unit = { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorsLocal.current.lightBlue)
                .padding(padding)
        ) {
            // With no location the location bar is skipped, and the inner column starts at the top
            // edge of the padded area.
            state.location?.let {
                LocationItem(Modifier.background(ColorsLocal.current.blue90), it)
            }
            // The bottom padding uses spacing8 rather than spacing5, which leaves extra room under
            // the button row that the weighted spacer pushes to the bottom.
            Column(
                modifier = Modifier
                    .padding(
                        start = SpacingLocal.current.spacing5,
                        top = SpacingLocal.current.spacing5,
                        end = SpacingLocal.current.spacing5,
                        bottom = SpacingLocal.current.spacing8,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The two green icons are decorative, so they have null content descriptions and
                // accessibility services skip them.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.cards_icon),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = SpacingLocal.current.spacing5)
                            .size(SpacingLocal.current.spacing10),
                        tint = ColorsLocal.current.green,
                    )
                    Spacer(Modifier.width(SpacingLocal.current.spacing2))
                    Icon(
                        painter = painterResource(id = R.drawable.distibution_complete_icon),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = SpacingLocal.current.spacing5)
                            .size(SpacingLocal.current.spacing10),
                        tint = ColorsLocal.current.green,
                    )
                }
                Spacer(Modifier.height(SpacingLocal.current.spacing3))
                // Locale.ROOT keeps the uppercase mapping the same on every device, so a device
                // language with special casing rules, such as Turkish dotted i, cannot change the
                // title text.
                PhotoMatchTitle(title = state.title.uppercase(Locale.ROOT), msg = state.subtitle)
                Spacer(Modifier.height(SpacingLocal.current.spacing12))
                // The labels are looked up through SessionUtils on every recomposition instead of
                // being held in fields, so they follow whatever that lookup returns at draw time.
                val dialogMessage = SessionUtils.getLocalizedString(R.string.photo_match)
                val negativeButtonText = SessionUtils.getLocalizedString(R.string.no)
                val positiveButtonText = SessionUtils.getLocalizedString(R.string.yes)
                // Whether the question dialog shows depends only on state.isPhotoMatch. The chosen
                // answer reaches the screen as a Boolean through onPhotoMatchSelected, and the
                // screen decides what follows, for example raising isPhotoMismatchDialogShown.
                YesNoDialog(
                    message = dialogMessage,
                    negativeButton = negativeButtonText,
                    positiveButton = positiveButtonText,
                    displayDialog = state.isPhotoMatch,
                    onClick = remember(screen) {
                        { isMatch ->
                            screen.onPhotoMatchSelected(isMatch)
                        }
                    },
                )
                // In this Column, a weight of 1 lets the spacer take all leftover height, which
                // pins the button row to the bottom. Without it the buttons would sit directly
                // under the dialog.
                Spacer(modifier = Modifier.weight(1f))
                // SpaceBetween puts Cancel at the start and Proceed at the end of the padded row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = SpacingLocal.current.spacing4),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    val cancelLabel = SessionUtils.getLocalizedString(R.string.cancel_text)
                    CancelButton(
                        text = cancelLabel,
                        onClick = remember(screen) {
                            {
                                screen.onCancelClicked()
                            }
                        },
                    )
                    val proceedLabel = SessionUtils.getLocalizedString(R.string.proceed)
                    ProceedButton(
                        text = proceedLabel,
                        onClick = remember(screen) {
                            {
                                screen.onProceedClicked()
                            }
                        },
                    )
                }
            }
        }
        if (state.isPhotoMismatchDialogShown) {
            // Reused strings such as cancel_text and send_result are fetched again in each dialog
            // block, because each block's values exist only while its flag is true.
            val dialogText = SessionUtils.getLocalizedString(R.string.photo_doesnt_match)
            val dialogDescription = SessionUtils.getLocalizedString(R.string.the_verification_will_fail)
            val addCommentText = SessionUtils.getLocalizedString(R.string.add_comment)
            val cancelText = SessionUtils.getLocalizedString(R.string.cancel_text)
            val sendResultText = SessionUtils.getLocalizedString(R.string.send_result)
            PhotoMatchResultDialog(
                title = dialogText,
                message = dialogDescription,
                commentText = addCommentText,
                onCommentClicked = remember(screen) {
                    {
                        screen.onAddCommentClicked()
                    }
                },
                cancelText = cancelText,
                sendText = sendResultText,
                onCancelClicked = remember(screen) {
                    {
                        // Cancel in this dialog only reports the dismissal; hiding the dialog
                        // depends on the screen clearing isPhotoMismatchDialogShown.
                        screen.onPhotoMismatchDialogDismissed()
                    }
                },
                onSendClicked = remember(screen) {
                    {
                        screen.onSendResultClicked()
                    }
                },
            )
        }
        if (state.isAddCommentDialogShown) {
            val commentTitle = SessionUtils.getLocalizedString(R.string.add_comment)
            val commentCancelText = SessionUtils.getLocalizedString(R.string.cancel_text)
            // The cancel callback is remembered in a local before the call because
            // AddCommentDialog takes its arguments by position, not by name.
            val onCommentCancel = remember(screen) {
                {
                    screen.onCommentDialogDismissed()
                }
            }
            val commentSendText = SessionUtils.getLocalizedString(R.string.send_result)
            // The arguments are positional, so their order must match AddCommentDialog's parameter
            // list. The null values and the 0 fill slots around the title, cancel and send
            // arguments. The typed comment reaches the screen through onCommentSent.
            AddCommentDialog(
                null,
                commentTitle,
                null,
                0,
                commentCancelText,
                onCommentCancel,
                commentSendText,
                remember(screen) {
                    { comment ->
                        screen.onCommentSent(comment)
                    }
                },
                null,
            )
        }
        if (state.isLeaveDialogShown) {
            val leaveTitle = SessionUtils.getLocalizedString(R.string.distribute_leave_dialog_title)
            val leaveInfo = SessionUtils.getLocalizedString(R.string.distribute_leave_dialog_info)
            val leaveCancelText = SessionUtils.getLocalizedString(R.string.cancel_text)
            val leaveConfirmText = SessionUtils.getLocalizedString(R.string.confirm)
            // The leave confirmation has separate dismiss and confirm callbacks, so the screen can
            // tell backing out of leaving apart from confirming it.
            DistributeLeaveDialog(
                title = leaveTitle,
                message = leaveInfo,
                dismissText = leaveCancelText,
                confirmText = leaveConfirmText,
                onDismiss = remember(screen) {
                    {
                        screen.onLeaveDialogDismissed()
                    }
                },
                onConfirm = remember(screen) {
                    {
                        screen.onLeaveConfirmed()
                    }
                },
            )
        }
    }
}
