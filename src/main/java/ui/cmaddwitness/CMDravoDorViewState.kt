/*
 * Immutable state of the witness entry screen, with every field defaulting to off or empty;
 * withLoading and the callers that change the state build copies with one field altered.
 */
package ui.cmaddwitness

import app.witness.WitnessFormSectionData
import pl.velvenix.wfppit.mvvm.Loadable

public data class CMDravoDorViewState(
  override val isLoading: Boolean = false,
  public val isConfirmButtonEnabled: Boolean = false,
  public val witnessFormSections: List<WitnessFormSectionData> = emptyList(),
  public val isExitFlowDialogVisible: Boolean = false,
) : Loadable {
  override fun withLoading(isLoading: Boolean): CMDravoDorViewState = copy(isLoading = isLoading)
}
