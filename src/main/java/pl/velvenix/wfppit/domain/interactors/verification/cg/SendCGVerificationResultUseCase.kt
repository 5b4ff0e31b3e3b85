/*
 * Builds a CGVerificationResult from the screen's inputs plus the session's site and current user,
 * then inserts it through FormDao wrapped in a VerificationResultEntity. The enum arguments become
 * CodifiedValue codes before storing.
 */
package pl.velvenix.wfppit.domain.interactors.verification.cg

import app.distribution.entity.VerificationResultEntity
import codified.CodifiedValue
import pl.velvenix.wfppit.data.db.dao.FormDao
import pl.velvenix.wfppit.domain.model.countries.cg.CGFamilyMemberType
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationResult
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationStatusType
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationUnsuccessfulReason
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser

/**
 * Keeps the outcome of a verification on the device, for the user and site of the session; the
 * Republic of Congo's sync uploads it. The enums go as their names.
 */
class SendCGVerificationResultUseCase(
    private val formDao: FormDao,
    private val sessionReader: AuthSessionSource,
) {
    /**
     * status must be non-null, because the !! throws NullPointerException before any insert. A
     * null idNumber, currentCycle or current user becomes an empty string, while a null
     * cardNumber, comment, reason or family member type stays null in the stored result.
     */
    suspend fun send(
        currentCycle: String?,
        idNumber: String?,
        cardNumber: String?,
        comment: String?,
        verificationId: String?,
        status: CGVerificationStatusType?,
        familyMemberType: CGFamilyMemberType?,
        unsuccessfulReason: CGVerificationUnsuccessfulReason?,
    ) {
        formDao.insert(VerificationResultEntity(CGVerificationResult(
            idNumber = idNumber.orEmpty(),
            cardNumber = cardNumber,
            result = codified(status!!),
            unsuccessfulReason = unsuccessfulReason?.let { codified(it) },
            verificationId = verificationId,
            verificationSiteId = sessionReader.getSiteId(),
            currentCycle = currentCycle.orEmpty(),
            userId = getCurrentUser(sessionReader)?.id.orEmpty(),
            comment = comment,
            familyMemberType = familyMemberType?.let { codified(it) },
        )))
    }

    /**
     * Wraps any enum in an anonymous CodifiedValue whose code is read from the constant once, e.g.
     * CGVerificationStatusType.SUCCESSFUL gives code "SUCCESSFUL", so renaming a constant changes
     * what gets stored.
     */
    private fun codified(value: Enum<*>) = object : CodifiedValue<String> {
        override val code = value.name
    }
}
