package pl.velvenix.wfppit.session

import app.enums.CodifiedEnumLookup
import javax.inject.Inject
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.domain.common.types.Country
import pl.velvenix.wfppit.di.modules.http.LogoutHelper
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import presets.Country0Preset
import presets.Country1Preset
import presets.Country2DefaultPreset
import presets.Country2ScopecardPreset
import presets.Country3Preset
import presets.Country4DefaultPreset
import presets.Country4ScopecardPreset
import presets.Country5DefaultPreset
import presets.Country5DisbursementPreset
import presets.Country5LightPreset
import presets.Country5SimCardPreset
import presets.Country6Preset
import presets.Country7DefaultPreset
import presets.Country7ScopecardPreset
import presets.Country7SimCardPreset
import presets.Country8Preset
import presets.Country9Preset
import presets.Country10DefaultPreset
import presets.Country10LightPreset
import presets.Country10TokenPreset
import presets.Country11Preset
import presets.Country12DefaultPreset
import presets.Country12ScopecardPreset
import presets.Country13BankCardOrPinPreset
import presets.Country13DefaultPreset
import presets.Country14DefaultPreset
import presets.Country14LightPreset
import presets.Country15DefaultPreset
import presets.Country15ScopecardPreset
import presets.Country16DefaultPreset
import presets.Country16LightPreset
import presets.Country16ScopecardPreset
import presets.Country17DefaultPreset
import presets.Country17LightPreset
import presets.Country17ScopecardPreset
import presets.Country17VoucherPreset
import presets.Country18Preset
import presets.Country19DefaultPreset
import presets.Country19ScopecardPreset
import presets.Country20Preset
import presets.Country21DefaultPreset
import presets.Country21DisbursementPreset
import presets.Country22DefaultPreset
import presets.Country22VoucherPreset
import presets.Country23DefaultPreset
import presets.Country23ScopecardPreset
import presets.Country24Preset
import presets.Country25DefaultPreset
import presets.Country25ScopecardPreset
import presets.Country26DefaultPreset
import presets.Country26ScopecardPreset
import presets.Country27DefaultPreset
import presets.Country27LightPreset
import presets.Country28DefaultPreset
import presets.Country28ScopecardPreset
import presets.Country28VibesPreset
import presets.Country29DefaultPreset
import presets.Country29LightPreset
import presets.Country29ScopecardPreset
import presets.Country29ZinliPreset
import presets.Country30Preset
import presets.Country31Preset

