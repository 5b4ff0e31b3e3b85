package dalvalin

/**
 * Same shape as GTItemToDistribution, but with TEWitness and TEBeneficiaryDocument types.
 */
data class TEItemToDistribution(
        val id:Int?,
        val barcode:String,
        val beneficiaryId:String,
        val householdId:String,
        val witnesses:List<TEWitness>,
        val userId:String,
        val date:String,
        val distributionSiteId:String,
        val beneficiaryDocument:TEBeneficiaryDocument?
)
