/*
 * Starts the camera controller, then enables card reading; either step is skipped when null.
 */
package pl.velvenix.wfppit.ui.countries.bi.canceldistribution.scanner

internal suspend fun BICancelDistributionScannerScreen.CardScannerStartCollector() {
    scannerController?.start()
    scannerHelper?.enable()
}
