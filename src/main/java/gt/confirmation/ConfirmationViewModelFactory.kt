/*
 * Builds the view model picked by the integer id given at construction, taking its dependency from
 * the provider. Ids 0, 1 and 3 to 7 map to view models that take an AuthSessionSource. Any other
 * id, negatives included, falls through to the completion view model.
 */
package gt.confirmation

import app.clicks.DocumentHelper
import distribution.documents.PridaTiaViewModel
import distribution.state.CardsDistributionViewState
import lb.confirmation.LBConfirmationViewModel
import mb.b_2
import mb.d_2
import pl.velvenix.wfppit.session.AuthSessionSource

class ConfirmationViewModelFactory(
    private val provider: d_2,
    private val id: Int,
) : b_2 {

    /**
     * Each call builds a new instance. The provider result is cast unchecked, so a provider
     * returning another type throws ClassCastException.
     */
    override operator fun get(): Any = when (id) {
        0 -> GTConfirmationViewModel(
            provider.get() as AuthSessionSource,
        )
        1 -> LBConfirmationViewModel(
            provider.get() as AuthSessionSource,
        )
        // Id 2 is the one view model whose DocumentHelper is set after construction. That field is
        // lateinit, so it must be set before the instance is returned.
        2 -> {
            val documentHelper = provider.get() as DocumentHelper
            val viewModel = PridaTiaViewModel(CardsDistributionViewState())
            viewModel.documentHelper = documentHelper
            viewModel
        }
        3 -> handover.HandoverViewModel(
            provider.get() as AuthSessionSource,
        )
        4 -> receipt.ReceiptViewModel(
            provider.get() as AuthSessionSource,
        )
        5 -> summary.ConfirmationViewModel(
            provider.get() as AuthSessionSource,
        )
        6 -> distributor.DistributorViewModel(
            provider.get() as AuthSessionSource,
        )
        7 -> closing.ClosingViewModel(
            provider.get() as AuthSessionSource,
        )
        else -> completion.ConfirmationViewModel(
            provider.get() as AuthSessionSource,
        )
    }
}
