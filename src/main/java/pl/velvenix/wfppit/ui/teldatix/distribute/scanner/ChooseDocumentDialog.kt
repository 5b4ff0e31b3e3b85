package pl.velvenix.wfppit.ui.teldatix.distribute.scanner

import app.clicks.DocumentHelper
import pl.velvenix.wfppit.main.BaseDialogFragment

/**
 * The distribute flow's choice of document, written from its callers in the build: ScreenMembersInjector4's
 * case 11 (the field it sets) and DistributionClickListener's case 14 (Mali's choice of document, by that name:
 * the dialog dismissed). No graph or direction leads to it, and its view model is declared nowhere (README).
 */
class ChooseDocumentDialog : BaseDialogFragment() {
    lateinit var documentHelper: DocumentHelper
}
