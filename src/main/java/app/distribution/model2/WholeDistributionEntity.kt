/*
 * Bundles one distribution with its optional witness list and optional beneficiary document.
 */
package app.distribution.model2

data class WholeDistributionEntity(
        val distribution: DistributionEntity,
        val witnesses: List<WitnessEntity>?,
        val beneficiaryDocument: BeneficiaryDocument2?
)
