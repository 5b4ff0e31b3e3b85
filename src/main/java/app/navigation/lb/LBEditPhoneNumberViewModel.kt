package app.navigation.lb

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData
import pl.velvenix.wfppit.utils.StringResources

class LBEditPhoneNumberViewModel(val stringResources: StringResources) : ObservableViewModel<LBEditPhoneNumberViewState>(LBEditPhoneNumberViewState()) {
    /**
     * Reading flowData before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var flowData: LBPridaTiaFlowData
}
