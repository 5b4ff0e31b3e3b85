package app.distribution.model2

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A beneficiary row. Only id, lastName, isMainBeneficiary and householdId are required.
 */
@Entity
data class Beneficiary2(
    @PrimaryKey
    val id: String,
    val firstName: String?,
    val lastName: String,
    val isMainBeneficiary: Boolean,
    val householdId: String,
    val householdName: String?,
    val realHouseholdId: String?,
    val idNumber: String?,
    val idType: String?,
    val distributedItemId: String?,
    val birthDate: String? = null,
    val phoneNumber: String? = null,
) {
    data class BeneficiaryKey(
        val id: String,
    )
}
