/*
 * Chooses the payment-instrument configuration for the signed-in user's session once, when the
 * object is built, and then answers questions about it. The constructor reads the user's country
 * code and the last payment sub type from the session source and maps the pair to a preset's
 * configuration. It then tells the session source whether to use the newer endpoints, and posts a
 * logout action when the country is missing or not recognised. The other methods, except
 * getStateOrThrow, read only the chosen configuration plus the current flow from the same session
 * source.
 */
package pl.velvenix.wfppit.session

import app.enums.CodifiedEnumLookup
import app.presets.BankCardPinPreset
import app.presets.DisbursementConfig as Country22DefaultPreset
import app.presets.FoodDistributionConfigPreset as Country5LightPreset
import app.presets.FoodDistributionPresets as Country5DisbursementPreset
import app.presets.FoodDistributionScopeConfigPreset as Country5DefaultPreset
import app.presets.FrenchScopecardPreset
import app.presets.IdentityDocumentConfig as Country13DefaultPreset
import app.presets.ScopeCardLightPresets as Country17LightPreset
import app.presets.SimCardConfig as Country7SimCardPreset
import app.presets.SimCardConfigPreset as Country17DefaultPreset
import app.presets.SimCardHouseholdIdPreset
import app.presets.TigrignaDistributionPreset
import app.presets.TigrignaHouseholdPreset
import app.presets.TigrignaTokenPreset
import app.presets.VoucherConfig as Country22VoucherPreset
import app.presets.VoucherConfigPreset as Country17VoucherPreset
import app.presets.VoucherPresets as Country17ScopecardPreset
import javax.inject.Inject
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.domain.common.types.Country
import pl.velvenix.wfppit.di.modules.http.LogoutHelper
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import presets.Country0Preset
import presets.Country2DefaultPreset
import presets.Country2ScopecardPreset
import presets.Country6Preset
import presets.Country7ScopecardPreset
import presets.Country8Preset
import presets.Country9Preset
import presets.Country11Preset
import presets.Country12DefaultPreset
import presets.Country12ScopecardPreset
import presets.Country14DefaultPreset
import presets.Country14LightPreset
import presets.Country15DefaultPreset
import presets.Country15ScopecardPreset
import presets.Country16DefaultPreset
import presets.Country16LightPreset
import presets.Country16ScopecardPreset
import presets.Country18Preset
import presets.Country19DefaultPreset
import presets.Country19ScopecardPreset
import presets.Country20Preset
import presets.Country21DefaultPreset
import presets.Country21DisbursementPreset
import presets.Country23DefaultPreset
import presets.Country23ScopecardPreset
import presets.Country24Preset
import presets.Country25DefaultPreset
import presets.Country25ScopecardPreset
import presets.Country26DefaultPreset
import presets.Country26ScopecardPreset
import presets.Country27DefaultPreset
import presets.Country27LightPreset
import presets.Country29DefaultPreset
import presets.Country29LightPreset
import presets.Country29ScopecardPreset
import presets.Country29ZinliPreset
import presets.Country30Preset

/**
 * Each instance fixes its configuration from the session values present at construction, so later
 * changes to the user or to the last sub type are not seen by this instance.
 */
