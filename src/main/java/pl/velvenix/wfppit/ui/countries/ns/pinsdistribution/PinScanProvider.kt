package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

/**
 * The PIN step's way to the scanner for the household's PIN.
 */
class PinScanProvider(private val screen: NSPinsDistributionScanPinScreen) : () -> ScanPinClickListener {
    override fun invoke() = ScanPinClickListener(screen, 0)
}
