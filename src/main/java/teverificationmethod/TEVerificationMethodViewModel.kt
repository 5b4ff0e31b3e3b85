package teverificationmethod

import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.productiontest.R

/**
 * The ways the Template scope card collector is looked up: their personal ID scanned, their name
 * searched, or their household's card scanned.
 */
class TEVerificationMethodViewModel : BaseViewModel() {

    fun onPersonalIdClicked() = navigator.navigate(ActionOnlyNavDirections(R.id.showDocumentScannerScreen))

    fun onNameClicked() = navigator.navigate(ActionOnlyNavDirections(R.id.showSearchByNameScreen))

    fun onHouseholdClicked() = navigator.navigate(ActionOnlyNavDirections(R.id.showHouseholdScannerScreen))
}
