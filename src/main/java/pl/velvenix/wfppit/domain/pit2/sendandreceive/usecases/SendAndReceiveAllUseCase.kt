/*
 * Declares a bulk operation over box entries and item IDs.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

import boxes.BoxEntry

interface SendAndReceiveAllUseCase {
  suspend fun sendAndReceiveAll(
    list: List<BoxEntry>,
    listOfIds: List<String>,
  )
}
