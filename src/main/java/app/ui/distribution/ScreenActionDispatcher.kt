package app.ui.distribution

import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentverification.TEZINLIDocumentVerificationScreen

/** The Template ZINLI document check's Cancel, under the name its content sends it by: the leave question is asked. */
object ScreenActionDispatcher {
    fun Dismiss(screen: TEZINLIDocumentVerificationScreen): () -> Unit = { screen.viewModel.value = screen.viewModel.value.copy(isExitFlowDialogVisible = true) }
}
