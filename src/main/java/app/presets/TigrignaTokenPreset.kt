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
     * The distribution tab is enabled only for TOKEN, and household ID verification is not
     * required, unlike TigrignaHouseholdPreset, which is otherwise identical.
     * skipVerifyHouseholdID stays false. It is a separate field from requiredToVerifyHouseholdID,
     * and only the latter is turned off here. Both card-type maps still list all three subtypes in
     * insertion order. The token entry is labelled tokens on the issuing tab and qr_token_tracking
     * on the distribution tab. allowEdit and manuallyVerify are false, and distributing the card
     * is optional. scopeCardPinCode is 5_000, as in the other Tigrigna presets.
     */
    val settings: ConfigurationModel = ConfigurationModel(
        language = listOf(Language.ENGLISH, Language.TIGRIGNA),
        nfcScanAvailable = NfcScanAvailable(),
        isDistributionTabSelected = false,
        isDistributionTabEnabled = listOf(PaymentInstrumentSubType.TOKEN),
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
        skipVerifyHouseholdID = false,
        identifyPICollector = IdentifyPICollector(
            id = BeneficiaryIdentification(),
            requiredToVerifyHouseholdID = VerifyHouseholdID(
                required = false
            ),
            requiredToIdentifyPrimaryBeneficiary = VerifyHouseholdName(
                required = false
            ),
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
