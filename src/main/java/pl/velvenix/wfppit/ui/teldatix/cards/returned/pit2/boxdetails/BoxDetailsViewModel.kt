package pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.boxdetails

import mappers.DistributionItemMapper
import pl.velvenix.domain.common.distribution.usecases.GetReturnedItemsByUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular

class BoxDetailsViewModel(
    val getReturnedItemsByUseCase: GetReturnedItemsByUseCase,
    val distributionItemMapper: DistributionItemMapper,
) :
    ObservableViewModel<BoxDetailsViewState>(BoxDetailsViewState()) {

    /**
     * Fills the state with the returned items for this box and office; the item type is read from
     * the first item (none for an empty box).
     */
    fun loadFlowData(boxNumber: String, toOfficeId: String) {
        launchLoadingSingular {
            val returnedItems = getReturnedItemsByUseCase(boxNumber, toOfficeId)

            value = value.copy(
                isLoading = false,
                itemType = returnedItems.firstOrNull()?.subType,
                returnedItemsQuantity = "${returnedItems.size}",
                boxNumber = boxNumber,
                returnedItemsList = returnedItems.map { returnedItem -> distributionItemMapper.map(returnedItem) }
            )
        }
    }
}