class SessionConfig @Inject constructor(
    private val userSessionReader: AuthSessionSource,
    logoutHelper: LogoutHelper
) {
    /**
     * Set only in init, either to a matched preset or to Country0Preset for an unrecognised code.
     * When the session has no user, no country code, or the lookup yields nothing, it stays unset.
     * Reading it then, directly or through settings, current, needsScopeCardFlow or
     * resolvePrimaryType, throws UninitializedPropertyAccessException.
     */
    lateinit var configuration: ConfigurationModel
        private set
    val supportedSubTypes: List<PaymentInstrumentSubType>

    init {
        // The local name shadows the constructor parameter, so from here on logoutHelper means its
        // actions, the target of the postValue calls below.
        val logoutHelper = logoutHelper.actions

        // The chain reaches the country mapping only when a user is present, it has a country code
        // and the lookup returns a result. A null at any of those steps skips to the run block,
        // which posts CONFIG_CHANGED and leaves configuration unset.
        userSessionReader.getUserLiveData().value?.countryCode?.let {
            CodifiedEnumLookup.fromValue(Country::class.java, it)
        }?.let { country ->
            val lastPaymentSubType = userSessionReader.lastPaymentSubType
            // Known codes select a preset, while Unknown codes give null, which the check below
            // turns into the fallback. Because the inner when is used as a value over the Country
            // enum, the compiler requires a branch for every Country constant, so a new constant
            // needs its own mapping here.
            val config = when (country) {
                is CodifiedEnum.Known -> {
                    // The branches were numbered by the countries in the order of their codes ("cd" 5th,
                    // "et" 10th, "mz" 17th, "te" 29th, as the sub types each offers tell), which is
                    // not Country's declaration order: they name the country instead. Burkina Faso,
                    // with scope cards, takes the first such branch before "cd" (2nd); countries the
                    // app does not know had branches 0, 1, 3, 4, 28 and 31.
                    when (country.value) {
                        // Within a country, lastPaymentSubType picks the preset, and a null or
                        // unlisted sub type falls to else. For example, Burkina Faso with
                        // SCOPECARD gives Country2ScopecardPreset, and with any other value or
                        // none it gives Country2DefaultPreset.
                        Country.BURKINA_FASO -> when (lastPaymentSubType) {
                            PaymentInstrumentSubType.SCOPECARD -> Country2ScopecardPreset.configuration
                            else -> Country2DefaultPreset.configuration
                        }
                        // SCOPECARD and the else branch both give Country5DefaultPreset, so only
                        // SCOPECARD_LIGHT, DISBURSEMENT and SIMCARD change the result here.
                        Country.DEMOCRATIC_REPUBLIC_OF_CONGO -> when (lastPaymentSubType) {
                            PaymentInstrumentSubType.SCOPECARD -> Country5DefaultPreset.configuration
                            PaymentInstrumentSubType.SCOPECARD_LIGHT -> Country5LightPreset.configuration
                            PaymentInstrumentSubType.DISBURSEMENT -> Country5DisbursementPreset.configuration
                            PaymentInstrumentSubType.SIMCARD -> SimCardHouseholdIdPreset.simCardHouseholdIdConfiguration
                            else -> Country5DefaultPreset.configuration
                        }
                        // Countries mapped to a single preset ignore lastPaymentSubType entirely.
                        Country.CENTRAL_AFRICAN_REPUBLIC -> Country6Preset.configuration
                        // Here the fallback for other sub types, null included, is
                        // FrenchScopecardPreset.settings rather than a Country7 preset.
                        Country.REPUBLIC_OF_CONGO -> when (lastPaymentSubType) {
                            PaymentInstrumentSubType.SCOPECARD -> Country7ScopecardPreset.configuration
                            PaymentInstrumentSubType.SIMCARD -> Country7SimCardPreset.configuration
                            else -> FrenchScopecardPreset.settings
                        }
                        Country.CAMEROON -> Country8Preset.configuration
                        Country.COLOMBIA -> Country9Preset.configuration
                        // SCOPECARD_LIGHT and TOKEN pick their own presets, and every other value,
                        // including SCOPECARD or null, gives TigrignaHouseholdPreset.
                        Country.ETHIOPIA -> when (lastPaymentSubType) {
                            PaymentInstrumentSubType.SCOPECARD_LIGHT -> TigrignaDistributionPreset.settings
                            PaymentInstrumentSubType.TOKEN -> TigrignaTokenPreset.settings
                            else -> TigrignaHouseholdPreset.settings
                        }
                        Country.GUATEMALA -> Country11Preset.configuration
                        Country.HAITI -> when (lastPaymentSubType) {
                            PaymentInstrumentSubType.SCOPECARD -> Country12ScopecardPreset.configuration
                            else -> Country12DefaultPreset.configuration
                        }
                        Country.JORDAN -> when (lastPaymentSubType) {
                            // BANK_CARD and PIN share one branch, so either sub type yields the
                            // same bank-card preset.
                            PaymentInstrumentSubType.BANK_CARD,
                            PaymentInstrumentSubType.PIN -> BankCardPinPreset.bankCardPinConfiguration
                            else -> Country13DefaultPreset.configuration
                        }
                        Country.LEBANON -> when (lastPaymentSubType) {
                            PaymentInstrumentSubType.SCOPECARD_LIGHT -> Country14LightPreset.configuration
                            else -> Country14DefaultPreset.configuration
                        }
                        Country.MADAGASCAR -> when (lastPaymentSubType) {
                            PaymentInstrumentSubType.SCOPECARD -> Country15ScopecardPreset.configuration
                            else -> Country15DefaultPreset.configuration
                        }
                        Country.MALI -> when (lastPaymentSubType) {
                            PaymentInstrumentSubType.SCOPECARD -> Country16ScopecardPreset.configuration
                            PaymentInstrumentSubType.SCOPECARD_LIGHT -> Country16LightPreset.configuration
                            else -> Country16DefaultPreset.configuration
                        }
                        Country.MOZAMBIQUE -> when (lastPaymentSubType) {
                            PaymentInstrumentSubType.SCOPECARD -> Country17ScopecardPreset.configuration
                            PaymentInstrumentSubType.SCOPECARD_LIGHT -> Country17LightPreset.configuration
                            PaymentInstrumentSubType.E_VOUCHER -> Country17VoucherPreset.configuration
                            else -> Country17DefaultPreset.configuration
                        }
                        Country.NIGER -> Country18Preset.configuration
                        Country.NIGERIA -> when (lastPaymentSubType) {
                            PaymentInstrumentSubType.SCOPECARD -> Country19ScopecardPreset.configuration
                            else -> Country19DefaultPreset.configuration
                        }
                        Country.NORTHWEST_SYRIA -> Country20Preset.configuration
                        Country.PERU -> when (lastPaymentSubType) {
                            PaymentInstrumentSubType.DISBURSEMENT -> Country21DisbursementPreset.configuration
                            else -> Country21DefaultPreset.configuration
                        }
                        Country.PALESTINE -> when (lastPaymentSubType) {
                            PaymentInstrumentSubType.E_VOUCHER -> Country22VoucherPreset.configuration
                            else -> Country22DefaultPreset.configuration
                        }
                        Country.RWANDA -> when (lastPaymentSubType) {
                            PaymentInstrumentSubType.SCOPECARD -> Country23ScopecardPreset.configuration
                            else -> Country23DefaultPreset.configuration
                        }
                        Country.SOMALIA -> Country24Preset.configuration
                        Country.SOUTH_SUDAN -> when (lastPaymentSubType) {
                            PaymentInstrumentSubType.SCOPECARD -> Country25ScopecardPreset.configuration
                            else -> Country25DefaultPreset.configuration
                        }
                        Country.SYRIA -> when (lastPaymentSubType) {
                            PaymentInstrumentSubType.SCOPECARD -> Country26ScopecardPreset.configuration
                            else -> Country26DefaultPreset.configuration
                        }
                        Country.CHAD -> when (lastPaymentSubType) {
                            PaymentInstrumentSubType.SCOPECARD_LIGHT -> Country27LightPreset.configuration
                            else -> Country27DefaultPreset.configuration
                        }
                        // Three sub types have their own preset here, PRIROTRO among them, and any
                        // other value gives Country29DefaultPreset.
                        Country.TEMPLATE_COUNTRY -> when (lastPaymentSubType) {
                            PaymentInstrumentSubType.SCOPECARD -> Country29ScopecardPreset.configuration
                            PaymentInstrumentSubType.SCOPECARD_LIGHT -> Country29LightPreset.configuration
                            PaymentInstrumentSubType.PRIROTRO -> Country29ZinliPreset.configuration
                            else -> Country29DefaultPreset.configuration
                        }
                        Country.ZIMBABWE -> Country30Preset.configuration
                    }
                }
                is CodifiedEnum.Unknown -> null
            }
            // An Unknown country code still sets a configuration, Country0Preset's, so the getters
            // keep working, and COUNTRY_NOT_SUPPORTED is posted to the logout actions.
            if (config == null) {
                configuration = Country0Preset.configuration
                logoutHelper.postValue(LogoutHelper.Action.COUNTRY_NOT_SUPPORTED)
            } else {
                configuration = config
            }
            // Runs after either assignment, so the endpoint flag handed to the session source
            // comes from whichever configuration was chosen, the fallback included.
            userSessionReader.setUsingPit2Endpoints(configuration.useNewSendAndReceiveEndpoints)
        } ?: run {
            logoutHelper.postValue(LogoutHelper.Action.CONFIG_CHANGED)
        }
        // Computed on every path, including the one that leaves configuration unset, so the val is
        // always assigned exactly once in init. Permissions whose valueOrNull or
        // getSupportedSubTypes is null are dropped, and distinct removes repeats while keeping
        // first-seen order.
        supportedSubTypes = userSessionReader.getPermissions().mapNotNull { it.valueOrNull()?.getSupportedSubTypes() }.distinct()
    }

    /**
     * The configuration, as the scanners read it.
     */
    fun settings() = configuration

    /** The configuration under the name the card and document scanners read it. */
    fun current() = configuration

    /**
     * True only when the configuration offers at least one of SCOPECARD, SCOPECARD_PIN or
     * SCOPECARD_LIGHT, the barcode is not forced over the scope card number, and the current flow
     * is not PINS_DISTRIBUTION. The flow is read on each call, so the answer can change within a
     * session. With SCOPECARD_LIGHT available and no forced barcode, a switch to PINS_DISTRIBUTION
     * turns true into false.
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
     * Checks instrument types in a fixed priority (CARD, PIN, VOUCHER, TOKEN, DISBURSEMENT,
     * VERIFICATION) and returns the first one that any available sub type belongs to. A
     * configuration offering both PIN-type and VOUCHER-type sub types resolves to PIN.
     */
    fun resolvePrimaryType(): PaymentInstrumentType = when {
        configuration.availablePISubTypes.any { it.type == PaymentInstrumentType.CARD } -> PaymentInstrumentType.CARD
        configuration.availablePISubTypes.any { it.type == PaymentInstrumentType.PIN } -> PaymentInstrumentType.PIN
        configuration.availablePISubTypes.any { it.type == PaymentInstrumentType.VOUCHER } -> PaymentInstrumentType.VOUCHER
        configuration.availablePISubTypes.any { it.type == PaymentInstrumentType.TOKEN } -> PaymentInstrumentType.TOKEN
        configuration.availablePISubTypes.any { it.type == PaymentInstrumentType.DISBURSEMENT } -> PaymentInstrumentType.DISBURSEMENT
        configuration.availablePISubTypes.any { it.type == PaymentInstrumentType.VERIFICATION } -> PaymentInstrumentType.VERIFICATION
        else -> {
            // Reached when availablePISubTypes is empty or holds only sub types of other types, so
            // callers get an exception instead of a default.
            throw UnsupportedOperationException("Unsupported payment instrument type")
        }
    }

    /**
     * The signed-in session's state (the distribution site chosen); throws when no one is signed in.
     */
    fun getStateOrThrow(): SessionState = SessionState(userSessionReader.also { check(hasUser(it)) { "No session" } })
}
