/*
 * Hands the items to send and the IDs to ItemService.syncItems, together with the session country
 * and configured item type.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

import boxes.BoxEntry
import items.service.ItemService
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.getUserCountry

class SendAndReceiveUseCaseImpl(
  val sendAndReceiveRepository: ItemService,
  val sessionReader: AuthSessionSource,
  val configuration: SessionConfig
) : SendAndReceiveUseCase {
  override suspend fun sendAndReceive(
    itemsToSend: List<BoxEntry>,
    listOfIds: List<String>,
  ) {
    // Without a country this throws NullPointerException, and syncItems is never invoked.
    val country =
      getUserCountry(sessionReader) ?: throw NullPointerException("Country is null!")
    val itemType = configuration.configuration.itemType
    // Both lists pass through unchanged.
    sendAndReceiveRepository.syncItems(country, itemType, itemsToSend, listOfIds)
  }
}
