package pl.velvenix.wfppit.ui.countries.sy.verification.noidentity

import pl.velvenix.wfppit.main.BaseFragment

/**
 * Syria's check without an ID, written from its callers in the build, ScreenInjector5's default case (only
 * the android injector its base holds) and ScreenEventHandler's case 8 (the comment typed). No graph or
 * direction leads to it, and its view model is declared nowhere (README).
 */
class EvriTraNoIdentityScreen : BaseFragment() {
    val viewModel = CommentHolder()

    /** The comment typed on the screen, in place of its view model. */
    class CommentHolder {
        var comment = ""

        fun onCommentChanged(comment: String) {
            this.comment = comment
        }
    }
}
