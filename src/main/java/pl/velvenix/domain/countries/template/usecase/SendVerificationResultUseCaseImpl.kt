/*
 * Submits one verification result through the repository and then deletes that same result,
 * wrapping each call's argument in a single-item list. Errors go to printStackTrace and the
 * ResultCallback rather than to the caller.
 */
package pl.velvenix.domain.countries.template.usecase

import app.callbacks.ResultCallback
import dalvalin.TEVerificationResultData as VerificationResultData
import repositories.VerificationRepository
import kotlin.coroutines.cancellation.CancellationException

internal class SendVerificationResultUseCaseImpl(private val repository: VerificationRepository, private val logRelay: ResultCallback) : SendVerificationResultUseCase {
    override suspend fun sendVerificationResult(verificationResult: VerificationResultData){
        try {
            repository.sendVerificationResults(listOf(verificationResult))
            // Deletion happens only after the send returns, so a failed send skips it.
            repository.deleteVerificationResults(listOf(verificationResult))
        }catch (e: CancellationException){
            throw e
        }catch (e: Exception){
            // Failures from either call are logged and swallowed; cancellation is rethrown.
            e.printStackTrace()
            logRelay.onFailure(e)
        }

    }
}
