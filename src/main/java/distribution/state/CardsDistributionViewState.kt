package distribution.state

import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.mvvm.Loadable

/**
 * A card handed out as the confirmation shows it: who collected it, the card and the witnesses.
 */
data class CardsDistributionViewState(
    override val isLoading: Boolean = false,
    val selectedBeneficiary: Beneficiary? = null,
    val selectedCard: PaymentInstrument? = null,
    val witnesses: List<Witness>? = null,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
