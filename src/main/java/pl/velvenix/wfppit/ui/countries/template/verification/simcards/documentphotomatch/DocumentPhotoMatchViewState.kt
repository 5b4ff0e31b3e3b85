package pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The verification site and the identifier of the beneficiary whose document photo is compared; the
 * warning that a mismatch fails the verification, and the comment dialog it offers.
 */
data class DocumentPhotoMatchViewState(
    override val isLoading: Boolean = false,
    val siteName: String = "",
    val identifier: String = "",
    val isPhotoMismatchDialogShown: Boolean = false,
    val isAddCommentDialogShown: Boolean = false,
    /** Set by the R8 hub ActionDispatcher's case 0 once the photo matches. */
    val isSuccess: Boolean = false,
) : Loadable {
    override fun withLoading(isLoading: Boolean): DocumentPhotoMatchViewState = copy(isLoading = isLoading)
}
