package app.presets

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
import pl.velvenix.wfppit.session.NameSearchDisplayHouseholdType
import pl.velvenix.wfppit.session.NfcScanAvailable
import pl.velvenix.wfppit.session.SearchByBeneficiaryName
import pl.velvenix.wfppit.session.SearchByFields
import pl.velvenix.wfppit.session.VerifyByMultipleDocuments
import pl.velvenix.wfppit.session.VerifyDocumentID
import pl.velvenix.wfppit.session.VerifyHouseholdID
import pl.velvenix.wfppit.session.VerifyHouseholdName
import pl.velvenix.wfppit.session.VerifyPreAssignedPI
import pl.velvenix.wfppit.session.WitnessConfiguration

/**
 * One shared ConfigurationModel. Being a Kotlin object, it is built on first access, and every
 * caller gets that same instance afterwards.
 */
object ScopeCardLightPresets {

    /**
     * Matches VoucherPresets field for field except for the scanner settings, the instrument
     * subtype (SCOPECARD_LIGHT) and the title map, so a change meant for both must be made in
     * both. A household member ID needs a document scan, but a household head ID does not. One
     * witness scan is required. Only the collector may scan documents, from the seven listed. The
     * scanner, documents and the card-distribution flags not set here fall back to the
     * constructor defaults. errorMessagesDuration is 6000.
     */
    val configuration: ConfigurationModel = ConfigurationModel(
        supportedLanguages = listOf(Language.ENGLISH, Language.PORTUGUESE),
        nfcScanAvailable = NfcScanAvailable(),
        availablePISubTypes = listOf(PaymentInstrumentSubType.SCOPECARD_LIGHT),
        customScannedIDCodeProcessing = false,
        identifyPICollector = IdentifyPICollector(
            beneficiaryIdentification = BeneficiaryIdentification(),
            verifyHouseholdID = VerifyHouseholdID(
                verifyMethod = false,
            ),
            verifyHouseholdName = VerifyHouseholdName(
                verifyMethod = false,
            ),
            verifyByDocumentID = VerifyDocumentID(
                enabledConfig = true,
            ),
            verifyByMultipleDocuments = VerifyByMultipleDocuments(
                available = false
            ),
            searchByFields = SearchByFields(
                isEnabled = true,
                searchByBeneficiaryName = SearchByBeneficiaryName()
            ),
            compoundFieldSearch = CompoundFieldSearch(false),
            witnessConfiguration = WitnessConfiguration(
                requireWitness = true,
                minWitnessCredentialsCount = 1
            ),
            addIDConfiguration = AddIDConfiguration(
                addID = true,
            ),
            singlePIOnly = true,
            nameSearchDisplayHouseholdType = NameSearchDisplayHouseholdType.HH_ID
        ),
        verifyPreAssignedPI = VerifyPreAssignedPI(
            cardInformation = listOf(CardInformation.BOX),
            available = true
        ),
        distributeCard = DistributeCard(
            isEnabled = true
        ),
        confirmation = Confirmation(
            collectorTemplate = CollectorTemplate.PERSONAL_ID_TEMPLATE
        ),
        beneficiaryData = BeneficiaryData(
            fieldsForAddingNewCollector = emptyList(),
            witnessDocumentTypes = emptyList(),
            beneficiaryDocumentTypes = listOf(
                Document.BIRTH_CERTIFICATE,
                Document.NATIONAL_ID,
                Document.DRIVING_LICENSE,
                Document.VOTE_CARD,
                Document.ELECTOR_CARD,
                Document.PASSPORT,
                Document.PERSONAL_ID
            )
        ),
        errorMessagesDuration = 6000
    )
}
