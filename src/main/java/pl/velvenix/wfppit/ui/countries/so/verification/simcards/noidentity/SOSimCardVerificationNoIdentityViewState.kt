/*
 * Immutable state for the SIM card verification screen without identity. Every field has a
 * default, so the empty constructor gives an idle state with no data and all dialogs hidden.
 */
package pl.velvenix.wfppit.ui.countries.so.verification.simcards.noidentity

import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.ui.common.models.VerificationMethod

data class SOSimCardVerificationNoIdentityViewState(
    override val isLoading: Boolean = false,
    val identifier: String? = null,
    val currentVerificationSiteName: String? = null,
    val verificationMethod: VerificationMethod? = null,
    val errorMessage: String? = null,
    val isCommentMissingDialogVisible: Boolean = false,
    val isAddCommentDialogVisible: Boolean = false,
    val isExitFlowDialogVisible: Boolean = false
) : Loadable {
    /**
     * Returns a copy that changes only isLoading and keeps every other field.
     */
    override fun withLoading(loading: Boolean): Loadable = copy(isLoading = loading)
}
