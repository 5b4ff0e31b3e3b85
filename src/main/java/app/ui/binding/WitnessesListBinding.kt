/*
 * Holds the witnesses list screen's views. inflate creates them from witnesses_list_screen and
 * finds each child by its id under the root.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import pl.velvenix.wfppit.productiontest.R

/**
 * Binding for witnesses_list_screen: the witnesses asked for, adding one, proceeding.
 */
class WitnessesListBinding(
    val root: ConstraintLayout,
    val toolbar: Toolbar,
    val witnessesListMessage: TextView,
    val witnessesRecyclerView: RecyclerView,
    val dravoDorBtn: TextView,
    val proceedBtn: Button,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): WitnessesListBinding {
            // The layout's top view must be a ConstraintLayout or the cast throws. Because
            // attachToRoot is false, adding the view to the hierarchy is left to the caller.
            val root = inflater.inflate(R.layout.witnesses_list_screen, parent, false) as ConstraintLayout
            // dravoDorBtn is declared a TextView rather than a Button, and the arguments follow
            // the constructor's order.
            return WitnessesListBinding(
                root, root.requireView(R.id.toolbar), root.requireView(R.id.witnessesListMessage),
                root.requireView(R.id.witnessesRecyclerView), root.requireView(R.id.dravoDorBtn),
                root.requireView(R.id.proceedBtn)
            )
        }
    }
}
