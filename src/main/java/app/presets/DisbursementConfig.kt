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
 * Preset for DISBURSEMENT. The location distribution radius is 5 meters, and error messages stay
 * 5000 ms. This is the only preset shown with distribution boxes off (DistributeCard(false)) and
 * with singlePIOnly set to false.
 */
object DisbursementConfig {
    /**
     * Built once on first access and shared by all callers. TEXT scanning accepts four
     * alternatives, each made of nine digits in total: nine in a row, 1 + 7 + 1 split by
     * whitespace, 1 + 8, or 8 + 1. Examples are "123456789", "1 2345678 9", "1 23456789" and
     * "12345678 9". \s matches any whitespace character, not only a space. The alternatives have
     * no anchors, so whether extra surrounding characters are tolerated depends on how the pattern
     * is applied. Household ID verification is the only lookup path turned on. Pre-assigned
     * instruments are not verified, the document list is empty, and confirmation uses the household ID
     * template.
     */
    val configuration =
        ConfigurationModel(
            supportedLanguages =
                listOf(
                    Language.ENGLISH,
                    Language.ARABIC,
                ),
            locationPicker =
                LocationPickerConfig(
                    locationDistributionRadiusInMeters = 5,
                ),
            nfcScanAvailable = NfcScanAvailable(),
            availablePISubTypes =
                listOf(
                    PaymentInstrumentSubType.DISBURSEMENT,
                ),
            customPISubTypesLabels =
                mapOf(
                    PaymentInstrumentSubType.DISBURSEMENT to R.string.general_distribution,
                ),
            customPISubTypesMenuLabels =
                mapOf(
                    PaymentInstrumentSubType.DISBURSEMENT to R.string.general_distribution,
                ),
            distributionPagerElements =
                listOf(
                    DistributionPagerElementScreenType.FOR_DISTRIBUTION,
                    DistributionPagerElementScreenType.DISTRIBUTED,
                ),
            customScannedIDCodeProcessing = false,
            identifyPICollector =
                IdentifyPICollector(
                    beneficiaryIdentification =
                        BeneficiaryIdentification(
                            beneficiaryIdentificationScanningType = BeneficiaryIdentificationScanningType.TEXT,
                            ocrTextPatternRegex =
                                "\\d{9}|" +
                                    "\\d{1}\\s\\d{7}\\s\\d{1}|" +
                                    "\\d{1}\\s\\d{8}|" +
                                    "\\d{8}\\s\\d{1}",
                        ),
                    verifyHouseholdID =
                        VerifyHouseholdID(
                            verifyMethod = true,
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
                    singlePIOnly = false,
                ),
            verifyPreAssignedPI =
                VerifyPreAssignedPI(
                    available = false,
                ),
            distributeCard = DistributeCard(false),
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
            errorMessagesDuration = 5000,
        )
}
