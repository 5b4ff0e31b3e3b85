package app.distribution.model3

/**
 * With firstName null, the default name is " Doe", which trim reduces to "Doe". Passing a name
 * explicitly skips this default.
 */
data class CGBeneficiary(
        val id: String,
        val firstName: String?,
        val lastName: String,
        val isMainBeneficiary: Boolean,
        // Display name built from the optional first name and the last name
        val name: String = "${firstName ?: ""} $lastName".trim(),
        val householdId: String,
        val householdName: String,
        val realHouseholdId: String,
        val idNumber: String?,
        val idType: String?,
        val distributedItemId: String?,
        val householdMembership: List<CGHouseholdMembership>?)
