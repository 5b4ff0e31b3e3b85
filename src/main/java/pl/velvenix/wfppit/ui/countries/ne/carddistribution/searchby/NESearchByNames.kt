package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.view.View
import androidx.navigation.ui.AppBarConfiguration
import java.util.function.Consumer
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.HouseholdMembership
import pl.velvenix.wfppit.domain.model.Witness
import searchflow.AddWitnessScreenArgs
import pl.velvenix.wfppit.session.NameSearchDisplayHouseholdType
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

// The names Niger's search screens read the shared models by.

val Beneficiary.fullName: String? get() = name

val Beneficiary.households: List<HouseholdMembership> get() = householdMemberships

val Beneficiary.householdName: String? get() = householdMemberships.firstOrNull()?.householdName

val HouseholdMembership.id: String get() = householdId

/**
 * The name, followed by the household's name or id as the display type asks.
 */
fun Beneficiary.displayName(type: NameSearchDisplayHouseholdType): String = when (type) {
    NameSearchDisplayHouseholdType.HH_NAME -> listOfNotNull(name, householdName).joinToString(" - ")
    NameSearchDisplayHouseholdType.HH_ID, NameSearchDisplayHouseholdType.HH_ID_NO ->
        listOfNotNull(name, householdMemberships.firstOrNull()?.householdId).joinToString(" - ")
    NameSearchDisplayHouseholdType.NONE -> name.orEmpty()
}

fun Document.key(): String? = type

val Document.code: String? get() = type

/**
 * The number read or typed for the document.
 */
var Document.number: String
    get() = value
    set(number) {
        value = number
    }

val NESearchByBaseScreen.appBarConfiguration: AppBarConfiguration get() = appBarConfiguration()

/**
 * Sorts the items with a searching name: those whose name no other holds into unique, those who
 * share it into shared (both lists are refilled).
 */
fun <T> List<T>.toSearchingNames(unique: MutableList<T>?, shared: MutableList<T>, itemToSearchingName: (T) -> String?) {
    unique?.clear()
    shared.clear()
    val byName = filter { !itemToSearchingName(it).isNullOrBlank() }.groupBy { itemToSearchingName(it)!!.lowercase() }
    byName.values.forEach { items -> if (items.size == 1) unique?.addAll(items) else shared.addAll(items) }
}

/**
 * The id of the beneficiary picked in a search, handed to the flow's view model.
 */
val NESearchByBaseScreen.beneficiarySearchCompleted: Consumer<String>
    get() = Consumer { viewModel.onBeneficiarySearchCompleted(it) }

/**
 * The app bar of the flow's screens (the graph's start is the top level).
 */
fun NESearchByBaseScreen.navigationHost(): AppBarConfiguration = appBarConfiguration()

/**
 * The card step's card tapped: the scanner opens to read the card for the household of these
 * beneficiaries (the search's document goes with it).
 */
@Suppress("UNUSED_PARAMETER")
fun NESearchByBeneficiaryScreen.distributionClicked(document: Document, beneficiaryIds: Array<String>, view: View) {
    viewModel.set(viewModel.value.withScanType(ScanType.CARD_SCAN))
    viewModel.navigator.navigate(NESearchByDestinations.ShowSearchByScannerScreen(document))
}

fun NESearchByBaseScreen.toolbarConfiguration(): AppBarConfiguration = appBarConfiguration()

/**
 * The document number of the witness the form edits; null when it adds one.
 */
val AddWitnessScreenArgs.beneficiaryId: String? get() = witnessId.ifEmpty { null }

/**
 * The witness typed in the form is added to those who stand in for the collector, or replaces the
 * one edited; the document type is kept by its key.
 */
fun NESearchByDravoDorScreen.dravoDor(firstName: String, lastName: String, documentNumber: String, documentType: String) {
    val type = documentHelper.getDocumentTitle(documentHelper.getDocumentNames(true).indexOf(documentType), true)
    val witness = Witness(null, documentNumber, type, firstName, lastName)
    val edited = navArgs.value.beneficiaryId
    val witnesses = viewModel.currentState().witnesses.orEmpty()
    viewModel.set(viewModel.currentState().withWitnesses(
        if (edited == null) witnesses + witness else witnesses.map { if (it.documentNumber == edited) witness else it }))
}
