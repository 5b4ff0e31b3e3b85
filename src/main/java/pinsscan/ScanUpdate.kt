package pinsscan

/** A PIN scanner's update, as ScreenEventHandler's case 3 reads it: the code read, busy, scanning. */
data class ScanUpdate(val code: String?, val isBusy: Boolean, val isScanning: Boolean)
