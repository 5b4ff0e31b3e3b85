/*
 * Holds the cards distribution view state and lets callers set the chosen beneficiary, card and
 * witnesses in one update.
 */
package distribution.documents

import app.clicks.DocumentHelper
import distribution.state.CardsDistributionViewState
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.mvvm.ObservableViewModel

class PridaTiaViewModel(initialState: CardsDistributionViewState): ObservableViewModel<CardsDistributionViewState>(initialState) {

    // Assigned by the provider right after construction.
    lateinit var documentHelper: DocumentHelper

    fun setSelection(
        selectedBeneficiary: Beneficiary,
        selectedCard: PaymentInstrument,
        withWitnesses: List<Witness>?
    ) {
        // The three chained copies build one new state before it is assigned, so value changes
        // only once. A null witness list replaces any earlier witnesses.
        value = value.copy(selectedBeneficiary = selectedBeneficiary).copy(selectedCard = selectedCard).copy(witnesses = withWitnesses)
    }

}
