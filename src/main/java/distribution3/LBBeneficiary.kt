/*
 * Holds one beneficiary's identity, household links, optional identity document fields, the
 * distributed item id, other household memberships and optional birth date and phone number.
 */
package distribution3

/**
 * name defaults to firstName and lastName joined by a space, with a null firstName taken as empty,
 * so null and "Nowak" give " Nowak"; because householdId follows it without a default, omitting
 * name needs named arguments.
 */
data class LBBeneficiary(val id: String,
                         val firstName: String?,
                         val lastName: String,
                         val isMainBeneficiary: Boolean,
                         val name: String = "${firstName ?: ""} $lastName",
                         val householdId: String,
                         val householdName: String,
                         val realHouseholdId: String,
                         val idNumber: String?,
                         val idType: String?,
                         val distributedItemId: String?,
                         val householdMembership: List<LBHouseholdMembership>?,
                         val birthDate:String?=null,
                         val phoneNumber:String?=null)
