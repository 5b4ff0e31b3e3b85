/*
 * Persists the app's session state in one SharedPreferences instance, with a fixed preference key
 * for each value. Simple values are stored directly, structured ones as JSON through
 * kotlinx.serialization, and date-times through the getDateTime/setDateTime extension helpers. The
 * signed-in principal and the fetched user are also mirrored in lazily created LiveData seeded
 * from the stored values. principalAuthenticated, userAuthenticatedAndFetched and logout write
 * preferences first and then push the new value to observers. Most writes use apply, which updates
 * the in-memory map at once and saves to disk in the background, while setAuthState commits
 * synchronously so a failed write surfaces as an exception.
 */
package pl.velvenix.wfppit.session

import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import net.openid.appauth.AuthState

import org.joda.time.DateTime
import org.json.JSONException

import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.domain.common.types.Office
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.main.location.DistributionLocation
import pl.velvenix.wfppit.utils.FeatureFlags
import pl.velvenix.wfppit.utils.FeatureFlagsWrapper
import pl.velvenix.wfppit.utils.Permission
import pl.velvenix.wfppit.utils.PermissionWrapper
import pl.velvenix.wfppit.utils.getDateTime
import pl.velvenix.wfppit.utils.setDateTime

import java.util.UUID

/**
 * Each getter reads the preferences on every call, so values written by apply are visible
 * immediately in this process.
 */
class PreferencesSessionStore(appPreferences: SharedPreferences) : SessionStorage {
  private val preferences: SharedPreferences = appPreferences
  private val logger: Logger = LoggerFactory.getLogger(PreferencesSessionStore::class.java)
  private val lastSyncKey = "last_sync_key"
  private val lastFailedSyncKey = "last_failed_sync_key"
  private val appVersionKey = "app_version_key"
  private val instanceIdKey = "instance_id_key"
  private val paymentInstrumentsLastRefreshTimeKey = "payment_instruments_last_refresh_time_key"
  private val beneficiariesLastRefreshTimeKey = "beneficiaries_last_refresh_time_key"
  private val disbursementTransactionsLastRefreshTimeKey = "disbursement_transactions_last_refresh_time_key"
  private val disbursementAlreadyDistributedEventsLastRefreshTimeKey = "disbursement_already_distributed_events_last_refresh_time_key"
  private val governorateInfoLastRefreshTimeKey = "disbursement_governorate_info_last_refresh_time_key"
  private val verificationDataLastRefreshTimeKey = "verification_data_last_refresh_time_key"
  private val lastScreenChangeTimeKey = "last_screen_change_time"
  private val screenLockStateKey = "screen_lock_state_key"
  private val usingPit2EndpointsKey = "using_pit_2_endpoints_key"
  private val flowKey = "flow_key"
  private val subFlowKey = "sub_flow_key"
  private val piSubTypeKey = "pi_sub_type_key"
  private val itemTypeKey = "item_type_key"
  private val synchronizedPiSubTypeKey = "synchronized_pi_sub_type_key"
  private val syncOnlySelectedSubTypeKey = "sync_only_selected_sub_type_key"
  private val officesKey = "offices_key"
  private val siteIdKey = "site_id_key"
  private val previousFlowTypeKey = "previous_flow_type_key"
  private val previousSiteIdKey = "previous_site_id_key"
  private val permissionsKey = "permissions_key"
  private val authStateKey = "auth_state_key"
  private val customUrlKey = "custom_url_key"
  private val syncInterruptedStateKey = "sync_interrupted_state_key"
  /**
   * Class.toString yields "class " plus the fully qualified name, so these three keys change if
   * the class is renamed or moved, and values stored under the old keys are then no longer found.
   */
  private val accessTokenKey = PreferencesSessionStore::class.java.toString() + ".authenticatedPrincipal.accessToken"
  private val userKey = PreferencesSessionStore::class.java.toString() + ".authenticatedPrincipal.user"
  private val usernameKey = PreferencesSessionStore::class.java.toString() + ".authenticatedPrincipal.username"
  private val availablePiTypeKey = "available_pi_type_key"
  private val readinessTokensKey = "readiness_tokens_key"
  private val featureFlagsKey: String = "feature_flags_key"
  private val remoteAppVersionKey: String = "remote_app_version_key"
  private val timeFraudDetectionThresholdKey: String = "time_fraud_detection_threshold_key"
  private val distributionLocationKey: String = "distribution_location_key"
  private val notificationDialogPresentedKey: String = "notification_dialog_presented_key"

