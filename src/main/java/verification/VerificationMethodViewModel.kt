package verification

import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.productiontest.R

/**
 * Haiti's verification method: the household's document is scanned (the household scanner), or the
 * collector is looked up by name.
 */
class VerificationMethodViewModel : BaseViewModel() {

    fun onScanDocumentButtonClicked() {
        navigator.navigate(ActionOnlyNavDirections(R.id.showHouseholdScannerScreen))
    }

    fun onEnterDocumentNumberButtonClicked() {
        navigator.navigate(ActionOnlyNavDirections(R.id.showSearchByNameScreen))
    }
}
