/*
 * Builds one fixed ConfigurationModel for bank card and PIN distribution in English only.
 * Household name is the single identify method with verifyMethod = true; document ID, multiple
 * documents, field search, compound search, witnesses and added IDs are all off. Pre-assigned PI
 * verification is on with BOX and SEQUENCE card information, card distribution is on, and the
 * confirmation uses the household name template.
 */
package app.presets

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

/**
 * Because this is a Kotlin object, the property below is initialised once, on first use of the
 * object, and every reader gets the same instance.
 */
object BankCardPinPreset {
    /**
     * The identify step matches ScopeCardCameraPreset exactly. This preset differs from it in
     * three ways: NfcScanAvailable keeps its defaults, VerifyPreAssignedPI is true and lists BOX
     * then SEQUENCE, and two sub types are offered, BANK_CARD and PIN. The leading true in
     * VerifyPreAssignedPI and DistributeCard is positional, so it binds to each constructor's
     * first parameter. Reordering those parameters could silently change what it means.
     */
    val bankCardPinConfiguration: ConfigurationModel =
        ConfigurationModel(
            // Language
            supportedLanguages =
                listOf(
                    Language.ENGLISH,
                ),
            nfcScanAvailable = NfcScanAvailable(),
            // Identify PI
            customScannedIDCodeProcessing = false,
            identifyPICollector =
                IdentifyPICollector(
                    beneficiaryIdentification = BeneficiaryIdentification(),
                    verifyHouseholdID = VerifyHouseholdID(verifyMethod = false),
                    verifyHouseholdName = VerifyHouseholdName(verifyMethod = true),
                    verifyByDocumentID = VerifyDocumentID(enabledConfig = false),
                    verifyByMultipleDocuments = VerifyByMultipleDocuments(false),
                    searchByFields = SearchByFields(isEnabled = false),
                    compoundFieldSearch = CompoundFieldSearch(false),
                    witnessConfiguration = WitnessConfiguration(requireWitness = false),
                    addIDConfiguration = AddIDConfiguration(false),
                    singlePIOnly = true,
                ),
            // Payment instrument - Verify pre assigned PI
            verifyPreAssignedPI =
                VerifyPreAssignedPI(
                    true,
                    cardInformation =
                        listOf(
                            CardInformation.BOX,
                            CardInformation.SEQUENCE,
                        ),
                ),
            // Distribute Card
            distributeCard = DistributeCard(true),
            confirmation =
                Confirmation(
                    collectorTemplate = CollectorTemplate.HOUSEHOLD_NAME_TEMPLATE,
                ),
            beneficiaryData = BeneficiaryData(emptyList(), emptyList()),
            //Sub Type
            availablePISubTypes =
                listOf(
                    PaymentInstrumentSubType.BANK_CARD, PaymentInstrumentSubType.PIN,
                ),
        )
}
