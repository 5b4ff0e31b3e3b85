package app.presets

import pl.velvenix.wfppit.domain.model.Document
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AddIDConfiguration
import pl.velvenix.wfppit.session.BeneficiaryData
import pl.velvenix.wfppit.session.BeneficiaryIdentification
import pl.velvenix.wfppit.session.BeneficiaryIdentificationScanningType
import pl.velvenix.wfppit.session.CardInformation
import pl.velvenix.wfppit.session.CollectorTemplate
import pl.velvenix.wfppit.session.CompoundFieldSearch
import pl.velvenix.wfppit.session.ConfigurationModel
import pl.velvenix.wfppit.session.Confirmation
import pl.velvenix.wfppit.session.DistributeCard
import pl.velvenix.wfppit.session.DistributionPagerElementScreenType
import pl.velvenix.wfppit.session.IdentifyPICollector
import pl.velvenix.wfppit.session.Language
import pl.velvenix.wfppit.session.LocationPickerConfig
import pl.velvenix.wfppit.session.NfcScanAvailable
import pl.velvenix.wfppit.session.SearchByFields
import pl.velvenix.wfppit.session.VerifyByMultipleDocuments
import pl.velvenix.wfppit.session.VerifyDocumentID
import pl.velvenix.wfppit.session.VerifyHouseholdID
import pl.velvenix.wfppit.session.VerifyHouseholdName
import pl.velvenix.wfppit.session.VerifyPreAssignedPI
import pl.velvenix.wfppit.session.WitnessConfiguration

/**
 * Preset for E_VOUCHER distribution with a location distribution radius of 5 meters. Both the
 * session title map and the edit title map are keyed by PaymentInstrumentSubType.DISBURSEMENT, and
 * both map to R.string.general_distribution. The pager screen types are listed with
 * FOR_DISTRIBUTION first and DISTRIBUTED second.
 */
object VoucherConfig {
    /**
     * Built once on first access and shared by all callers. Beneficiaries are identified by TEXT
     * scanning, with numberOOfBarcodes = 2. After Kotlin string unescaping, the regex reads
     * 0(97\d(?: \d{4}){3})\b. That is a literal 0, then a captured group of 97, one more digit,
     * and three blocks of four digits, each preceded by a single space, ending at a word boundary.
     * For example, "0971 2345 6789 0123" captures "971 2345 6789 0123". "0971 2345 6789" does not
     * match, because only two blocks follow. Document ID verification is the only lookup path
     * turned on. Pre-assigned instruments are matched on BOX and checked for blocking.
     */
    val configuration =
        ConfigurationModel(
            languages =
                listOf(
                    Language.ENGLISH,
                    Language.ARABIC,
                ),
            locationPickerConfig =
                LocationPickerConfig(
                    locationDistributionRadiusInMeters = 5,
                ),
            nfcAvailable = NfcScanAvailable(),
            piTypesToDistribute =
                listOf(
                    PaymentInstrumentSubType.E_VOUCHER,
                ),
            distributionSessionTitles =
                mapOf(
                    PaymentInstrumentSubType.DISBURSEMENT to R.string.general_distribution,
                ),
            editDistributionSessionTitles =
                mapOf(
                    PaymentInstrumentSubType.DISBURSEMENT to R.string.general_distribution,
                ),
            distributionSessionScreenTypes =
                listOf(
                    DistributionPagerElementScreenType.FOR_DISTRIBUTION,
                    DistributionPagerElementScreenType.DISTRIBUTED,
                ),
            identifyPICollector =
                IdentifyPICollector(
                    beneficiaryIdentification =
                        BeneficiaryIdentification(
                            scanningType = BeneficiaryIdentificationScanningType.TEXT,
                            numberOOfBarcodes = 2,
                            barcodeRegexUniversal = "0(97\\d(?: \\d{4}){3})\\b",
                        ),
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
                            available = true,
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
                    requiredFields =
                        listOf(
                            CardInformation.BOX,
                        ),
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
                        listOf(
                            Document.PASSPORT,
                            Document.PALESTINE_NATIONAL_ID,
                            Document.JORDANIAN_NATIONAL_ID,
                            Document.PALESTINIAN_TEMPORARY_ID,
                            Document.OTHER_ID,
                        ),
                ),
        )
}
