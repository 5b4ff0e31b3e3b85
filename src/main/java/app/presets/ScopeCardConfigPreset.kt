package app.presets

import pl.velvenix.domain.common.types.ItemType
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
 * Preset scope card configuration for the production test flavour.
 */
object ScopeCardConfigPreset {

    /**
     * Matches ScopeCardPagerConfigPreset except in three places. The NFC scanner passes only
     * isAvailable, so its type and method take their defaults. beneficiaryData sets witness
     * document types to an empty list and passes no documents.
     * distributionPagerElements is left at its default. With searchByFields disabled, all three of
     * its sub-searches are null. The personal ID, witness and add-ID steps are all off, while
     * singlePIOnly stays true. BeneficiaryIdentification() leaves manualIdentificationRegex at its
     * default, unlike the food, SIM and voucher presets, which pass a pattern. Omitted arguments
     * such as errorMessagesDuration take the constructor defaults.
     */
    val configuration = ConfigurationModel(
        useNewSendAndReceiveEndpoints = true,
        itemType = ItemType.SCOPECARD,
        supportedLanguages = listOf(Language.ENGLISH),
        nfcScanAvailable = NfcScanAvailable(isAvailable = true),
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
            witnessDocumentTypes = emptyList(),
        ),
    )
}
