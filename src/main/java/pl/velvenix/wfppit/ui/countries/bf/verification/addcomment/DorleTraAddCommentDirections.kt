/*
 * Builds the single navigation action out of the add-comment dialog. It packs the flow data into a
 * Bundle under "dorleTraFlowData" so the confirmation screen can read it back.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.addcomment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bf.verification.DorleTraFlowData

class DorleTraAddCommentDirections private constructor() {
  
  /**
   * Carries the flow data, including the newly added comment, to the confirmation screen under
   * "dorleTraFlowData".
   */
  data class OpenVerificationConfirmationScreen(
    val dorleTraFlowData: DorleTraFlowData
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.openVerificationConfirmationScreen
    
    override val arguments: Bundle
      get() {
        val result = Bundle()
        
        // The type test looks at the declared class, so one branch is fixed for every call.
        // Parcelable is preferred when a type is both.
        if (Parcelable::class.java.isAssignableFrom(DorleTraFlowData::class.java)) {
          result.putParcelable("dorleTraFlowData",
              this.dorleTraFlowData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DorleTraFlowData::class.java)) {
          result.putSerializable("dorleTraFlowData",
              this.dorleTraFlowData as Serializable)
        } else {
          // Thrown on every call when the flow data type is neither Parcelable nor Serializable.
          throw UnsupportedOperationException(DorleTraFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        
        return result
      }
  }
  
  companion object
}
