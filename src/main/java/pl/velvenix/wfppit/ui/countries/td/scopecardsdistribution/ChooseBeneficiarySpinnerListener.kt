/*
 * Routes a choice in the household spinner to the view model, treating position 0 as a placeholder
 * that is ignored. Any other choice resets the spinner to 0, and the choice is mapped to a data
 * index by subtracting 1.
 */
package pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution

import android.view.View
import android.widget.AdapterView

class ChooseBeneficiarySpinnerListener(
  val screen: TDScopecardsChooseBeneficiaryScreen) :
  AdapterView.OnItemSelectedListener {
    
  override fun onItemSelected(
    parent: AdapterView<*>?,
    view: View?,
    position: Int,
    id: Long,
  ) {
    
    if (position != 0) {
      // Reset the spinner back to its first item.
      screen.binding!!.householdSpinner.setSelection(0)
      // When householdGroups is null, nothing is selected. When it is empty, the shifted position
      // is passed on as a plain beneficiary index.
      val households = screen.viewModel.value.householdGroups
      
      if (households != null && households.isEmpty()) {
        screen.viewModel.setSelectedHouseholdBeneficiary(
          position -
            1,
        )
      } else if (households != null) {
        // The map's key order lines up with the spinner rows after the placeholder: position 3
        // reads the third key (index 2). An out-of-range position gives null and is skipped.
        val key = households.keys.elementAtOrNull(position - 1)
        if (key != null) {
          val name = households[key]?.name
            ?: throw Exception("Household name cannot be null")
          screen.viewModel.setSelectedHouseholdGroupBeneficiary(key, name)
        }
      }
    }
  }
  
  override fun onNothingSelected(parent: AdapterView<*>?) {}
}
