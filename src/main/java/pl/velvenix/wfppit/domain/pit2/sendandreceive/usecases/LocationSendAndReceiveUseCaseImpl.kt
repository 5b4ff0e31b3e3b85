package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

import boxes.BoxEntry
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.getUserCountry
import remote.api.CountryItemApi

class LocationSendAndReceiveUseCaseImpl(
  val locationsRepository: CountryItemApi,
  val sessionReader: AuthSessionSource,
  val configuration: SessionConfig
) : LocationSendAndReceiveUseCase {
  override suspend fun sendAndReceiveFromLocation(
    list: List<BoxEntry>,
    listOfIds: List<String>,
    region: String
  ) {
    // Throws NullPointerException when the session has no country, so submitCountryItem is not
    // called.
    val country =
      getUserCountry(sessionReader) ?: throw NullPointerException("Country is null!")

    // Goes through CountryItemApi rather than ItemService; region sits between item type and
    // entries.
    locationsRepository.submitCountryItem(
      country,
      configuration.configuration.itemType,
      region,
      list,
      listOfIds
    )
  }
}
