/*
 * Turns scanned or typed codes into returned card items in the scanner screen's state. processCode
 * normalises a code, pauses scanning and rejects codes already in the list; any other code goes
 * through validateCard. The use case outcome then adds the item, asks for a conflict confirmation
 * or shows an error. Scanning stays paused until resetState is called. Failures other than
 * cancellation play an error sound, show the error and are logged.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner

import androidx.annotation.StringRes
import mappers.DistributionItemMapper as ItemMapper
import app.mapping.LoggerFactory
import pl.velvenix.domain.common.distribution.usecases.CardReturnResult
import pl.velvenix.domain.common.distribution.usecases.GetCardToReturnUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.MessageDisplayer
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.utils.FeedbackSounds
import kotlin.coroutines.cancellation.CancellationException

class ReturnScannerViewModel(
    val getCardToReturnUseCase: GetCardToReturnUseCase,
    val distributionItemMapper: ItemMapper,
    val configuration: SessionConfig,
    val soundResources: FeedbackSounds,
) : ObservableViewModel<ReturnScannerState>(ReturnScannerState()) {
    private val logger = LoggerFactory.getLogger(ReturnScannerViewModel::class.java)

    fun processCode(
        codeString: String,
        isNfc: Boolean,
    ) {
        launchLoadingSingular {
            try {
                // Case and surrounding whitespace are removed, so " ab12 " matches a stored
                // "AB12".
                val code = codeString.uppercase().trim()
                // Scanning is switched off first, so the card listener ignores cards and camera
                // analysis stops until resetState runs again.
                value = value.copy(isScannerActive = false)
                // A code already on the list is rejected before asking the use case
                if (value.items.any { code == it.scopecardNumber || code == it.barcode }) {
                    messageDisplayer.showLabel(
                        MessageDisplayer.StringResProvider(R.string.pi_already_in_list),
                    )
                    soundResources.playError()
                } else {
                    validateCard(code, isNfc)
                }
            } catch (ex: CancellationException) {
                // Cancellation is rethrown so that the coroutine still stops instead of the
                // cancellation being reported as a failure.
                throw ex
            } catch (ex: Exception) {
                soundResources.playError()
                messageDisplayer.showError(ex)
                logger.error("process code exception: {}", ex)
            }
        }
    }

    /**
     * Passes the session's configured item type and the NFC flag to the use case, then maps each
     * of the four handled outcomes to a state change or message.
     */
    suspend fun validateCard(
        code: String,
        isNfc: Boolean,
    ) {
        val itemType = configuration.configuration.itemType
        when (
            val result = getCardToReturnUseCase.execute(code, itemType, isNfc)
        ) {
            is CardReturnResult.Outcome.Returned -> {
                val config = result.item
                value = value.copy(items = value.items + config)

                soundResources.playSuccess()
                // The card number is preferred, and the barcode is used only when the number is
                // null.
                val label = config.scopecardNumber ?: config.barcode
                messageDisplayer.showLabel(
                    MessageDisplayer.StringResProvider(
                        R.string.item_added_successfully,
                        listOf(label),
                    ),
                )
            }

            is CardReturnResult.Outcome.Conflict -> {
                // The item is held here, not added; the screen's state listener shows a dialog
                // whose confirm action appends it.
                value =
                    value
                        .copy(selectedItem = result.item)
                        .copy(isConfirmationShown = true)
            }

            CardReturnResult.Outcome.AlreadyInDbOrNotAvailable -> {
                showErrorMessage(R.string.pi_already_in_db_or_not_available)
            }

            CardReturnResult.Outcome.NotFound -> {
                showErrorMessage(R.string.payment_instrument_not_found)
            }
        }
    }

    fun resetState() {
        value = value.copy(isScannerActive = true)
    }

    fun showErrorMessage(
        @StringRes recourceId: Int,
    ) {
        soundResources.playError()
        messageDisplayer.showStringRes(recourceId)
    }
}
