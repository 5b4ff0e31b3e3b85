/*
 * Holds the verification screen's observable state, which starts from a default
 * DocumentVerificationViewState.
 */
package app.documentverification

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData

class DocumentVerificationViewModel(

) : ObservableViewModel<DocumentVerificationViewState>(DocumentVerificationViewState()) {

    /**
     * Read by the show actions; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardTeldaTixData: LBPridaTiaFlowData

}
