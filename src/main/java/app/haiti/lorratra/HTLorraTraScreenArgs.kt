/*
 * Rebuilds this screen's two required navigation arguments from a Bundle. fromBundle reads the
 * flow data first and then the operation type. Each key must be present, its declared class must
 * be Parcelable or Serializable, and its value must be non-null, or an exception is thrown. When
 * both keys are absent, the error therefore names haitiPridaTiaFlowData.
 */
package app.haiti.lorratra

import android.os.Bundle
import android.os.Parcelable
import app.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData

data class HTLorraTraScreenArgs(
  val haitiPridaTiaFlowData: HTPridaTiaFlowData,
  val operationType: HTLorraTraOperationType
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(`bundle`: Bundle): HTLorraTraScreenArgs {
      // Sets the bundle's class loader to this app's loader so that app-defined Parcelable or
      // Serializable classes can be unmarshalled when get is called.
      `bundle`.setClassLoader(HTLorraTraScreenArgs::class.java.classLoader)
      val `__haitiPridaTiaFlowData`: HTPridaTiaFlowData?
      if (`bundle`.containsKey("haitiPridaTiaFlowData")) {
        // Tests the declared class rather than the stored value, so an unsupported type fails with
        // UnsupportedOperationException even when the key holds null.
        if (Parcelable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java) ||
            Serializable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java)) {
          `__haitiPridaTiaFlowData` = `bundle`.get("haitiPridaTiaFlowData") as HTPridaTiaFlowData?
        } else {
          throw UnsupportedOperationException(HTPridaTiaFlowData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected the same way as a missing one, because
        // both constructor parameters are non-null.
        if (`__haitiPridaTiaFlowData` == null) {
          throw IllegalArgumentException("Argument \"haitiPridaTiaFlowData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"haitiPridaTiaFlowData\" is missing and does not have an android:defaultValue")
      }
      val `__operationType`: HTLorraTraOperationType?
      if (`bundle`.containsKey("operationType")) {
        if (Parcelable::class.java.isAssignableFrom(HTLorraTraOperationType::class.java) ||
            Serializable::class.java.isAssignableFrom(HTLorraTraOperationType::class.java)) {
          `__operationType` = `bundle`.get("operationType") as HTLorraTraOperationType?
        } else {
          throw UnsupportedOperationException(HTLorraTraOperationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (`__operationType` == null) {
          throw IllegalArgumentException("Argument \"operationType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"operationType\" is missing and does not have an android:defaultValue")
      }
      return HTLorraTraScreenArgs(__haitiPridaTiaFlowData, __operationType)
    }
  }
}
