package app.presets

import pl.velvenix.design.components.scanner.ScannerMethodType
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
import pl.velvenix.wfppit.session.DistributionPagerElementScreenType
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
 * Preset scope card pager configuration for the production test flavour.
 */
object ScopeCardPagerConfigPreset {

    /**
     * Same as ScopeCardConfigPreset apart from three things. First, the NFC scanner names its view
     * type and scan method explicitly, and both are NFC. Second, beneficiaryData lists five
     * documents and leaves the witness document types at their default.
     * Third, distributionPagerElements lists three screens in the order FOR_DISTRIBUTION,
     * DISTRIBUTED, RETURN, and the list keeps that order. Search by fields is off with all three
     * sub-searches null. The personal ID, witness and add-ID steps are off, and singlePIOnly is
     * true. Pre-assigned instruments are verified. Omitted
     * arguments, such as errorMessagesDuration, take the constructor defaults.
     */
    val configuration = ConfigurationModel(
        useNewSendAndReceiveEndpoints = true,
        itemType = ItemType.SCOPECARD,
        supportedLanguages = listOf(Language.ENGLISH),
        nfcScanAvailable = NfcScanAvailable(
            isAvailable = true,
            defaultScannerViewType = ScannerViewType.NFC,
            defaultScannerMethodType = ScannerMethodType.NFC,
        ),
        allowSwitchSiteWithinDP = false,
        availablePISubTypes = listOf(PaymentInstrumentSubType.SCOPECARD),
        customScannedIDCodeProcessing = false,
        identifyPICollector = IdentifyPICollector(
            beneficiaryIdentification = BeneficiaryIdentification(),
            verifyHouseholdID = VerifyHouseholdID(),
            verifyHouseholdName = VerifyHouseholdName(),
            verifyByDocumentID = VerifyDocumentID(
                enabledConfig = false,
            ),
            verifyByMultipleDocuments = VerifyByMultipleDocuments(
                available = false,
            ),
            searchByFields = SearchByFields(
                isEnabled = false,
                searchByBeneficiaryName = null,
                searchByBeneficiaryPhoneNumber = null,
                searchByHouseholdId = null,
            ),
            compoundFieldSearch = CompoundFieldSearch(false),
            witnessConfiguration = WitnessConfiguration(
                requireWitness = false,
            ),
            addIDConfiguration = AddIDConfiguration(
                addID = false,
            ),
            singlePIOnly = true,
            nameSearchDisplayHouseholdType = null,
        ),
        verifyPreAssignedPI = VerifyPreAssignedPI(
            available = true,
        ),
        distributeCard = DistributeCard(
            isEnabled = true,
        ),
        confirmation = Confirmation(
            collectorTemplate = CollectorTemplate.PERSONAL_ID_TEMPLATE,
        ),
        beneficiaryData = BeneficiaryData(
            fieldsForAddingNewCollector = emptyList(),
            documents = listOf(
                Document.BIRTH_CERTIFICATE,
                Document.NATIONAL_ID,
                Document.VOTE_CARD,
                Document.PASSPORT,
                Document.UNHCR_CARD,
            ),
        ),
        distributionPagerElements = listOf(
            DistributionPagerElementScreenType.FOR_DISTRIBUTION,
            DistributionPagerElementScreenType.DISTRIBUTED,
            DistributionPagerElementScreenType.RETURN,
        ),
    )
}
