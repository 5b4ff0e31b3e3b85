package pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution

import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.NameSearchDisplayHouseholdType
import pl.velvenix.wfppit.ui.teldatix.distribute.Document

// The names Mali's scope card screens read the shared models by.

val Beneficiary.fullName: String? get() = name

val Beneficiary.surname: String? get() = lastName

val Beneficiary.householdIdentifier: String get() = householdMemberships.firstOrNull()?.householdId.orEmpty()

/**
 * The name, followed by the household's name or id as the display type asks.
 */
fun Beneficiary.displayName(type: NameSearchDisplayHouseholdType): String = when (type) {
    NameSearchDisplayHouseholdType.HH_NAME -> listOfNotNull(name, householdMemberships.firstOrNull()?.householdName).joinToString(" - ")
    NameSearchDisplayHouseholdType.HH_ID, NameSearchDisplayHouseholdType.HH_ID_NO -> listOfNotNull(name, householdMemberships.firstOrNull()?.householdId).joinToString(" - ")
    NameSearchDisplayHouseholdType.NONE -> name.orEmpty()
}

/**
 * A witness is known on the form by their name; the model keeps no phone number.
 */
val Witness.name: String get() = "$firstName $lastName".trim()

val Witness.householdIdentifier: String get() = name

val Witness.phoneNumber: String? get() = null

val Document.key: String? get() = type

var Document.idNumber: String
    get() = value
    set(number) {
        value = number
    }

val MLScopecardsModifyIdOperationType.logAction: String get() = value

fun AuthSessionSource.currentDocumentSubType(): PaymentInstrumentSubType? = getPaymentInstrumentSubType()

/**
 * A beneficiary taken as the witness at that position of the list shown.
 */
fun app.beneficiary.ui.WitnessAdapter.beneficiaryAdded(beneficiary: Beneficiary, position: Int) {
    val witness = Witness(documentNumber = beneficiary.idNumber.orEmpty(), documentType = beneficiary.idType.orEmpty(),
        firstName = beneficiary.firstName ?: beneficiary.name.orEmpty(), lastName = beneficiary.lastName.orEmpty())
    submitList(currentList.toMutableList().apply { if (position in indices) set(position, witness) else add(witness) })
}

fun app.clicks.DocumentHelper.find(key: String): Document = findDocument(key)
