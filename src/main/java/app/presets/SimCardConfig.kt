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
 * Registration preset for SIM cards: registration is true, itemType is ItemType.SIMCARD, and
 * SIMCARD is the only instrument type distributed. The languages are English and French.
 */
object SimCardConfig {
    /**
     * Built once on first access and shared by all callers. Household ID verification is the only
     * lookup path turned on, with qrCodeAsOptional = false, and name search displays the household
     * ID. VerifyPreAssignedPI sets only checkBlocked = false, so requiredFields keeps its
     * constructor default. The identification document list is empty, and confirmation uses the
     * household ID template.
     */
    val configuration =
        ConfigurationModel(
            registration = true,
            itemType = ItemType.SIMCARD,
            languages =
                listOf(
                    Language.ENGLISH,
                    Language.FRENCH,
                ),
            nfcAvailable = NfcScanAvailable(),
            piTypesToDistribute =
                listOf(
                    PaymentInstrumentSubType.SIMCARD,
                ),
            identifyPICollector =
                IdentifyPICollector(
                    beneficiaryIdentification = BeneficiaryIdentification(),
                    verifyHouseholdID =
                        VerifyHouseholdID(
                            available = true,
                            qrCodeAsOptional = false,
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
                    nameSearchDisplayHousehold = NameSearchDisplayHouseholdType.HOUSEHOLD_ID,
                ),
            verifyPreAssignedPI =
                VerifyPreAssignedPI(
                    checkBlocked = false,
                ),
            distributionBoxAvailable = DistributeCard(true),
            confirmation =
                Confirmation(
                    confirmTemplateId = CollectorTemplate.HOUSEHOLD_ID_TEMPLATE,
                ),
            beneficiaryData =
                BeneficiaryData(
                    emptyList(),
                    identificationDocuments =
                        listOf(),
                ),
        )
}
