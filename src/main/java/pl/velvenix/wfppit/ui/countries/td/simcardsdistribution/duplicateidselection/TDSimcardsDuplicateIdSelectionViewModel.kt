/*
 * Decides where a beneficiary picked from the duplicate-ID list goes next.
 */
package pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.duplicateidselection

import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.TDSimcardsPeldaDorData
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.TDSimcardsTeldaTixData

/**
 * The one picked goes on to the card verification, unless they already received a card.
 */
class TDSimcardsDuplicateIdSelectionViewModel : BaseViewModel() {
    fun select(beneficiary: TDSimcardsPeldaDorData) {
        // A non-null distributedItemId only shows a message, with no navigation; otherwise a fresh
        // flow starts holding just this beneficiary, with no witnesses.
        if (beneficiary.distributedItemId != null) {
            messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
        } else {
            navigator.navigate(DuplicateIdSelectionDirections.showChadCardVerificationScreen(TDSimcardsTeldaTixData(beneficiary)))
        }
    }
}
