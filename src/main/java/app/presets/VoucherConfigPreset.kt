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
     * Same values as SimCardConfigPreset with three exceptions. country and rawValuesEcosystems
     * are VOUCHER and E_VOUCHER here. Two witness photos are set instead of one. The household ID
     * pattern keeps only the bracketed shape: six digits, a hyphen and eleven digits, then in
     * brackets six digits, a hyphen, two digits, a slash and three digits, as in
     * 123456-12345678901(123456-12/123). The \/ escape matches the same plain slash as the
     * unescaped / in the SIM preset, so the two patterns agree on that shape. The
     * twelve-digit-plus-letter alternative present there has no counterpart here. Here the
     * E_VOUCHER label key is also the listed ecosystem. preferredMaxPaymentPrecision is 6000 in
     * both presets, and arguments left out take the constructor defaults.
     */
    val configuration = ConfigurationModel(
        isBarcodeSupported = true,
        country = ItemType.VOUCHER,
        languages = listOf(
            Language.ENGLISH,
            Language.PORTUGUESE,
        ),
        nfc = NfcScanAvailable(isAvailable = false),
        onPaymentSuccessType = null,
        isFtcEnabled = false,
        rawValuesEcosystems = listOf(PaymentInstrumentSubType.E_VOUCHER),
        optionalValuesWithLabels = mapOf(
            Pair(
                PaymentInstrumentSubType.E_VOUCHER,
                R.string.voucher,
            ),
        ),
        supportsRanvierCode = null,
        isComplexPaymentEnabled = false,
        identifyPICollector = IdentifyPICollector(
            identificationFlow = BeneficiaryIdentification(
                householdIdMeaning = """\d{6}-\d{11}\(\d{6}-\d{2}\/\d{3}\)""",
            )
,
            identificationWithHouseholdID = VerifyHouseholdID(),
            identificationWithHouseholdName = VerifyHouseholdName(),
            identificationWithPersonalID = VerifyDocumentID(
                isEnabled = true,
            ),
            identificationWithTwoDocuments = VerifyByMultipleDocuments(
                documentDataLength = 6,
                areDatesValidationEnabled = false,
            ),
            identificationWithBeneficiaryName = null,
            searchByFields = SearchByFields(
                isEnabled = true,
                searchByBeneficiaryName = SearchByBeneficiaryName(),
                searchByBeneficiaryPhoneNumber = SearchByBeneficiaryPhoneNumber(
                    isSyriaLine = false,
                ),
                searchByHouseholdId = SearchByHouseholdId(),
            ),
            compoundFieldSearch = CompoundFieldSearch(
                minimumSearchTermLength = 6,
                maximumSearchItems = null,
            ),
            witnessConfiguration = WitnessConfiguration(
                isEnabled = true,
                photosCount = 2,
            ),
            addIDConfiguration = AddIDConfiguration(
                isEnabled = true,
            ),
            isPhotoRequired = false,
            nameSearchDisplayHouseholdType = null,
        ),
        verifyPreAssignedPI = VerifyPreAssignedPI(
            rapidProSearchLength = 30,
        ),
        distributeCard = DistributeCard(
            isEnabled = true,
        ),
        confirmation = Confirmation(
            collectorPhotoTemplate = CollectorTemplate.PERSONAL_ID_TEMPLATE,
        ),
        beneficiaryData = BeneficiaryData(
            fields = emptyList(),
            documents = emptyList(),
            identifications = listOf(
                Document.NATIONAL_ID,
                Document.PASSPORT,
                Document.DRIVING_LICENSE,
                Document.VOTE_CARD,
                Document.MILITARY_CENSUS_CARD,
                Document.INAS_CARD,
            ),
            rapidProSearchLength = 12,
        ),
        preferredMaxPaymentPrecision = 6000,
    )
}
