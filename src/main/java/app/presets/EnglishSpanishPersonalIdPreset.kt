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

/** English + Spanish, personal ID confirmation, Sodexo card distribution with Sodexo and Prirotro card types. */
object EnglishSpanishPersonalIdPreset {
    /**
     * Built once, on first access to the object, and every caller gets that same instance.
     * Parameters not named here, such as allowSwitchSiteWithinDP, customPISubTypesMenuLabels,
     * customScannedIDCodeProcessing and errorMessagesDuration, take the ConfigurationModel defaults. mapOf
     * keeps insertion order, so the issuing card types appear as listed, and a repeated key would
     * keep only its last label. It differs from PrirotroDocumentsPreset only in useNewSendAndReceiveEndpoints,
     * itemType, the distribution-tab subtype and beneficiaryDocumentTypes.
     */
    val settings: ConfigurationModel = ConfigurationModel(
        supportedLanguages = listOf(Language.ENGLISH, Language.SPANISH),
        nfcScanAvailable = NfcScanAvailable(),
        availablePISubTypes = listOf(PaymentInstrumentSubType.SODEXO_CARD),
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
        beneficiaryData = BeneficiaryData(emptyList(), emptyList()),
    )
}
