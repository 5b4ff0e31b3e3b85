package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

import boxes.BoxEntry
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.getUserCountry
import app.network.api.DistributionApi
import pl.velvenix.network.common.sendandreceive.models.requests.BoxHandoverableRequestModel
import pl.velvenix.network.common.sendandreceive.models.requests.BoxedItemHandoverableRequestModel
import pl.velvenix.network.common.sendandreceive.models.requests.ChangeSiteRequestModel

class LocationSendAndReceiveUseCaseImpl(
  val locationsRepository: DistributionApi,
  val sessionReader: AuthSessionSource,
  val configuration: SessionConfig
) : LocationSendAndReceiveUseCase {
  override suspend fun sendAndReceiveFromLocation(
    list: List<BoxEntry>,
    listOfIds: List<String>,
    region: String
  ) {
    // Throws NullPointerException when the session has no country, so changeSite is not
    // called.
    val country =
      getUserCountry(sessionReader) ?: throw NullPointerException("Country is null!")

    // The region is the distribution site the whole boxes and the single items move to.
    locationsRepository.changeSite(
      country.code,
      configuration.configuration.itemType.name,
      region,
      ChangeSiteRequestModel(
        list.map { BoxHandoverableRequestModel(it.boxSerialNumber) },
        listOfIds.map { BoxedItemHandoverableRequestModel(it) }
      )
    )
  }
}
