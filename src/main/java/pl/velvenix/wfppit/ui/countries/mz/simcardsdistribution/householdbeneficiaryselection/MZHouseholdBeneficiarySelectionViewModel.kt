package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.householdbeneficiaryselection

import android.os.Bundle
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPeldaDorData
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPridaTiaFlowData

/**
 * The household's member picked collects: the card verification follows.
 */
class MZHouseholdBeneficiarySelectionViewModel : BaseViewModel() {
    fun select(beneficiary: MZPeldaDorData) {
        navigator.navigate(R.id.showMZCardVerificationScreen,
            Bundle().apply { putParcelable("mozambiquePridaTiaFlowData", MZPridaTiaFlowData(beneficiary)) })
    }
}

/** The household scanned and its members who can still collect. */
data class MZHouseholdBeneficiarySelectionState(val householdId: String?, val items: List<MZPeldaDorData>)
