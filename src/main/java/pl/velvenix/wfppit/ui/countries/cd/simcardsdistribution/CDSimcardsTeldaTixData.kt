package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution

import java.io.Serializable

/**
 * One pass through DR Congo's SIM card distribution, handed from screen to screen: the beneficiary
 * whom the ID read found, who collects the SIM card.
 */
data class CDSimcardsTeldaTixData(val selectedBeneficiary: Beneficiary) : Serializable {

    /**
     * The beneficiary as the flow keeps them: their ID on record and their household.
     */
    data class Beneficiary(
        val id: String,
        val firstName: String?,
        val lastName: String,
        val householdId: String,
        val householdName: String,
        val idNumber: String?,
        val idType: String?,
    ) : Serializable {
        val fullName: String get() = listOfNotNull(firstName, lastName).joinToString(" ")
    }
}
