package app.presets

import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.domain.model.Document
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.productiontest.R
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
object VoucherPresets {

    /**
     * Kept in step with ScopeCardLightPresets. It differs only in defaulting both the scanner view
     * and the method type to NFC, listing SCOPECARD as the supported subtype, and adding a title
     * map. A household member ID needs a document scan, but a household head ID does not. One
     * witness scan is required, and the ID scan requirement is shown. Name search displays
     * household ID. Only the collector may scan documents, from the seven listed.
     * errorMessagesDuration is 6000. useNewSendAndReceiveEndpoints, itemType and documents
     * are left to the constructor defaults.
     */
    val configuration: ConfigurationModel = ConfigurationModel(
        supportedLanguages = listOf(Language.ENGLISH, Language.PORTUGUESE),
        nfcScanAvailable = NfcScanAvailable(
            isAvailable = true,
            defaultScannerViewType = ScannerViewType.NFC,
            defaultScannerMethodType = ScannerMethodType.NFC
        ),
        availablePISubTypes = listOf(PaymentInstrumentSubType.SCOPECARD),
        customPISubTypesLabels = mapOf(
            PaymentInstrumentSubType.E_VOUCHER to R.string.voucher
        ),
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
