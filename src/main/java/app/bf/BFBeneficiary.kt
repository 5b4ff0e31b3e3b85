/*
 * Describes one beneficiary with household links and optional identity document data. A secondary
 * constructor builds the display name from the name parts, and hashCode is hand-written over all
 * eleven properties.
 */
package app.bf

data class BFBeneficiary (
    val id: String,
    val firstName: String?,
    val lastName: String,
    val name: String,
    val householdId: String,
    val householdName: String,
    val realHouseholdId: String,
    val idNumber: String?,
    val idType: String?,
    val householdMembership: List<BFHouseholdMembership>?,
    val isMainBeneficiary: Boolean
){
    /**
     * Takes no name and builds it as firstName, a space, then lastName. A null firstName becomes
     * empty, so firstName null and lastName "Nowak" give " Nowak" with a leading space. The flag
     * comes fourth here but last in the primary constructor.
     */
    constructor(id: String, firstName: String?, lastName: String, isMainBeneficiary: Boolean, householdId: String,  householdName: String, realHouseholdId: String, idNumber: String?, idType: String?, householdMembership: List<BFHouseholdMembership>?): this(
        id = id,
        firstName = firstName,
        lastName = lastName,
        name = (firstName ?: "") + " " + lastName,
        isMainBeneficiary = isMainBeneficiary,
        householdId = householdId,
        householdName = householdName,
        realHouseholdId = realHouseholdId,
        idNumber = idNumber,
        idType = idType,
        householdMembership = householdMembership
    )

    // The flag is hashed right after the name, not in constructor order.
    override fun hashCode(): Int {
        // Every property that the generated equals compares is hashed, so equal objects keep equal
        // hash codes.
        var result = id.hashCode()
        // Null optional fields add 0, so null and absent values hash alike.
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + lastName.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + isMainBeneficiary.hashCode()
        result = 31 * result + householdId.hashCode()
        result = 31 * result + householdName.hashCode()
        result = 31 * result + realHouseholdId.hashCode()
        result = 31 * result + (idNumber?.hashCode() ?: 0)
        result = 31 * result + (idType?.hashCode() ?: 0)
        // The list hash depends on each membership's own data-class hashCode, in list order.
        result = 31 * result + (householdMembership?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "BFBeneficiary(id=$id, firstName=$firstName, lastName=$lastName, name=$name, isMainBeneficiary=$isMainBeneficiary, householdId=$householdId, householdName=$householdName, realHouseholdId=$realHouseholdId, idNumber=$idNumber, idType=$idType, householdMembership=$householdMembership)"
}
