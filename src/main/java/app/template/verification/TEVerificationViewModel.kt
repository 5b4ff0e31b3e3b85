package app.template.verification

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData
import pl.velvenix.wfppit.utils.StringResources

class TEVerificationViewModel(
  private val sessionReader: AuthSessionSource,
  private val stringResourcesProvider: StringResources,
) : ObservableViewModel<TEBankCardVerificationConfirmationViewState>(TEBankCardVerificationConfirmationViewState()) {

  /**
   * Must be assigned before it is first read. Reading it while unset throws
   * UninitializedPropertyAccessException.
   */
  lateinit var flowData: TEVerificationFlowData
}
