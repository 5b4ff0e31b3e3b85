/*
 * Keeps the PELorraTra screen state and works out whether saving is allowed. flowData and
 * operationType are lateinit, so reading either before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package pe.lorratra

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.pe.pridatia.PELorraTraOperationType
import pl.velvenix.wfppit.ui.countries.pe.pridatia.PEPridaTiaFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

class PELorraTraViewModel(
    val documentHelper: DocumentHelper,
    val stringResources: StringResources
) : ObservableViewModel<PELorraTraViewState>(PELorraTraViewState()) {

    lateinit var flowData: PEPridaTiaFlowData
    lateinit var operationType: PELorraTraOperationType

    /**
     * Save is enabled only when a document option is chosen and the error state is exactly false;
     * a null error state keeps it disabled.
     */
    fun refreshSaveButton() {
        val isSaveBtnEnabled = value.documentDropdownState.selectedOption.value != null &&
                value.documentNumberInputField.isErrorState.value == false
        value = value.copy(isSaveBtnEnabled = isSaveBtnEnabled)
    }
}
