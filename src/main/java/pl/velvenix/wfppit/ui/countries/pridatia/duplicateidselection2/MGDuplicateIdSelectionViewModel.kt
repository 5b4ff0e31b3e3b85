package pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2

import interop.InteropUtils
import pl.velvenix.domain.countries.mg.usecase.GetCardToDistributionUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaCollectorFlowData

class MGDuplicateIdSelectionViewModel(
    private val getCardToDistributionUseCase: GetCardToDistributionUseCase,
    private val itemMapper: InteropUtils
) : ObservableViewModel<DuplicateIdState>(initialState = DuplicateIdState()) {

    /**
     * The field starts as null. Nothing in this class assigns it, so readers must handle null.
     */
    var collectorFlowData: MGPridaTiaCollectorFlowData? = null
}
