/*
 * Builds a fixed ScopeCard light configuration for English and French sessions with the widest
 * identify step of these presets. Household name verification with camera scanning, document ID
 * verification, beneficiary name field search, a required witness and added IDs are all enabled.
 * These identify settings go into one IdentifyPICollector. Pre-assigned PI verification with BOX
 * only, card distribution and the personal ID confirmation template are separate top-level fields.
 * BeneficiaryData has an empty first list and seven accepted document types.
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
import pl.velvenix.wfppit.session.NameSearchDisplayHouseholdType
import pl.velvenix.wfppit.session.NfcScanAvailable
import pl.velvenix.wfppit.session.SearchByBeneficiaryName
import pl.velvenix.wfppit.session.SearchByFields
import pl.velvenix.wfppit.session.VerifyByMultipleDocuments
import pl.velvenix.wfppit.session.VerifyDocumentID
import pl.velvenix.wfppit.session.VerifyHouseholdID
import pl.velvenix.wfppit.session.VerifyHouseholdName
import pl.velvenix.wfppit.session.VerifyPreAssignedPI
import pl.velvenix.wfppit.session.WitnessConfiguration

/**
 * As a Kotlin object, this preset builds its model once, on first access, and every caller then
 * shares that one instance.
 */
object EnglishFrenchScopeCardPreset {
    /**
     * ScopeCardLightHouseholdIdPreset shares this preset's languages, witness, added-ID, pwd and
     * BOX-only settings. Compared with it, VerifyHouseholdName is on here, with string resource
     * IDs, searchFields = 3 and the CAMERA scanning type. The multiple-documents flag is set
     * inside VerifyDocumentID (verifyByMultipleDocuments = true), while the collector-level
     * VerifyByMultipleDocuments stays false; that preset does the reverse. Name search results use
     * HH_NAME instead of HH_ID.
     */
    val englishFrenchScopeCardConfiguration: ConfigurationModel =
        ConfigurationModel(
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
                    beneficiaryIdentification = BeneficiaryIdentification(),
                    verifyHouseholdID = VerifyHouseholdID(verifyMethod = false),
                    verifyHouseholdName =
                        VerifyHouseholdName(
                            verifyMethod = true,
                            verifyMethodStringResID = R.string.household_name,
                            searchByStringResID = R.string.search_by_household_name,
                            searchFields = 3,
                            scanningType = BeneficiaryIdentificationScanningType.CAMERA,
                        ),
                    verifyByDocumentID =
                        VerifyDocumentID(
                            enabledConfig = true,
                            verifyByMultipleDocuments = true,
                        ),
                    verifyByMultipleDocuments = VerifyByMultipleDocuments(false),
                    searchByFields =
                        SearchByFields(
                            isEnabled = true,
                            searchByBeneficiaryName = SearchByBeneficiaryName(),
                        ),
                    compoundFieldSearch = CompoundFieldSearch(false),
                    witnessConfiguration =
                        WitnessConfiguration(
                            requireWitness = true,
                            minWitnessCredentialsCount = 1,
                        ),
                    addIDConfiguration = AddIDConfiguration(true),
                    singlePIOnly = true,
                    pwd = true,
                    nameSearchDisplayHouseholdType = NameSearchDisplayHouseholdType.HH_NAME,
                ),
            // Payment instrument - Verify pre assigned PI
            verifyPreAssignedPI =
                VerifyPreAssignedPI(
                    true,
                    cardInformation =
                        listOf(
                            CardInformation.BOX,
                        ),
                ),
            // Distribute Card
            distributeCard = DistributeCard(true),
            confirmation =
                Confirmation(
                    collectorTemplate = CollectorTemplate.PERSONAL_ID_TEMPLATE,
                ),
            beneficiaryData =
                BeneficiaryData(
                    emptyList(),
                    beneficiaryDocumentTypes =
                        listOf(
                            Document.BIRTH_CERTIFICATE,
                            Document.NATIONAL_ID,
                            Document.DRIVING_LICENSE,
                            Document.VOTE_CARD,
                            Document.PASSPORT,
                            Document.FAMILY_RECORD_BOOK,
                            Document.UNHCR_CARD,
                        ),
                ),
            //Sub Type
            availablePISubTypes =
                listOf(
                    PaymentInstrumentSubType.SCOPECARD_LIGHT,
                ),
        )
}
