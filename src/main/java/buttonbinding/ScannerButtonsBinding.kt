package buttonbinding

import android.view.View
import android.widget.Button
import pl.velvenix.wfppit.productiontest.R

/**
 * The scanner's two buttons under its code input: search for the code typed, and done typing.
 */
class ScannerButtonsBinding(val primaryButton: Button, val secondaryButton: Button) {
    companion object {
        fun bind(view: View) = ScannerButtonsBinding(view.findViewById(R.id.primaryButton), view.findViewById(R.id.secondaryButton))
    }
}
