package ht.model

/**
 * The primary constructor takes name as given, so it can differ from firstName and lastName.
 * Through the secondary constructor, a null firstName and lastName "B" give name " B", with a
 * leading space.
 */
data class HTBeneficiary(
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
    val householdMembership: List<HTHouseholdMembership>?
) {
    // Display name is the first name (or empty) and the last name joined by a space.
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
        householdMembership: List<HTHouseholdMembership>?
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
        householdMembership
    )
}

/** The name app/distribution's PeldaDorMapper gives Haiti's beneficiary. */
typealias HtBeneficiary = HTBeneficiary
