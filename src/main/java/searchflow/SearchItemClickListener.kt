package searchflow

import android.widget.AdapterView
import android.view.View
import android.widget.AutoCompleteTextView
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchByScreen

/**
 * A suggestion chosen in one of the search-by-fields fields: the beneficiary is checked and the
 * flow goes on with them.
 */
class SearchItemClickListener(
    private val screen: SearchByScreen,
    private val field: AutoCompleteTextView,
    private val action: Int,
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val beneficiary = field.adapter?.getItem(position) as Beneficiary? ?: return
        field.clearFocus()
        screen.distributeSharedVm.performBeneficiaryValidation(beneficiary.id)
    }
}
