package pl.velvenix.domain.countries.cf.usecase

/**
 * A Central African Republic beneficiary kept on the device, as the collector's lookups find it.
 */
data class Beneficiary(
    val id: String,
    val name: String,
    val isMainBeneficiary: Boolean,
    val householdId: String,
    val householdName: String,
    val realHouseholdId: String,
    val idNumber: String?,
    val idType: String?,
)
