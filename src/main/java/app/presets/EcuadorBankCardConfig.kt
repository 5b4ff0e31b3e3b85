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
 * Registration preset for ECUADOR_BANK_CARD, with English and Spanish. Like SimCardConfig, it sets
 * registration = true and an itemType. It differs in three ways: household ID verification is off,
 * blocked instruments are checked, and confirmation uses the personal ID template.
 */
object EcuadorBankCardConfig {
    /**
     * Built once on first access and shared by all callers. Every lookup path has available =
     * false and no witness is required, leaving BeneficiaryIdentification at its defaults.
     * VerifyPreAssignedPI sets no requiredFields, so the constructor default applies. The
     * identification document list is empty.
     */
    val configuration =
        ConfigurationModel(
            registration = true,
            itemType = ItemType.ECUADOR_BANK_CARD,
            languages =
                listOf(
                    Language.ENGLISH,
                    Language.SPANISH,
                ),
            nfcAvailable = NfcScanAvailable(),
            piTypesToDistribute =
                listOf(
                    PaymentInstrumentSubType.ECUADOR_BANK_CARD,
                ),
            identifyPICollector =
                IdentifyPICollector(
                    beneficiaryIdentification = BeneficiaryIdentification(),
                    verifyHouseholdID =
                        VerifyHouseholdID(
                            available = false,
                        ),
                    verifyHouseholdName =
                        VerifyHouseholdName(
                            available = false,
                        ),
                    verifyDocumentID =
                        VerifyDocumentID(
                            available = false,
                        ),
                    verifyByMultipleDocument =
                        VerifyByMultipleDocuments(
                            available = false,
                        ),
                    searchByFields =
                        SearchByFields(
                            available = false,
                        ),
                    compoundFieldSearch =
                        CompoundFieldSearch(
                            maxSearchCompoundFields = 6,
                        ),
                    witnessConfiguration =
                        WitnessConfiguration(
                            requireWitness = false,
                        ),
                    addIdConfiguration = AddIDConfiguration(available = false),
                    evaCardQrCode = true,
                ),
            verifyPreAssignedPI =
                VerifyPreAssignedPI(
                    checkBlocked = true,
                ),
            distributionBoxAvailable = DistributeCard(true),
            confirmation =
                Confirmation(
                    confirmTemplateId = CollectorTemplate.PERSONAL_ID_TEMPLATE,
                ),
            beneficiaryData =
                BeneficiaryData(
                    emptyList(),
                    identificationDocuments =
                        listOf(),
                ),
        )
}
