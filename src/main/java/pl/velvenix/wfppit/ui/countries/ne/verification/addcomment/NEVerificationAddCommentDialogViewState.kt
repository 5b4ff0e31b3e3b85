/*
 * Holds the add-comment dialog's loading flag and typed comment, idle and empty by default;
 * withLoading returns a copy with only the flag changed.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.addcomment

import pl.velvenix.wfppit.mvvm.Loadable

data class NEVerificationAddCommentDialogViewState(
    override val isLoading: Boolean = false,
    val comment: String = ""
) : Loadable {
    override fun withLoading(isLoading: Boolean): NEVerificationAddCommentDialogViewState {
        return copy(isLoading = isLoading)
    }
}
