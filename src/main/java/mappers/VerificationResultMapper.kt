package mappers

import app.distribution.model2.VerificationResultEntity
import pl.velvenix.wfppit.ui.countries.ne.verification.NEVerificationFlowData

/**
 * A Niger verification's outcome as the result kept and sent: the record verified, the household,
 * the card (scanned or on record), the digits typed, the status and its reason, the comment.
 */
class VerificationResultMapper {
    fun map(verificationSiteId: String, userId: String, cycleId: String, date: String, data: NEVerificationFlowData) =
        VerificationResultEntity(null, data.verificationId, cycleId, verificationSiteId, null, data.scannedCardNumber ?: data.cardNumber,
            null, data.householdNumber, "SCOPECARD", data.verificationStatus?.code.orEmpty(), data.verificationUnsuccessfulReason?.code, date,
            userId, null, data.comment, data.scannedHouseholdNumber, null, null)
}