  // Starts with the principal currently stored in the preferences
  @get:JvmName("principalLiveDataDelegate")
  private val principalLiveData: MutableLiveData<AuthenticatedPrincipal?> by lazy {
    // A principal is restored only when both the token and the username are stored; if either is
    // missing, observers start with null.
    val accessToken = preferences.getString(accessTokenKey, null)
    val username = preferences.getString(usernameKey, null)
    MutableLiveData<AuthenticatedPrincipal?>(
        if (accessToken != null && username != null) AuthenticatedPrincipal(accessToken, username) else null
    )
  }

  // Starts with the user currently stored in the preferences
  @get:JvmName("userLiveDataDelegate")
  private val userLiveData: MutableLiveData<User?> by lazy {
    // Decoding uses the json instance declared below; this works because the lazy block runs on
    // first access, after construction has finished. Malformed stored JSON makes decodeFromString
    // throw on that first access.
    MutableLiveData<User?>(preferences.getString(userKey, null)?.let { json.decodeFromString<User>(it) })
  }

  /**
   * explicitNulls = false leaves null properties out when encoding and lets missing nullable
   * fields decode as null; ignoreUnknownKeys tolerates extra fields in stored JSON; encodeDefaults
   * writes properties that still hold their default values.
   */
  private val json = Json {
    explicitNulls = false
    ignoreUnknownKeys = true
    encodeDefaults = true
  }

  override fun setDistributionLocation(location: DistributionLocation) {
    // Encoded with the default Json instance, the same one getDistributionLocation decodes with,
    // not the configured json field.
    val encodedString = Json.encodeToString(location)
    preferences.edit().putString(distributionLocationKey, encodedString).apply()
  }

  override fun setRemoteAppVersion(versionCode: Int) {
    preferences.edit().putInt(remoteAppVersionKey, versionCode).apply()
  }

  override fun clearRefreshTimes() {
    // Writes empty strings instead of removing the keys; what the getters then return depends on
    // getDateTime. Each key gets its own editor and apply.
    preferences.edit().putString(paymentInstrumentsLastRefreshTimeKey, "").apply()
    preferences.edit().putString(beneficiariesLastRefreshTimeKey, "").apply()
    preferences.edit().putString(disbursementTransactionsLastRefreshTimeKey, "").apply()
    preferences.edit().putString(governorateInfoLastRefreshTimeKey, "").apply()
    preferences.edit().putString(disbursementAlreadyDistributedEventsLastRefreshTimeKey, "").apply()
    preferences.edit().putString(verificationDataLastRefreshTimeKey, "").apply()
  }

  override fun setFeatureFlags(featureFlags: List<CodifiedEnum<FeatureFlags, String>>) {
    // The list is wrapped in an object before encoding; getFeatureFlags decodes the same wrapper
    // type.
    val wrapper = FeatureFlagsWrapper(featureFlags = featureFlags)
    preferences.edit().putString(featureFlagsKey, json.encodeToString(wrapper)).apply()
  }

  override fun getFlow(): FlowType = try {
    // The non-null default makes the !! hold when the key is absent. A stored name that is no
    // longer a FlowType constant, such as "FOO", throws IllegalArgumentException and falls back to
    // NOT_SELECTED.
    FlowType.valueOf(preferences.getString(flowKey, FlowType.NOT_SELECTED.name)!!)
  } catch (_: IllegalArgumentException) {
    FlowType.NOT_SELECTED
  }

  /**
   * Missing parts become empty strings around a single space: first name "Ann" with no last name
   * gives "Ann ", and no user at all gives " ".
   */
  override fun getUserFullName(): String =
      "${userLiveData.value?.firstName ?: ""} ${userLiveData.value?.lastName ?: ""}"

  override fun getCustomUrl(): String? = preferences.getString(customUrlKey, null)

