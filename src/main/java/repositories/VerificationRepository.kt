package repositories

import dalvalin.TEVerificationData
import dalvalin.TEVerificationOTP
import dalvalin.TEVerificationResultData

/**
 * Verification of a beneficiary's record: its data, the SMS code sent to the beneficiary and the
 * results kept until they are sent.
 */
interface VerificationRepository {
    suspend fun fetchVerificationData(recordId: String, cycleId: String): TEVerificationData

    suspend fun requestOtp(recordId: String, cycleId: String): TEVerificationData

    suspend fun requestTeVerification(cycleId: String, beneficiaryId: String): TEVerificationData

    suspend fun requestVerificationOtp(recordId: String, verificationOTP: TEVerificationOTP)

    suspend fun verifyOtp(cycleId: String, beneficiaryId: String, verificationOTP: TEVerificationOTP)

    suspend fun getVerificationResults(): List<TEVerificationResultData>

    suspend fun sendVerificationResults(results: List<TEVerificationResultData>)

    suspend fun deleteVerificationResults(results: List<TEVerificationResultData>)
}
