/*
 * Supplies one fixed ConfigurationModel for the IDM and IDM_PIN payment instrument subtypes, with
 * English and Arabic as the interface languages. The object exposes nothing but that value, so
 * every reader of IdentityDocumentConfig.configuration shares one set of settings, and a change
 * here reaches all of them. Beneficiaries are identified through CAMERA scanning with no OCR
 * pattern given. Household ID, household name, document ID, multiple-document, field and
 * compound-field lookups are all switched off. No witness and no added ID are required,
 * singlePIOnly is true, and distribution cards are on.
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
 * A Kotlin object, so it has exactly one instance and its property initializer runs inside JVM
 * class initialization, which happens once under a lock even if several threads touch the object
 * first at the same time. Among the presets shown, it is the only one to list two instrument
 * subtypes, use CAMERA scanning, match pre-assigned instruments on two card fields and confirm
 * with the household name template. Settings it leaves out, such as locationPicker, the custom
 * label maps, distributionPagerElements and errorMessagesDuration, take whatever defaults
 * ConfigurationModel declares.
 */
object IdentityDocumentConfig {
    /**
     * Built once, on first access to the object, and the same instance is returned to every
     * caller. A pre-assigned instrument is matched on both the BOX and REFERENCE_NUMBER card
     * fields, and pre-assigned instruments are verified. The identification document list holds 17
     * entries, kept in the order written because listOf preserves insertion order. Confirmation
     * uses the household name template. The household name search label is set to
     * R.string.household_id even though that option has available = false.
     */
    val configuration =
        ConfigurationModel(
            supportedLanguages =
                listOf(
                    Language.ENGLISH,
                    Language.ARABIC,
                ),
            nfcScanAvailable = NfcScanAvailable(),
            availablePISubTypes =
                listOf(
                    PaymentInstrumentSubType.IDM,
                    PaymentInstrumentSubType.IDM_PIN,
                ),
            customScannedIDCodeProcessing = false,
            identifyPICollector =
                IdentifyPICollector(
                    beneficiaryIdentification =
                        BeneficiaryIdentification(
                            beneficiaryIdentificationScanningType = BeneficiaryIdentificationScanningType.CAMERA,
                        ),
                    verifyHouseholdID =
                        VerifyHouseholdID(
                            verifyMethod = false,
                        ),
                    verifyHouseholdName =
                        VerifyHouseholdName(
                            verifyMethod = false,
                            searchByStringResID = R.string.household_id,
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
                    cardInformation =
                        listOf(
                            CardInformation.BOX,
                            CardInformation.REFERENCE_NUMBER,
                        ),
                    available = true,
                ),
            distributeCard = DistributeCard(true),
            confirmation =
                Confirmation(
                    collectorTemplate = CollectorTemplate.HOUSEHOLD_NAME_TEMPLATE,
                ),
            beneficiaryData =
                BeneficiaryData(
                    emptyList(),
                    documents =
                        listOf(
                            Document.NATIONAL_ID,
                            Document.PASSPORT,
                            Document.DRIVING_LICENSE,
                            Document.LOCAL_COUNCIL,
                            Document.LOCAL_ID,
                            Document.MARRIAGE_CONTRACT,
                            Document.PWD_CARD,
                            Document.SSG_CIVIL_REGISTRATION_DOCUMENT,
                            Document.LOCAL_ADMINISTRATION_DOCUMENT,
                            Document.TURKISH_KIMLIK_ID,
                            Document.FAMILY_BOOKLET,
                            Document.OLD_NATIONAL_ID,
                            Document.IRAQI_NATIONAL_ID,
                            Document.IRAQI_PASSPORT,
                            Document.COURT_MARRIAGE_CONTRACT,
                            Document.UNOFFICIAL_MARRIAGE_CONTRACT,
                            Document.GOS_CIVIL_REGISTRATION_DOCUMENT,
                        ),
                ),
        )
}
