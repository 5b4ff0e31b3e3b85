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
     * minimumStorageSpaceMB is 6000. bypassTeldaTix, activeItemType and documentsToCollect
     * are left to the constructor defaults.
     */
    val configuration: ConfigurationModel = ConfigurationModel(
        supportedLanguages = listOf(Language.ENGLISH, Language.PORTUGUESE),
        scanAvailable = NfcScanAvailable(
            nfcCardsAvailable = true,
            defaultScannerViewType = ScannerViewType.NFC,
            defaultScannerMethodType = ScannerMethodType.NFC
        ),
        supportedInstrumentSubTypes = listOf(PaymentInstrumentSubType.SCOPECARD),
        paymentInstrumentTypeTitles = mapOf(
            PaymentInstrumentSubType.E_VOUCHER to R.string.voucher
        ),
        setPreviousDistributionCardsAsDistributed = false,
        identifyPICollector = IdentifyPICollector(
            verifyBeneficiaryID = BeneficiaryIdentification(),
            verifyHouseholdHeadID = VerifyHouseholdID(
                documentScanRequired = false,
            ),
            verifyHouseholdHeadName = VerifyHouseholdName(
                photoCaptureRequired = false,
            ),
            verifyHouseholdMemberID = VerifyDocumentID(
                documentScanRequired = true,
            ),
            verifyByMultipleDocuments = VerifyByMultipleDocuments(
                photoCaptureRequired = false
            ),
            searchByFields = SearchByFields(
                searchHouseholdID = true,
                searchByBeneficiaryName = SearchByBeneficiaryName()
            ),
            compoundFieldSearch = CompoundFieldSearch(),
            scanWitnessType = WitnessConfiguration(
                witnessEnabled = true,
                witnessScanRequired = 1
            ),
            scanPICollectorPhotoWithDocument = AddIDConfiguration(
                showIDScanRequirement = true,
            ),
            autoPopulatePICollectorFields = true,
            nameSearchDisplayHouseholdType = NameSearchDisplayHouseholdType.HOUSEHOLD_ID
        ),
        verifyPreAssignedPI = VerifyPreAssignedPI(
            cardInformation = listOf(CardInformation.BOX),
            canCancelAfterVOAuth = true
        ),
        distributeCard = DistributeCard(
            mobilePaymentAllowed = true
        ),
        confirmation = Confirmation(
            collectorTemplate = CollectorTemplate.PERSONAL_ID_TEMPLATE
        ),
        beneficiaryData = BeneficiaryData(
            documentsAllowedToScan = emptyList(),
            documentsCollectorAllowedToScan = listOf(
                Document.BIRTH_CERTIFICATE,
                Document.NATIONAL_ID,
                Document.DRIVING_LICENSE,
                Document.VOTE_CARD,
                Document.ELECTOR_CARD,
                Document.PASSPORT,
                Document.PERSONAL_ID
            )
        ),
        minimumStorageSpaceMB = 6000
    )
}
