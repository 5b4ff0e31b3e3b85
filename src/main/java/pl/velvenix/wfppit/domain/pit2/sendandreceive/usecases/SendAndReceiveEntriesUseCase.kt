/*
 * Declares a fetch of the overall send-and-receive result.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

import boxes.SendAndReceiveResult

interface SendAndReceiveEntriesUseCase {
  suspend fun sendAndReceiveEntries(): SendAndReceiveResult
}
