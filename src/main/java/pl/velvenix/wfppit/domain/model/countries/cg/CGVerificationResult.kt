package pl.velvenix.wfppit.domain.model.countries.cg

import codified.CodifiedValue

/**
 * The outcome of one Congo verification, as VerificationResultEntity stores it. result,
 * unsuccessfulReason and familyMemberType are the flow's codified enums (status, reason and family
 * member type), kept by the code they are stored under.
 */
data class CGVerificationResult(
    val idNumber: String,
    val cardNumber: String?,
    val result: CodifiedValue<String>,
    val unsuccessfulReason: CodifiedValue<String>?,
    val verificationId: String?,
    val verificationSiteId: String,
    val currentCycle: String,
    val userId: String,
    val comment: String?,
    val familyMemberType: CodifiedValue<String>?,
    val id: Int? = null,
)
