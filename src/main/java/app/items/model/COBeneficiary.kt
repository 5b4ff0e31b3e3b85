/*
 * Holds one beneficiary with household links, and a secondary constructor builds name so callers
 * need not pass it.
 */
package app.items.model

/**
 * The built name is the first name, a space, then the last name. With firstName null and lastName
 * "Lee" it becomes " Lee", keeping the leading space. The secondary constructor takes memberships
 * as an ArrayList and passes them on as the List.
 */
data class COBeneficiary(
    val id: String,
    val firstName: String?,
    val lastName: String,
    val isMainBeneficiary: Boolean,
    val name: String,
    val householdId: String,
    val householdName: String,
    val realHouseholdId: String,
    val idNumber: String?,
    val idType: String?,
    val distributedItemId: String?,
    val householdMembership: List<COHouseholdMembership>?
) {
    // Builds the display name from the first and last name
    constructor(
        id: String,
        firstName: String?,
        lastName: String,
        isMainBeneficiary: Boolean,
        householdId: String,
        householdName: String,
        realHouseholdId: String,
        idNumber: String?,
        idType: String?,
        distributedItemId: String?,
        householdMembership: ArrayList<COHouseholdMembership>?,
    ) : this(
        id,
        firstName,
        lastName,
        isMainBeneficiary,
        "${firstName ?: ""} $lastName",
        householdId,
        householdName,
        realHouseholdId,
        idNumber,
        idType,
        distributedItemId,
        householdMembership
    )
}
