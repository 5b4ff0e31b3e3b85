/*
 * Forwards box entries, IDs, l_org and u_org to ItemService.submitItems, adding the session
 * country and the configured item type.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

import boxes.BoxEntry
import items.service.ItemService
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.getUserCountry

class SendAndReceiveByLocationUseCaseImpl(
    val sendAndReceiveRepository: ItemService,
    val sessionReader: AuthSessionSource,
    val configuration: SessionConfig
) : SendAndReceiveByLocationUseCase {
    override suspend fun sendAndReceiveByLocation(
        list: List<BoxEntry>,
        listOfIds: List<String>,
        l_org: String,
        u_org: String,
    ) {
        // A missing country aborts with NullPointerException before submitItems runs.
        val country =
            getUserCountry(sessionReader) ?: throw NullPointerException("Country is null!")
        val itemType = configuration.configuration.itemType
        // l_org and u_org keep their order as they go to submitItems. Both are strings, so the
        // compiler would not catch a swap.
        sendAndReceiveRepository.submitItems(country, itemType, l_org, u_org, list, listOfIds)
    }
}
