/*
 * Navigation actions that leave the OTP request screen. Each action wraps one
 * SOVerificationFlowData and gives it to the Navigation component as an action id plus a Bundle.
 * The outer class has a private constructor and an empty companion, so its only job is to group
 * the two nested direction classes. Both nested classes build their Bundle the same way, under the
 * same key. Both compare equal only by their flow data.
 */
package pl.velvenix.wfppit.ui.countries.so.verification.simcards.requestotp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.so.verification.SOVerificationFlowData
import java.io.Serializable

class OTPScreenDirections private constructor() {
    class ShowConfirmationScreenDirection
    constructor(
        val soVerificationFlowData: SOVerificationFlowData
    ) : NavDirections {
        // This is the resource id of the navigation action, which the nav graph resolves to its
        // destination.
        override val actionId: Int
            get() = R.id.showConfrimationScreen

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so no two callers share one
                // instance.
                val result = Bundle()
                // The check runs on the declared class, not on the instance, so every object takes
                // the same branch. Parcelable wins if the class implements both interfaces.
                if (Parcelable::class.java.isAssignableFrom(SOVerificationFlowData::class.java)) {
                    // The receiving side must read its argument under this same key.
                    result.putParcelable("soVerificationFlowData",
                            soVerificationFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SOVerificationFlowData::class.java)) {
                    result.putSerializable("soVerificationFlowData",
                            soVerificationFlowData as Serializable)
                } else {
                    // This is reached only when the class implements neither interface. The
                    // failure surfaces when arguments is read, not when the direction is
                    // constructed.
                    throw UnsupportedOperationException(SOVerificationFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing the exact class keeps the two direction types apart even when they carry
            // equal flow data.
            if (other == null || other::class != this::class) return false
            other as ShowConfirmationScreenDirection

            if (soVerificationFlowData != other.soVerificationFlowData) return false

            return true
        }

        override fun hashCode(): Int {
            // Only the flow data is hashed, which matches equals, so equal directions get equal
            // hashes.
            return soVerificationFlowData.hashCode()
        }

        override fun toString(): String {
            return "ShowConfrimationScreen(soVerificationFlowData=$soVerificationFlowData)"
        }
    }

    class ShowSimCardVerifyOTPScreenDirection
    constructor(
        val soVerificationFlowData: SOVerificationFlowData
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.showSimCardVerifyOTPScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The serialization order, the key and the exception match the confirmation
                // direction; only the action id differs.
                if (Parcelable::class.java.isAssignableFrom(SOVerificationFlowData::class.java)) {
                    result.putParcelable("soVerificationFlowData",
                            soVerificationFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SOVerificationFlowData::class.java)) {
                    result.putSerializable("soVerificationFlowData",
                            soVerificationFlowData as Serializable)
                } else {
                    throw UnsupportedOperationException(SOVerificationFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other::class != this::class) return false
            other as ShowSimCardVerifyOTPScreenDirection

            if (soVerificationFlowData != other.soVerificationFlowData) return false

            return true
        }

        override fun hashCode(): Int {
            return soVerificationFlowData.hashCode()
        }

        override fun toString(): String {
            return "ShowSimCardVerifyOTPScreen(soVerificationFlowData=$soVerificationFlowData)"
        }
    }

    companion object {
    }
}
