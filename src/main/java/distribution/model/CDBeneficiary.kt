package distribution.model

/**
 * A beneficiary retrieved from server.
 *
 * @property id                             The beneficiary ID.
 * @property firstName                      The beneficiary first name.
 * @property lastName                       The beneficiary last name.
 * @property isMainBeneficiary              Is main beneficiary?
 * @property name                           Full beneficiary name (first and last name).
 * @property householdId                    ID of the beneficiary household.
 * @property householdName                  Name of the beneficiary household.
 * @property realHouseholdId                Real household ID of the beneficiary.
 * @property distributedItemId              ID of the item distributed to the beneficiary.
 */
data class CDBeneficiary(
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
    val householdMembership: List<CDHouseholdMembership>?
) {
    // Full name is the first name and the last name joined by a space.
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
        householdMembership: ArrayList<CDHouseholdMembership>?
    ) : this(
        id, firstName, lastName, isMainBeneficiary,
        (firstName ?: "") + " " + lastName, householdId, householdName,
        realHouseholdId, idNumber, idType,
        distributedItemId, householdMembership
    )
}
