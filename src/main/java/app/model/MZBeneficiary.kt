/*
 * Describes a beneficiary and the households they belong to; the secondary constructor derives
 * name so callers can leave it out.
 */
package app.model

/**
 * Through the secondary constructor, firstName "Ann" and lastName "Lee" give name "Ann Lee", while
 * a null firstName gives " Lee" with a leading space. The primary constructor stores name exactly
 * as passed, so it need not match the two name fields.
 */
data class MZBeneficiary(
    val id: String,
    val firstName: String?,
    val lastName: String,
    val isMainBeneficiary: Boolean,
    val name : String,
    val householdId: String,
    val realHouseholdId: String,
    val idNumber: String?,
    val idType: String?,
    val distributedItemId: String?,
    val householdMembership: List<MZHouseholdMembership>?
)
{
    // Builds the display name from the first and last name.
    constructor(
        id: String,
        firstName: String?,
        lastName: String,
        isMainBeneficiary: Boolean,
        householdId: String,
        realHouseholdId: String,
        idNumber: String?,
        idType: String?,
        distributedItemId: String?,
        householdMembership: List<MZHouseholdMembership>?
    ) : this(
        id,
        firstName,
        lastName,
        isMainBeneficiary,
        firstName.orEmpty() + " " + lastName,
        householdId,
        realHouseholdId,
        idNumber,
        idType,
        distributedItemId,
        householdMembership
    )

}
