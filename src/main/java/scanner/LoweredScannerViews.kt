package scanner

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composeutils.Lowered
import pl.velvenix.design.components.scanner.ScannerMethodType
import scannerui.EnterNumberManuallyButton
import scannerui.NfcScanInfo
import scannerui.ScannerMethodToggle
import widgets.ScannerOverlay

/*
 * The scanner views the lowered return scanners' content (cardsreturn ScannerContent) calls under these names, with
 * its composer and changed flags: the build's scannerui and widgets views (the frame's colours and sizes are the
 * overlay's own).
 */

fun ManualNumberEntry(modifier: Modifier, icon: Int?, label: String, onNumber: (String) -> Unit, composer: Composer, changed: Int) =
    Lowered.call(composer) { EnterNumberManuallyButton(modifier, icon, label, onNumber) }

fun NfcScanPrompt(modifier: Modifier, title: String, details: String, composer: Composer, changed: Int) =
    Lowered.call(composer) { NfcScanInfo(modifier, title, details) }

fun ScannerFrame(modifier: Modifier, frameColor: Long, cornerColor: Long, background: Long, cornerLength: Float, strokeWidth: Float,
    default: Int, composer: Composer, changed: Int) = Lowered.call(composer) { ScannerOverlay(modifier) }

fun ScannerMethodSwitch(modifier: Modifier?, method: ScannerMethodType?, onSelected: (ScannerMethodType) -> Unit, cameraLabel: String,
    nfcLabel: String, composer: Composer, changed: Int) =
    Lowered.call(composer) { ScannerMethodToggle(modifier, method ?: ScannerMethodType.CAMERA, onSelected, cameraLabel, nfcLabel) }
