package F7

import android.view.View
import androidx.navigation.fragment.findNavController
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.zw.pridatia.verificationmethod.ZWPridaTiaVerifyMethodScreen

/**
 * The verification method's view model holds nothing of its own: each tile only navigates.
 */
typealias VerifyMethodViewModel = app.screens.ScreenViewModel

/**
 * The first tile: the collector's ID document is scanned (or typed) to find them.
 */
class VerifyMethodTileClickListener(private val kind: Int, private val screen: ZWPridaTiaVerifyMethodScreen) : View.OnClickListener {
    override fun onClick(view: View) {
        screen.findNavController().navigate(R.id.showDocumentScannerScreen)
    }
}

/**
 * The second tile: the collector is searched by name.
 */
class VerifyMethodOtherTileClickListener(private val kind: Int, private val screen: ZWPridaTiaVerifyMethodScreen) : View.OnClickListener {
    override fun onClick(view: View) {
        screen.findNavController().navigate(R.id.showSearchByNameScreen)
    }
}
