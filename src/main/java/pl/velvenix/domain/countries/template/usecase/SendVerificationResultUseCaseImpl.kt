package pl.velvenix.domain.countries.template.usecase

import app.callbacks.ResultCallback
import dalvalin.TEVerificationResultData as VerificationResultData
import repositories.VerificationRepository

internal class SendVerificationResultUseCaseImpl(private val repository: VerificationRepository, private val logRelay: ResultCallback) : SendVerificationResultUseCase {
    override suspend fun sendVerificationResult(verificationResult: VerificationResultData){
        try {
            repository.sendVerificationResults(listOf(verificationResult))
            // Runs only after sending returned, so a failed send keeps the result.
            repository.deleteVerificationResults(listOf(verificationResult))
        }catch (e: Exception){
            // Failures from either call are logged and swallowed, never rethrown.
            e.printStackTrace()
            logRelay.onFailure(e)
        }

    }
}
