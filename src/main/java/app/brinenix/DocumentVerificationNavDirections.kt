/*
 * Defines two navigation actions out of document verification. Each pairs a destination id with a
 * Bundle that is rebuilt on every read of arguments. Argument types are checked at runtime, and
 * Parcelable wins over Serializable when a type implements both.
 */
package app.brinenix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMPridaTiaFlowData

public class DocumentVerificationNavDirections private constructor() {
  /**
   * Both values always go into the Bundle. When the caller leaves operationType out, it defaults
   * to EDIT and is still written under its own key.
   */
  public data class ShowLorraTraScreen(
    public val cmPridaTiaFlowData: CMPridaTiaFlowData,
    public val operationType: CMLorraTraOperationType = CMLorraTraOperationType.EDIT
  ) : NavDirections {
    public override val actionId: Int = R.id.showLorraTraScreen

    public override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(CMPridaTiaFlowData::class.java)) {
        result.putParcelable("cmPridaTiaFlowData", this.cmPridaTiaFlowData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CMPridaTiaFlowData::class.java)) {
        result.putSerializable("cmPridaTiaFlowData", this.cmPridaTiaFlowData as Serializable)
      } else {
        throw UnsupportedOperationException(CMPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      // An unsupported CMLorraTraOperationType throws after the flow data was already put, so no
      // partly filled Bundle is ever returned.
      if (Parcelable::class.java.isAssignableFrom(CMLorraTraOperationType::class.java)) {
        result.putParcelable("operationType", this.operationType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CMLorraTraOperationType::class.java)) {
        result.putSerializable("operationType", this.operationType as Serializable)
      } else {
        throw UnsupportedOperationException(CMLorraTraOperationType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * The flow data is nullable here, and a null value is stored as a null entry under the key
   * rather than left out.
   */
  public data class ShowDocumentScannerScreen(
    public val cmPridaTiaFlowData: CMPridaTiaFlowData?
  ) : NavDirections {
    override val actionId: Int = R.id.showDocumentScannerScreen

    public override val arguments: Bundle get() {
      val result = Bundle()
      // There is no else branch. A type that is neither Parcelable nor Serializable leaves the key
      // absent instead of throwing, and an empty Bundle is returned.
      if (Parcelable::class.java.isAssignableFrom(CMPridaTiaFlowData::class.java)) {
        result.putParcelable("cmPridaTiaFlowData", this.cmPridaTiaFlowData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(CMPridaTiaFlowData::class.java)) {
        result.putSerializable("cmPridaTiaFlowData", this.cmPridaTiaFlowData as Serializable?)
      }
      return result
    }
  }

  public companion object
}
