package pl.velvenix.domain.countries.template.usecase

import dalvalin.TEVerificationResultData as VerificationResultData

internal interface SendVerificationResultUseCase {
    /**
     * Returns Unit; the implementation reports failures through its log relay.
     */
    suspend fun sendVerificationResult(verificationResult: VerificationResultData)
}