  override fun getSynchronizedPaymentInstrumentSubType(): PaymentInstrumentSubType? {
    val code = preferences.getString(synchronizedPiSubTypeKey, null)
    // Returns null when nothing is stored, when no constant has that code, or when more than one
    // constant shares it.
    return PaymentInstrumentSubType.values().singleOrNull {
      it.code == code
    }
  }

  override fun addReadinessToken(readinessToken: String?) {
    // Null tokens are ignored. The set returned by getStringSet is copied before it is changed, as
    // SharedPreferences requires, and adding a token that is already present leaves the set as it
    // was.
    if (readinessToken != null) {
      val readinessTokens = preferences.getStringSet(readinessTokensKey, emptySet())?.toMutableSet()
          ?: mutableSetOf()
      readinessTokens.add(readinessToken)
      preferences.edit().putStringSet(readinessTokensKey, readinessTokens).apply()
    }
  }

  override fun getAppVersion(): String? = preferences.getString(appVersionKey, null)

  override fun getGovernorateInfoRefreshTime(): DateTime? {
    return preferences.getDateTime(governorateInfoLastRefreshTimeKey)
  }

  override fun getPermissions(): List<CodifiedEnum<Permission, String>> {
    val json = preferences.getString(permissionsKey, null)
    // An absent or blank value yields an empty list rather than a decode error.
    return if (json != null && !json.isNullOrBlank()) {
      this.json.decodeFromString<PermissionWrapper>(json).permissions
    } else {
      emptyList()
    }
  }

  override fun clearReadinessTokens() {
    // Stores an empty set rather than removing the key, so getReadinessTokens afterwards returns
    // an empty list, not null.
    preferences.edit().putStringSet(readinessTokensKey, emptySet()).apply()
  }

  override fun setFlow(flow: FlowType) {
    logger.info("setFlow: {}", flow.name)
    // The current flow is read before it is overwritten, so the previous-flow key always holds the
    // value being replaced; setting the same flow twice makes previous and current equal.
    preferences.edit()
        .putString(previousFlowTypeKey, getFlow().name)
        .putString(flowKey, flow.name).apply()
  }

  override fun setUsingPit2Endpoints(usingPit2Endpoints: Boolean) {
    preferences.edit().putBoolean(usingPit2EndpointsKey, usingPit2Endpoints).apply()
  }

  override fun setVerificationDataRefreshTime(refreshTime: DateTime?) {
    preferences.setDateTime(verificationDataLastRefreshTimeKey, refreshTime)
  }

  override fun setGovernorateInfoRefreshTime(refreshTime: DateTime?) {
    preferences.setDateTime(governorateInfoLastRefreshTimeKey, refreshTime)
  }

  override fun userAuthenticatedAndFetched(user: User) {
    logger.info("userAuthenticatedAndFetched {}", user)
    val edit = preferences.edit()
    writeUser(edit, user)
    edit.apply()
    // setValue must run on the main thread, as LiveData requires; the preferences are updated
    // first, so observers reading back through getters see the new user.
    userLiveData.setValue(user)
  }

  override fun getAuthState(): AuthState? {
    return preferences.getString(authStateKey, null)?.let {
      try {
        // A stored state that cannot be parsed is treated the same as no stored state.
        AuthState.jsonDeserialize(it)
      } catch (ex: JSONException) {
        null
      }
    }
  }

  override fun getPrincipalLiveData(): MutableLiveData<AuthenticatedPrincipal?> = principalLiveData

  override fun getOrCreateInstanceId(): String {
    var instanceId = preferences.getString(instanceIdKey, null)
    // The ID is generated once and then kept across calls; logout does not remove it.
    if (instanceId != null) {
      return instanceId
    } else {
      instanceId = UUID.randomUUID().toString()
      preferences.edit().putString(instanceIdKey, instanceId).apply()
      return instanceId
    }
  }

  override fun getVerificationDataRefreshTime(): DateTime? {
    return preferences.getDateTime(verificationDataLastRefreshTimeKey)
  }

  override fun getPaymentInstrumentsRefreshTime(): DateTime? {
    return preferences.getDateTime(paymentInstrumentsLastRefreshTimeKey)
  }

