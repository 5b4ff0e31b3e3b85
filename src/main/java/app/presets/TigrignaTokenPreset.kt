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

/** Tigrigna token distribution: food + ration card + token card types, no household ID verification. */
object TigrignaTokenPreset {
    /**
     * It offers only TOKEN, and household ID verification is not
     * required, unlike TigrignaHouseholdPreset, which is otherwise identical.
     * Both card-type maps still list all three subtypes in
     * insertion order. The token entry is labelled tokens on the issuing tab and qr_token_tracking
     * in the menu. singlePIOnly is false, the pre-assigned instrument is not verified, and distributing the card
     * is optional. errorMessagesDuration is 5_000, as in the other Tigrigna presets.
     */
    val settings: ConfigurationModel = ConfigurationModel(
        supportedLanguages = listOf(Language.ENGLISH, Language.TIGRIGNA),
        nfcScanAvailable = NfcScanAvailable(),
        allowSwitchSiteWithinDP = false,
        availablePISubTypes = listOf(PaymentInstrumentSubType.TOKEN),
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
            verifyHouseholdID = VerifyHouseholdID(
                verifyMethod = false
            ),
            verifyHouseholdName = VerifyHouseholdName(
                verifyMethod = false
            ),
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
