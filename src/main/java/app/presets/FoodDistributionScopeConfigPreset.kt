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
import pl.velvenix.wfppit.productiontest.R

/**
 * Preset food distribution scope configuration for the production test flavour.
 */
object FoodDistributionScopeConfigPreset {

    /**
     * Mirrors FoodDistributionConfigPreset except for two settings. NFC is available here, with
     * view type and scan method both NFC. availablePISubTypes is SCOPECARD rather than
     * SCOPECARD_LIGHT. A change to any shared value has to be repeated in that preset. No itemType
     * is set and send and receive keeps to the old endpoints. The household ID pattern accepts ten digits, as in 0123456789,
     * or three digits, a hyphen and eight digits, as in 012-34567890. The same single DISBURSEMENT
     * entry, labelled food_distribution, fills both customPISubTypesLabels and
     * customPISubTypesMenuLabels. Verification by several documents is on, and two witness
     * credentials are set. Pre-assigned verification shows a single BOX. beneficiaryData passes
     * five witness document types, whereas the pager preset passes the same list as documents.
     */
    val configuration = ConfigurationModel(
        useNewSendAndReceiveEndpoints = false,
        supportedLanguages = listOf(Language.ENGLISH, Language.FRENCH),
        nfcScanAvailable = NfcScanAvailable(
            isAvailable = true,
            defaultScannerViewType = ScannerViewType.NFC,
            defaultScannerMethodType = ScannerMethodType.NFC,
        ),
        allowSwitchSiteWithinDP = false,
        availablePISubTypes = listOf(PaymentInstrumentSubType.SCOPECARD),
        customPISubTypesLabels = mapOf(
            Pair(
                PaymentInstrumentSubType.DISBURSEMENT,
                R.string.food_distribution,
            ),
        ),
        customPISubTypesMenuLabels = mapOf(
            Pair(
                PaymentInstrumentSubType.DISBURSEMENT,
                R.string.food_distribution,
            ),
        ),
        customScannedIDCodeProcessing = false,
        identifyPICollector = IdentifyPICollector(
            beneficiaryIdentification = BeneficiaryIdentification(
                manualIdentificationRegex = """\d{10}|\d{3}-\d{8}""",
            )
,
            verifyHouseholdID = VerifyHouseholdID(),
            verifyHouseholdName = VerifyHouseholdName(),
            verifyByDocumentID = VerifyDocumentID(
                enabledConfig = true,
            ),
            verifyByMultipleDocuments = VerifyByMultipleDocuments(
                available = true,
            ),
            compoundFieldSearch = CompoundFieldSearch(false),
            witnessConfiguration = WitnessConfiguration(
                requireWitness = true,
                minWitnessCredentialsCount = 2,
            ),
            addIDConfiguration = AddIDConfiguration(
                addID = true,
            ),
            singlePIOnly = true,
            searchByFields = SearchByFields(
                isEnabled = true,
                searchByBeneficiaryName = SearchByBeneficiaryName(),
                searchByBeneficiaryPhoneNumber = null,
                searchByHouseholdId = null,
            ),
            nameSearchDisplayHouseholdType = NameSearchDisplayHouseholdType.HH_ID,
        ),
        verifyPreAssignedPI = VerifyPreAssignedPI(
            cardInformation = listOf(CardInformation.BOX),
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
            witnessDocumentTypes = listOf(
                Document.BIRTH_CERTIFICATE,
                Document.NATIONAL_ID,
                Document.VOTE_CARD,
                Document.PASSPORT,
                Document.UNHCR_CARD,
            ),
        ),
    )
}
