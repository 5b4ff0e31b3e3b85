package peltavo

import android.view.View
import android.widget.AdapterView
import pl.velvenix.wfppit.ui.teldatix.distribute.selecthouseholdid.SelectHouseholdIdScreen

class HouseholdIdSelectionListener(private val screen: SelectHouseholdIdScreen) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val selectedId = parent.getItemAtPosition(position) as? String
        // Items that are not strings, or blank (the leading empty entry), never reach the view model.
        if (selectedId != null && !selectedId.isBlank()) {
            screen.viewModel.onHouseholdIdEntered(selectedId)
        }
    }

    /**
     * When the selection is cleared the view model is not notified.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
