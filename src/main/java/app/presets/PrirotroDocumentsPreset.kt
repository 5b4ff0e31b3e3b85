package app.presets

import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.wfppit.domain.model.Document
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

/** Prirotro card issuance with personal ID confirmation and a list of accepted identity documents. */
object PrirotroDocumentsPreset {
    /**
     * beneficiaryDocumentTypes is passed by name after the two positional empty lists, so any other
     * BeneficiaryData parameters keep their defaults. listOf keeps the documents in the order
     * written, alphabetical by enum name, and the list matches FrenchScopecardPreset entry for
     * entry. useNewSendAndReceiveEndpoints and itemType = ItemType.PRIROTRO set this preset
     * apart from EnglishSpanishPersonalIdPreset, along with PRIROTRO as the only distribution-tab
     * subtype. Parameters left out, such as allowSwitchSiteWithinDP, customPISubTypesMenuLabels
     * and errorMessagesDuration, take ConfigurationModel defaults. Built once on first access to the
     * object and shared by all callers.
     */
    val settings: ConfigurationModel = ConfigurationModel(
        useNewSendAndReceiveEndpoints = true,
        itemType = ItemType.PRIROTRO,
        supportedLanguages = listOf(Language.ENGLISH, Language.SPANISH),
        nfcScanAvailable = NfcScanAvailable(),
        availablePISubTypes = listOf(PaymentInstrumentSubType.PRIROTRO),
        customPISubTypesLabels = mapOf(
            PaymentInstrumentSubType.E_VOUCHER to R.string.sodexo_cards,
            PaymentInstrumentSubType.PRIROTRO to R.string.prirotro_cards,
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
            singlePIOnly = true,
        ),
        verifyPreAssignedPI = VerifyPreAssignedPI(available = true),
        distributeCard = DistributeCard(isEnabled = true),
        confirmation = Confirmation(collectorTemplate = CollectorTemplate.PERSONAL_ID_TEMPLATE),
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
