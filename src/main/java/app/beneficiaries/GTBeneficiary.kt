/*
 * Holds one beneficiary with household links and optional identity data.
 */
package app.beneficiaries

import strings.StringConcat

data class GTBeneficiary (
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
    val householdMembership: List<GTHouseholdMembership>?,
) {
    /**
     * Derives name by passing firstName (or an empty string when it is null), a space and lastName
     * to StringConcat.concatTrimmed. Because name is a constructor property, it then counts in
     * equals, hashCode and copy like any other field.
     */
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
        householdMembership: ArrayList<GTHouseholdMembership>?
    ) : this(
        id,
        firstName,
        lastName,
        isMainBeneficiary,
        StringConcat.concatTrimmed(firstName ?: "", " ", lastName),
        householdId,
        householdName,
        realHouseholdId,
        idNumber,
        idType,
        distributedItemId,
        householdMembership
    )
}
