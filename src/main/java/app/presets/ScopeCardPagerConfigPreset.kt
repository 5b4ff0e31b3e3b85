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
     * identification documents with rapidProSearchLength 14 and leaves documents at its default.
     * Third, distributionPagerElement lists three screens in the order FOR_DISTRIBUTION,
     * DISTRIBUTED, RETURN, and the list keeps that order. Search by fields is off with all three
     * sub-searches null. The personal ID, witness and add-ID steps are off, and isPhotoRequired is
     * true. verifyPreAssignedPI allows household numbers with a search length of 30. Omitted
     * arguments, such as preferredMaxPaymentPrecision, take the constructor defaults.
     */
    val configuration = ConfigurationModel(
        isBarcodeSupported = true,
        country = ItemType.SCOPECARD,
        languages = listOf(Language.ENGLISH),
        nfc = NfcScanAvailable(
            isAvailable = true,
            type = ScannerViewType.NFC,
            method = ScannerMethodType.NFC,
        ),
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
            identifications = listOf(
                Document.BIRTH_CERTIFICATE,
                Document.NATIONAL_ID,
                Document.VOTE_CARD,
                Document.PASSPORT,
                Document.UNHCR_CARD,
            ),
            rapidProSearchLength = 14,
        ),
        distributionPagerElement = listOf(
            DistributionPagerElementScreenType.FOR_DISTRIBUTION,
            DistributionPagerElementScreenType.DISTRIBUTED,
            DistributionPagerElementScreenType.RETURN,
        ),
    )
}
