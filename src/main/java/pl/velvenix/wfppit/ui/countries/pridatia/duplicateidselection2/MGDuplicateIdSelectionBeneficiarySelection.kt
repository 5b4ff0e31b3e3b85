/*
 * Handles a tapped beneficiary on the duplicate ID screen while a loading indicator runs. It finds
 * the beneficiary by id in the stored flow data and looks up its card by beneficiary code. A found
 * card is mapped and passed on to card verification. An already distributed card or a missing card
 * only shows a message.
 */
package pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2

import pl.velvenix.domain.countries.mg.usecase.CardDistribution.CardResult
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.mg.pridatia.beneficiaryCode
import pl.velvenix.wfppit.ui.countries.mg.pridatia.id

fun MGDuplicateIdSelectionViewModel.onBeneficiarySelection(id: String) {
    launchLoadingSingular {
        // Throws NoSuchElementException if no beneficiary has this id; with duplicate ids, the
        // first match wins.
        val beneficiary = pridaTiaCollectorFlowData.beneficiaries
            .first { it.id == id }
        when (val card = useCase.execute(beneficiary.beneficiaryCode)) {
            is CardResult.Found -> {
                // Only a found card is mapped and carried forward, together with the beneficiary,
                // in the new flow data.
                val paymentInstrument = itemMapper.map(card.paymentInstrument)
                navigator.navigate(
                    DuplicateIdSelectionDirections.showCardVerification(
                        MGPridaTiaFlowData(beneficiary, paymentInstrument)
                    )
                )
            }
            is CardResult.AlreadyDistributed -> displayer.showStringRes(R.string.payment_instrument_already_distributed)
            is CardResult.NotFound -> displayer.showStringRes(R.string.payment_instrument_not_found)
        }
    }
}
