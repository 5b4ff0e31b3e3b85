/*
 * Applies a new card distribution state to the beneficiary screen: it stores the state, forwards
 * its witnesses to the adapter, fills in the beneficiary name, document and box code, and then
 * asks the screen to refresh. The screen binding must be set before this runs, because the !!
 * throws otherwise.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import cards.extractBxCode
import distribution.CardDistributionState
import app.distribution.ui.WitnessAdapter

class NESearchByBeneficiaryDataHandler(private val screen: NESearchByBeneficiaryScreen, private val witnessSink: WitnessAdapter) : (CardDistributionState) -> Unit {

    override fun invoke(state: CardDistributionState) {
        // The state is stored first so that updateUi and the click listener's distribute branch
        // both read this same state.
        screen.state = state
        witnessSink.submitWitnesses(state.witnesses)

        val binding = screen.binding!!

        binding.beneficiaryInfo.apply {
            val beneficiary = state.beneficiary
            setBeneficiaryName(beneficiary?.name)
            val docs = listOf(state.document)
            this.addDocuments(screen.documentHelper.getDocumentByKey(beneficiary?.documentType).displayValue(), docs)
        }
        val boxNumber = state.paymentInstrument?.boxNumber
        val bxNumber = extractBxCode(boxNumber)
        screen.binding!!.cardInfo.setBoxNumber(bxNumber)
        screen.updateUi()
    }
}
