/*
 * Declares the contract for a per-user session store covering the current flow and sub flow, the
 * site, the chosen payment instrument sub type and item type, sync bookkeeping, refresh timestamps
 * for several data sets, feature flags, permissions, offices and the user LiveData. The properties
 * at the top hold no state of their own. Each reads through to a getter declared below, and
 * subFlowType also writes through setSubFlow, so an implementation only has to supply the
 * functions.
 */
package pl.velvenix.wfppit.session

import androidx.lifecycle.MutableLiveData

import org.joda.time.DateTime

import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.domain.common.types.Office
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.main.location.DistributionLocation
import pl.velvenix.wfppit.utils.FeatureFlags
import pl.velvenix.wfppit.utils.Permission

interface FlowSession {

    /** The sub type, flow and sub flow under the names the callers read and set. */
    val lastPaymentSubType: PaymentInstrumentSubType?
        get() = getPaymentInstrumentSubType()
    /**
     * flowType is read-only here, so a caller that changes the flow goes through setFlow, and the
     * next read reflects whatever getFlow then returns.
     */
    val flowType: FlowType
        get() = getFlow()
    var subFlowType: SubFlowType
        get() = getSubFlow()
        set(value) = setSubFlow(value)

    /**
     * The site, the app version the server last reported, whether the notification was shown and when
     * the payment instruments were refreshed, under the names the callers use.
     */
    val name: String
        get() = getSiteId()
    /**
     * Setting the value this property reads goes through setRemoteAppVersion. No setter with the
     * property's own name exists.
     */
    val retryCount: Int
        get() = getRemoteAppVersionCode()
    /**
     * The only declared function for changing this value is setNotificationDialogPresented, which
     * takes no argument, so nothing declared here sets it back to false.
     */
    val isFlowLocked: Boolean
        get() = isNotificationDialogPresented()
    /**
     * Reads the same value as getPaymentInstrumentsRefreshTime(), which is null when no time is
     * held. setPaymentInstrumentsRefreshTime and clearPaymentInstrumentsRefreshTime are declared
     * alongside it.
     */
    val updatedAt: DateTime?
        get() = getPaymentInstrumentsRefreshTime()

    fun getBeneficiariesRefreshTime(): DateTime?
    fun getGovernorateInfoRefreshTime(): DateTime?
    fun getVerificationDataRefreshTime(): DateTime?
    fun getDisbursementTransactionsRefreshTime(): DateTime?
    fun getPaymentInstrumentsRefreshTime(): DateTime?
    fun getDisbursementAlreadyDistributedEventsRefreshTime(): DateTime?
    fun getLastScreenChangeTime(): DateTime
    fun getUserEmail(): String
    fun getFraudDetectionThreshold(): Int
    fun getLastSync(): String
    fun isSyncInterrupted(): Boolean
    /**
     * The list itself may be null, and addReadinessToken accepts a null token, so readers must
     * handle both.
     */
    fun getReadinessTokens(): List<String>?
    fun getFlow(): FlowType
    fun getSubFlow(): SubFlowType
    fun getOrCreateInstanceId(): String
    fun getUserIdentifier(): String
    fun getPreviousSiteId(): String
    fun getUserLastName(): String
    fun getAppVersion(): String?
    fun getSiteId(): String
    fun getUserFullName(): String
    fun getCustomUrl(): String?
    fun getLastFailedSync(): String?
    fun getPreviousFlow(): FlowType
    fun getPaymentInstrumentSubType(): PaymentInstrumentSubType?
    fun getSynchronizedPaymentInstrumentSubType(): PaymentInstrumentSubType?
    fun getDistributionLocation(): DistributionLocation
    fun getItemType(): ItemType
    fun isNotificationDialogPresented(): Boolean
    fun getRemoteAppVersionCode(): Int
    fun isSyncOnlySelectedSubType(): Boolean
    fun isUsingPit2Endpoints(): Boolean
    fun getOffices(): List<Office>?

    fun isScreenLocked(): Boolean

    fun setBeneficiariesRefreshTime(refreshTime: DateTime?)

    fun setGovernorateInfoRefreshTime(refreshTime: DateTime?)

    fun setLastSync(lastSync: String?)

    fun setVerificationDataRefreshTime(refreshTime: DateTime?)

    fun setSiteId(siteId: String)

    fun setPaymentInstrumentSubTypeAndItemType(paymentInstrumentSubType: PaymentInstrumentSubType?)

    fun setDisbursementTransactionsRefreshTime(refreshTime: DateTime?)

    fun setDisbursementAlreadyDistributedEventsRefreshTime(refreshTime: DateTime?)

    fun setCustomUrl(customUrl: String?)

    fun setPaymentInstrumentsRefreshTime(refreshTime: DateTime?)

    fun setLastScreenChangeTime(dateTime: DateTime?)

    fun setScreenLocked(locked: Boolean)

    fun setDistributionLocation(location: DistributionLocation)

    fun setFlow(flow: FlowType)

    fun setNotificationDialogPresented()

    fun setSubFlow(subFlow: SubFlowType)

    fun setSynchronizedPaymentInstrumentSubType(paymentInstrumentSubType: PaymentInstrumentSubType?)

    /**
     * The setter names its argument timeInMinutes, and getFraudDetectionThreshold returns that Int
     * with no unit of its own.
     */
    fun setFraudDetectionThreshold(timeInMinutes: Int)

    fun setLastFailedSync(dateTime: String?)

    fun addReadinessToken(readinessToken: String?)

    /**
     * Flags and permissions are stored as CodifiedEnum pairs of an enum and its String code, which
     * is the form containsOcrFlag in SessionUtils searches.
     */
    fun setFeatureFlags(featureFlags: List<CodifiedEnum<FeatureFlags, String>>)

    fun setPermissions(permissions: List<CodifiedEnum<Permission, String>>)

    fun setSyncOnlySelectedSubType(onlySelectedSubType: Boolean)

    fun setRemoteAppVersion(versionCode: Int)

    fun clearReadinessTokens()

    fun clearRefreshTimes()

    fun resetAppVersion()

    /**
     * A MutableLiveData is returned, so any holder can post a User or null that all observers of
     * the session user will see.
     */
    fun getUserLiveData(): MutableLiveData<User?>

    fun setUsingPit2Endpoints(usingPit2Endpoints: Boolean)

    fun getFeatureFlags(): List<CodifiedEnum<FeatureFlags, String>>

    fun getPermissions(): List<CodifiedEnum<Permission, String>>

    fun setSyncInterrupted(syncInterrupted: Boolean)

    /**
     * The setter takes a non-null list while getOffices may return null, so readers must handle a
     * session where offices were never set.
     */
    fun setOffices(offices: List<Office>)

    fun clearPaymentInstrumentsRefreshTime()
}
