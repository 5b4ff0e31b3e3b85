package pl.velvenix.wfppit.ui.teldatix.cards.distributed.undodistribution

import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.dao.DistributionDao
import pl.velvenix.wfppit.data.BeneficiariesRepository
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.session.SessionConfig

/**
 * A distributed instrument (paymentInstrument) and the distribution recorded for it on the device
 * (distribution), and its undoing.
 */
internal data class UndoDistributionState(
    override val isLoading: Boolean = false,
    val paymentInstrument: PaymentInstrument? = null,
    val distribution: UndoDistributionState.Distribution? = null,
) : Loadable {
    /**
     * Who received the instrument, and the ID they showed.
     */
    data class Distribution(val beneficiaryId: String, val beneficiaryName: String?, val paperId: String?)

    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}

/**
 * The undo of a distribution: the card (undoCardDistributionInteractor) when cards are given out,
 * any other instrument otherwise; both cancel the pit-2 distribution, the only one the tree sends.
 */
internal class UndoDistributionScreenViewModel(
    val boxTabDao: BoxTabDao,
    val distributionDao: DistributionDao,
    val beneficiariesRepository: BeneficiariesRepository,
    val settings: SessionConfig,
    val undoCardDistributionInteractor: UndoDistributionInteractor,
    val undoDistributionInteractor: UndoDistributionInteractor,
) : ObservableViewModel<UndoDistributionState>(UndoDistributionState())