class SessionConfig @Inject constructor(
    private val userSessionReader: AuthSessionSource,
    logoutHelper: LogoutHelper
) {
    lateinit var configuration: ConfigurationModel
        private set
    val supportedSubTypes: List<PaymentInstrumentSubType>

    init {
        // Only the logout action is used here; the helper itself isn't stored.
        val logoutHelper = logoutHelper.actions

        // With no user, no country code, or a null lookup result, the lambda below is skipped and
        // the elvis branch runs. It triggers CONFIG_CHANGED and leaves configuration unset, so
        // reading it afterwards, including through needsScopeCardFlow or resolvePrimaryType,
        // throws UninitializedPropertyAccessException. The lambda ends in an assignment, so it
        // yields Unit and never sends a found country into the elvis branch.
        userSessionReader.getUserLiveData().value?.countryCode?.let {
            CodifiedEnumLookup.fromValue(Country::class.java, it)
        }?.let { country ->
            val lastPaymentSubType = userSessionReader.getPaymentInstrumentSubType()
            // The preset is chosen once, here, from the country and the session's last payment sub
            // type. A later change to lastPaymentSubType doesn't reselect it, because
            // configuration has a private setter and is assigned only in this block.
            val config = when (country) {
                is CodifiedEnum.Known -> {
                    // Branches are keyed by the declaration order of Country
                    when (country.value.ordinal) {
                        0 -> Country0Preset.configuration
                        1 -> Country1Preset.configuration
                        2 -> when (lastPaymentSubType) {
                            PaymentInstrumentSubType.SCOPECARD -> Country2ScopecardPreset.configuration
                            else -> Country2DefaultPreset.configuration
                        }
                        3 -> Country3Preset.configuration
                        4 -> when (lastPaymentSubType) {
                            PaymentInstrumentSubType.SCOPECARD -> Country4ScopecardPreset.configuration
                            else -> Country4DefaultPreset.configuration
                        }
                        5 -> when (lastPaymentSubType) {
                            PaymentInstrumentSubType.SCOPECARD -> Country5DefaultPreset.configuration
                            PaymentInstrumentSubType.SCOPECARD_LIGHT -> Country5LightPreset.configuration
                            PaymentInstrumentSubType.DISBURSEMENT -> Country5DisbursementPreset.configuration
                            PaymentInstrumentSubType.SIMCARD -> Country5SimCardPreset.configuration
                            else -> Country5DefaultPreset.configuration
                        }
                        6 -> Country6Preset.configuration
                        7 -> when (lastPaymentSubType) {
                            PaymentInstrumentSubType.SCOPECARD -> Country7ScopecardPreset.configuration
                            PaymentInstrumentSubType.SIMCARD -> Country7SimCardPreset.configuration
                            else -> Country7DefaultPreset.configuration
                        }
                        8 -> Country8Preset.configuration
                        9 -> Country9Preset.configuration
                        10 -> when (lastPaymentSubType) {
                            PaymentInstrumentSubType.SCOPECARD_LIGHT -> Country10LightPreset.configuration
                            PaymentInstrumentSubType.TOKEN -> Country10TokenPreset.configuration
                            else -> Country10DefaultPreset.configuration
                        }
                        11 -> Country11Preset.configuration
                        12 -> when (lastPaymentSubType) {
                            PaymentInstrumentSubType.SCOPECARD -> Country12ScopecardPreset.configuration
                            else -> Country12DefaultPreset.configuration
                        }
                        13 -> when (lastPaymentSubType) {
                            // BANK_CARD and PIN share one preset for this country.
                            PaymentInstrumentSubType.BANK_CARD,
                            PaymentInstrumentSubType.PIN -> Country13BankCardOrPinPreset.configuration
                            else -> Country13DefaultPreset.configuration
                        }
                        14 -> when (lastPaymentSubType) {
                            PaymentInstrumentSubType.SCOPECARD_LIGHT -> Country14LightPreset.configuration
                            else -> Country14DefaultPreset.configuration
                        }
                        15 -> when (lastPaymentSubType) {
                            PaymentInstrumentSubType.SCOPECARD -> Country15ScopecardPreset.configuration
                            else -> Country15DefaultPreset.configuration
                        }
                        16 -> when (lastPaymentSubType) {
                            PaymentInstrumentSubType.SCOPECARD -> Country16ScopecardPreset.configuration
                            PaymentInstrumentSubType.SCOPECARD_LIGHT -> Country16LightPreset.configuration
                            else -> Country16DefaultPreset.configuration
                        }
                        17 -> when (lastPaymentSubType) {
                            PaymentInstrumentSubType.SCOPECARD -> Country17ScopecardPreset.configuration
                            PaymentInstrumentSubType.SCOPECARD_LIGHT -> Country17LightPreset.configuration
                            PaymentInstrumentSubType.E_VOUCHER -> Country17VoucherPreset.configuration
                            else -> Country17DefaultPreset.configuration
                        }
                        18 -> Country18Preset.configuration
                        19 -> when (lastPaymentSubType) {
                            PaymentInstrumentSubType.SCOPECARD -> Country19ScopecardPreset.configuration
                            else -> Country19DefaultPreset.configuration
                        }
                        20 -> Country20Preset.configuration
                        21 -> when (lastPaymentSubType) {
                            PaymentInstrumentSubType.DISBURSEMENT -> Country21DisbursementPreset.configuration
                            else -> Country21DefaultPreset.configuration
                        }
                        22 -> when (lastPaymentSubType) {
                            PaymentInstrumentSubType.E_VOUCHER -> Country22VoucherPreset.configuration
                            else -> Country22DefaultPreset.configuration
                        }
                        23 -> when (lastPaymentSubType) {
                            PaymentInstrumentSubType.SCOPECARD -> Country23ScopecardPreset.configuration
                            else -> Country23DefaultPreset.configuration
                        }
                        24 -> Country24Preset.configuration
                        25 -> when (lastPaymentSubType) {
                            PaymentInstrumentSubType.SCOPECARD -> Country25ScopecardPreset.configuration
                            else -> Country25DefaultPreset.configuration
                        }
                        26 -> when (lastPaymentSubType) {
                            PaymentInstrumentSubType.SCOPECARD -> Country26ScopecardPreset.configuration
                            else -> Country26DefaultPreset.configuration
                        }
                        27 -> when (lastPaymentSubType) {
                            PaymentInstrumentSubType.SCOPECARD_LIGHT -> Country27LightPreset.configuration
                            else -> Country27DefaultPreset.configuration
                        }
                        28 -> when (lastPaymentSubType) {
                            PaymentInstrumentSubType.SCOPECARD -> Country28ScopecardPreset.configuration
                            PaymentInstrumentSubType.VIBES_CARD -> Country28VibesPreset.configuration
                            else -> Country28DefaultPreset.configuration
                        }
                        29 -> when (lastPaymentSubType) {
                            PaymentInstrumentSubType.SCOPECARD -> Country29ScopecardPreset.configuration
                            PaymentInstrumentSubType.SCOPECARD_LIGHT -> Country29LightPreset.configuration
                            PaymentInstrumentSubType.PRIROTRO -> Country29ZinliPreset.configuration
                            else -> Country29DefaultPreset.configuration
                        }
                        30 -> Country30Preset.configuration
                        31 -> Country31Preset.configuration
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                is CodifiedEnum.Unknown -> null
            }
            // A country code that maps to an unknown Country still gets the country 0 preset, so
            // later reads of configuration don't throw, and the COUNTRY_NOT_SUPPORTED action is
            // triggered.
            if (config == null) {
                configuration = Country0Preset.configuration
                logoutHelper.postValue(LogoutHelper.Action.COUNTRY_NOT_SUPPORTED)
            } else {
                configuration = config
            }
            // This runs after either assignment above, so for an unsupported country it takes the
            // country 0 preset's flag.
            userSessionReader.setUsingPit2Endpoints(configuration.useNewSendAndReceiveEndpoints)
        } ?: run {
            logoutHelper.postValue(LogoutHelper.Action.CONFIG_CHANGED)
        }
        // This is assigned outside the country chain so the val is initialised on every path, even
        // when no configuration was chosen. It comes from the session permissions, not from the
        // preset.
        supportedSubTypes = userSessionReader.getPermissions().mapNotNull { it.valueOrNull()?.getSupportedSubTypes() }.distinct()
    }

    /**
     * This is true only when SCOPECARD, SCOPECARD_PIN or SCOPECARD_LIGHT is available, the preset
     * doesn't force barcodes over the scope card number, and the session flow isn't
     * PINS_DISTRIBUTION. It reads configuration, so it throws if that was never set.
     */
    fun needsScopeCardFlow() =
        (configuration.availablePISubTypes.contains(PaymentInstrumentSubType.SCOPECARD) ||
                configuration.availablePISubTypes.contains(PaymentInstrumentSubType.SCOPECARD_PIN)
                || configuration.availablePISubTypes.contains(
            PaymentInstrumentSubType.SCOPECARD_LIGHT
        )) &&
                (!configuration.forceBarcodeOverScopecardNumber
                        && userSessionReader.getFlow() != FlowType.PINS_DISTRIBUTION)

    /**
     * Types are checked in a fixed priority and the first one present wins. A configuration
     * offering PIN and VOUCHER sub types resolves to PIN; if CARD is also present it resolves to
     * CARD. An empty list, or one with none of these six types, throws.
     */
    fun resolvePrimaryType(): PaymentInstrumentType = when {
        configuration.availablePISubTypes.any { it.type == PaymentInstrumentType.CARD } -> PaymentInstrumentType.CARD
        configuration.availablePISubTypes.any { it.type == PaymentInstrumentType.PIN } -> PaymentInstrumentType.PIN
        configuration.availablePISubTypes.any { it.type == PaymentInstrumentType.VOUCHER } -> PaymentInstrumentType.VOUCHER
        configuration.availablePISubTypes.any { it.type == PaymentInstrumentType.TOKEN } -> PaymentInstrumentType.TOKEN
        configuration.availablePISubTypes.any { it.type == PaymentInstrumentType.DISBURSEMENT } -> PaymentInstrumentType.DISBURSEMENT
        configuration.availablePISubTypes.any { it.type == PaymentInstrumentType.VERIFICATION } -> PaymentInstrumentType.VERIFICATION
        else -> {
            throw UnsupportedOperationException("Unsupported payment instrument type")
        }
    }
}
