package app.haiti.lorratra

import android.os.Bundle
import android.os.Parcelable
import app.navigation.d0_2
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData

/**
 * Private constructor: this class is never instantiated and only groups the direction types below.
 */
public class HTLorraTraScreenDirections private constructor() {
  public data class ShowCardVerificationScreen(
    public val haitiPridaTiaFlowData: HTPridaTiaFlowData
  ) : d0_2 {
    /**
     * Parcelable is tried before Serializable, so a type that implements both is stored as
     * Parcelable.
     */
    override public fun a(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java)) {
        result.putParcelable("haitiPridaTiaFlowData", this.haitiPridaTiaFlowData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java)) {
        result.putSerializable("haitiPridaTiaFlowData", this.haitiPridaTiaFlowData as Serializable)
      } else {
        throw UnsupportedOperationException(HTPridaTiaFlowData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    /**
     * Destination id that these arguments go with.
     */
    override public fun b(): Int = R.id.showCardVerificationScreen
  }

  public companion object
}
