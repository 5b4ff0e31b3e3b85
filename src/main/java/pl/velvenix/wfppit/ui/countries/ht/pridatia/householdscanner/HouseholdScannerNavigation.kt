/*
 * Defines three navigation targets from the household scanner, each pairing a destination id with
 * the flow object the next screen needs. Each target is a data class implementing Directions, and
 * toBundle packs the flow object under a fixed string key. The two HTPridaTiaFlowData targets
 * share one key, while the collector target uses its own.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia.householdscanner

import android.os.Bundle
import android.os.Parcelable
import app.navigation.Directions
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData

class HouseholdScannerNavigation {
  data class ShowWelbeViaScreen(
    val flowData: HTPridaTiaFlowData
  ) : Directions {
    /**
     * The text shows the bundle key rather than the property name flowData, and it replaces the
     * data class's generated toString. Equality still compares flowData only.
     */
    override fun toString(): String = "ShowWelbeViaScreen(haitiPridaTiaFlowData=$flowData)"
    override val destinationId: Int
        get() = R.id.showWelbeViaScreen
    /**
     * The branch depends on the declared class, not the runtime value, so each call takes the same
     * path. Parcelable is checked first, so a type implementing both is stored as Parcelable, and
     * a type implementing neither throws on every call.
     */
    override fun toBundle(): Bundle {
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java)) {
            // Any screen reading this argument must use this exact key. Renaming it here alone
            // would leave that screen without its flow data.
            bundle.putParcelable("haitiPridaTiaFlowData", flowData as Parcelable)
        } else {
            if (Serializable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java)) {
            bundle.putSerializable("haitiPridaTiaFlowData", flowData as Serializable)
        } else {
            throw UnsupportedOperationException(HTPridaTiaFlowData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        }
        return bundle
    }
  }

  companion object

  data class ShowDocumentVerificationScreen(
    val flowData: HTPridaTiaFlowData
  ) : Directions {
    override fun toString(): String = "ShowDocumentVerificationScreen(haitiPridaTiaFlowData=$flowData)"
    override val destinationId: Int
        get() = R.id.showDocumentVerificationScreen
    /**
     * Same packing order and key as ShowWelbeViaScreen; only the destination id differs.
     */
    override fun toBundle(): Bundle {
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java)) {
            bundle.putParcelable("haitiPridaTiaFlowData", flowData as Parcelable)
        } else {
            if (Serializable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java)) {
            bundle.putSerializable("haitiPridaTiaFlowData", flowData as Serializable)
        } else {
            throw UnsupportedOperationException(HTPridaTiaFlowData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        }
        return bundle
    }
  }

  data class ShowHouseholdBeneficiarySelectionScreen(
    val collectorFlowData: HTPridaTiaCollectorFlowData
  ) : Directions {
    /**
     * As in the other two targets, the printed name is the bundle key
     * haitiPridaTiaCollectorFlowData, not the property name.
     */
    override fun toString(): String =
            "ShowHouseholdBeneficiarySelectionScreen(haitiPridaTiaCollectorFlowData=$collectorFlowData)"
    override val destinationId: Int
        get() = R.id.showHouseholdBeneficiarySelectionScreen
    override fun toBundle(): Bundle {
        val bundle = Bundle()
        // This uses the same Parcelable-then-Serializable order as the other targets, but stores
        // HTPridaTiaCollectorFlowData under a key distinct from theirs.
        if (Parcelable::class.java.isAssignableFrom(HTPridaTiaCollectorFlowData::class.java)) {
            bundle.putParcelable("haitiPridaTiaCollectorFlowData", collectorFlowData as Parcelable)
        } else {
            if (Serializable::class.java.isAssignableFrom(HTPridaTiaCollectorFlowData::class.java)) {
            bundle.putSerializable("haitiPridaTiaCollectorFlowData", collectorFlowData as Serializable)
        } else {
            throw UnsupportedOperationException(HTPridaTiaCollectorFlowData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        }
        return bundle
    }
  }
}
