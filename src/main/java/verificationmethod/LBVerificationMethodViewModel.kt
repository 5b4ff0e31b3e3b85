package verificationmethod

import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.productiontest.R

/**
 * The ways Lebanon's scope card light distribution finds its beneficiary: by the household's card,
 * by an ID document, or by name.
 */
class LBVerificationMethodViewModel : BaseViewModel() {

    enum class Method(val labelRes: Int, val actionId: Int) {
        HOUSEHOLD_ID(R.string.scan_household_id, R.id.showHouseholdScannerScreen),
        ID_DOCUMENT(R.string.scan_id_document, R.id.showDocumentScannerScreen),
        NAME(R.string.search_by_name, R.id.showSearchByNameScreen),
    }

    val methods = Method.entries

    fun onMethodSelected(method: Method) = navigator.navigate(ActionOnlyNavDirections(method.actionId))
}
