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
import pl.velvenix.wfppit.session.NfcScanAvailable
import pl.velvenix.wfppit.session.SearchByFields
import pl.velvenix.wfppit.session.VerifyByMultipleDocuments
import pl.velvenix.wfppit.session.VerifyDocumentID
import pl.velvenix.wfppit.session.VerifyHouseholdID
import pl.velvenix.wfppit.session.VerifyHouseholdName
import pl.velvenix.wfppit.session.VerifyPreAssignedPI
import pl.velvenix.wfppit.session.WitnessConfiguration

/**
 * Preset for ECUADOR_BANK_CARD, with English and Spanish. Like SimCardConfig, it sends and
 * receives over the new endpoints and sets an itemType. It differs in three ways: household ID
 * verification is off, pre-assigned instruments are verified, and confirmation uses the personal ID
 * template.
 */
object EcuadorBankCardConfig {
    /**
     * Built once on first access and shared by all callers. Every lookup path is off and
     * no witness is required, leaving BeneficiaryIdentification at its defaults.
     * VerifyPreAssignedPI sets no cardInformation, so the constructor default applies. The
     * identification document list is empty.
     */
    val configuration =
        ConfigurationModel(
            useNewSendAndReceiveEndpoints = true,
            itemType = ItemType.ECUADOR_BANK_CARD,
            supportedLanguages =
                listOf(
                    Language.ENGLISH,
                    Language.SPANISH,
                ),
            nfcScanAvailable = NfcScanAvailable(),
            availablePISubTypes =
                listOf(
                    PaymentInstrumentSubType.ECUADOR_BANK_CARD,
                ),
            customScannedIDCodeProcessing = false,
            identifyPICollector =
                IdentifyPICollector(
                    beneficiaryIdentification = BeneficiaryIdentification(),
                    verifyHouseholdID =
                        VerifyHouseholdID(
                            verifyMethod = false,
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
                ),
            verifyPreAssignedPI =
                VerifyPreAssignedPI(
                    available = true,
                ),
            distributeCard = DistributeCard(true),
            confirmation =
                Confirmation(
                    collectorTemplate = CollectorTemplate.PERSONAL_ID_TEMPLATE,
                ),
            beneficiaryData =
                BeneficiaryData(
                    emptyList(),
                    documents =
                        listOf(),
                ),
        )
}
