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
import pl.velvenix.wfppit.session.SearchByBeneficiaryName
import pl.velvenix.wfppit.session.SearchByBeneficiaryPhoneNumber
import pl.velvenix.wfppit.session.SearchByFields
import pl.velvenix.wfppit.session.SearchByHouseholdId
import pl.velvenix.wfppit.session.VerifyByMultipleDocuments
import pl.velvenix.wfppit.session.VerifyDocumentID
import pl.velvenix.wfppit.session.VerifyHouseholdID
import pl.velvenix.wfppit.session.VerifyHouseholdName
import pl.velvenix.wfppit.session.VerifyPreAssignedPI
import pl.velvenix.wfppit.session.WitnessConfiguration
import pl.velvenix.wfppit.productiontest.R

/**
 * Preset SIM card configuration for the production test flavour.
 */
object SimCardConfigPreset {

    /**
     * Built once, on first access to this object, and then shared by every reader. It matches
     * VoucherConfigPreset except for four things: itemType, availablePISubTypes, the household ID
     * pattern, and the witness credential count (1 here, 2 there). A change meant for both presets must
     * be made in both. The household ID pattern accepts two shapes. The first is six digits, a
     * hyphen and eleven digits, then in brackets six digits, a hyphen, two digits, a slash and
     * three digits, as in 123456-12345678901(123456-12/123). The second is twelve digits followed
     * by one ASCII letter, as in 123456789012A. Because it is a raw string, each backslash reaches
     * the regex engine as written. errorMessagesDuration is 6000. Arguments left out, such
     * as distributionPagerElements, take the constructor defaults.
     */
    val configuration = ConfigurationModel(
        useNewSendAndReceiveEndpoints = true,
        itemType = ItemType.SIMCARD,
        supportedLanguages = listOf(Language.ENGLISH, Language.PORTUGUESE),
        nfcScanAvailable = NfcScanAvailable(isAvailable = false),
        allowSwitchSiteWithinDP = false,
        availablePISubTypes = listOf(PaymentInstrumentSubType.SIMCARD),
        customPISubTypesLabels = mapOf(
            Pair(
                PaymentInstrumentSubType.E_VOUCHER,
                R.string.voucher,
            ),
        ),
        customScannedIDCodeProcessing = false,
        identifyPICollector = IdentifyPICollector(
            beneficiaryIdentification = BeneficiaryIdentification(
                manualIdentificationRegex = """\d{6}-\d{11}\(\d{6}-\d{2}/\d{3}\)|\d{12}[A-Za-z]""",
            ),
            verifyHouseholdID = VerifyHouseholdID(),
            verifyHouseholdName = VerifyHouseholdName(),
            verifyByDocumentID = VerifyDocumentID(
                enabledConfig = true,
            ),
            verifyByMultipleDocuments = VerifyByMultipleDocuments(
                available = false,
            ),
            searchByFields = SearchByFields(
                isEnabled = true,
                searchByBeneficiaryName = SearchByBeneficiaryName(),
                searchByBeneficiaryPhoneNumber = SearchByBeneficiaryPhoneNumber(
                    isSyriaLine = false,
                ),
                searchByHouseholdId = SearchByHouseholdId(),
            ),
            compoundFieldSearch = CompoundFieldSearch(false),
            witnessConfiguration = WitnessConfiguration(
                requireWitness = true,
                minWitnessCredentialsCount = 1,
            ),
            addIDConfiguration = AddIDConfiguration(
                addID = true,
            ),
            singlePIOnly = false,
            nameSearchDisplayHouseholdType = null,
        ),
        verifyPreAssignedPI = VerifyPreAssignedPI(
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
            documents = listOf(
                Document.NATIONAL_ID,
                Document.PASSPORT,
                Document.DRIVING_LICENSE,
                Document.VOTE_CARD,
                Document.MILITARY_CENSUS_CARD,
                Document.INAS_CARD,
            ),
        ),
        errorMessagesDuration = 6000,
    )
}
