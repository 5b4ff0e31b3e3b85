package pl.velvenix.wfppit.ui.sendreceiveflow.handedover

import android.view.View
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractor
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.DialogHelper

class CancelHandOverClickListener(
        private val holder: HandedOverBoxAdapter.HandedOverBoxViewHolder,
        private val item: BoxInteractor,
        private val adapter: HandedOverBoxAdapter
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The dialog takes its context from the bound row view. The cancel action runs only if the
        // user confirms, and the title names the box number.
        DialogHelper.showConfirmationDialogWithDefaults(
                context = holder.binding.value.context,
                title = holder.binding.value.context.getString(R.string.are_you_sure_you_want_to_cancel_the_handover, item.box.boxNumber()),
                // 1: cancels the handover once confirmed
                action = HandedOverScreenAction(adapter, item, 1))

    }
}
