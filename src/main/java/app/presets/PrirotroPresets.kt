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

/**
 * One shared ConfigurationModel, built on first access of the object and reused by every caller.
 */
object PrirotroPresets {
    /**
     * Matches SimCardPresets except for the PRIROTRO item type and subtype, the added Spanish, and a
     * title map for PRIROTRO. Unlike every other preset here, it omits
     * setPreviousDistributionCardsAsDistributed, so that flag takes the constructor default. Every
     * collector check is off: no document scans, photos, witness or household ID search. Five
     * documents are listed to collect, and both scan lists are empty, so none of them can be
     * scanned.
     */
    val configuration = ConfigurationModel(
        bypassTeldaTix = true,
        activeItemType = ItemType.PRIROTRO,
        supportedLanguages = listOf(Language.ENGLISH, Language.SPANISH),
        scanAvailable = NfcScanAvailable(),
        supportedInstrumentSubTypes = listOf(
            PaymentInstrumentSubType.PRIROTRO
        ),
        paymentInstrumentTypeTitles = mapOf(
            PaymentInstrumentSubType.PRIROTRO to R.string.prirotro_cards,
        ),
        identifyPICollector = IdentifyPICollector(
            verifyBeneficiaryID = BeneficiaryIdentification(),
            verifyHouseholdHeadID = VerifyHouseholdID(documentScanRequired = false),
            verifyHouseholdHeadName = VerifyHouseholdName(photoCaptureRequired = false),
            verifyHouseholdMemberID = VerifyDocumentID(documentScanRequired = false),
            verifyByMultipleDocuments = VerifyByMultipleDocuments(photoCaptureRequired = false),
            searchByFields = SearchByFields(searchHouseholdID = false),
            compoundFieldSearch = CompoundFieldSearch(),
            scanWitnessType = WitnessConfiguration(witnessEnabled = false),
            scanPICollectorPhotoWithDocument = AddIDConfiguration(showIDScanRequirement = false),
            autoPopulatePICollectorFields = true
        ),
        verifyPreAssignedPI = VerifyPreAssignedPI(
            canCancelAfterVOAuth = true
        ),
        distributeCard = DistributeCard(
            mobilePaymentAllowed = true
        ),
        confirmation = Confirmation(
            collectorTemplate = CollectorTemplate.PERSONAL_ID_TEMPLATE
        ),
        beneficiaryData = BeneficiaryData(
            documentsToCollect = listOf(
                Document.BIRTH_CERTIFICATE,
                Document.NATIONAL_ID,
                Document.PASSPORT,
                Document.RATION_CARD,
                Document.REFUGEE_CARD
            ),
            documentsAllowedToScan = emptyList(),
            documentsCollectorAllowedToScan = emptyList()
        )
    )
}
