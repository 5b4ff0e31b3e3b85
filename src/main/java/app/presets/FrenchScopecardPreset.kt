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
     * cardInfoInComparison lists HOUSEHOLD_ID, BATCH and BOX, kept in that order by listOf, and
     * manuallyVerify is true. This is the only preset that starts with the distribution tab
     * selected. It is also the only one with two subtypes enabled there, SCOPECARD_LIGHT and PIN.
     * No issuingTabCardTypes or distributionTabCardTypes are given, so both take
     * ConfigurationModel defaults, and no string resources are referenced in this file.
     * scopeCardPinCode is also left at its default. acceptedDocuments is passed by name after the
     * two positional empty lists and matches PrirotroDocumentsPreset entry for entry.
     */
    val settings: ConfigurationModel = ConfigurationModel(
        isPrirotroEnabled = true,
        issuingPaymentInstrumentMode = ItemType.SCOPECARD_LIGHT,
        language = listOf(Language.ENGLISH, Language.FRENCH),
        nfcScanAvailable = NfcScanAvailable(),
        isDistributionTabSelected = true,
        isDistributionTabEnabled = listOf(
            PaymentInstrumentSubType.SCOPECARD_LIGHT,
            PaymentInstrumentSubType.PIN
        ),
        skipVerifyHouseholdID = false,
        identifyPICollector = IdentifyPICollector(
            id = BeneficiaryIdentification(),
            requiredToVerifyHouseholdID = VerifyHouseholdID(required = false),
            requiredToIdentifyPrimaryBeneficiary = VerifyHouseholdName(required = false),
            requiredToVerifyPrimaryBeneficiaryID = VerifyDocumentID(false),
            requiredToVerifyHouseholdMemberID = VerifyByMultipleDocuments(false),
            searchByFields = SearchByFields(false),
            compoundFieldSearch = CompoundFieldSearch(null),
            witnessConfiguration = WitnessConfiguration(false),
            addIDConfiguration = AddIDConfiguration(false),
            allowEdit = false
        ),
        verifyPreAssignedPi = VerifyPreAssignedPI(
            cardInfoInComparison = listOf(
                CardInformation.HOUSEHOLD_ID,
                CardInformation.BATCH,
                CardInformation.BOX
            ),
            manuallyVerify = true
        ),
        distributeCard = DistributeCard(isMandatory = false),
        confirmation = Confirmation(
            template = CollectorTemplate.HOUSEHOLD_ID_TEMPLATE
        ),
        beneficiaryData = BeneficiaryData(
            emptyList(),
            emptyList(),
            acceptedDocuments = listOf(
                Document.BIRTH_CERTIFICATE,
                Document.NATIONAL_ID,
                Document.PASSPORT,
                Document.RATION_CARD,
                Document.REFUGEE_CARD,
            ),
        ),
    )
}
