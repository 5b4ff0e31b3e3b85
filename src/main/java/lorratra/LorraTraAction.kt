package lorratra

import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.lorratra.MZLorraTraScreen

/**
 * The R8 click lambda Mozambique's lowered ID form hands its Cancel (kind 0: the leave question is asked)
 * and its scan (kind 1). The scan would open the ID form's document scanner, MZLorraTraDocumentScannerScreen,
 * which no file draws and no graph holds: it does nothing yet.
 */
class LorraTraAction(private val screen: MZLorraTraScreen, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) screen.viewModel.showLeaveDialog(true)
    }
}

/** The leave question's Cancel on Mozambique's ID form (kind 0): the question closes. */
class LorraTraDialogAction(private val screen: MZLorraTraScreen, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) screen.viewModel.showLeaveDialog(false)
    }
}
