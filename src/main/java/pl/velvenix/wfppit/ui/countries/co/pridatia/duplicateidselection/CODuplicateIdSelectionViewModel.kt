package pl.velvenix.wfppit.ui.countries.co.pridatia.duplicateidselection

import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.ui.countries.co.pridatia.COPeldaDorData
import pl.velvenix.wfppit.ui.countries.co.pridatia.COPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.co.pridatia.casenumberscanner.COCaseNumberScannerActions

/**
 * The site's beneficiaries who hold the personal ID read: the one picked goes on to their card check.
 */
class CODuplicateIdSelectionViewModel : BaseViewModel() {
    fun select(beneficiary: COPeldaDorData) {
        navigator.navigate(COCaseNumberScannerActions.ShowCardVerificationScreen(COPridaTiaFlowData(beneficiary)))
    }
}
