/*
 * Holds the returned page's state, which starts from a default ReturnedPageViewState, and exposes
 * the mapper and the returned cards use case that the screen uses to build its paging flow. The
 * screen stores the finished flow back here, which ties its cache to this view model's scope
 * rather than to a single view.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnedpage

import androidx.paging.PagingData
import app.teldatix.menu.CardStepsProvider
import item.mapping.ItemMapper
import kotlinx.coroutines.flow.Flow
import pl.velvenix.domain.common.distribution.usecases.GetReturnedCardsUseCase
import pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider
import pl.velvenix.wfppit.main.synchronization.CountrySync
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.utils.SyncHelper
import returneditems.ui.ReturnedItemsGroup
import app.usecase.UnitsCountSource

class ReturnedPageViewModel constructor(
    private val getCurrentDistributionSiteName: DistributionSiteNameProvider,
    private val getCachedInternalUnitsUseCase: UnitsCountSource,
    val distributionItemMapper: ItemMapper,
    val getReturnedCardsUseCase: GetReturnedCardsUseCase,
    val syncProcessor: CountrySync,
    val syncHelper: SyncHelper,
    val distributionScannersNavProvider: CardStepsProvider,
) :
    ObservableViewModel<ReturnedPageViewState>(ReturnedPageViewState()) {

    /**
     * Null until the screen assigns it in onViewCreated; while it is null, the screen's collector
     * submits nothing.
     */
    var pagingData: Flow<PagingData<ReturnedItemsGroup>>? = null
}
