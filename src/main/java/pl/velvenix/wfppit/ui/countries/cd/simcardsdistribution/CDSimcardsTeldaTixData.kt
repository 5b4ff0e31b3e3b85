package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution

import java.io.Serializable

/**
 * One pass through DR Congo's SIM card distribution, handed from screen to screen: the beneficiary
 * whom the ID read found, who collects the SIM card, and the witnesses who vouch for them.
 */
data class CDSimcardsTeldaTixData(
    val selectedBeneficiary: Beneficiary,
    val witnesses: List<CDSimcardsWitnessFlowData> = emptyList(),
) : Serializable {

    /**
     * The beneficiary as the flow keeps them: their ID on record and their household.
     */
    data class Beneficiary(
        val id: String,
        val firstName: String,
        val lastName: String,
        val householdId: String,
        val householdName: String,
        val idNumber: String?,
        val idType: String?,
    ) : Serializable {
        val fullName: String get() = listOf(firstName, lastName).filter { it.isNotEmpty() }.joinToString(" ")

        val householdInfo: String get() = householdName

        /**
         * The ID document on record, when they have one.
         */
        val document: Document? get() = idNumber?.let { Document(it, idType) }
    }

    data class Document(val number: String, val type: String?) : Serializable
}
