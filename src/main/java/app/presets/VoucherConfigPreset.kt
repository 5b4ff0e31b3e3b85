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
 * Preset voucher configuration for the production test flavour.
 */
object VoucherConfigPreset {

    /**
     * Same values as SimCardConfigPreset with three exceptions. itemType and availablePISubTypes
     * are VOUCHER and E_VOUCHER here. Two witness credentials are set instead of one. The household ID
     * pattern keeps only the bracketed shape: six digits, a hyphen and eleven digits, then in
     * brackets six digits, a hyphen, two digits, a slash and three digits, as in
     * 123456-12345678901(123456-12/123). The \/ escape matches the same plain slash as the
     * unescaped / in the SIM preset, so the two patterns agree on that shape. The
     * twelve-digit-plus-letter alternative present there has no counterpart here. Here the
     * E_VOUCHER label key is also the listed ecosystem. errorMessagesDuration is 6000 in
     * both presets, and arguments left out take the constructor defaults.
     */
    val configuration = ConfigurationModel(
        useNewSendAndReceiveEndpoints = true,
        itemType = ItemType.VOUCHER,
        supportedLanguages = listOf(
            Language.ENGLISH,
            Language.PORTUGUESE,
        ),
        nfcScanAvailable = NfcScanAvailable(isAvailable = false),
        allowSwitchSiteWithinDP = false,
        availablePISubTypes = listOf(PaymentInstrumentSubType.E_VOUCHER),
        customPISubTypesLabels = mapOf(
            Pair(
                PaymentInstrumentSubType.E_VOUCHER,
                R.string.voucher,
            ),
        ),
        customScannedIDCodeProcessing = false,
        identifyPICollector = IdentifyPICollector(
            beneficiaryIdentification = BeneficiaryIdentification(
                manualIdentificationRegex = """\d{6}-\d{11}\(\d{6}-\d{2}\/\d{3}\)""",
            )
,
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
                minWitnessCredentialsCount = 2,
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
