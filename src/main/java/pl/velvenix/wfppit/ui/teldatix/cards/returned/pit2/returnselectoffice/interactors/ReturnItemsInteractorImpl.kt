/*
 * Records a return of distribution items and sends it to the server. The method first builds a
 * ReturnAction from each item's barcode and last action date, and saves it. It then marks the
 * items as returned to the action's office and unit, decrements the device daily counter by their
 * barcodes and requests a forced sync. All of these steps finish before invoke returns. Only the
 * send runs afterwards, in a coroutine launched on the scope from coroutinesScopes.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnselectoffice.interactors

import coroutines.CoroutinesScopes
import app.distribution.model.DistributionItem
import app.distribution.model.ReturnAction
import kotlinx.coroutines.launch
import pl.velvenix.domain.common.distribution.usecases.DecrementDeviceDailyCounterUseCase
import pl.velvenix.domain.common.distribution.usecases.SaveReturnActionUseCase
import pl.velvenix.domain.common.distribution.usecases.SendReturnActionsUseCase
import pl.velvenix.domain.common.distribution.usecases.SetReturnedStateForItemsUseCase
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.domain.interactors.returnitems.ReturnItemsInteractor
import pl.velvenix.wfppit.session.getUserCountry
import pl.velvenix.domain.common.types.UnitType
import returns.ReturnedItem
import units.GetCachedCPUnitUseCase

class ReturnItemsInteractorImpl(
    private val saveReturnActionUseCase: SaveReturnActionUseCase,
    private val setReturnedStateForItemsUseCase: SetReturnedStateForItemsUseCase,
    private val sendReturnActionsUseCase: SendReturnActionsUseCase,
    private val decrementDeviceDailyCounterUseCase: DecrementDeviceDailyCounterUseCase,
    private val getCachedCPUnitUseCase: GetCachedCPUnitUseCase,
    private val sessionReader: AuthSessionSource,
    private val setForceSyncWorker: SetForceSyncWorker,
    private val coroutinesScopes: CoroutinesScopes,
) : ReturnItemsInteractor {

    override suspend fun invoke(itemsType: ItemType, items: ArrayList<DistributionItem>, deviceToken: String?, officeId: String?) {
        // The action gets only the barcode and last action date of each item, in input order. An
        // empty list still yields an action with no items, and that action is saved.
        val returnedItems = items.map { ReturnedItem(it.barcode, it.lastActionDate) }
        // A null officeId falls back to the id of the cached CP unit; the items go to the office's
        // main unit.
        val action = ReturnAction(
            id = null,
            items = returnedItems,
            itemType = itemsType,
            toOfficeId = officeId ?: getCachedCPUnitUseCase().id,
            toUnitId = UnitType.MAIN.name
        )
        // The action is built with a null id, and what is sent later is the value
        // saveReturnActionUseCase returns, not the local action. Saving therefore has to come
        // before the launch below.
        val addedReturnAction = saveReturnActionUseCase(action)
        // The items are kept as returned to where the action sends them.
        setReturnedStateForItemsUseCase(items.map { it.copy(toOfficeId = action.toOfficeId, toUnitId = action.toUnitId) })
        // One barcode per item is passed, so an item that appears twice in the list is passed
        // twice.
        decrementDeviceDailyCounterUseCase(items.map { it.barcode })
        setForceSyncWorker()

        // The send is launched and not awaited, so invoke returns before it completes and never
        // sees its failure. The country is read from the session inside the launched block, when
        // the send starts.
        coroutinesScopes.scope().launch {
            val country = getUserCountry(sessionReader)!!
            sendReturnActionsUseCase(country, addedReturnAction)
        }
    }
}
