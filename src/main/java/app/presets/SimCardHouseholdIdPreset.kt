/*
 * Builds a fixed SIM card configuration for English and French in which household ID is the only
 * verification method turned on, and the confirmation uses the household ID template. Beneficiary
 * identification gets a manual identification regex. As in the Pluxee preset, the first
 * constructor argument is a positional true followed by an explicit itemType. Pre-assigned PI
 * verification is off and card distribution is on.
 */
package app.presets

import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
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
import pl.velvenix.wfppit.session.NameSearchDisplayHouseholdType
import pl.velvenix.wfppit.session.NfcScanAvailable
import pl.velvenix.wfppit.session.SearchByFields
import pl.velvenix.wfppit.session.VerifyByMultipleDocuments
import pl.velvenix.wfppit.session.VerifyDocumentID
import pl.velvenix.wfppit.session.VerifyHouseholdID
import pl.velvenix.wfppit.session.VerifyHouseholdName
import pl.velvenix.wfppit.session.VerifyPreAssignedPI
import pl.velvenix.wfppit.session.WitnessConfiguration

/**
 * The object builds its model once, on first access, and every reader shares that instance.
 */
object SimCardHouseholdIdPreset {
    /**
     * The regex has two alternatives: ten digits (0123456789), or three digits, a hyphen and eight
     * digits (012-34567890). Among these presets, only this VerifyHouseholdID has verifyMethod =
     * true, and it also sets search = false. The positional true binds to ConfigurationModel's
     * first parameter. If that parameter moves, this call may still compile but mean something
     * different.
     */
    val simCardHouseholdIdConfiguration: ConfigurationModel =
        ConfigurationModel(
            true,
            itemType = ItemType.SIMCARD,
            // Language
            supportedLanguages =
                listOf(
                    Language.ENGLISH,
                    Language.FRENCH,
                ),
            nfcScanAvailable = NfcScanAvailable(),
            // Identify PI
            customScannedIDCodeProcessing = false,
            identifyPICollector =
                IdentifyPICollector(
                    beneficiaryIdentification =
                        BeneficiaryIdentification(
                            manualIdentificationRegex = "\\d{10}|\\d{3}-\\d{8}",
                        ),
                    verifyHouseholdID =
                        VerifyHouseholdID(
                            verifyMethod = true,
                            search = false,
                        ),
                    verifyHouseholdName =
                        VerifyHouseholdName(
                            verifyMethod = false,
                        ),
                    verifyByDocumentID = VerifyDocumentID(enabledConfig = false),
                    verifyByMultipleDocuments = VerifyByMultipleDocuments(false),
                    searchByFields = SearchByFields(isEnabled = false),
                    compoundFieldSearch = CompoundFieldSearch(false),
                    witnessConfiguration = WitnessConfiguration(requireWitness = false),
                    addIDConfiguration = AddIDConfiguration(false),
                    singlePIOnly = true,
                    nameSearchDisplayHouseholdType = NameSearchDisplayHouseholdType.HH_ID,
                ),

            // Payment instrument - Verify pre assigned PI
            verifyPreAssignedPI = VerifyPreAssignedPI(false),
            // Distribute Card
            distributeCard = DistributeCard(true),
            confirmation =
                Confirmation(
                    collectorTemplate = CollectorTemplate.HOUSEHOLD_ID_TEMPLATE,
                ),
            beneficiaryData = BeneficiaryData(emptyList(), emptyList()),
            //Sub Type
            availablePISubTypes =
                listOf(
                    PaymentInstrumentSubType.SIMCARD,
                ),
        )
}
