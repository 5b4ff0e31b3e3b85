/*
 * Supplies one fixed ConfigurationModel for E_VOUCHER instruments with English and Arabic. Several
 * settings match DisbursementConfig exactly: the 5-meter location distribution radius, the two
 * label maps whose single key is DISBURSEMENT mapped to R.string.general_distribution, and the
 * pager order FOR_DISTRIBUTION then DISTRIBUTED. The differences lie in identification and checks.
 * TEXT scanning uses one pattern starting with a literal 0 instead of four nine-digit
 * alternatives, and lookups go by document ID rather than household ID. Distribution cards stay
 * on, confirmation uses the personal ID template, and five identification documents are offered,
 * from PASSPORT to OTHER_ID.
 */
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
 * A Kotlin object with one instance. Its property is initialized during JVM class initialization,
 * which runs once under a lock, so every caller reads the same model. Fields it omits, including
 * errorMessagesDuration, itemType and useNewSendAndReceiveEndpoints, take the ConfigurationModel
 * defaults, so no 5000 ms error duration is set here as it is in DisbursementConfig. A further
 * regex trace: "0971 2345 6789 01234" does not match. The fourth block consumes 0123, and the
 * following 4 places \b between two digits, where no boundary exists. With fixed-width blocks,
 * there is no shorter alternative to fall back on.
 */
object VoucherConfig {
    /**
     * Built once on first access and shared by all callers. Beneficiaries are identified by TEXT
     * scanning, with identificationKeyboardType = 2. After Kotlin string unescaping, the regex reads
     * 0(97\d(?: \d{4}){3})\b. That is a literal 0, then a captured group of 97, one more digit,
     * and three blocks of four digits, each preceded by a single space, ending at a word boundary.
     * For example, "0971 2345 6789 0123" captures "971 2345 6789 0123". "0971 2345 6789" does not
     * match, because only two blocks follow. Document ID verification is the only lookup path
     * turned on. Pre-assigned instruments are verified and show their BOX.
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
                    PaymentInstrumentSubType.E_VOUCHER,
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
                            identificationKeyboardType = 2,
                            ocrTextPatternRegex = "0(97\\d(?: \\d{4}){3})\\b",
                        ),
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
                            enabledConfig = true,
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
                    cardInformation =
                        listOf(
                            CardInformation.BOX,
                        ),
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
