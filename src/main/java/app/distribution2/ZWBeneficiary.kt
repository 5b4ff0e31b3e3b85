/*
 * Holds one beneficiary as listed in a beneficiaries response, with its household ids, optional
 * identity document fields and an optional list of household memberships.
 */
package app.distribution2

/**
 * The secondary constructor builds name from the parts, so a null firstName with lastName "B"
 * gives " B".
 */
data class ZWBeneficiary (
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
        val householdMembership: List<ZWHouseholdMembership>?
)
{
    // Derives the display name as "firstName lastName".
    constructor(id: String, firstName: String?, lastName: String, isMainBeneficiary: Boolean, householdId: String, householdName: String, realHouseholdId: String, idNumber: String?, idType: String?, householdMembership: ArrayList<ZWHouseholdMembership>?)
    : this(id, firstName, lastName, isMainBeneficiary, (firstName ?: "") + " " + lastName, householdId, householdName, realHouseholdId, idNumber, idType, householdMembership)
}
