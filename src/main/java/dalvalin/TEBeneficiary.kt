/*
 * Immutable beneficiary record with household links, optional ID data and an optional distributed
 * item id.
 */
package dalvalin

data class TEBeneficiary(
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
        val householdMembership: List<TEHouseholdMembership>?
) {
    /**
     * Takes isMainBeneficiary last and builds name from the parts with one space between them:
     * firstName "X" and lastName "Y" give "X Y". A null firstName still leaves that space in front
     * of lastName.
     */
    constructor(id: String, firstName: String?, lastName: String, householdId: String, householdName: String, realHouseholdId: String, idNumber: String?, idType: String?, distributedItemId: String?, householdMembership: List<TEHouseholdMembership>?, isMainBeneficiary: Boolean) : this(id, firstName, lastName, isMainBeneficiary, (firstName ?: "") + " " + lastName, householdId, householdName, realHouseholdId, idNumber, idType, distributedItemId, householdMembership)
}
