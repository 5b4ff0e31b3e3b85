/*
 * Fills the bank card verification confirmation state from the flow data passed to start and from
 * the signed-in user read through the session source. start must run before flowData is read,
 * because the lateinit property otherwise throws UninitializedPropertyAccessException.
 */
package app.template.verification

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData
import pl.velvenix.wfppit.utils.StringResources

class TEVerificationViewModel(
  private val sessionReader: AuthSessionSource,
  private val stringResourcesProvider: StringResources,
) : ObservableViewModel<TEBankCardVerificationConfirmationViewState>(TEBankCardVerificationConfirmationViewState()) {

  lateinit var flowData: TEVerificationFlowData

  /**
   * The bank card confirmation's state, from the result sent: the identifier verified, the comment
   * given, the verifier signed in; an unsuccessful one offers Retry beside OK.
   */
  fun start(flowData: TEVerificationFlowData) {
    this.flowData = flowData
    val user = getCurrentUser(sessionReader)
    // Copying the current value keeps isLoading. A null comment shows a hidden "-", while an empty
    // comment stays visible. A null identifier becomes an empty string, and when no user is
    // returned the verifier name stays null.
    value = value.copy(
      identifierLabel = stringResourcesProvider.getString(R.string.identifier),
      identifierNumber = flowData.identifier.orEmpty(),
      additionalComments = flowData.comment ?: "-",
      additionalCommentsVisible = flowData.comment != null,
      verificatorFullName = user?.let { "${it.firstName} ${it.lastName}" },
      status = flowData.verificationStatus,
      verificationMethod = flowData.verificationMethod,
      multipleActionButtons = flowData.verificationStatus == VerificationStatusType.UNSUCCESSFUL,
    )
  }
}
