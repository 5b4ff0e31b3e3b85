/*
 * Records handing a barcoded item to a beneficiary and household at a distribution site, naming
 * the user, the date, the witnesses, an optional beneficiary document and an optional phone
 * number.
 */
package distribution3

/**
 * id and addOrEditBeneficiaryPhoneNumber default to null; date is a plain string.
 */
data class LBItemToDistribution(val id: Int?=null,
                                val barcode: String,
                                val beneficiaryId: String,
                                val householdId: String,
                                val witnesses: List<LBWitness>,
                                val userId: String,
                                val date: String,
                                val distributionSiteId: String,
                                val beneficiaryDocument: LBBeneficiaryDocument?,
                                val addOrEditBeneficiaryPhoneNumber: String? = null,
)
