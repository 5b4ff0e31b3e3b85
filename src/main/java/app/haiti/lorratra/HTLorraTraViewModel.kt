/*
 * Holds the document-entry screen's view state together with the flow data and operation type that
 * the screen supplies. Saving is enabled only once the inputs are valid.
 */
package app.haiti.lorratra

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

class HTLorraTraViewModel(
  val documentHelper: DocumentHelper,
  val stringResources: StringResources
) : ObservableViewModel<HTLorraTraViewState>(HTLorraTraViewState()) {
  var cardTeldaTixData: HTPridaTiaFlowData? = null

  /**
   * Must be assigned before first read, or Kotlin throws UninitializedPropertyAccessException.
   */
  lateinit var operationType: HTLorraTraOperationType

  internal fun updateSaveButtonState() {
    // Needs a chosen document and an error flag that is exactly false. For example, a selection
    // with a null error flag still gives false, because null == false is false.
    val isSaveEnabled = value.documentDropdownState.selectedOption.value != null && value.documentNumberInputField.isErrorState.value == false
    value = value.copy(isSaveBtnEnabled = isSaveEnabled)
  }

}
