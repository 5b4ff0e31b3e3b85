/*
 * Handles a tap on a beneficiary by looking up its payment instrument, then either moving on in
 * the flow or showing a toast. The work runs in a coroutine started by launchCoroutine and reads
 * the flow data that the screen stored in the view model, so that data must be set before any tap.
 */
package pl.velvenix.wfppit.ui.countries.bi.pridatia.householdbeneficiaryselection

import pl.velvenix.domain.countries.bi.usecase.SearchPaymentInstrumentUseCase
import pl.velvenix.wfppit.mvvm.launchCoroutine
import pl.velvenix.wfppit.mvvm.showToast
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bi.pridatia.BIPridaTiaFlowData

internal fun BIHouseholdBeneficiarySelectionViewModel.onBeneficiarySelection(id: String) {
    launchCoroutine {
        // first throws if no beneficiary has this id. The ids come from items built from this same
        // list.
        val peldaDorData =
            pridaTiaCollectorFlowData.beneficiaries.first { it.id == id }
        val result =
            searchPaymentInstrumentUseCase.searchPaymentInstrument(
                paymentInstrumentId = peldaDorData.paymentInstrumentId,
            )

        when (result) {
            is SearchPaymentInstrumentUseCase.Result.Found -> {
                // The beneficiary and its mapped payment instrument travel together as the
                // argument for whichever screen comes next.
                val data =
                    BIPridaTiaFlowData(
                        peldaDorData,
                        paymentInstrumentMapper.toFlowData(result.biPaymentInstrument),
                    )
                // This is the same test as the screen's id label: when both idNumber and idCountry
                // are non-blank the flow goes to review info, otherwise to security info. A
                // beneficiary with only idCountry set therefore takes the security-info path.
                if (
                    !peldaDorData.idNumber.isNullOrBlank() &&
                    !peldaDorData.idCountry.isNullOrBlank()
                ) {
                    val direction =
                        BIHouseholdBeneficiarySelectionScreenDirections.actionHouseholdBensScreenToReviewInfoScreen(data)
                    navigator.navigate(direction)
                } else {
                    val direction =
                        BIHouseholdBeneficiarySelectionScreenDirections.actionHouseholdBensScreenToSecurityInfoScreen(data)
                    navigator.navigate(direction)
                }
            }

            is SearchPaymentInstrumentUseCase.Result.AlreadyDistributed -> {
                // Neither AlreadyDistributed nor NotFound navigates, so the user stays on the
                // list.
                toastController.showToast(
                    stringResId = R.string.payment_instrument_already_distributed,
                )
            }

            is SearchPaymentInstrumentUseCase.Result.NotFound -> {
                toastController.showToast(
                    stringResId = R.string.payment_instrument_not_found,
                )
            }
        }
    }
}
