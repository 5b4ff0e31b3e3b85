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
     * isAvailable, so its type and method take their defaults. beneficiaryData sets documents to
     * an empty list, passes no identifications and uses rapidProSearchLength 28 instead of 14.
     * distributionPagerElement is left at its default. With searchByFields disabled, all three of
     * its sub-searches are null. The personal ID, witness and add-ID steps are all off, while
     * isPhotoRequired stays true. BeneficiaryIdentification() leaves householdIdMeaning at its
     * default, unlike the food, SIM and voucher presets, which pass a pattern. Omitted arguments
     * such as preferredMaxPaymentPrecision take the constructor defaults.
     */
    val configuration = ConfigurationModel(
        isBarcodeSupported = true,
        country = ItemType.SCOPECARD,
        languages = listOf(Language.ENGLISH),
        nfc = NfcScanAvailable(isAvailable = true),
        onPaymentSuccessType = null,
        isFtcEnabled = false,
        rawValuesEcosystems = listOf(PaymentInstrumentSubType.SCOPECARD),
        optionalValuesWithLabels = null,
        supportsRanvierCode = null,
        isComplexPaymentEnabled = false,
        identifyPICollector = IdentifyPICollector(
            identificationFlow = BeneficiaryIdentification(),
            identificationWithHouseholdID = VerifyHouseholdID(),
            identificationWithHouseholdName = VerifyHouseholdName(),
            identificationWithPersonalID = VerifyDocumentID(
                isEnabled = false,
            ),
            identificationWithTwoDocuments = VerifyByMultipleDocuments(
                documentDataLength = 6,
                areDatesValidationEnabled = false,
            ),
            identificationWithBeneficiaryName = null,
            searchByFields = SearchByFields(
                isEnabled = false,
                searchByBeneficiaryName = null,
                searchByBeneficiaryPhoneNumber = null,
                searchByHouseholdId = null,
            ),
            compoundFieldSearch = CompoundFieldSearch(
                minimumSearchTermLength = 6,
                maximumSearchItems = null,
            ),
            witnessConfiguration = WitnessConfiguration(
                isEnabled = false,
            ),
            addIDConfiguration = AddIDConfiguration(
                isEnabled = false,
            ),
            isPhotoRequired = true,
            nameSearchDisplayHouseholdType = null,
        ),
        verifyPreAssignedPI = VerifyPreAssignedPI(
            rapidProSearchLength = 30,
            allowHouseholdNumber = true,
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
            rapidProSearchLength = 28,
        ),
    )
}
