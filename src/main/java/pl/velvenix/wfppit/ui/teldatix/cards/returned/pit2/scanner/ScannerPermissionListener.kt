/*
 * When the permission result is false, the screen navigates back and the scanner state resets to
 * defaults; a grant changes nothing.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner

import androidx.activity.result.ActivityResultCallback

fun ReturnScannerScreen.ScannerPermissionListener(): ActivityResultCallback<Boolean> =
    ActivityResultCallback {
        if (!it) {
            viewModel.navigator.navigateBack()
            viewModel.value = ReturnScannerState()
        }
    }
