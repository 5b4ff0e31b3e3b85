/*
 * Returns ItemService.fetchSummary for the session country and configured item type as the
 * send-and-receive result.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

import boxes.SendAndReceiveResult
import items.service.ItemService
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.getUserCountry

class SendAndReceiveEntriesUseCaseImpl(
  val sendAndReceiveRepository: ItemService,
  val sessionReader: AuthSessionSource,
  val configuration: SessionConfig
) : SendAndReceiveEntriesUseCase {
  override suspend fun sendAndReceiveEntries(): SendAndReceiveResult {
    // Throws NullPointerException, instead of returning a result, when the session has no country.
    val country =
        getUserCountry(sessionReader) ?: throw NullPointerException("Country is null!")
      val itemType = configuration.configuration.itemType
      // The summary is returned unchanged.
      return sendAndReceiveRepository.fetchSummary(country, itemType)
  }
}
