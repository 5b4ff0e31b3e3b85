package verificationmethod

import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.productiontest.R

/**
 * The ways Lebanon's scope card light distribution finds its beneficiary: by the household's card,
 * by an ID document, or by name.
 */
class LBVerificationMethodViewModel : BaseViewModel() {

    enum class Method(val actionId: Int) {
        HOUSEHOLD_ID(R.id.showHouseholdScannerScreen),
        ID_DOCUMENT(R.id.showDocumentScannerScreen),
        NAME(R.id.showSearchByNameScreen),
    }

    fun onMethodSelected(method: Method) = navigator.navigate(ActionOnlyNavDirections(method.actionId))
}
