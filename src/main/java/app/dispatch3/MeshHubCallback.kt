/*
 * Handles two events for MeshHubScreen, chosen by kind. Kind 0 takes the device list, hands it to
 * the screen's adapter and shows the item count. Any other kind handles a menu click: for the home
 * item it shows a confirmation dialog whose action is MeshHubDialogAction with kind 0.
 */
package app.dispatch3

import android.view.MenuItem
import android.widget.TextView
import functional.ValueCallback
import kotlin.Unit
import pl.velvenix.wfppit.ui.common.screens.mesh.meshhubscreen.MeshHubScreen
import pl.velvenix.wfppit.utils.DialogHelper
import pl.velvenix.wfppit.productiontest.R

class MeshHubCallback(val screen: MeshHubScreen, val kind: Int) : ValueCallback<Any?, Any?> {
  override fun invoke(o: Any?): Any? {
    when (kind) {
      0 -> {
        val list: List<Any?> = o as List<Any?>
        val deviceAdapter = screen.adapter
        // With no adapter yet the list is not shown, but the total text is still updated.
        if (deviceAdapter != null) {
          deviceAdapter.submitList(list)
        }
        // Requires the screen's binding to be non-null, so this must run only while the screen's
        // view exists; otherwise it throws.
        val meshHubScreenBinding = screen.binding!!
        val textView = meshHubScreenBinding.totalText as TextView
        // The total is the size of the list just received, e.g. 3 devices fill the total string
        // with 3.
        val string = screen.getString(R.string.total, Integer.valueOf(list.size))
        textView.setText(string)
        return Unit
      }
      else -> {
        o as MenuItem
        if (o.itemId == R.id.menu_home) {
          val context = screen.requireContext()
          val title = screen.getString(R.string.do_you_want_to_disconnect)
          DialogHelper.showConfirmationDialog(
            context, title,
            screen.getString(R.string.nearby_devices_can_no_longer_be_connected),
            action = MeshHubDialogAction(0, screen)
          )
        }
        // Returns false for every menu item, including the home item after its dialog is shown.
        return false
      }
    }
  }
}