  override fun setAuthState(authState: AuthState) {
    val preferencesEditor = preferences.edit()
    preferencesEditor.putString(authStateKey, authState.jsonSerializeString())
    // commit writes synchronously and returns false on failure; unlike apply, the caller learns
    // when the auth state was not saved.
    if (!preferencesEditor.commit()) {
      throw IllegalStateException("Failed to write auth state to storage")
    }
  }

  /**
   * With nothing stored, the current time is returned, so any elapsed time measured from it starts
   * at zero.
   */
  override fun getLastScreenChangeTime(): DateTime = preferences.getDateTime(lastScreenChangeTimeKey)
      ?: DateTime()

  override fun getUserLiveData(): MutableLiveData<User?> = userLiveData

  override fun getOffices(): List<Office>? {
    val json = preferences.getString(officesKey, null)
    // Returns an empty list, not null, when nothing or only blank text is stored.
    return if (json != null && !json.isNullOrBlank()) {
      this.json.decodeFromString<List<Office>>(json)
    } else {
      emptyList()
    }
  }

  override fun setSynchronizedPaymentInstrumentSubType(paymentInstrumentSubType: PaymentInstrumentSubType?) {
    // A null subtype puts a null string, which removes the key, so the getter then returns null.
    preferences.edit().putString(
        synchronizedPiSubTypeKey,
        paymentInstrumentSubType?.code
    ).apply()
  }

  override fun setSubFlow(subFlow: SubFlowType) {
    logger.info("setSubFlow: {}", subFlow.name)
    preferences.edit().putString(subFlowKey, subFlow.name).apply()
  }

  override fun principalAuthenticated(principal: AuthenticatedPrincipal) {
    logger.info("principalAuthenticated {}", principal.username)
    val preferencesEditor = preferences.edit()
    writePrincipal(preferencesEditor, principal)
    preferencesEditor.apply()
    // Preferences are written before observers are notified, matching userAuthenticatedAndFetched.
    principalLiveData.setValue(principal)
  }

  override fun getPreviousFlow(): FlowType = try {
    // Same fallback as getFlow: a missing or unrecognised name gives NOT_SELECTED.
    FlowType.valueOf(
        preferences.getString(
            previousFlowTypeKey,
            FlowType.NOT_SELECTED.name
        )!!
    )
  } catch (_: IllegalArgumentException) {
    FlowType.NOT_SELECTED
  }

  override fun getDisbursementAlreadyDistributedEventsRefreshTime() = preferences.getDateTime(
      disbursementAlreadyDistributedEventsLastRefreshTimeKey
  )

  override fun isScreenLocked(): Boolean {
    return preferences.getBoolean(screenLockStateKey, false)
  }

  override fun getPaymentInstrumentSubType(): PaymentInstrumentSubType? {
    val code = preferences.getString(piSubTypeKey, null)
    return PaymentInstrumentSubType
        .values().singleOrNull {
          it.code == code
        }
  }

  override fun setFraudDetectionThreshold(timeInMinutes: Int) {
    preferences.edit().putInt(timeFraudDetectionThresholdKey, timeInMinutes).apply()
  }

  override fun setSyncInterrupted(syncInterrupted: Boolean) {
    preferences.edit().putBoolean(syncInterruptedStateKey, syncInterrupted).apply()
  }

  override fun isSyncOnlySelectedSubType(): Boolean =
      preferences.getBoolean(syncOnlySelectedSubTypeKey, false)

  override fun getFraudDetectionThreshold(): Int {
    // Returns 0 when no threshold was set or after logout removed it.
    return preferences.getInt(timeFraudDetectionThresholdKey, 0)
  }

  override fun setSiteId(siteId: String) {
    // The current site ID is copied to the previous-site key before being replaced; on the first
    // call the previous site becomes "".
    preferences.edit().putString(previousSiteIdKey, getSiteId())
        .putString(
            siteIdKey,
            siteId
        ).apply()
  }

  override fun isNotificationDialogPresented(): Boolean {
    return preferences.getBoolean(notificationDialogPresentedKey, false)
  }

  override fun isUsingPit2Endpoints(): Boolean =
      preferences.getBoolean(usingPit2EndpointsKey, false)

  override fun setCustomUrl(customUrl: String?) {
    // A null URL removes the key, so getCustomUrl returns null again.
    preferences.edit().putString(customUrlKey, customUrl).apply()
  }

