/*
 * Holds the photo check screen's state, which starts from a default view state, together with the
 * interactor and string resources passed in.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.photocheck

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.bf.verification.DorleTraFlowData
import pl.velvenix.wfppit.ui.countries.bf.verification.interactor.SendVerificationResultInteractor
import pl.velvenix.wfppit.utils.StringResources

class DorleTraPhotoCheckViewModel(
    val sendVerificationResultInteractor : SendVerificationResultInteractor,
    val stringResources: StringResources
):ObservableViewModel<DorleTraPhotoCheckViewState>(DorleTraPhotoCheckViewState())
{

    /**
     * Must be assigned before it is read, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dorleTraFlowData: DorleTraFlowData
}
