package pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.confirmation

import phonenumberupdateconfirmation.ConfirmationViewState
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem
import pl.velvenix.wfppit.productiontest.R

/**
 * The confirmation's two items: who made the change, or the SIM card and its new number.
 */
fun ConfirmationScreenItem.populate(state: ConfirmationViewState) {
    if (id == R.id.updatedByInfo) {
        setValue(value = state.updatedBy)
    } else {
        setValue(context.getString(R.string.sim_card_number), state.cardBarcode)
        addLine(context.getString(R.string.phone_number), state.phoneNumber)
    }
}
