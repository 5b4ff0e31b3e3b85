package app.presets

import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AddIDConfiguration
import pl.velvenix.wfppit.session.BeneficiaryData
import pl.velvenix.wfppit.session.BeneficiaryIdentification
import pl.velvenix.wfppit.session.BeneficiaryIdentificationScanningType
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
 * Preset for DISBURSEMENT. The location distribution radius is 5 meters, while
 * maxDistributionRadiusInMetersIfLocationEnabled is 5000, which is 1000 times larger. This is the
 * only preset shown with distribution boxes off (DistributeCard(false)) and with evaCardQrCode set
 * to false.
 */
object DisbursementConfig {
    /**
     * Built once on first access and shared by all callers. TEXT scanning accepts four
     * alternatives, each made of nine digits in total: nine in a row, 1 + 7 + 1 split by
     * whitespace, 1 + 8, or 8 + 1. Examples are "123456789", "1 2345678 9", "1 23456789" and
     * "12345678 9". \s matches any whitespace character, not only a space. The alternatives have
     * no anchors, so whether extra surrounding characters are tolerated depends on how the pattern
     * is applied. Household ID verification is the only lookup path turned on. Blocked instruments
     * are not checked, the document list is empty, and confirmation uses the household ID
     * template.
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
                    PaymentInstrumentSubType.DISBURSEMENT,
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
                            barcodeRegexUniversal =
                                "\\d{9}|" +
                                    "\\d{1}\\s\\d{7}\\s\\d{1}|" +
                                    "\\d{1}\\s\\d{8}|" +
                                    "\\d{8}\\s\\d{1}",
                        ),
                    verifyHouseholdID =
                        VerifyHouseholdID(
                            available = true,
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
                    evaCardQrCode = false,
                ),
            verifyPreAssignedPI =
                VerifyPreAssignedPI(
                    checkBlocked = false,
                ),
            distributionBoxAvailable = DistributeCard(false),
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
            maxDistributionRadiusInMetersIfLocationEnabled = 5000,
        )
}
