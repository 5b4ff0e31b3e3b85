package flow

import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * What a flow's scanner was opened to read.
 */
data class StartScanFlowData(val scanType: ScanType?)
