/*
 * Declares the distribution send-and-receive operation over box entries and item IDs.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

import boxes.BoxEntry

interface DistributionSendAndReceiveUseCase {
  suspend fun sendAndReceiveDistribution(
    list: List<BoxEntry>,
    listOfIds: List<String>,
  )
}
