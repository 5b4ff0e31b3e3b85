/*
 * A suspending entry point that runs send-and-receive for one key.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

interface SendAndReceiveByKeyUseCase {
    suspend fun sendAndReceiveByKey(key: String)
}
