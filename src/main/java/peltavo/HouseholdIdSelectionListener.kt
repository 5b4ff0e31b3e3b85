package peltavo

import android.view.View
import android.widget.AdapterView
import hc.n_2
import pl.velvenix.wfppit.ui.teldatix.distribute.selecthouseholdid.SelectHouseholdIdScreen

class HouseholdIdSelectionListener(private val screen: SelectHouseholdIdScreen) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val selectedId = parent.getItemAtPosition(position) as? String
        // Items that are not strings, or that n_2.h0 rejects, never reach the view model.
        if (selectedId != null && !n_2.h0(selectedId)) {
            screen.viewModel.onHouseholdIdEntered(selectedId)
        }
    }

    /**
     * When the selection is cleared the view model is not notified.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
