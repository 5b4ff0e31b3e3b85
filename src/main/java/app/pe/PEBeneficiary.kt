/*
 * Holds a beneficiary and its household links. The secondary constructor fills in the display name
 * from the first and last names.
 */
package app.pe

/**
 * householdMembership is nullable here, but the secondary constructor requires a non-null
 * ArrayList.
 */
data class PEBeneficiary(val id: String, val firstName: String?, val lastName: String, val isMainBeneficiary: Boolean, val name:String, val householdId: String, val householdName: String,
                         val realHouseholdId: String, val idNumber: String?, val idType: String?,
                         val distributedItemId: String?,
                         val householdMembership: List<PEHouseholdMembership>?) {
    /**
     * Sets name to firstName, a space, then lastName, with a null firstName treated as empty. For
     * example, a null firstName and lastName "Doe" give " Doe", with a leading space.
     */
    constructor(id: String, firstName: String?, lastName: String, isMainBeneficiary: Boolean, householdId: String,
                householdName: String,
                realHouseholdId: String,
                idNumber: String?,
                idType: String?,
                distributedItemId: String?,
                householdMembership: ArrayList<PEHouseholdMembership>) : this(id, firstName, lastName, isMainBeneficiary, "${firstName
            ?: ""} $lastName", householdId, householdName, realHouseholdId, idNumber, idType, distributedItemId, householdMembership)
}
