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
import pl.velvenix.wfppit.session.DistributionPagerElementScreenType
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

/** Tigrigna ration card distribution: food + ration card + token card types, for-distribution and distributed pages. */
object TigrignaDistributionPreset {
    /**
     * distributionPagerEnabled lists the FOR_DISTRIBUTION and DISTRIBUTED page types in that
     * order. This is the only Tigrigna preset that sets it; the others use the ConfigurationModel
     * default. Unlike TigrignaHouseholdPreset and TigrignaTokenPreset, the distribution tab here
     * is enabled for SCOPECARD_LIGHT. Household ID verification is required, as in the household
     * preset. allowEdit is false, and the pre-assigned instrument is not verified manually. The
     * card-type maps and scopeCardPinCode 5_000 repeat those of the other Tigrigna presets as
     * separate literals, so editing a label here leaves the other two presets unchanged.
     */
    val settings: ConfigurationModel = ConfigurationModel(
        language = listOf(Language.ENGLISH, Language.TIGRIGNA),
        nfcScanAvailable = NfcScanAvailable(),
        isDistributionTabSelected = false,
        isDistributionTabEnabled = listOf(PaymentInstrumentSubType.SCOPECARD_LIGHT),
        issuingTabCardTypes = mapOf(
            PaymentInstrumentSubType.DISBURSEMENT to R.string.food,
            PaymentInstrumentSubType.SCOPECARD_LIGHT to R.string.ration_cards,
            PaymentInstrumentSubType.TOKEN to R.string.tokens
        ),
        distributionTabCardTypes = mapOf(
            PaymentInstrumentSubType.DISBURSEMENT to R.string.food_distribution,
            PaymentInstrumentSubType.SCOPECARD_LIGHT to R.string.ration_cards,
            PaymentInstrumentSubType.TOKEN to R.string.qr_token_tracking
        ),
        distributionPagerEnabled = listOf(
            DistributionPagerElementScreenType.FOR_DISTRIBUTION,
            DistributionPagerElementScreenType.DISTRIBUTED
        ),
        skipVerifyHouseholdID = false,
        identifyPICollector = IdentifyPICollector(
            id = BeneficiaryIdentification(),
            requiredToVerifyHouseholdID = VerifyHouseholdID(required = true),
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
            manuallyVerify = false
        ),
        distributeCard = DistributeCard(isMandatory = false),
        confirmation = Confirmation(
            template = CollectorTemplate.HOUSEHOLD_ID_TEMPLATE
        ),
        beneficiaryData = BeneficiaryData(emptyList(), emptyList()),
        scopeCardPinCode = 5_000
    )
}
