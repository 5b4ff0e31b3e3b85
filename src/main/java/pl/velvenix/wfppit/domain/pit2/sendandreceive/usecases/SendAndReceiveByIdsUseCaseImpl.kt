/*
 * Forwards box entries, IDs, l_org and u_org to ItemService.updateItem, along with the session
 * country and configured item type.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

import boxes.BoxEntry
import items.service.ItemService
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.getUserCountry

class SendAndReceiveByIdsUseCaseImpl(
  val sendAndReceiveRepository: ItemService,
  val sessionReader: AuthSessionSource,
  val configuration: SessionConfig
) : SendAndReceiveByIdsUseCase {
  override suspend fun sendAndReceiveByIds(
    list: List<BoxEntry>,
    listOfIds: List<String>,
    l_org: String,
    u_org: String
  ) {
    // No country means NullPointerException and no updateItem call.
    val country =
      getUserCountry(sessionReader) ?: throw NullPointerException("Country is null!")
    val itemType = configuration.configuration.itemType
    // Argument order matters: l_org comes before u_org in both this method and updateItem. Both
    // are strings, so swapping them would pass the wrong values without any error.
    sendAndReceiveRepository.updateItem(country, itemType, l_org, u_org, list, listOfIds)
  }
}
