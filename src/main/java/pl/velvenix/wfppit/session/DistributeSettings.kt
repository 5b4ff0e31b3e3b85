package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

/*
 * The settings the generic distribute flow reads from the configuration besides the collector's
 * identification (IdentifyPICollector), each with a plain default: no custom labels, no extra
 * identification steps, cards not pre-assigned to households (any card waiting for distribution may
 * be given).
 */

@Serializable
data class Toggle(val enabled: Boolean = false)

/**
 * The labels of the check of several documents (CheckBeneficiaryScreen) and the form a typed
 * beneficiary id must have (BeneficiaryIdentificationScreen; none: any).
 */
@Serializable
data class VerificationSettings(
    val documentId: LabelSetting = LabelSetting(),
    val compoundField: CompoundFieldSetting = CompoundFieldSetting(),
    val beneficiaryId: RegexSetting = RegexSetting(),
    // Nigeria's verification methods (NGDistributeScreen2): which are offered, in which order; the
    // distribute flow's first screen (DistributeFlowFragment) takes its methods' order from here.
    val householdId: VerificationMethodSetting = VerificationMethodSetting(),
    val householdName: VerificationMethodSetting = VerificationMethodSetting(),
    val personalId: VerificationMethodSetting = VerificationMethodSetting(),
    val multipleDocuments: VerificationMethodSetting = VerificationMethodSetting(),
    val searchByFields: VerificationMethodSetting = VerificationMethodSetting(),
)

/**
 * A verification method offered or not; one without an order comes after those that have one.
 */
@Serializable
data class VerificationMethodSetting(val enabled: Boolean = false, val order: Int? = null)

@Serializable
data class RegexSetting(val regex: String? = null)

@Serializable
data class LabelSetting(val labelResId: Int? = null)

@Serializable
data class CompoundFieldSetting(val labelResIds: List<Int> = emptyList())

@Serializable
data class DocumentConfig(val keys: List<String> = emptyList(), val types: List<String>? = null)

/**
 * The witnesses a distribution asks for: how many (none: no witnesses), of which document types.
 */
@Serializable
data class WitnessesSettings(val types: List<String> = emptyList(), val askForAll: Boolean = false, val count: Int? = null)

@Serializable
data class SearchField(val enabled: Boolean = true, val value: String? = null)

@Serializable
data class SearchFields(
    val nameSearch: SearchField? = SearchField(),
    val phoneSearch: SearchField? = SearchField(),
    val householdSearch: SearchField? = SearchField(),
)

/**
 * The search by fields: which fields it offers, what a name suggestion shows of the household,
 * whether the collector's ID is verified there.
 */
@Serializable
data class SearchSettings(
    val searchFields: SearchFields = SearchFields(),
    val nameDisplayType: NameSearchDisplayHouseholdType = NameSearchDisplayHouseholdType.NONE,
    val showVerification: Boolean = false,
    val groupByHousehold: Boolean = false,
)

@Serializable
data class DistributionSettings(
    val search: SearchSettings = SearchSettings(),
    val searchByIdEnabled: Boolean = false,
    val documentConfig: DocumentConfig = DocumentConfig(),
    val witnesses: WitnessesSettings = WitnessesSettings(),
    val groupByHousehold: Boolean = false,
    val multipleBeneficiaries: Toggle = Toggle(),
    val showCardInfo: Boolean = false,
    // Mozambique's scope card step: who collects is chosen among the household's members first.
    val showHouseholdCheck: Boolean = false,
)

@Serializable
data class UniqueIdentifierSettings(
    val enabled: Boolean = false,
    val excludedFlows: List<FlowType> = emptyList(),
    val documentTypes: List<Int>? = null,
)

@Serializable
data class IdentificationSettings(
    val beneficiaryLookup: Boolean = false,
    val uniqueIdentifier: UniqueIdentifierSettings = UniqueIdentifierSettings(),
    val extraIdentification: Toggle = Toggle(),
    val secondaryIdentification: Toggle = Toggle(),
)

/**
 * The barcode format the camera reads (none: any).
 */
@Serializable
data class BarcodeCameraConfig(val format: String? = null)

@Serializable
data class CameraConfig(val barcode: BarcodeCameraConfig = BarcodeCameraConfig())

/**
 * How a scanner reads a card first (where NFC serves), whether the user may switch to the other way, and whether
 * a number typed by hand may stand for a read (mockCode: Burundi's card scanner).
 */
@Serializable
data class ScannerSettings(val defaultViewType: ScannerViewType = ScannerViewType.CAMERA, val viewSwitchEnabled: Boolean = true, val mockCode: Boolean = false) {
    /** The scanner's way of reading, as Haiti's and MR's card scanners read it. */
    val scannerType: ScannerMethodType
        get() = if (defaultViewType == ScannerViewType.NFC) ScannerMethodType.NFC else ScannerMethodType.CAMERA
}

/**
 * What a scanner is set up with: settings.codePattern (no preset sets one).
 */
@Serializable
data class Scanning(val settings: ScanningCodeSettings = ScanningCodeSettings())

@Serializable
data class ScanningCodeSettings(val codePattern: String? = null)

/**
 * The codes Burkina Faso's card scanner hands its camera (ScannerCamera's cacheKey and format; no preset
 * sets them, so the camera reports each code it reads, in any format).
 */
@Serializable
data class CardCodes(val camera: CardCameraCodes = CardCameraCodes())

@Serializable
data class CardCameraCodes(val primaryCode: String? = null, val secondaryCode: String? = null)

/**
 * The settings groups MR's document scanner reads: monitoring (Sentry's, where a preset turns it on).
 */
@Serializable
data class ConfigurationSettings(val monitoring: MonitoringSettings = MonitoringSettings())

@Serializable
data class MonitoringSettings(val sentry: SentrySettings? = null)

@Serializable
data class SentrySettings(val dsn: String = "")
