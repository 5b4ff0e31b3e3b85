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
     * acceptedDocuments is passed by name after the two positional empty lists, so any other
     * BeneficiaryData parameters keep their defaults. listOf keeps the documents in the order
     * written, alphabetical by enum name, and the list matches FrenchScopecardPreset entry for
     * entry. isPrirotroEnabled and issuingPaymentInstrumentMode = ItemType.PRIROTRO set this preset
     * apart from EnglishSpanishPersonalIdPreset, along with PRIROTRO as the only distribution-tab
     * subtype. Parameters left out, such as isDistributionTabSelected, distributionTabCardTypes
     * and scopeCardPinCode, take ConfigurationModel defaults. Built once on first access to the
     * object and shared by all callers.
     */
    val settings: ConfigurationModel = ConfigurationModel(
        isPrirotroEnabled = true,
        issuingPaymentInstrumentMode = ItemType.PRIROTRO,
        language = listOf(Language.ENGLISH, Language.SPANISH),
        nfcScanAvailable = NfcScanAvailable(),
        isDistributionTabEnabled = listOf(PaymentInstrumentSubType.PRIROTRO),
        issuingTabCardTypes = mapOf(
            PaymentInstrumentSubType.E_VOUCHER to R.string.sodexo_cards,
            PaymentInstrumentSubType.PRIROTRO to R.string.prirotro_cards,
        ),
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
            allowEdit = true,
        ),
        verifyPreAssignedPi = VerifyPreAssignedPI(manuallyVerify = true),
        distributeCard = DistributeCard(isMandatory = true),
        confirmation = Confirmation(template = CollectorTemplate.PERSONAL_ID_TEMPLATE),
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
