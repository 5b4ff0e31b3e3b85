/*
 * Builds a fixed English and French ScopeCard light configuration that identifies beneficiaries by
 * document rather than by household. Household ID and household name verification are both off.
 * Document ID verification, the collector-level multiple-documents option and beneficiary name
 * field search are on. One IdentifyPICollector gathers these identify settings. Pre-assigned PI
 * verification, card distribution and the personal ID confirmation template are separate top-level
 * fields, and BeneficiaryData holds the accepted document types after an empty first list.
 */
package app.presets

import pl.velvenix.wfppit.domain.model.Document
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.session.AddIDConfiguration
import pl.velvenix.wfppit.session.BeneficiaryData
import pl.velvenix.wfppit.session.BeneficiaryIdentification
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
 * Despite HouseholdId in the names, VerifyHouseholdID keeps verifyMethod = false; household ID
 * appears only as nameSearchDisplayHouseholdType = HH_ID. Multiple documents are enabled through
 * VerifyByMultipleDocuments(true), while VerifyDocumentID sets only enabledConfig, the reverse of
 * EnglishFrenchScopeCardPreset. The arguments to SearchByFields appear in a different order than
 * in that preset, but they are named, so the order has no effect. As an object, the model is built
 * once on first access and then shared.
 */
object ScopeCardLightHouseholdIdPreset {
    /**
     * Witness, added IDs and pwd are on with the same values as the English/French ScopeCard
     * preset, including minWitnessCredentialsCount = 1. Pre-assigned cards are verified by BOX
     * only. The document list differs from that preset: it adds RATION_CARD and
     * ROUTING_SLIP_QR_CODE and omits DRIVING_LICENSE and FAMILY_RECORD_BOOK.
     */
    val scopeCardLightHouseholdIdConfiguration: ConfigurationModel =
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
                    verifyHouseholdName = VerifyHouseholdName(verifyMethod = false),
                    verifyByDocumentID =
                        VerifyDocumentID(
                            enabledConfig = true,
                        ),
                    verifyByMultipleDocuments = VerifyByMultipleDocuments(true),
                    searchByFields =
                        SearchByFields(
                            searchByBeneficiaryName = SearchByBeneficiaryName(),
                            isEnabled = true,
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
                    nameSearchDisplayHouseholdType = NameSearchDisplayHouseholdType.HH_ID,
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
                            Document.VOTE_CARD,
                            Document.PASSPORT,
                            Document.UNHCR_CARD,
                            Document.RATION_CARD,
                            Document.ROUTING_SLIP_QR_CODE,
                        ),
                ),
            //Sub Type
            availablePISubTypes =
                listOf(
                    PaymentInstrumentSubType.SCOPECARD_LIGHT,
                ),
        )
}
