/*
 * Builds a fixed English-only ScopeCard configuration whose NFC settings make the camera the
 * default for both the scanner view and the scanner method. Household name verification is the
 * only identify method turned on. Pre-assigned PI verification is off, card distribution is on,
 * and the confirmation uses the household name template.
 */
package app.presets

import pl.velvenix.design.components.scanner.ScannerMethodType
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
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

/**
 * The object holds a single model, built on first access and shared by every reader.
 */
object ScopeCardCameraPreset {
    /**
     * Besides PaymentInstrumentSubType.SCOPECARD, this differs from BankCardPinPreset only in
     * NfcScanAvailable and in VerifyPreAssignedPI(false), which lists no card information. This is
     * the only NfcScanAvailable in these presets built with explicit arguments: isAvailable =
     * true, plus CAMERA for both ScannerViewType and ScannerMethodType. Those are two enums from
     * different packages, given matching values here.
     */
    val scopeCardCameraConfiguration: ConfigurationModel =
        ConfigurationModel(
            // Language
            supportedLanguages =
                listOf(
                    Language.ENGLISH,
                ),
            nfcScanAvailable =
                NfcScanAvailable(
                    isAvailable = true,
                    defaultScannerViewType = ScannerViewType.CAMERA,
                    defaultScannerMethodType = ScannerMethodType.CAMERA,
                ),
            // Identify PI
            customScannedIDCodeProcessing = false,
            identifyPICollector =
                IdentifyPICollector(
                    beneficiaryIdentification = BeneficiaryIdentification(),
                    verifyHouseholdID = VerifyHouseholdID(verifyMethod = false),
                    verifyHouseholdName = VerifyHouseholdName(verifyMethod = true),
                    verifyByDocumentID = VerifyDocumentID(enabledConfig = false),
                    verifyByMultipleDocuments = VerifyByMultipleDocuments(false),
                    searchByFields = SearchByFields(isEnabled = false),
                    compoundFieldSearch = CompoundFieldSearch(false),
                    witnessConfiguration = WitnessConfiguration(requireWitness = false),
                    addIDConfiguration = AddIDConfiguration(false),
                    singlePIOnly = true,
                ),
            // Payment instrument - Verify pre assigned PI
            verifyPreAssignedPI = VerifyPreAssignedPI(false),
            // Distribute Card
            distributeCard = DistributeCard(true),
            confirmation =
                Confirmation(
                    collectorTemplate = CollectorTemplate.HOUSEHOLD_NAME_TEMPLATE,
                ),
            beneficiaryData = BeneficiaryData(emptyList(), emptyList()),
            //Sub Type
            availablePISubTypes =
                listOf(
                    PaymentInstrumentSubType.SCOPECARD,
                ),
        )
}
