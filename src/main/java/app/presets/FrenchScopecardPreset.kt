package app.presets

import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.wfppit.domain.model.Document
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.session.AddIDConfiguration
import pl.velvenix.wfppit.session.BeneficiaryData
import pl.velvenix.wfppit.session.BeneficiaryIdentification
import pl.velvenix.wfppit.session.CardInformation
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

/** French scope card issuance: scope card and PIN payment instruments, card details compared on verification. */
object FrenchScopecardPreset {
    /**
     * cardInformation lists HOUSEHOLD_ID, BATCH and BOX, kept in that order by listOf, and
     * available is true. This is the only preset that allows switching sites within a
     * distribution point. It is also the only one with two subtypes, SCOPECARD_LIGHT and PIN.
     * No customPISubTypesLabels or customPISubTypesMenuLabels are given, so both take
     * ConfigurationModel defaults, and no string resources are referenced in this file.
     * errorMessagesDuration is also left at its default. beneficiaryDocumentTypes is passed by name after the
     * two positional empty lists and matches PrirotroDocumentsPreset entry for entry.
     */
    val settings: ConfigurationModel = ConfigurationModel(
        useNewSendAndReceiveEndpoints = true,
        itemType = ItemType.SCOPECARD_LIGHT,
        supportedLanguages = listOf(Language.ENGLISH, Language.FRENCH),
        nfcScanAvailable = NfcScanAvailable(),
        allowSwitchSiteWithinDP = true,
        availablePISubTypes = listOf(
            PaymentInstrumentSubType.SCOPECARD_LIGHT,
            PaymentInstrumentSubType.PIN
        ),
        customScannedIDCodeProcessing = false,
        identifyPICollector = IdentifyPICollector(
            beneficiaryIdentification = BeneficiaryIdentification(),
            verifyHouseholdID = VerifyHouseholdID(verifyMethod = false),
            verifyHouseholdName = VerifyHouseholdName(verifyMethod = false),
            verifyByDocumentID = VerifyDocumentID(false),
            verifyByMultipleDocuments = VerifyByMultipleDocuments(false),
            searchByFields = SearchByFields(false),
            compoundFieldSearch = CompoundFieldSearch(false),
            witnessConfiguration = WitnessConfiguration(false),
            addIDConfiguration = AddIDConfiguration(false),
            singlePIOnly = false
        ),
        verifyPreAssignedPI = VerifyPreAssignedPI(
            cardInformation = listOf(
                CardInformation.HOUSEHOLD_ID,
                CardInformation.BATCH,
                CardInformation.BOX
            ),
            available = true
        ),
        distributeCard = DistributeCard(isEnabled = false),
        confirmation = Confirmation(
            collectorTemplate = CollectorTemplate.HOUSEHOLD_ID_TEMPLATE
        ),
        beneficiaryData = BeneficiaryData(
            emptyList(),
            emptyList(),
            beneficiaryDocumentTypes = listOf(
                Document.BIRTH_CERTIFICATE,
                Document.NATIONAL_ID,
                Document.PASSPORT,
                Document.RATION_CARD,
                Document.REFUGEE_CARD,
            ),
        ),
    )
}
