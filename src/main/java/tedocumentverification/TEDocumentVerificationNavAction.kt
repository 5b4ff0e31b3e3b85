package tedocumentverification

import functional.Action
import pl.velvenix.wfppit.ui.countries.template.pridatia.documentverification.TEDocumentVerificationScreen

/**
 * The back of the Template scope card ID check's bar (the lowered bars' case 14 builds it with 0), declared
 * nowhere: it asks whether to leave the flow, as the screen's back did.
 */
class TEDocumentVerificationNavAction(private val screen: TEDocumentVerificationScreen, private val kind: Int) : Action<Unit> {
    override fun invoke() {
        screen.viewModel.value = screen.viewModel.value.copy(isExitFlowDialogVisible = true)
    }
}
