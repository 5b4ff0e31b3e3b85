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
     * distributionPagerElements lists the FOR_DISTRIBUTION and DISTRIBUTED page types in that
     * order. This is the only Tigrigna preset that sets it; the others use the ConfigurationModel
     * default. Unlike TigrignaHouseholdPreset and TigrignaTokenPreset, this one offers
     * SCOPECARD_LIGHT. Household ID verification is required, as in the household
     * preset. singlePIOnly is false, and the pre-assigned instrument is not verified. The
     * card-type maps and errorMessagesDuration 5_000 repeat those of the other Tigrigna presets as
     * separate literals, so editing a label here leaves the other two presets unchanged.
     */
    val settings: ConfigurationModel = ConfigurationModel(
        supportedLanguages = listOf(Language.ENGLISH, Language.TIGRIGNA),
        nfcScanAvailable = NfcScanAvailable(),
        allowSwitchSiteWithinDP = false,
        availablePISubTypes = listOf(PaymentInstrumentSubType.SCOPECARD_LIGHT),
        customPISubTypesLabels = mapOf(
            PaymentInstrumentSubType.DISBURSEMENT to R.string.food,
            PaymentInstrumentSubType.SCOPECARD_LIGHT to R.string.ration_cards,
            PaymentInstrumentSubType.TOKEN to R.string.tokens
        ),
        customPISubTypesMenuLabels = mapOf(
            PaymentInstrumentSubType.DISBURSEMENT to R.string.food_distribution,
            PaymentInstrumentSubType.SCOPECARD_LIGHT to R.string.ration_cards,
            PaymentInstrumentSubType.TOKEN to R.string.qr_token_tracking
        ),
        distributionPagerElements = listOf(
            DistributionPagerElementScreenType.FOR_DISTRIBUTION,
            DistributionPagerElementScreenType.DISTRIBUTED
        ),
        customScannedIDCodeProcessing = false,
        identifyPICollector = IdentifyPICollector(
            beneficiaryIdentification = BeneficiaryIdentification(),
            verifyHouseholdID = VerifyHouseholdID(verifyMethod = true),
            verifyHouseholdName = VerifyHouseholdName(verifyMethod = false),
            verifyByDocumentID = VerifyDocumentID(false),
            verifyByMultipleDocuments = VerifyByMultipleDocuments(false),
            searchByFields = SearchByFields(false),
            compoundFieldSearch = CompoundFieldSearch(false),
            witnessConfiguration = WitnessConfiguration(false),
            addIDConfiguration = AddIDConfiguration(false),
            singlePIOnly = false
        ),
        verifyPreAssignedPI = VerifyPreAssignedPI(
            available = false
        ),
        distributeCard = DistributeCard(isEnabled = false),
        confirmation = Confirmation(
            collectorTemplate = CollectorTemplate.HOUSEHOLD_ID_TEMPLATE
        ),
        beneficiaryData = BeneficiaryData(emptyList(), emptyList()),
        errorMessagesDuration = 5_000
    )
}
