package pl.velvenix.wfppit.ui.countries.ng.distribution

import android.view.View
import android.widget.AdapterView

/**
 * Forwards spinner selections from the adapter to the screen's view model.
 */
class NGDistributePinsBeneficiaryListener(
    private val screen: NGDistributePinsBeneficiaryScreen
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position 0 is not an item; the others map to items shifted by one
        if (position != 0 ) {
            // For example, position 1 selects item 0 and position 3 selects item 2.
            screen.viewModel.selectItem(position - 1)
        }
    }

    /**
     * Clearing the selection leaves the view model's selected item unchanged.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
