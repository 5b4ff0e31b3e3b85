/*
 * Models a beneficiary with an optional identity document, a household, and an optional list of
 * other household memberships.
 */
package app.distribution4

data class MGBeneficiary constructor(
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
        val householdMembership: List<MGHouseholdMembership>?)
{
        /**
         * Secondary constructor that builds the name field from firstName and lastName. With
         * firstName "Ann" and lastName "Lee", name becomes "Ann Lee". With a null firstName, name
         * becomes " Lee", keeping the leading space. It accepts an ArrayList of memberships, which
         * is passed on as the primary constructor's List.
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
                householdMembership: ArrayList<MGHouseholdMembership>?) : this(
            id = id,
            firstName = firstName,
            lastName = lastName,
            name = "${firstName ?: ""} $lastName",
            householdId = householdId,
            householdName = householdName,
            realHouseholdId = realHouseholdId,
            idNumber = idNumber,
            idType = idType,
            householdMembership = householdMembership,
            isMainBeneficiary = isMainBeneficiary
        )

}
