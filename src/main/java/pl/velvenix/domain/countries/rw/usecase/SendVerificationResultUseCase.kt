package pl.velvenix.domain.countries.rw.usecase

import app.callbacks.ResultCallback
import pl.velvenix.data.countries.rw.RWVerificationRepository
import verification.data.RWVerificationResultData
import kotlin.coroutines.cancellation.CancellationException

/**
 * Sends the results kept on the device and drops them once the server took them; a result sent
 * alone that the server does not take stays for the next sync, which sends them all.
 */
class SendVerificationResultUseCase(private val repository: RWVerificationRepository, private val logRelay: ResultCallback) {
    suspend operator fun invoke(result: RWVerificationResultData) {
        try {
            invoke(listOf(result))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logRelay.onFailure(e)
        }
    }

    suspend operator fun invoke(results: List<RWVerificationResultData>) {
        if (results.isEmpty()) return
        repository.sendVerificationResults(results)
        repository.deleteVerificationResults(results)
    }
}
