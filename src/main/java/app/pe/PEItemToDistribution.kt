/*
 * Records one item handed to a beneficiary, with witnesses, user, site and date. id and
 * beneficiaryDocument may be null.
 */
package app.pe

data class PEItemToDistribution(val id: Int?, val barcode: String, val beneficiaryId: String,
                                val householdId: String,
                                val witnesses: List<PeWitness>,
                                val userId: String, val date: String, val distributionSiteId: String,
                                val beneficiaryDocument: PEBeneficiaryDocument?)
