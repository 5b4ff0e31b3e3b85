/*
 * Submits the given box entries and IDs through ItemSubmitApi, tagged with the session's country,
 * the configured item type and the user's full name.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

import boxes.BoxEntry
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.getUserCountry
import remote.api.ItemSubmitApi

class DistributionSendAndReceiveUseCaseImpl(
  val distributionRepository: ItemSubmitApi,
  val sessionReader: AuthSessionSource,
  val configuration: SessionConfig
) : DistributionSendAndReceiveUseCase {
  override suspend fun sendAndReceiveDistribution(
    list: List<BoxEntry>,
    listOfIds: List<String>
  ) {
    // Fails with NullPointerException before anything is submitted when the session yields no
    // country.
    val country =
      getUserCountry(sessionReader) ?: throw NullPointerException("Country is null!")
    // Country and item type are passed as whole objects, not as a code or name string.
    distributionRepository.submitNewItem(
      country,
      configuration.configuration.itemType,
      sessionReader.getUserFullName(),
      list,
      listOfIds
    )
  }
}
