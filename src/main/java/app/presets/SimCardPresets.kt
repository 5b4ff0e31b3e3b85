/*
 * Holds one fixed ConfigurationModel for SIMCARD distribution. The Kotlin object builds it on
 * first access and hands the same instance to every caller. Values pass straight into named
 * constructor arguments with no computation. NfcScanAvailable() keeps its own defaults, unlike
 * ScopeCardPresets and VoucherPresets, which set the NFC view and method type explicitly.
 * Pre-assigned instruments are verified, card distribution is enabled, confirmation uses the
 * personal ID template, and singlePIOnly is true.
 */
package app.presets

import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.wfppit.domain.model.Document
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

/**
 * FoodDistributionPresets shares the switched-off collector setup but differs in four ways. It
 * leaves verifyPreAssignedPI off, sets neither itemType nor the new endpoints, lists no documents,
 * and passes nameSearchDisplayHouseholdType = null explicitly. Here that argument is omitted, so
 * the IdentifyPICollector default applies. errorMessagesDuration likewise falls back to the
 * ConfigurationModel default rather than the 6000 used by ScopeCardLightPresets and
 * VoucherPresets.
 */
object SimCardPresets {
    /**
     * Sets useNewSendAndReceiveEndpoints and itemType in the same way as ScopeCardPresets and
     * PrirotroPresets. The rest matches PrirotroPresets except that only English is offered, there is no
     * title map. Every collector check is off: no document scans, photos, witness or
     * household ID search. Five documents are listed to collect, and both scan lists are empty, so
     * none of them can be scanned.
     */
    val configuration = ConfigurationModel(
        useNewSendAndReceiveEndpoints = true,
        itemType = ItemType.SIMCARD,
        supportedLanguages = listOf(Language.ENGLISH),
        nfcScanAvailable = NfcScanAvailable(),
        availablePISubTypes = listOf(PaymentInstrumentSubType.SIMCARD),
        customScannedIDCodeProcessing = false,
        identifyPICollector = IdentifyPICollector(
            beneficiaryIdentification = BeneficiaryIdentification(),
            verifyHouseholdID = VerifyHouseholdID(verifyMethod = false),
            verifyHouseholdName = VerifyHouseholdName(verifyMethod = false),
            verifyByDocumentID = VerifyDocumentID(enabledConfig = false),
            verifyByMultipleDocuments = VerifyByMultipleDocuments(available = false),
            searchByFields = SearchByFields(isEnabled = false),
            compoundFieldSearch = CompoundFieldSearch(false),
            witnessConfiguration = WitnessConfiguration(requireWitness = false),
            addIDConfiguration = AddIDConfiguration(addID = false),
            singlePIOnly = true
        ),
        verifyPreAssignedPI = VerifyPreAssignedPI(
            available = true
        ),
        distributeCard = DistributeCard(
            isEnabled = true
        ),
        confirmation = Confirmation(
            collectorTemplate = CollectorTemplate.PERSONAL_ID_TEMPLATE
        ),
        beneficiaryData = BeneficiaryData(
            fieldsForAddingNewCollector = emptyList(),
            documents = listOf(
                Document.BIRTH_CERTIFICATE,
                Document.NATIONAL_ID,
                Document.PASSPORT,
                Document.RATION_CARD,
                Document.REFUGEE_CARD
            ),
            witnessDocumentTypes = emptyList(),
            beneficiaryDocumentTypes = emptyList()
        )
    )
}
