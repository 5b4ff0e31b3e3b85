package model

/**
 * A member of one of the households a personal ID is held in, as South Sudan's household choice
 * lists them (SSSelectHouseholdScreen and its view model).
 */
data class HouseholdBeneficiary(
    val id: String,
    val name: String,
    val personalIdNumber: String,
    val householdId: String,
    val householdName: String,
    val realHouseholdId: String,
    val isMainBeneficiary: Boolean,
    val idType: String?,
)
