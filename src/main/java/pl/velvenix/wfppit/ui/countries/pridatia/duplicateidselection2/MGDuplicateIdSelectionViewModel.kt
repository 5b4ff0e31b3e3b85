package pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2

import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGItemMapper as InteropUtils
import pl.velvenix.domain.countries.mg.usecase.GetCardToDistributionUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaCollectorFlowData

class MGDuplicateIdSelectionViewModel(
    val getCardToDistributionUseCase: GetCardToDistributionUseCase,
    val itemMapper: InteropUtils
) : ObservableViewModel<DuplicateIdState>(DuplicateIdState()) {

    /**
     * The field starts as null. Nothing in this class assigns it, so readers must handle null.
     */
    var collectorFlowData: MGPridaTiaCollectorFlowData? = null

    /** The names the screen and the choice read the collector flow data, the card lookup and the messages under. */
    var pridaTiaCollectorFlowData: MGPridaTiaCollectorFlowData
        get() = collectorFlowData!!
        set(value) { collectorFlowData = value }
    val useCase get() = getCardToDistributionUseCase
    val displayer get() = messageDisplayer
}
