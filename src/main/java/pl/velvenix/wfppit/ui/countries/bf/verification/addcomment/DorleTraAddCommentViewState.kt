package pl.velvenix.wfppit.ui.countries.bf.verification.addcomment

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * Comment dialog state. withLoading returns a copy that changes only the loading flag and keeps
 * the comment.
 */
data class DorleTraAddCommentViewState(
        override val isLoading: Boolean,
        val comment: String
) : Loadable {
    override fun withLoading(isLoading: Boolean): Loadable {
        return copy(isLoading = isLoading)
    }

}
