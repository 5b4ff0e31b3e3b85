/*
 * Supplies one fixed ConfigurationModel for SCOPECARD instruments with English and French, built
 * around NFC. NfcScanAvailable sets isNfcAvailable to true and sets both the scanner view mode and
 * the scanner method to their NFC values. The other presets shown turn most lookups off, but this
 * one turns on document ID verification, field search with a last-name rule, compound field
 * search, multiple-document verification over previous entries, and adding an ID. It alone
 * requires a witness and has confirmation show a duplicates alert and the household ID on top of
 * the personal ID template.
 */
package app.presets

import pl.velvenix.design.components.scanner.ScannerMethodType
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
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

/**
 * A single-instance Kotlin object: configuration is built when the JVM initializes this class,
 * once and under its lock, so every caller gets the same reference. Unlike the other presets
 * shown, it leaves customScannedIDCodeProcessing and singlePIOnly unset and sets no available flag
 * on VerifyPreAssignedPI, so those values come from the constructor defaults rather than from this
 * file.
 */
object NfcScannerConfig {
    /**
     * The numeric limits come straight from the arguments: SearchByBeneficiaryName gets
     * maxWordLength = 4, CompoundFieldSearch gets maxSearchCompoundFields = 6, and
     * WitnessConfiguration pairs requireWitness = true with minWitnessCredentialsCount = 1. For
     * pre-assigned instruments, BOX is the only required card field, and checkBlocked is true.
     * evaCardQrCode is true and name search displays HH_ID. beneficiaryDocumentTypes holds seven
     * document types in the written order, from BIRTH_CERTIFICATE to ROUTING_SLIP_QR_CODE.
     */
    val configuration =
        ConfigurationModel(
            supportedLanguages =
                listOf(
                    Language.ENGLISH,
                    Language.FRENCH,
                ),
            nfcScanAvailable =
                NfcScanAvailable(
                    isNfcAvailable = true,
                    nfcMode = ScannerViewType.NFC,
                    scannerMethodType = ScannerMethodType.NFC,
                ),
            availablePISubTypes =
                listOf(
                    PaymentInstrumentSubType.SCOPECARD,
                ),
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
                            available = true,
                        ),
                    searchByFields =
                        SearchByFields(
                            available = true,
                            searchByLastName = SearchByBeneficiaryName(maxWordLength = 4),
                        ),
                    compoundFieldSearch =
                        CompoundFieldSearch(
                            maxSearchCompoundFields = 6,
                        ),
                    verifyByMultipleDocuments =
                        VerifyByMultipleDocuments(
                            available = true,
                            searchPreviousEntries = true,
                        ),
                    addIDConfiguration =
                        AddIDConfiguration(
                            available = true,
                        ),
                    witnessConfiguration =
                        WitnessConfiguration(
                            requireWitness = true,
                            minWitnessCredentialsCount = 1,
                        ),
                    evaCardQrCode = true,
                    nameSearchDisplayHousehold = NameSearchDisplayHouseholdType.HH_ID,
                ),
            verifyPreAssignedPI =
                VerifyPreAssignedPI(
                    requiredFields =
                        listOf(
                            CardInformation.BOX,
                        ),
                    checkBlocked = true,
                ),
            distributeCard = DistributeCard(true),
            confirmation =
                Confirmation(
                    collectorTemplate = CollectorTemplate.PERSONAL_ID_TEMPLATE,
                    showDuplicatesAlert = true,
                    showHouseholdId = true,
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
        )
}
