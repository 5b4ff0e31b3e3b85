/*
 * Describes one beneficiary, with their household, optional ID details and household memberships.
 * The display name is either passed in directly or built by the secondary constructor.
 */
package ui

data class SSBeneficiary (
    val id:String,
    val firstName:String?,
    val lastName:String,
    val name:String,
    val householdId:String,
    val householdName:String,
    val realHouseholdId:String,
    val idNumber:String?,
    val idType:String?,
    val householdMembership:List<SSHouseholdMembership>?,
    val isMainBeneficiary:Boolean) {
    /**
     * Builds name as firstName, a space, then lastName, using an empty first name when it is null,
     * so firstName=null and lastName="L" give " L" with a leading space. Note that
     * isMainBeneficiary comes fourth here instead of last.
     */
    constructor(id: String, firstName: String?, lastName: String, isMainBeneficiary: Boolean, householdId: String, householdName: String, realHouseholdId: String, idNumber: String?, idType: String?, householdMembership: List<SSHouseholdMembership>?) : this(id,firstName,lastName,"${firstName ?: ""} $lastName",householdId,householdName,realHouseholdId,idNumber,idType,householdMembership,isMainBeneficiary){}

    // isMainBeneficiary is hashed right after lastName, not in constructor order
    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, using 0 for nulls; Int
        // overflow wraps silently. All eleven fields that the generated equals compares are
        // included, so equal objects hash equally.
        var result = id.hashCode()
        result = result * 31 + (firstName?.hashCode() ?: 0)
        result = result * 31 + lastName.hashCode()
        result = result * 31 + isMainBeneficiary.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + householdId.hashCode()
        result = result * 31 + householdName.hashCode()
        result = result * 31 + realHouseholdId.hashCode()
        result = result * 31 + (idNumber?.hashCode() ?: 0)
        result = result * 31 + (idType?.hashCode() ?: 0)
        // A List hashes by its contents, so changing the membership list changes this hash.
        result = result * 31 + (householdMembership?.hashCode() ?: 0)
        return result
    }

    /**
     * The text also puts isMainBeneficiary right after lastName.
     */
    override fun toString(): String =
        "SSBeneficiary(id=$id, firstName=$firstName, lastName=$lastName, isMainBeneficiary=$isMainBeneficiary, " +
            "name=$name, householdId=$householdId, householdName=$householdName, realHouseholdId=$realHouseholdId, " +
            "idNumber=$idNumber, idType=$idType, householdMembership=$householdMembership)"
}
