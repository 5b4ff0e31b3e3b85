/*
 * Passes a key to ItemService.fetchItem with the session country and configured item type; this
 * method returns Unit, so nothing from fetchItem reaches the caller.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

import items.service.ItemService
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.getUserCountry

class SendAndReceiveByKeyUseCaseImpl(
    val sendAndReceiveRepository: ItemService,
    val sessionReader: AuthSessionSource,
    val configuration: SessionConfig
) : SendAndReceiveByKeyUseCase {
    override suspend fun sendAndReceiveByKey(key: String) {
        // Throws NullPointerException when the session has no country, before fetchItem is called.
        val country =
            getUserCountry(sessionReader) ?: throw NullPointerException("Country is null!")

        val itemType = configuration.configuration.itemType
        sendAndReceiveRepository.fetchItem(country, itemType, key)
    }
}