  override fun setLastFailedSync(dateTime: String?) {
    preferences.edit().putString(lastFailedSyncKey, dateTime).apply()
  }

  override fun setLastScreenChangeTime(dateTime: DateTime?) {
    preferences.setDateTime(lastScreenChangeTimeKey, dateTime)
  }

  override fun getDistributionLocation(): DistributionLocation {
    return preferences.getString(distributionLocationKey, null)?.let {
      // Absent data gives a default-constructed DistributionLocation, so callers never get null.
      Json.decodeFromString<DistributionLocation>(it)
    } ?: DistributionLocation()
  }

  override fun setDisbursementTransactionsRefreshTime(refreshTime: DateTime?) {
    preferences.setDateTime(disbursementTransactionsLastRefreshTimeKey, refreshTime)
  }

  override fun setDisbursementAlreadyDistributedEventsRefreshTime(refreshTime: DateTime?) {
    preferences.setDateTime(disbursementAlreadyDistributedEventsLastRefreshTimeKey, refreshTime)
  }

  override fun clearPaymentInstrumentsRefreshTime() {
    // Same empty-string write as clearRefreshTimes, limited to the payment instruments key.
    preferences.edit().putString(paymentInstrumentsLastRefreshTimeKey, "").apply()
  }

  override fun getBeneficiariesRefreshTime(): DateTime? {
    return preferences.getDateTime(beneficiariesLastRefreshTimeKey)
  }

  override fun getUserIdentifier(): String {
    // An empty string when no user is loaded, as in the other user getters.
    return userLiveData.value?.identifier ?: ""
  }

  override fun setPermissions(permissions: List<CodifiedEnum<Permission, String>>) {
    val wrapper = PermissionWrapper(permissions = permissions)
    preferences.edit().putString(permissionsKey, json.encodeToString(wrapper)).apply()
  }

  override fun setLastSync(lastSync: String?) {
    preferences.edit().putString(lastSyncKey, lastSync).apply()
  }

  override fun setBeneficiariesRefreshTime(refreshTime: DateTime?) {
    preferences.setDateTime(beneficiariesLastRefreshTimeKey, refreshTime)
  }

  override fun setPaymentInstrumentsRefreshTime(refreshTime: DateTime?) {
    preferences.setDateTime(paymentInstrumentsLastRefreshTimeKey, refreshTime)
  }

  override fun getReadinessTokens(): List<String>? {
    // Null only when the key was never written or was removed by logout; an empty list after
    // clearReadinessTokens.
    return preferences.getStringSet(readinessTokensKey, null)?.toList()
  }

  override fun setScreenLocked(locked: Boolean) {
    preferences.edit().putBoolean(screenLockStateKey, locked).apply()
  }

  override fun getUserEmail(): String = userLiveData.value?.email ?: ""

  override fun setSyncOnlySelectedSubType(onlySelectedSubType: Boolean) {
    preferences.edit().putBoolean(syncOnlySelectedSubTypeKey, onlySelectedSubType).apply()
  }

  override fun logout() {
    logger.debug("userLoggedOut")
    // Principal and user are cleared on one editor, so a single apply removes both; the LiveData
    // values are reset only after that.
    val preferencesEditor = preferences.edit()
    writePrincipal(preferencesEditor, null)
    writeUser(preferencesEditor, null)
    preferencesEditor.apply()
    principalLiveData.setValue(null)
    userLiveData.setValue(null)
  }

  override fun getPreviousSiteId(): String = preferences.getString(previousSiteIdKey, "") ?: ""

  override fun getDisbursementTransactionsRefreshTime(): DateTime? {
    return preferences.getDateTime(disbursementTransactionsLastRefreshTimeKey)
  }

  override fun getRemoteAppVersionCode() = preferences.getInt(remoteAppVersionKey, 0)

  override fun getLastFailedSync(): String? = preferences.getString(lastFailedSyncKey, null)

