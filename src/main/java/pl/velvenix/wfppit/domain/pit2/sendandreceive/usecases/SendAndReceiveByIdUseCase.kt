/*
 * A suspending entry point that runs send-and-receive for one id.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

interface SendAndReceiveByIdUseCase {
  suspend fun sendAndReceiveById(id: String)
}
