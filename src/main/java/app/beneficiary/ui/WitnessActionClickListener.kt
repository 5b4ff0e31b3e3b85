package app.beneficiary.ui

import android.view.View
import android.widget.ImageView
import androidx.compose.foundation.i1_2
import androidx.compose.foundation.m_2
import androidx.constraintlayout.widget.ConstraintLayout
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.PopupHelper

/**
 * Holds the position and witness captured when the row was bound. A click opens an edit/delete
 * popup built from them.
 */
internal class WitnessActionClickListener(
    private val holder: WitnessAdapter.WitnessViewHolder,
    private val adapter: WitnessAdapter,
    private val position: Int,
    private val witness: Witness
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        with(holder.binding){
            // The context is taken from the binding's ConstraintLayout, so no context has to be
            // passed in.
            val context = (d as ConstraintLayout).context
            PopupHelper.showPopupMenu(
                context,
                b as ImageView,
                context.getString(R.string.edit),
                context.getString(R.string.delete),
                i1_2(position, 1, adapter, witness),
                m_2(adapter, 13, witness),
                context.getDrawable(R.drawable.ic_edit_blue),
                context.getDrawable(R.drawable.ic_delete)
            )
        }
    }
}
