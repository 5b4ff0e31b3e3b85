/*
 * Declares a suspending creation of a country verification record for one person. Birth date and
 * age are both passed as Strings. Status, family member type and unsuccessful reason use the cg
 * enums and are all non-null, so every call must supply an unsuccessful reason whatever the
 * status.
 */
package pl.velvenix.wfppit.domain.interactors.verification.cg

import pl.velvenix.wfppit.domain.model.countries.cg.CGFamilyMemberType
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationStatusType
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationUnsuccessfulReason

interface CountryVerificationCreator {
    suspend fun createCountryVerification(
        localUid: String,
        name: String,
        surname: String,
        birthDate: String,
        age: String,
        status: CGVerificationStatusType,
        familyMemberType: CGFamilyMemberType,
        unsuccessfulReason: CGVerificationUnsuccessfulReason
    )
}
