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
     * Parameters not named here, such as isDistributionTabSelected, distributionTabCardTypes,
     * skipVerifyHouseholdID and scopeCardPinCode, take the ConfigurationModel defaults. mapOf
     * keeps insertion order, so the issuing card types appear as listed, and a repeated key would
     * keep only its last label. It differs from PrirotroDocumentsPreset only in isPrirotroEnabled,
     * issuingPaymentInstrumentMode, the distribution-tab subtype and acceptedDocuments.
     */
    val settings: ConfigurationModel = ConfigurationModel(
        language = listOf(Language.ENGLISH, Language.SPANISH),
        nfcScanAvailable = NfcScanAvailable(),
        isDistributionTabEnabled = listOf(PaymentInstrumentSubType.SODEXO_CARD),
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
        beneficiaryData = BeneficiaryData(emptyList(), emptyList()),
    )
}
