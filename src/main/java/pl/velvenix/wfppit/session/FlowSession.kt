package pl.velvenix.wfppit.session

import androidx.lifecycle.x_2

import org.joda.time.DateTime

import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.domain.common.types.Office
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.main.location.DistributionLocation
import pl.velvenix.wfppit.utils.FeatureFlags
import pl.velvenix.wfppit.utils.Permission

/**
 * Holds the state of the current session. SessionUtils reads the user, country and feature flags
 * through it.
 */
interface FlowSession {

    val createdAt: DateTime?
    val deadline: DateTime?
    val startTime: DateTime?
    val startedAt: DateTime?
    val updatedAt: DateTime?
    val expiresAt: DateTime?
    val lastUpdated: DateTime?
    val email: String
    val step: Int
    val receiptNumber: String
    val isEligible: Boolean
    val errors: List<String>
    val flowType: FlowType
    val subFlowType: SubFlowType
    val deviceId: String
    val userEmail: String
    val householdId: String
    val phoneNumber: String
    val countryCode: String
    val name: String
    val firstName: String
    val organization: String
    val sessionId: String
    val lastFlowType: FlowType
    val lastPaymentSubType: PaymentInstrumentSubType
    val paymentInstrumentSubType: PaymentInstrumentSubType
    val distributionLocation: DistributionLocation
    val itemType: ItemType
    val isFlowLocked: Boolean
    val retryCount: Int
    val isValid: Boolean
    val isSandbox: Boolean
    val offices: List<Office>

    fun hasDistribution(): Boolean

    fun setCreatedAt(dateTime: DateTime)

    fun setDeadline(dateTime: DateTime)

    fun setEmail(email: String)

    fun setEndTime(time: DateTime)

    fun setHouseholdName(name: String)

    fun setPaymentInstrumentSubType(paymentInstrumentSubType: PaymentInstrumentSubType)

    fun setRecordedAt(dateTime: DateTime)

    fun setStartTime(startTime: DateTime)

    /**
     * Accepts null.
     */
    fun setToken(accessToken: String?)

    fun setUpdatedAt(dateTime: DateTime)

    fun setLastUpdated(dateTime: DateTime)

    fun setDebugMode(isDebug: Boolean)

    fun setDistributionLocation(distributionLocation: DistributionLocation)

    fun setFlowType(flowType: FlowType)

    fun clearSubFlow()

    fun setSubFlowType(subFlowType: SubFlowType)

    fun setSubType(paymentInstrumentSubType: PaymentInstrumentSubType)

    fun setStep(step: Int)

    fun setCountryCode(countryCode: String)

    fun setLanguage(language: String)

    fun setFeatureFlags(featureFlags: List<CodifiedEnum<FeatureFlags, String>>)

    fun setPermissions(permissions: List<CodifiedEnum<Permission, String>>)

    fun setValidated(validated: Boolean)

    fun setCardCount(cardCount: Int)

    fun resetPermissions()

    fun finishFlow()

    fun clearCache()

    /**
     * SessionUtils treats a null current value as no signed-in user.
     */
    fun getUserLiveData(): x_2<User?>

    fun setCompleted(isCompleted: Boolean)

    /**
     * SessionUtils.containsOcrFlag scans this list for DISTRIBUTION_OCR by identity.
     */
    fun getFeatureFlags(): MutableList<CodifiedEnum<FeatureFlags, String>>

    fun getPermissions(): MutableList<CodifiedEnum<Permission, String>>

    fun setFirstTime(firstTime: Boolean)

    fun setOffices(offices: List<Office>)

    fun clearSession()
}
