/*
 * Handles one scanned or typed code inside the view model's coroutine scope. It stores a scan
 * message in state, rejects blank input, then branches on the current action type to find a
 * payment instrument or box. A found item is folded into state, and a missing one is reported as
 * not found. RETURN and ADD match against locally loaded instruments and held items, DISTRIBUTE
 * asks remote interactors and checks ownership against the current user, and DETAILS navigates to
 * the card screen. Failure paths and any caught exception reset the manual-scan check with
 * maybeCheckManualScanForDistributionWindow(false).
 */
package pl.velvenix.wfppit.ui.teldatix.addcards

import androidx.lifecycle.viewModelScope
import boxrules.isBoxOwnedBy
import instrumentrules.isOwnedBy
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.R
import pl.velvenix.wfppit.data.network.BarcodeType
import pl.velvenix.wfppit.data.network.DetailsStatus
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.mvvm.showErrorDetails
import pl.velvenix.wfppit.mvvm.showMessage
import pl.velvenix.wfppit.ui.common.scannerutils.ScannerActionType
import pl.velvenix.wfppit.ui.common.scannerutils.withScannedItem
import pl.velvenix.wfppit.ui.teldatix.cards.CardsFragmentDirections
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import java.net.UnknownHostException
import java.util.Locale

/**
 * As an extension, it reads and writes the view model's state, settings and interactors directly;
 * it returns at once and does its work in the launched coroutine.
 */
