/*
 * Declares moving box entries and item IDs to a given region.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

import boxes.BoxEntry

interface LocationSendAndReceiveUseCase {
  suspend fun sendAndReceiveFromLocation(
      list: List<BoxEntry>,
      listOfIds: List<String>,
      region: String
  )
}
