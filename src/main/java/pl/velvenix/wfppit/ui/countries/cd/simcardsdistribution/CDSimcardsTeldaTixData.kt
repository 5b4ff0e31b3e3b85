package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution

import distribution.model.CDBeneficiaryDocument
import java.io.Serializable

/**
 * One pass through DR Congo's SIM card distribution, handed from screen to screen: the beneficiary
 * whom the ID read found, who collects the SIM card, the witnesses who vouch for them, and the SIM
 * card scanned for their household.
 */
data class CDSimcardsTeldaTixData(
    val selectedBeneficiary: Beneficiary,
    val witnesses: List<CDSimcardsWitnessFlowData> = emptyList(),
    val cardFlowData: CDSimcardsCardFlowData? = null,
) : Serializable {
    val beneficiary: Beneficiary get() = selectedBeneficiary

    val card: CDSimcardsCardFlowData? get() = cardFlowData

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
        val beneficiaryDocument: CDBeneficiaryDocument? = null,
    ) : Serializable {
        val beneficiaryId: String get() = id

        val beneficiaryFullName: String get() = fullName

        /**
         * Who collects: in this flow always the beneficiary whose ID was read.
         */
        val beneficiaryRole: String get() = "Beneficiary"

        val fullName: String get() = listOf(firstName, lastName).filter { it.isNotEmpty() }.joinToString(" ")

        val householdInfo: String get() = householdName

        /**
         * The ID document on record, when they have one.
         */
        val document: Document? get() = idNumber?.let { Document(it, idType) }
    }

    data class Document(val number: String, val type: String?) : Serializable
}
