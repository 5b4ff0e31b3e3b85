/*
 * Shows the distribution confirmation dialog, choosing the title from withConfirmation while the
 * subtitle stays fixed. The action is wrapped in a lambda handed to DialogHelper, so nothing runs
 * here; it runs only when DialogHelper calls that lambda.
 */
package app.dialogs

import android.content.Context
import functional.Action
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.DialogHelper

object DistributionDialogs {
    @JvmStatic
    fun showConfirmationDialog(
        context: Context,
        confirmationAction: Action<Unit>,
        withConfirmation: Boolean
    ) {
        val title =
            if (withConfirmation) R.string.distribution_confirmation_dialog_title else R.string.generic_distribution

        DialogHelper.showHorizontalConfirmationDialog(
            context,
            title,
            R.string.distribution_confirmation_dialog_subtitle,
            { confirmationAction.invoke() }
        )
    }
}
