package app.haiti.cardflow

import android.os.Bundle
import android.os.Parcelable
import app.navigation.d0_2
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData

/**
 * Directions for Haiti card verification screen
 */
class HTCardVerificationScreenDirections private constructor() {

    companion object {
    }

    /**
     * Bundles the flow data under the key haitiPridaTiaFlowData, the same name
     * HTCardVerificationScreenArgs reads.
     */
    private data class ShowCardScannerScreen(
        private val haitiPridaTiaFlowData: HTPridaTiaFlowData
    ) : d0_2 {
        override fun b(): Int = R.id.showCardScannerScreen

        override fun a(): Bundle {
            val result = Bundle()
            // Parcelable is checked first, so a type implementing both is written with
            // putParcelable; fromBundle reads either form from the same key.
            if (Parcelable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java)) {
                result.putParcelable("haitiPridaTiaFlowData", this.haitiPridaTiaFlowData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java)) {
                result.putSerializable("haitiPridaTiaFlowData", this.haitiPridaTiaFlowData as Serializable)
            } else {
                throw UnsupportedOperationException(
                    HTPridaTiaFlowData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }
}
