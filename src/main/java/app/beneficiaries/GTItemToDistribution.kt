/*
 * Immutable record tying a barcode to a beneficiary and household, with witnesses, user, date,
 * site and an optional document.
 */
package app.beneficiaries

data class GTItemToDistribution(
        val id:Int?,
        val barcode:String,
        val beneficiaryId:String,
        val householdId:String,
        val witnesses:List<GTWitness>,
        val userId:String,
        val date:String,
        val distributionSiteId:String,
        val beneficiaryDocument:GTBeneficiaryDocument?
)
