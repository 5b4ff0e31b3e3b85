package pl.velvenix.domain.countries.ne.usecase

import app.callbacks.ResultCallback
import app.distribution.model2.VerificationResultEntity
import pl.velvenix.data.countries.ne.TdAuxRepository
import kotlin.coroutines.cancellation.CancellationException

/**
 * Sends the results kept on the device and drops them once the server took them; a result sent
 * alone that the server does not take stays for the next sync, which sends them all.
 */
class SendVerificationResultUseCase(private val repository: TdAuxRepository, private val logRelay: ResultCallback) {
    suspend fun execute(result: VerificationResultEntity) {
        try {
            execute(listOf(result))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logRelay.onFailure(e)
        }
    }

    suspend fun execute(results: List<VerificationResultEntity>) {
        if (results.isEmpty()) return
        repository.sendVerificationResults(results)
        repository.deleteVerificationResults(results)
    }
}
