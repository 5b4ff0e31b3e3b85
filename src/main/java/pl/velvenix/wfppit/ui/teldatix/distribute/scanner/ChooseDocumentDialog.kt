package pl.velvenix.wfppit.ui.teldatix.distribute.scanner

import app.clicks.DocumentHelper
import pl.velvenix.wfppit.main.BaseDialogFragment

/**
 * The distribute flow's choice of document, written from its one caller in the build,
 * ScreenMembersInjector4's case 11: only the field it sets. No graph or direction leads to it, and its
 * view model is declared nowhere (README).
 */
class ChooseDocumentDialog : BaseDialogFragment() {
    lateinit var documentHelper: DocumentHelper
}
