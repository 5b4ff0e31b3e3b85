package pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution

import app.clicks.DocumentHelper
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.session.ConfigurationModel
import pl.velvenix.wfppit.session.DistributionSettings
import pl.velvenix.wfppit.session.SearchField
import pl.velvenix.wfppit.session.SearchFields
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.Toggle
import pl.velvenix.wfppit.session.WitnessesSettings
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

// The names Mali's SIM card screens read the shared screens, models and settings by.

fun MLSimcardsBaseScreen.getDistributeSharedVm() = distributeSharedVm

fun MLSimcardsBaseScreen.getDocumentHelper() = documentHelper

fun MLSimcardsBaseScreen.getConfiguration() = configuration

val MLSimcardsBaseScreen.parentActivity get() = requireActivity()

/**
 * The collector step's Proceed (and the witnesses list's): on to the witnesses while the
 * distribution asks for more than it has, else to the SIM card's scan.
 */
fun MLSimcardsBaseScreen.handleNextClick(vm: MLSimcardsDistributionViewModel) {
    val required = configuration.getConfigType().flow.witnessConfig.requiredCount ?: 0
    if (this is MLSimcardsSearchByCollectorScreen && vm.currentScreenData.beneficiaryDocument == null &&
        vm.currentScreenData.witnesses.size < required) {
        androidx.navigation.fragment.NavHostFragment.findNavController(this)
            .navigate(pl.velvenix.wfppit.productiontest.R.id.action_search_by_collector_screen_to_witness_list_screen)
    } else {
        scanType = ScanType.CARD_SCAN
        vm.handleScanner(scanType, null)
    }
}

/**
 * A name picked among the suggestions shown.
 */
fun MLSimcardsSearchByScreen.handleSearchClick(vm: MLSimcardsDistributionViewModel, name: String) =
    vm.performPendingBeneficiaryValidation(name, nameSuggestions, recentNames)

/** The names offered, in the order shown after the recent entries. */
val MLSimcardsSearchByScreen.householdNames: List<String?> get() = nameSuggestions

val MLSimcardsSearchByScreen.recentNames: List<String> get() = recentSearch

fun SessionConfig.getConfigType(): ConfigurationModel = configuration

val SessionConfig.countryConfig: ConfigurationModel get() = configuration

val ConfigurationModel.flow: DistributionSettings get() = distribution

val ConfigurationModel.options: DistributionSettings get() = distribution

val DistributionSettings.showCollectorInfo get() = search.showVerification

val DistributionSettings.modifyIdEnabled get() = search.showVerification

val DistributionSettings.searchDisplayType get() = search.nameDisplayType

val DistributionSettings.searchFields: SearchFields get() = search.searchFields

val DistributionSettings.witnessConfig: WitnessesSettings get() = witnesses

val DistributionSettings.witnessesEnabled get() = (witnesses.count ?: 0) > 0

val DistributionSettings.witnessButton get() = Toggle(witnessesEnabled)

val WitnessesSettings.requiredCount: Int? get() = count

val SearchFields.byBeneficiaryName: SearchField? get() = nameSearch

val SearchField.yesNo get() = enabled

val Beneficiary.collectorId: String get() = id

val Beneficiary.dateOfBirth: String? get() = birthDate

val Beneficiary.personalDocumentIdNumber: String? get() = idNumber

val Witness.personalDocumentName: String get() = documentType

val Witness.personalDocumentNumber: String get() = documentNumber

/** A text the flow shows, by its key (the documents' labels stand for the steps they name). */
fun DocumentHelper.getMessage(key: String): String = getDocumentByKey(key).label

/** The position of a document type among the names the ID form offers. */
fun DocumentHelper.findDocumentPosition(key: String?, includeNone: Boolean) = getDocumentOrder(key, includeNone)

fun DocumentHelper.findDocumentType(key: String?): Document = findDocument(key.orEmpty())

fun Document.displayName(): String = label
