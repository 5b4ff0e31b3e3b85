/*
 * Holds one beneficiary's names and identity fields, their own household, and an optional list of
 * further household memberships.
 */
package app.cm

/**
 * The secondary constructor treats a null firstName as an empty string. So firstName null and
 * lastName "B" give the name " B", with a leading space.
 */
data class CMBeneficiary(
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
    val householdMembership: List<CMHouseholdMembership>?,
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
        householdMembership: List<CMHouseholdMembership>?,
    ) : this(
        id,
        firstName,
        lastName,
        isMainBeneficiary,
        (firstName ?: "") + " " + lastName,
        householdId,
        householdName,
        realHouseholdId,
        idNumber,
        idType,
        householdMembership
    )
}