  /**
   * Two separate edits store the subtype code and its item type name. A null subtype removes both
   * keys, after which getItemType falls back to BANK_CARDS_AND_PINS.
   */
  override fun setPaymentInstrumentSubTypeAndItemType(paymentInstrumentSubType: PaymentInstrumentSubType?) {
    preferences.edit().putString(
        piSubTypeKey,
        paymentInstrumentSubType?.code
    ).apply()

    preferences.edit().putString(
        itemTypeKey,
        paymentInstrumentSubType?.itemType?.name
    ).apply()
  }

  override fun getUserLastName(): String = userLiveData.value?.lastName ?: ""

  override fun setNotificationDialogPresented() {
    preferences.edit().putBoolean(notificationDialogPresentedKey, true).apply()
  }

  override fun resetAppVersion() {
    // Writes a fixed value that getAppVersion then returns.
    preferences.edit().putString(appVersionKey, "1403").apply()
  }

  override fun getLastSync(): String = preferences.getString(lastSyncKey, "") ?: ""

  override fun isSyncInterrupted(): Boolean {
    return preferences.getBoolean(syncInterruptedStateKey, false)
  }

  override fun getSiteId(): String = preferences.getString(siteIdKey, "") ?: ""

  override fun setOffices(offices: List<Office>) {
    preferences.edit().putString(officesKey, json.encodeToString(offices)).apply()
  }

  /**
   * Stages changes on the caller's editor without applying them, so the caller decides when they
   * are saved. A null principal removes the login together with flow, site, sync, permission,
   * office, subtype and token keys. It leaves the sub-flow, previous flow, refresh times, instance
   * ID, auth state, custom URL and feature flags in place.
   */
  fun writePrincipal(editor: SharedPreferences.Editor, authenticatedPrincipal: AuthenticatedPrincipal?) {
    val usernameKey: String = this.usernameKey
    val accessTokenKey: String = this.accessTokenKey
    if (authenticatedPrincipal == null) {
      editor.remove(accessTokenKey)
      editor.remove(usernameKey)
      editor.remove(flowKey)
      editor.remove(siteIdKey)
      editor.remove(previousSiteIdKey)
      editor.remove(lastSyncKey)
      editor.remove(permissionsKey)
      editor.remove(officesKey)
      editor.remove(availablePiTypeKey)
      editor.remove(piSubTypeKey)
      editor.remove(itemTypeKey)
      editor.remove(readinessTokensKey)
      editor.remove(remoteAppVersionKey)
      editor.remove(timeFraudDetectionThresholdKey)
      editor.remove(readinessTokensKey)
    } else {
      editor.putString(accessTokenKey, authenticatedPrincipal.accessToken)
      editor.putString(usernameKey, authenticatedPrincipal.username)
    }
  }

  override fun getSubFlow(): SubFlowType = try {
    SubFlowType.valueOf(
        preferences.getString(
            subFlowKey,
            SubFlowType.NOT_SELECTED.name
        )!!
    )
  } catch (_: IllegalArgumentException) {
    SubFlowType.NOT_SELECTED
  }

  /**
   * Like writePrincipal, only stages changes. The user's first name is also stored under
   * "database_name_key" and removed together with the user.
   */
  fun writeUser(editor: SharedPreferences.Editor, user: User?) {
    val userKey: String = this.userKey
    if (user == null) {
      editor.remove(userKey)
      editor.remove("database_name_key")
    } else {
      editor.putString(userKey, json.encodeToString(user))
      editor.putString("database_name_key", user.firstName)
    }
  }

  override fun getItemType(): ItemType {
    // A missing item type returns BANK_CARDS_AND_PINS.
    val piType = preferences.getString(itemTypeKey, null)
    if (piType != null) {
      val type = ItemType.valueOf(piType)
      if (type != null) {
        return type
      }
    }
    return ItemType.BANK_CARDS_AND_PINS
  }

  override fun getFeatureFlags(): List<CodifiedEnum<FeatureFlags, String>> {
    val flagsJson = preferences.getString(featureFlagsKey, null)
    // Blank or absent text gives an empty list; anything else must decode as a
    // FeatureFlagsWrapper, the form setFeatureFlags writes.
    return if (flagsJson != null && !flagsJson.isNullOrBlank()) {
      json.decodeFromString<FeatureFlagsWrapper>(flagsJson).featureFlags
    } else {
      emptyList()
    }
  }
}
