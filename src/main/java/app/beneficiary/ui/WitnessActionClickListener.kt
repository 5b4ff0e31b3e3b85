package app.beneficiary.ui

import android.view.Menu
import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.productiontest.R

/**
 * Holds the witness captured when the row was bound. A click opens an edit/delete popup built
 * from it and from the row's current position in the adapter.
 */
internal class WitnessActionClickListener(
    private val holder: WitnessAdapter.WitnessViewHolder,
    private val adapter: WitnessAdapter,
    private val position: Int,
    private val witness: Witness
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        with(holder.binding) {
            // The context is taken from the binding's root, so no context has to be passed in.
            val context = root.context
            val popup = PopupMenu(context, witnessMoreBtn)
            popup.menu.add(Menu.NONE, 0, 0, context.getString(R.string.edit))
            popup.menu.add(Menu.NONE, 1, 1, context.getString(R.string.delete))
            // Edit hands the row's place and witness on; delete the witness alone.
            popup.setOnMenuItemClickListener { item ->
                if (item.itemId == 0) {
                    val current = holder.adapterPosition
                    if (current != RecyclerView.NO_POSITION) adapter.onItemAction(current, witness)
                } else adapter.onItemSelected(witness)
                true
            }
            popup.show()
        }
    }
}
