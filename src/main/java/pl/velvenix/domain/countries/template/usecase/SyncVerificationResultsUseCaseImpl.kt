/*
 * Uploads all stored verification results in one batch and deletes them afterwards, returning
 * early when none are stored; any failure propagates to the caller.
 */
package pl.velvenix.domain.countries.template.usecase

import repositories.VerificationRepository

internal class SyncVerificationResultsUseCaseImpl(private val verificationRepository: VerificationRepository) {

    suspend fun syncVerificationResults(){
        val resultList = verificationRepository.getVerificationResults()
        if(resultList.isEmpty()) return

        verificationRepository.sendVerificationResults(resultList)
        verificationRepository.deleteVerificationResults(resultList)
    }
}
