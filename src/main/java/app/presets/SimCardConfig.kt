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
 * Preset for SIM cards: send and receive over the new endpoints, itemType is ItemType.SIMCARD, and
 * SIMCARD is the only instrument type distributed. The languages are English and French.
 */
object SimCardConfig {
    /**
     * Built once on first access and shared by all callers. Household ID verification is the only
     * lookup path turned on, with search = false, and name search displays the household
     * ID. VerifyPreAssignedPI sets only available = false, so cardInformation keeps its
     * constructor default. The identification document list is empty, and confirmation uses the
     * household ID template.
     */
    val configuration =
        ConfigurationModel(
            useNewSendAndReceiveEndpoints = true,
            itemType = ItemType.SIMCARD,
            supportedLanguages =
                listOf(
                    Language.ENGLISH,
                    Language.FRENCH,
                ),
            nfcScanAvailable = NfcScanAvailable(),
            availablePISubTypes =
                listOf(
                    PaymentInstrumentSubType.SIMCARD,
                ),
            customScannedIDCodeProcessing = false,
            identifyPICollector =
                IdentifyPICollector(
                    beneficiaryIdentification = BeneficiaryIdentification(),
                    verifyHouseholdID =
                        VerifyHouseholdID(
                            verifyMethod = true,
                            search = false,
                        ),
                    verifyHouseholdName =
                        VerifyHouseholdName(
                            verifyMethod = false,
                        ),
                    verifyByDocumentID =
                        VerifyDocumentID(
                            enabledConfig = false,
                        ),
                    verifyByMultipleDocuments =
                        VerifyByMultipleDocuments(
                            available = false,
                        ),
                    searchByFields =
                        SearchByFields(
                            isEnabled = false,
                        ),
                    compoundFieldSearch =
                        CompoundFieldSearch(false),
                    witnessConfiguration =
                        WitnessConfiguration(
                            requireWitness = false,
                        ),
                    addIDConfiguration = AddIDConfiguration(addID = false),
                    singlePIOnly = true,
                    nameSearchDisplayHouseholdType = NameSearchDisplayHouseholdType.HH_ID,
                ),
            verifyPreAssignedPI =
                VerifyPreAssignedPI(
                    available = false,
                ),
            distributeCard = DistributeCard(true),
            confirmation =
                Confirmation(
                    collectorTemplate = CollectorTemplate.HOUSEHOLD_ID_TEMPLATE,
                ),
            beneficiaryData =
                BeneficiaryData(
                    emptyList(),
                    documents =
                        listOf(),
                ),
        )
}
