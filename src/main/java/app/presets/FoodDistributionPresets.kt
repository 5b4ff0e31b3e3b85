package app.presets

import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AddIDConfiguration
import pl.velvenix.wfppit.session.BeneficiaryData
import pl.velvenix.wfppit.session.BeneficiaryIdentification
import pl.velvenix.wfppit.session.CollectorTemplate
import pl.velvenix.wfppit.session.CompoundFieldSearch
import pl.velvenix.wfppit.session.ConfigurationModel
import pl.velvenix.wfppit.session.Confirmation
import pl.velvenix.wfppit.session.DistributeCard
import pl.velvenix.wfppit.session.IdentifyPICollector
import pl.velvenix.wfppit.session.Language
import pl.velvenix.wfppit.session.NfcScanAvailable
import pl.velvenix.wfppit.session.SearchByFields
import pl.velvenix.wfppit.session.VerifyByMultipleDocuments
import pl.velvenix.wfppit.session.VerifyDocumentID
import pl.velvenix.wfppit.session.VerifyHouseholdID
import pl.velvenix.wfppit.session.VerifyHouseholdName
import pl.velvenix.wfppit.session.VerifyPreAssignedPI
import pl.velvenix.wfppit.session.WitnessConfiguration

/**
 * One shared ConfigurationModel, built on first access of the object and reused by every caller.
 */
object FoodDistributionPresets {

    /**
     * Both title maps point DISBURSEMENT at the same string resource, so a new label needs
     * changing in both. Pre-assigned instruments are not verified.
     * nameSearchDisplayHouseholdType is passed explicitly as null rather than left to the default.
     * Every collector check is off: no document scans, photos, witness or household ID search. No
     * useNewSendAndReceiveEndpoints or itemType is set, and no documents are listed to collect or
     * scan.
     */
    val configuration = ConfigurationModel(
        supportedLanguages = listOf(Language.ENGLISH, Language.FRENCH),
        nfcScanAvailable = NfcScanAvailable(),
        availablePISubTypes = listOf(PaymentInstrumentSubType.DISBURSEMENT),
        customPISubTypesLabels = mapOf(
            PaymentInstrumentSubType.DISBURSEMENT to R.string.food_distribution
        ),
        customPISubTypesMenuLabels = mapOf(
            PaymentInstrumentSubType.DISBURSEMENT to R.string.food_distribution
        ),
        customScannedIDCodeProcessing = false,
        identifyPICollector = IdentifyPICollector(
            beneficiaryIdentification = BeneficiaryIdentification(),
            verifyHouseholdID = VerifyHouseholdID(verifyMethod = false),
            verifyHouseholdName = VerifyHouseholdName(verifyMethod = false),
            verifyByDocumentID = VerifyDocumentID(enabledConfig = false),
            verifyByMultipleDocuments = VerifyByMultipleDocuments(available = false),
            searchByFields = SearchByFields(isEnabled = false),
            compoundFieldSearch = CompoundFieldSearch(false),
            witnessConfiguration = WitnessConfiguration(requireWitness = false),
            addIDConfiguration = AddIDConfiguration(addID = false),
            singlePIOnly = true,
            nameSearchDisplayHouseholdType = null
        ),
        verifyPreAssignedPI = VerifyPreAssignedPI(
            available = false
        ),
        distributeCard = DistributeCard(
            isEnabled = true
        ),
        confirmation = Confirmation(
            collectorTemplate = CollectorTemplate.PERSONAL_ID_TEMPLATE
        ),
        beneficiaryData = BeneficiaryData(
            fieldsForAddingNewCollector = emptyList(),
            witnessDocumentTypes = emptyList()
        )
    )
}
