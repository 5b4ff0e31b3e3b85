/*
 * Builds a fixed configuration for Pluxee items in English and Spanish. Beneficiary identification
 * gets a manualIdentificationRegex, and every search and verification option in the collector is
 * off. Pre-assigned PI verification and card distribution are on, and the confirmation uses the
 * personal ID template. Of these presets, only this one supplies customPISubTypesLabels, which
 * maps the PLUXEE sub type to its own string resource.
 */
package app.presets

import pl.velvenix.domain.common.types.ItemType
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
 * Preset for Pluxee items in English and Spanish. All three verify methods (household ID,
 * household name, document ID) are off, as are witness and added IDs. Like the SIM card preset, it
 * passes a positional true first and sets itemType.
 */
object PluxeePreset {
    val pluxeeConfiguration: ConfigurationModel =
        ConfigurationModel(
            true,
            itemType = ItemType.PLUXEE,
            // Language
            supportedLanguages =
                listOf(
                    Language.ENGLISH,
                    Language.SPANISH,
                ),
            nfcScanAvailable = NfcScanAvailable(),
            // Identify PI
            customScannedIDCodeProcessing = false,
            identifyPICollector =
                IdentifyPICollector(
                    beneficiaryIdentification =
                        BeneficiaryIdentification(
                            manualIdentificationRegex =
                                "\\d{11}|\\d\\.\\d{3}\\.\\d{3}\\.\\d{3}|" +
                                    "\\d{3}\\.\\d{3}\\.\\d{3}|\\d{2}\\.\\d{" +
                                    "3}\\.\\d{3}|\\d\\.\\d{3}\\.\\d{3}|" +
                                    "\\d{3}\\.\\d{3}",
                        ),
                    verifyHouseholdID = VerifyHouseholdID(verifyMethod = false),
                    verifyHouseholdName = VerifyHouseholdName(verifyMethod = false),
                    verifyByDocumentID = VerifyDocumentID(enabledConfig = false),
                    verifyByMultipleDocuments = VerifyByMultipleDocuments(false),
                    searchByFields = SearchByFields(isEnabled = false),
                    compoundFieldSearch = CompoundFieldSearch(false),
                    witnessConfiguration = WitnessConfiguration(requireWitness = false),
                    addIDConfiguration = AddIDConfiguration(false),
                    singlePIOnly = true,
                ),
            // Payment instrument - Verify pre assigned PI
            verifyPreAssignedPI = VerifyPreAssignedPI(true),
            // Distribute Card
            distributeCard = DistributeCard(true),
            confirmation =
                Confirmation(
                    collectorTemplate = CollectorTemplate.PERSONAL_ID_TEMPLATE,
                ),
            beneficiaryData = BeneficiaryData(emptyList(), emptyList()),
            //Sub Type
            availablePISubTypes =
                listOf(
                    PaymentInstrumentSubType.PLUXEE,
                ),
            customPISubTypesLabels =
                mapOf(
                    PaymentInstrumentSubType.PLUXEE to R.string.pluxee_cards,
                ),
        )
}
