/*
 * Holds a beneficiary with their household links and optional ID details. Code that only knows the
 * first and last names uses the secondary constructor, which takes an ArrayList of memberships and
 * derives the display name.
 */
package distribution

/**
 * The primary constructor accepts any name without checking it against firstName and lastName.
 * Through the secondary one, "Ann" and "Doe" give "Ann Doe", while a null firstName with "Doe"
 * gives " Doe" with a leading space.
 */
data class TDBeneficiary(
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
    val householdMembership: List<TDHouseholdMembership>?
) {
    // Display name is built from the first name (empty if missing) and the last name.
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
        householdMembership: ArrayList<TDHouseholdMembership>?
    ) : this(
        id, firstName, lastName, isMainBeneficiary,
        (if (firstName == null) "" else firstName) + " " + lastName,
        householdId, householdName, realHouseholdId,
        idNumber, idType, distributedItemId,
        householdMembership
    )
}
