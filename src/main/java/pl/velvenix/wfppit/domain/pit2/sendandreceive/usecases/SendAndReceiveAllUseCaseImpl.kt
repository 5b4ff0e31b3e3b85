/*
 * Passes box entries and IDs, with the session country and configured item type, to
 * ItemService.removeItems.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

import boxes.BoxEntry
import items.service.ItemService
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.getUserCountry

class SendAndReceiveAllUseCaseImpl(
  val sendAndReceiveRepository: ItemService,
  val sessionReader: AuthSessionSource,
  val configuration: SessionConfig
) : SendAndReceiveAllUseCase {
  override suspend fun sendAndReceiveAll(list: List<BoxEntry>, listOfIds: List<String>) {
    // A missing country throws NullPointerException, so removeItems is not reached.
    val country =
      getUserCountry(sessionReader) ?: throw NullPointerException("Country is null!")
    val itemType = configuration.configuration.itemType
    // Both lists go through unchanged, and an empty list is not filtered out here.
    sendAndReceiveRepository.removeItems(
      country,
      itemType,
      list,
      listOfIds
    )
  }
}
