/*
 * Routes a click by kind: kind 0 saves the add-comment dialog's text into shared view model state
 * and closes the dialog, while any other kind opens that dialog from the verification screen.
 */
package pl.velvenix.wfppit.ui.countries.cg.verification

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.productiontest.R

class CGVerificationAddCommentClickHandler(
    val kind: Int,
    val fragment: Fragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> with(fragment as CGVerificationAddCommentDialog) {
                viewModel.let {
                    val comment = binding!!.commentView.commentText
                    // copy keeps every other field of the current state and replaces only comment.
                    it.value = it.value.copy(comment = comment)
                }
                dialog?.dismiss()
            }

            else -> with(fragment as CGVerificationScreen) {
                viewModel.navigator.navigate(
                    ActionOnlyNavDirections(R.id.showAddCommentDialog)
                )
            }
        }
    }
}
