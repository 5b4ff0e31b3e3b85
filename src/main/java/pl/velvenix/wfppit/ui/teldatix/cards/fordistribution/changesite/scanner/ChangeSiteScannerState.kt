package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.scanner

import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.ScanMode
import pl.velvenix.wfppit.utils.FeedbackSounds
import pl.velvenix.wfppit.utils.StringResources

/**
 * What the change-site scanner has gathered: the device's cards (for distribution and distributed),
 * the boxes taken whole, the cards to move (piToRelease; in single mode only the last, allPiToRelease
 * all of them) and those refused.
 */
data class ChangeSiteScannerState(
    val scanMode: ScanMode,
    val lastScannedCode: PiCode? = null,
    val combinedItems: List<PaymentInstrument> = emptyList(),
    val localPis: List<PaymentInstrument> = emptyList(),
    val distributedItems: List<PaymentInstrument> = emptyList(),
    val boxesForChangeSite: List<String>? = emptyList(),
    val piToRelease: List<PaymentInstrument>? = emptyList(),
    val allPiToRelease: List<PaymentInstrument> = emptyList(),
    val invalidScannedItems: List<PaymentInstrument>? = null,
) {
    val isBoxScanMode get() = scanMode != ScanMode.SINGLE_ITEM
    val usePi get() = scanMode == ScanMode.PI

    fun isAlreadyAddedToInvalidItems(item: PaymentInstrument) = invalidScannedItems?.contains(item) == true

    fun isAlreadyAddedToSync(item: PaymentInstrument) = item in allPiToRelease || piToRelease?.contains(item) == true
}

/**
 * A scanned code: the card's or box's number, and the batch of a kit's code (the device's codes carry
 * none). A blank code is none.
 */
data class PiCode(val pi: String?, val batch: String?) {
    companion object {
        fun from(code: String): PiCode? = code.trim().takeIf { it.isNotEmpty() }?.let { PiCode(it, null) }
    }
}

class NoItemException(number: String) : Exception("No box $number")

class WFPException(message: String?) : Exception(message)

/**
 * A card's repackaging into a kit (its packaging code): the device's records hold none.
 */
class Repackaging(val packaging: String?)

val PaymentInstrument.repackaged: Repackaging? get() = null

val PaymentInstrument.piNumber get() = barcode

/**
 * A card handed out has had its action sent: its site no longer changes.
 */
val PaymentInstrument.syncStatusForState get() = boxTab

fun DistributionBoxTab?.uploadActionPerformed() = this == DistributionBoxTab.DISTRIBUTED

// The scanner's sounds and messages under the names it calls them by.
fun FeedbackSounds.error() = playError()
fun FeedbackSounds.boxCreated() = playSuccess()
fun FeedbackSounds.scannedKit() = playSuccess()
fun FeedbackSounds.limitReached() = playError()

val StringResources.invalidCodeLabel get() = getString(R.string.invalid_barcode)
val StringResources.boxCanNotByReleasedBecauseItemsWereAlreadyFound get() = getString(R.string.box_cards_already_scanned)
val StringResources.boxCanNotByReleasedBecausedAlreadySynced get() = getString(R.string.card_already_distributed_no_site_change)
val StringResources.distributionOutsideOfCountryFailute get() = getString(R.string.card_not_held_for_site_change)
val StringResources.error get() = getString(R.string.card_already_scanned_or_not_in_kit)
