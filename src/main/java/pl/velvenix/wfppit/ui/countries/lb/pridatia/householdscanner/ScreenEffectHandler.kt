/*
 * Reacts to screen events by kind: state changes start or stop barcode analysis, and a preview
 * view creates the scanner wired to BarcodeScannedHandler.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.householdscanner

import androidx.camera.view.PreviewView
import app.injection.ScannerCamera

public class ScreenEffectHandler(
  private val screen: LBHouseholdScannerScreen,
  private val kind: Kind,
) : (Any?) -> Unit {
  enum class Kind {
    // Resumes or stops barcode analysis on every view state change
    HANDLE_STATE,
    // Creates the scanner for the given preview view
    HANDLE_CONFIGURE,
  }

  override fun invoke(value: Any?): Unit {
      when (kind) {
        Kind.HANDLE_STATE -> {
          val data = value as LBHouseholdScannerViewState
          // resume is set true by onResume and false by processCode, so analysis pauses while a
          // code is processed.
          if (data.resume) {
            screen.barcodeScanner?.startBarcodeAnalysis()
          } else {
            screen.barcodeScanner?.stopBarcodeAnalysis()
          }
        }
        Kind.HANDLE_CONFIGURE -> {
          val previewView = value as PreviewView

          val barcodeScanner = ScannerCamera(
            context = screen.requireContext(),
            lifecycleOwner = screen.viewLifecycleOwner,
            viewFinder = previewView,
          )

          barcodeScanner.awaitCameraProvider()
          barcodeScanner.onBarcode = BarcodeScannedHandler(screen)
          // Published only after setup, so state changes before then find null and do nothing.
          screen.barcodeScanner = barcodeScanner
        }
      }

  }
}
