package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The beneficiary chosen for a card: the household, the ID document on record (type and number)
 * and the one added or edited in the flow; distributedItemId is the card already given, if any.
 */
@Parcelize
data class TEZINLIPeldaDorData(
    val id: String,
    val fullName: String,
    val householdId: String,
    val householdName: String,
    val realHouseholdId: String,
    val distributedItemId: String?,
    val documentType: String?,
    val documentNumber: String?,
    val document: TEZINLIBeneficiaryDocumentFlowData? = null,
) : Parcelable {

    /**
     * The household as the search lists it, e.g. "1001 - TE-HH-0001".
     */
    fun householdInfo(): String = if (householdName.isEmpty()) realHouseholdId else "$realHouseholdId - $householdName"
}
