/*
 * Immutable UI state for the document-entry screen, with every field defaulted. Changes are made
 * by copy, as the view model and actions do.
 */
package app.haiti.lorratra

import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import pl.velvenix.wfppit.mvvm.Loadable

data class HTLorraTraViewState(
  override val isLoading: Boolean = false,
  val toolbarTitle: String = "",
  val beneficiaryRole: String = "",
  val beneficiaryFullName: String = "",
  val householdInfo: String = "",
  val documentDropdownState: DocumentDropdownState = DocumentDropdownState(),
  val documentNumberInputField: InputTextFieldState = InputTextFieldState(),
  val isSaveBtnEnabled: Boolean = false,
  val isExitFlowDialogVisible: Boolean = false
) : Loadable {
  /**
   * Returns a copy with only isLoading changed, leaving every other field as it was.
   */
  override fun withLoading(loading: Boolean): Loadable = copy(isLoading = loading)
}
