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

/** Tigrigna food distribution: household ID verification, food + ration card + token card types. */
object TigrignaHouseholdPreset {
    /**
     * Identical to TigrignaTokenPreset except for two values: it offers DISBURSEMENT instead of
     * TOKEN, and household ID verification is required.
     * TigrignaDistributionPreset matches this one except that it enables SCOPECARD_LIGHT and adds
     * the pager pages. Both card-type maps use the same three keys, each with its own label per
     * tab. mapOf keeps their listed order, and a repeated key keeps only the last label.
     * errorMessagesDuration 5_000 is shared by all three Tigrigna presets. Omitted parameters fall back
     * to ConfigurationModel defaults.
     */
    val settings: ConfigurationModel = ConfigurationModel(
        supportedLanguages = listOf(Language.ENGLISH, Language.TIGRIGNA),
        nfcScanAvailable = NfcScanAvailable(),
        allowSwitchSiteWithinDP = false,
        availablePISubTypes = listOf(PaymentInstrumentSubType.DISBURSEMENT),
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
