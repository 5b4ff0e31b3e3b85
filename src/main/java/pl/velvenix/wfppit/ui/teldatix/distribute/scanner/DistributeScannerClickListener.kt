/*
 * Serves two buttons of DistributeScannerScreen. Direction 0 submits the typed code together with
 * the selected document, then hides the soft keyboard. Any other direction resets the scan state.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.scanner

import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/** Click handler for the scanner screen; [direction] selects which button it serves. */
class DistributeScannerClickListener(val screen: DistributeScannerScreen, val direction: Int) : View.OnClickListener {

  override fun onClick(v: View?) {
    when (direction) {
      0 -> {
        screen.viewModel.submitCode(screen.binding!!.codeInput.text.toString(), selectedDocument = screen.selectedDocument)

        // The keyboard is hidden only when the screen has a host activity.
        val hostActivity = screen.activity
        if (hostActivity != null) {
          WindowCompat.getInsetsController(hostActivity.window, hostActivity.window.decorView).hide(WindowInsetsCompat.Type.ime())
        }
      }

      else -> screen.viewModel.resetScanState()
    }
  }
}
