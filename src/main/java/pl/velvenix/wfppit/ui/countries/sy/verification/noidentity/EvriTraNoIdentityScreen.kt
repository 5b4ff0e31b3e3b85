package pl.velvenix.wfppit.ui.countries.sy.verification.noidentity

import pl.velvenix.wfppit.main.BaseFragment

/**
 * Syria's check without an ID, with only what its callers use: ScreenInjector5's default case (the
 * android injector its base holds) and ScreenEventHandler's case 8 (the comment typed). No graph or
 * direction leads to it, and it has no view model of its own.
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
