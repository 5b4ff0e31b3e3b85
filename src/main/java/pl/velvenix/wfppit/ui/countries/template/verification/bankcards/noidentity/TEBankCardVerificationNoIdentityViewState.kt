/*
 * Immutable state snapshot for the no-identity screen. Every field defaults to false or null, so
 * an empty instance shows no data and no dialog.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.bankcards.noidentity

import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.ui.common.models.VerificationMethod

data class TEBankCardVerificationNoIdentityViewState(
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
     * Changes only the loading flag and keeps every other field.
     */
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}
