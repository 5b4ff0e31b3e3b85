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
     * view type and scan method both NFC. rawValuesEcosystems is SCOPECARD rather than
     * SCOPECARD_LIGHT. A change to any shared value has to be repeated in that preset. Barcodes
     * stay off and country is null. The household ID pattern accepts ten digits, as in 0123456789,
     * or three digits, a hyphen and eight digits, as in 012-34567890. The same single DISBURSEMENT
     * entry, labelled food_distribution, fills both optionalValuesWithLabels and
     * supportsRanvierCode. The two-document check uses documentDataLength 4 with date validation
     * on, and two witness photos are set. Items to collect at pre-assigned verification are a
     * single BOX. beneficiaryData passes five documents, whereas the pager preset passes the same
     * list as identifications.
     */
    val configuration = ConfigurationModel(
        isBarcodeSupported = false,
        country = null,
        languages = listOf(Language.ENGLISH, Language.FRENCH),
        nfc = NfcScanAvailable(
            isAvailable = true,
            type = ScannerViewType.NFC,
            method = ScannerMethodType.NFC,
        ),
        onPaymentSuccessType = null,
        isFtcEnabled = false,
        rawValuesEcosystems = listOf(PaymentInstrumentSubType.SCOPECARD),
        optionalValuesWithLabels = mapOf(
            Pair(
                PaymentInstrumentSubType.DISBURSEMENT,
                R.string.food_distribution,
            ),
        ),
        supportsRanvierCode = mapOf(
            Pair(
                PaymentInstrumentSubType.DISBURSEMENT,
                R.string.food_distribution,
            ),
        ),
        isComplexPaymentEnabled = false,
        identifyPICollector = IdentifyPICollector(
            identificationFlow = BeneficiaryIdentification(
                householdIdMeaning = """\d{10}|\d{3}-\d{8}""",
            )
,
            identificationWithHouseholdID = VerifyHouseholdID(),
            identificationWithHouseholdName = VerifyHouseholdName(),
            identificationWithPersonalID = VerifyDocumentID(
                isEnabled = true,
            ),
            identificationWithTwoDocuments = VerifyByMultipleDocuments(
                documentDataLength = 4,
                areDatesValidationEnabled = true,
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
            isPhotoRequired = true,
            searchByFields = SearchByFields(
                isEnabled = true,
                searchByBeneficiaryName = SearchByBeneficiaryName(),
                searchByBeneficiaryPhoneNumber = null,
                searchByHouseholdId = null,
            ),
            identificationWithBeneficiaryName = null,
            nameSearchDisplayHouseholdType = NameSearchDisplayHouseholdType.HOUSEHOLD_ID,
        ),
        verifyPreAssignedPI = VerifyPreAssignedPI(
            rapidProSearchLength = 18,
            areItemsToCollect = listOf(CardInformation.BOX),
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
            documents = listOf(
                Document.BIRTH_CERTIFICATE,
                Document.NATIONAL_ID,
                Document.VOTE_CARD,
                Document.PASSPORT,
                Document.UNHCR_CARD,
            ),
            rapidProSearchLength = 28,
        ),
    )
}
