/*
 * Asks for confirmation before cancelling a box's handover, then hands the box to the adapter's
 * shared view model; the dialog title names the box by its number.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.handedover

import android.view.View
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.DialogHelper

class CancelHandOverClickListener(
        private val holder: HandedOverBoxAdapter.HandedOverBoxViewHolder,
        private val item: Box,
        private val adapter: HandedOverBoxAdapter
) : View.OnClickListener {
    /**
     * The clicked view is not used; the context comes from the row holder.
     */
    override fun onClick(view: View?) {
        DialogHelper.showConfirmationDialogWithDefaults(
                context = holder.binding.root.context,
                title = holder.binding.root.context.getString(R.string.are_you_sure_you_want_to_cancel_the_handover, item.number),
                // Cancels the handover once confirmed
                action = { adapter.vm.cancelHandOver(item) })

    }
}
