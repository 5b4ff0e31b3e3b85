/*
 * Joins a stored beneficiary row with its household memberships and converts the pair into the
 * domain Beneficiary used outside the database layer.
 */
package app.distribution.entity

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import pl.velvenix.wfppit.domain.model.Beneficiary

/**
 * Room fills householdMembership with the households linked to this beneficiary through
 * beneficiary_household_membership_cross_ref. With no link, the list is empty.
 */
data class BeneficiaryWithHouseholds(
    @Embedded val beneficiary: BeneficiaryEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "householdId",
        associateBy = Junction(BeneficiaryHouseholdMembershipCrossRef::class, parentColumn = "beneficiaryId", entityColumn = "householdId")
    )
    val householdMembership: List<HouseholdMembershipEntity>
) {
    /**
     * Copies each beneficiary column straight across and maps every membership row through
     * toHouseholdMembership in list order, so an empty list gives a Beneficiary with no
     * memberships.
     */
    fun toBeneficiary() = Beneficiary(
        id = beneficiary.id,
        name = beneficiary.name,
        firstName = beneficiary.firstName,
        lastName = beneficiary.lastName,
        householdMemberships = householdMembership.map { it.toHouseholdMembership() },
        birthDate = beneficiary.birthDate,
        phoneNumber = beneficiary.phoneNumber,
        gender = beneficiary.gender,
        idType = beneficiary.idType,
        idNumber = beneficiary.idNumber,
        personalDocuments = beneficiary.personalDocuments,
        lastDistributionDate = beneficiary.lastDistributionDate
    )
}
