package app.presets

import pl.velvenix.design.components.scanner.ScannerMethodType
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
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

/**
 * One shared ConfigurationModel, built on first access of the object and reused by every caller.
 */
object ScopeCardPresets {

    /**
     * Close to VoucherPresets, with both defaulting to the NFC view and method type, but this one
     * also sends and receives over the new endpoints with the SCOPECARD item type. It offers French instead
     * of Portuguese, does not show the ID scan requirement, and displays household name rather
     * than household ID in name search. A household member ID needs a document scan, but a
     * household head ID does not, and one witness scan is required. Nine documents are listed to
     * collect. beneficiaryDocumentTypes and errorMessagesDuration are not set, so their
     * constructor defaults apply.
     */
    val configuration: ConfigurationModel = ConfigurationModel(
        useNewSendAndReceiveEndpoints = true,
        itemType = ItemType.SCOPECARD,
        supportedLanguages = listOf(Language.ENGLISH, Language.FRENCH),
        nfcScanAvailable = NfcScanAvailable(
            isAvailable = true,
            defaultScannerViewType = ScannerViewType.NFC,
            defaultScannerMethodType = ScannerMethodType.NFC
        ),
        availablePISubTypes = listOf(PaymentInstrumentSubType.SCOPECARD),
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
                addID = false,
            ),
            singlePIOnly = true,
            nameSearchDisplayHouseholdType = NameSearchDisplayHouseholdType.HH_NAME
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
            documents = listOf(
                Document.BIRTH_CERTIFICATE,
                Document.NATIONAL_ID,
                Document.VOTE_CARD,
                Document.PASSPORT,
                Document.MEDICAL_BOOK,
                Document.VACCINATION_BOOK,
                Document.SCHOOL_CARD,
                Document.UNHCR_CARD,
                Document.BAPTISM_CERTIFICATE,
            ),
            witnessDocumentTypes = emptyList()
        )
    )
}
