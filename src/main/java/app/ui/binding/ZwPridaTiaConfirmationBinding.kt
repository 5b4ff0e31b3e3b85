package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pl.velvenix.wfppit.productiontest.R

/**
 * Zimbabwe's bank-account confirmation (confirmation_screen), whose fields keep their letters after
 * the root: b who collects, c who distributes, d the
 * message, e continue, f the toolbar, g the witnesses.
 */
class ZwPridaTiaConfirmationBinding(val root: View, val b: View, val c: View, val d: View, val e: View, val f: View, val g: View) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ZwPridaTiaConfirmationBinding {
            val root = inflater.inflate(R.layout.confirmation_screen, parent, false)
            return ZwPridaTiaConfirmationBinding(root, root.requireView(R.id.collectorInfo), root.requireView(R.id.distributorInfo),
                root.requireView(R.id.message), root.requireView(R.id.okBtn), root.requireView(R.id.toolbar),
                root.requireView(R.id.witnessesInfoRecyclerView))
        }
    }
}