internal fun AddReturnScannerViewModel.processCode(
  scannerViewType: ScannerViewType,
  code: String?,
  isScanned: Boolean,
  barcodeFormat: Int,
) {
  viewModelScope.launch {
    try {
      // Camera scans are treated as scope card numbers when the setting allows it
      val asPIScannerAndKitLocal = appSettings.isScopeCardCameraEnabled() && scannerViewType == ScannerViewType.CAMERA
      // Uppercasing with Locale.ROOT keeps matching independent of the device language; a null
      // code stays null and is stopped by the blank check below.
      val cleanedCode = code?.uppercase(Locale.ROOT)
      // Only real scans get a message; manual entry sets it to null, so an earlier scan message is
      // cleared.
      val scanMessage = if (isScanned) {
        when {
          scannerViewType == ScannerViewType.NFC -> resourceProvider.getString(2131952387, cleanedCode)
          barcodeFormat == 256 -> resourceProvider.getString(2131952389, cleanedCode)
          else -> resourceProvider.getString(2131952388, cleanedCode)
        }
      } else {
        null
      }
      // State is updated before the blank check, so the message is shown even when the code turns
      // out empty.
      state = state.copy(scanMessage = scanMessage)

      // Empty or whitespace-only input stops here with error feedback and no action-specific work.
      if (cleanedCode.isNullOrBlank()) {
        scanFeedback.error()
        messages.showMessage(R.string.message_no_result_from_scanner, anchorViewId = snackbarAnchorId)
        return@launch
      }

      when (state.actionType) {
        ScannerActionType.RETURN -> {
          loadLocalPIs()
          // This order matters: these calls fill scannedPaymentInstrument, scannedBox and
          // isHeldItemMatched, which the checks below read.
          loadHeldItemsAndBoxes(cleanedCode, scannerViewType)
          matchHeldItem(cleanedCode, scannerViewType)
          val instrument = scannedPaymentInstrument
          val box = scannedBox
          // The item counts as not found unless the instrument or the box exists and belongs to
          // the current user.
          if ((instrument == null || !instrument.isOwnedBy(userSession.currentUser())) &&
            (box == null || !box.isBoxOwnedBy(userSession.currentUser()))
          ) {
            onItemNotFound()
            state = state.maybeCheckManualScanForDistributionWindow(false)
          } else {
            // Ownership alone is not enough, because the item must also match a held item; when
            // both a box and an instrument are set, the box is used.
            state = if (isHeldItemMatched && (scannedPaymentInstrument != null || scannedBox != null)) {
              scanFeedback.success()
              if (scannedBox != null) {
                state.withScannedItem(box = scannedBox, messages = messages, isScopeCard = asPIScannerAndKitLocal)
              } else {
                state.withScannedItem(
                  paymentInstrument = scannedPaymentInstrument,
                  messages = messages,
                  isScopeCard = asPIScannerAndKitLocal,
                )
              }
            } else {
              onItemNotFound()
              state.maybeCheckManualScanForDistributionWindow(false)
            }
          }
        }
        ScannerActionType.ADD -> {
          loadLocalPIs()
          val instrument = findPaymentInstrument(state.localInstruments, cleanedCode, scannerViewType)
          if (instrument == null) {
            onItemNotFound()
            state = state.maybeCheckManualScanForDistributionWindow(false)
          } else if (instrument in state.addedInstruments) {
            state = state.showAlreadyAddedAlert(true)
              .maybeCheckManualScanForDistributionWindow(false)
              .copy(alreadyAddedInstrument = instrument)
          } else {
            state = state.withScannedItem(
              paymentInstrument = instrument,
              messages = messages,
              isScopeCard = asPIScannerAndKitLocal,
            )
          }
        }
        ScannerActionType.DISTRIBUTE -> {
          loadLocalPIs()
          try {
            // The camera scope-card setting decides whether the code is looked up as a scope card
            // number or as a serial number.
            val barcodeType = if (asPIScannerAndKitLocal) BarcodeType.SCOPECARD_NUMBER else BarcodeType.SERIAL_NUMBER
            val result = getBoxOrPiInteractor.execute(cleanedCode, DetailsStatus.FOR_DISTRIBUTION, barcodeType)
            // The remote details are stored in state whatever the outcome below.
            state = state.copy(details = result.details)
            val newState = if (result.box == null) {
              if (result.paymentInstrument != null) {
                // An instrument found remotely must also be present in remoteInstruments and owned
                // by the current user.
                val instrument = findPaymentInstrument(state.remoteInstruments, cleanedCode, scannerViewType)
                if (instrument != null && instrument.isOwnedBy(userSession.currentUser())) {
                  state.withScannedItem(
                    paymentInstrument = instrument,
                    messages = messages,
                    isScopeCard = asPIScannerAndKitLocal,
                  )
                } else {
                  onItemNotFound()
                  state.maybeCheckManualScanForDistributionWindow(false)
                }
              } else {
                onItemNotFound()
                state.maybeCheckManualScanForDistributionWindow(false)
              }
            } else {
              // A box result triggers a second lookup by code, then the same ownership check.
              val box = getBoxInteractor.execute(cleanedCode)
              if (box != null && box.isBoxOwnedBy(userSession.currentUser())) {
                state.withScannedItem(box = box, messages = messages, isScopeCard = asPIScannerAndKitLocal)
              } else {
                onItemNotFound()
                state.maybeCheckManualScanForDistributionWindow(false)
              }
            }
            state = newState
          } catch (e: UnknownHostException) {
            messages.showMessage(R.string.message_sync_service_unavailable_offline, anchorViewId = snackbarAnchorId)
            state = state.maybeCheckManualScanForDistributionWindow(false)
          }
        }
        ScannerActionType.DETAILS -> {
          loadLocalPIs()
          val instrument = findPaymentInstrument(state.localInstruments, cleanedCode, scannerViewType)
          if (instrument == null) {
            scanFeedback.error()
            messages.showMessage(2131952249, anchorViewId = snackbarAnchorId)
            state = state.maybeCheckManualScanForDistributionWindow(false)
          } else {
            // A found instrument leaves the scanner by navigation, so state is not reset on this
            // path.
            navigator.navigate(CardsFragmentDirections.toCardDetails(piNumber = instrument.number))
          }
        }
        else -> Unit
      }
    } catch (e: Exception) {
      // Both branches give error feedback; only how much of the exception is shown differs.
      if (appSettings.getDeveloperOptions().showErrorDetails) {
        scanFeedback.error()
        messages.showErrorDetails(e, snackbarAnchorId)
      } else {
        scanFeedback.error()
        messages.showError(e, snackbarAnchorId)
      }
      state = state.maybeCheckManualScanForDistributionWindow(false)
    }
  }
}
