package pl.velvenix.wfppit.ui.countries.sy.verification.lastfourvalidation.cardlastfourscanner

import pl.velvenix.design.components.scanner.ScannerMethodType

/** Syria's card last-four scanner's state, as ScreenActionHandler's case 13 (declared nowhere else) reads it. */
data class SYCardLastFourScannerData(val isScanning: Boolean = true, val scannerMethodType: ScannerMethodType = ScannerMethodType.CAMERA)
