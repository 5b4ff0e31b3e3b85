/*
 * Forwards one ID to ItemService.deleteItem, scoped by the session country and configured item
 * type.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

import items.service.ItemService
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.getUserCountry

class SendAndReceiveByIdUseCaseImpl(
  val sendAndReceiveRepository: ItemService,
  val sessionReader: AuthSessionSource,
  val configuration: SessionConfig
) : SendAndReceiveByIdUseCase {
  override suspend fun sendAndReceiveById(id: String) {
    // Throws NullPointerException when no country is available, before deleteItem runs.
    val country =
      getUserCountry(sessionReader) ?: throw NullPointerException("Country is null!")
    val itemType = configuration.configuration.itemType
    // The id is passed as given, without checks.
    sendAndReceiveRepository.deleteItem(country, itemType, id)
  }
}
