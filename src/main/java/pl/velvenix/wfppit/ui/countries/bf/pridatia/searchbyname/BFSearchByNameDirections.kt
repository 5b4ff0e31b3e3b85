/*
 * Builds the navigation actions that leave the search-by-name screen. Each nested data class pairs
 * a destination action ID with a Bundle that holds the same flow data under the key
 * "bfPridaTiaFlowData". A caller creates an instance with the flow data and passes it to a
 * navigator, which reads actionId and arguments. The private constructor leaves the outer class as
 * a namespace only.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia.searchbyname

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFPridaTiaFlowData

class BFSearchByNameDirections private constructor() {
  
  /**
   * Opens document verification. The flow data goes under the key "bfPridaTiaFlowData",
   * which the destination must read back.
   */
  data class ShowDocumentVerificationScreen(
    val bfPridaTiaFlowData: BFPridaTiaFlowData
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.showDocumentVerificationScreen
    
    override val arguments: Bundle
      get() {
        val result = Bundle()
        
        // The test looks at the declared class, not the instance, so the same branch is taken on
        // every call. Parcelable wins when a type is both.
        if (Parcelable::class.java.isAssignableFrom(BFPridaTiaFlowData::class.java)) {
          result.putParcelable("bfPridaTiaFlowData",
              this.bfPridaTiaFlowData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BFPridaTiaFlowData::class.java)) {
          result.putSerializable("bfPridaTiaFlowData",
              this.bfPridaTiaFlowData as Serializable)
        } else {
          // This is reached only when the flow data type is neither Parcelable nor Serializable.
          // In that case it is reached on every call, because the test does not depend on the
          // value.
          throw UnsupportedOperationException(BFPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        
        return result
      }
  }
  
  /**
   * Opens the showWelbeViaScreen destination with the same key as the document verification
   * action, so both destinations read the argument the same way.
   */
  data class ShowWelbeViaScreen(
    val bfPridaTiaFlowData: BFPridaTiaFlowData
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.showWelbeViaScreen
    
    override val arguments: Bundle
      get() {
        val result = Bundle()
        
        if (Parcelable::class.java.isAssignableFrom(BFPridaTiaFlowData::class.java)) {
          result.putParcelable("bfPridaTiaFlowData",
              this.bfPridaTiaFlowData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BFPridaTiaFlowData::class.java)) {
          result.putSerializable("bfPridaTiaFlowData",
              this.bfPridaTiaFlowData as Serializable)
        } else {
          throw UnsupportedOperationException(BFPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        
        return result
      }
  }
  
  companion object
}
