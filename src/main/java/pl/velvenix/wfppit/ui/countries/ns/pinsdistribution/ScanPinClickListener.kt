package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

import android.view.View
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * The PIN step's Scan PIN opens the scanner for the household's PIN.
 */
class ScanPinClickListener(private val screen: NSPinsDistributionScanPinScreen, private val variant: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        screen.scanBarcode(ScanType.PIN_SCAN)
    }
}
