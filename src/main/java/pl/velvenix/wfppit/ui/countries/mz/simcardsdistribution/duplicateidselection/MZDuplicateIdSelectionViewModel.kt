/*
 * Turns the beneficiary picked on the duplicate ID list into the flow data that card verification
 * starts from.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.duplicateidselection

import android.os.Bundle
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPeldaDorData
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPridaTiaFlowData

/**
 * The one picked goes on to the card verification.
 */
class MZDuplicateIdSelectionViewModel : BaseViewModel() {
    /**
     * Wraps the one beneficiary in MZPridaTiaFlowData under the key mozambiquePridaTiaFlowData,
     * then navigates. Nothing is kept in the view model.
     */
    fun select(beneficiary: MZPeldaDorData) {
        navigator.navigate(R.id.showMZCardVerificationScreen,
            Bundle().apply { putParcelable("mozambiquePridaTiaFlowData", MZPridaTiaFlowData(beneficiary)) })
    }
}
