/*
 * Holds the immutable screen state for the last-four-digits step. Every change is made by copying,
 * either directly or through withLoading and withDigitInputState. The view model branches on
 * digitInputState, and the dialog flags decide which dialogs are shown.
 */
package pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.cardverification

import comment.EntryHolder
import pl.velvenix.design.components.input.DigitInputState
import pl.velvenix.wfppit.mvvm.Loadable

data class RWVerificationCardLastFourViewState(
    override val isLoading: Boolean = false,
    val identifierNumber: String = "",
    val digits: String = "",
    val digitInputState: DigitInputState = DigitInputState.INITIAL,
    val isSendResultButtonEnabled: Boolean = false,
    val isExitFlowDialogVisible: Boolean = false,
    val isLast4DigitsDontMatchDialogVisible: Boolean = false,
    val isAddCommentDialogVisible: Boolean = false,
    val commentOptions : List<EntryHolder> = emptyList(),
): Loadable {

    // The names the lowered content (CardVerificationContent) reads them under.
    val lastFourDigits: String get() = digits
    /**
     * These read-only properties store nothing of their own, so after every copy they stay equal
     * to the field they forward.
     */
    val isSendEnabled: Boolean get() = isSendResultButtonEnabled
    val showCardMismatchDialog: Boolean get() = isLast4DigitsDontMatchDialogVisible
    val showCommentDialog: Boolean get() = isAddCommentDialogVisible
    val showLeaveDialog: Boolean get() = isExitFlowDialogVisible

    /**
     * Changes only isLoading and keeps every other field as it was.
     */
    override fun withLoading(loading: Boolean): RWVerificationCardLastFourViewState = copy(
        isLoading = loading,
    )

    fun withDigitInputState(digitInputState: DigitInputState) = copy(
        digitInputState = digitInputState,
    )

}
