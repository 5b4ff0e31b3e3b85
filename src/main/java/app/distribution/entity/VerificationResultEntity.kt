/*
 * Stores the outcome of one verification, with result, reason and verified person saved as text
 * codes rather than enum values.
 */
package app.distribution.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationResult

@Entity
data class VerificationResultEntity(
    val idNumber: String,
    val cardNumber: String?,
    val phoneNumber: String?,
    val result: String,
    val reason: String?,
    val verificationId: String?,
    val verificationSiteId: String,
    val currentCycle: String,
    val date: Date,
    val userId: String,
    val comment: String?,
    val verifiedPerson: String?,
    val piType: String?,
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null
) {

    /**
     * Builds a row from a CGVerificationResult: result, unsuccessful reason and family member type
     * are stored by their code, with reason and verifiedPerson null when absent; phoneNumber and
     * piType are always null, date is the time of construction rather than any time from the
     * source, and the source id is reused, so a null id lets Room generate one.
     */
    constructor(cgVerificationResult: CGVerificationResult) : this(
        idNumber = cgVerificationResult.idNumber,
        cardNumber = cgVerificationResult.cardNumber,
        phoneNumber = null,
        result = cgVerificationResult.result.code,
        reason = cgVerificationResult.unsuccessfulReason?.code,
        verificationId = cgVerificationResult.verificationId,
        verificationSiteId = cgVerificationResult.verificationSiteId,
        currentCycle = cgVerificationResult.currentCycle,
        date = Date(),
        userId = cgVerificationResult.userId,
        comment = cgVerificationResult.comment,
        verifiedPerson = cgVerificationResult.familyMemberType?.code,
        piType = null,
        id = cgVerificationResult.id,
    )

}
