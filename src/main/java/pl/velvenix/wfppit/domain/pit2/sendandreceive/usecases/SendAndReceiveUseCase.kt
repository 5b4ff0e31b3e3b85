/*
 * Declares sending box entries together with a list of IDs.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

import boxes.BoxEntry

interface SendAndReceiveUseCase {

  suspend fun sendAndReceive(
    itemsToSend: List<BoxEntry>,
    listOfIds: List<String>,
  )
}
