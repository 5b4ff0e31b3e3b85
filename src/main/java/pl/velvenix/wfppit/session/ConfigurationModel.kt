package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType

/**
 * With kotlinx.serialization, properties with defaults may be missing from the input and take
 * those values. Those without defaults, such as supportedLanguages, availablePISubTypes and
 * customScannedIDCodeProcessing, must be present or decoding fails. A missing
 * distributionPagerElements becomes FOR_DISTRIBUTION, DISTRIBUTED, RETURN, in that order.
 */
@Serializable
data class ConfigurationModel(
    val useNewSendAndReceiveEndpoints: Boolean = false,
    val itemType: ItemType = ItemType.BANK_CARDS_AND_PINS,
    val supportedLanguages: List<Language>,
    val nfcScanAvailable: NfcScanAvailable,
    val locationPicker: LocationPickerConfig = LocationPickerConfig(),
    val searchPlurals: SearchPlurals = SearchPlurals(),
    val allowSwitchSiteWithinDP: Boolean = false,
    val srfSinglePIActionsEnabled: Boolean = true,
    val srfDenyAvailable: Boolean = true,
    val srfLegacyUI: Boolean = false,
    val pit2Enabled: Boolean = false,
    val allowReturn: Boolean = false,
    val selectionMode: Boolean = false,
    val enableOfflineChangeDistributionSite: Boolean = true,
    val hasUnits: Boolean = false,
    val appUpdateRedirectionLink: String = "https://play.google.com/store/apps/details?id=pl.velvenix.wfppit.cbt",
    val availablePISubTypes: List<PaymentInstrumentSubType>,
    val customPISubTypesLabels: Map<PaymentInstrumentSubType, Int> = mapOf(),
    val customPISubTypesMenuLabels: Map<PaymentInstrumentSubType, Int> = mapOf(),
    val syncOnlySelectedSubType: Boolean = false,
    val customScannedIDCodeProcessing: Boolean,
    val identifyPICollector: IdentifyPICollector,
    val verifyPreAssignedPI: VerifyPreAssignedPI,
    val distributeCard: DistributeCard,
    val confirmation: Confirmation,
    val beneficiaryData: BeneficiaryData,
    val errorMessagesDuration: Int = 3000,
    val allowedTimeDifferenceMinutes: Int = 0,
    val forceBarcodeOverScopecardNumber: Boolean = false,
    val returnCardsPrefilledOfficeSpinner: Boolean = false,
    val distributionPagerElements: List<DistributionPagerElementScreenType> = listOf(
        DistributionPagerElementScreenType.FOR_DISTRIBUTION,
        DistributionPagerElementScreenType.DISTRIBUTED,
        DistributionPagerElementScreenType.RETURN
    ),
    // The generic distribute flow's settings (DistributeSettings.kt).
    val verification: VerificationSettings = VerificationSettings(),
    val distribution: DistributionSettings = DistributionSettings(),
    val identification: IdentificationSettings = IdentificationSettings(),
    val photoMatch: Toggle = Toggle(),
    val paymentInstruments: Toggle = Toggle(),
    val normalizeScannedPersonalId: Boolean = false,
    val configLimit: Int = 0,
    // The cancel scanners' handling of a failed lookup: strict plays the error sound too.
    val strictMode: Boolean = false,
    // The change-site scanner: how it takes a code, and how many cards one change takes (none set: any number).
    val scanMode: ScanMode = ScanMode.BOX,
    val limit: Int = Int.MAX_VALUE,
    val cameraConfig: CameraConfig = CameraConfig(),
    val scannerSettings: ScannerSettings = ScannerSettings(),
    // The code pattern a scanner is set up with (Ethiopia's ration card scanner hands it to its camera).
    val scanning: Scanning = Scanning(),
    val cardCodes: CardCodes = CardCodes(),
    // The most cards one scan screen takes (Mozambique's scope cards; none set: any number).
    val maxNumberOfScans: Int = Int.MAX_VALUE,
    val settings: ConfigurationSettings = ConfigurationSettings(),
) {
    /** The scanner's settings under the name Haiti's and MR's card scanners read. */
    val scanner: ScannerSettings get() = scannerSettings
}
