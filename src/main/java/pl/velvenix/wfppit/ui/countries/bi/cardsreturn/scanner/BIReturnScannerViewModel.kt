package pl.velvenix.wfppit.ui.countries.bi.cardsreturn.scanner

import androidx.annotation.StringRes
import javax.inject.Inject
import mappers.DistributionItemMapper
import pl.velvenix.domain.common.distribution.usecases.GetCardToReturnUseCase
import pl.velvenix.domain.common.distribution.usecases.CardReturnResult.Outcome
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.updateState
import pl.velvenix.wfppit.mvvm.Message
import pl.velvenix.wfppit.mvvm.Message.MessageResource
import pl.velvenix.wfppit.mvvm.launchCoroutine
import pl.velvenix.wfppit.mvvm.showException
import pl.velvenix.wfppit.mvvm.showMessage
import pl.velvenix.wfppit.mvvm.showResourceMessage
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.utils.FeedbackSounds as SoundResources
import kotlin.coroutines.cancellation.CancellationException

/**
 * ViewModel for barcode scanning screen.
 */
class BIReturnScannerViewModel @Inject constructor(
    /**
     * UseCase for fetching card to return
     */
    private val getCardToReturnUseCase: GetCardToReturnUseCase,

    /**
     * Mapper for distribution items.
     */
    private val distributionItemMapper: DistributionItemMapper,

    /**
     * Session configuration.
     */
    private val configuration: SessionConfig,
    
    /**
     * Sound resources for playing success/error sounds.
     */
    private val soundResources: SoundResources
) : ObservableViewModel<BIReturnScannerState>(BIReturnScannerState()) {
    private val logger = LoggerFactory.getLogger(BIReturnScannerViewModel::class.java)

    /** The messages the screen shows, sent as they come. */
    val messageChannel = MutableLiveData<Message>()
    val messages: LiveData<Message> get() = messageChannel

    /**
     * Validate barcode code.
     */
    private suspend fun validateCard(codeString: String, isNfcCode: Boolean) {
        // The country's configured item type decides which kind of item is looked up. The results
        // come from CardReturnResult.Outcome.
        when (val result = getCardToReturnUseCase(
            codeString,
            configuration.configuration.itemType,
            isNfcCode
        )) {
            is Outcome.Returned -> {
                val card = result.item
                // This only appends; duplicates are already rejected in processCode.
                val list = currentState().items + card
                updateState(currentState().copy(items = list))
                soundResources.playSuccess()

                // The message shows cardNumber and falls back to identifier when cardNumber is
                // null.
                messageChannel.showMessage(
                    MessageResource(
                        R.string.item_added_successfully,
                        listOf(card.cardNumber ?: card.identifier)
                    )
                )
            }

            is Outcome.Conflict -> {
                // No sound or message here. The conflicting item and the showConfirmation flag are
                // left in the state for the screen to handle.
                updateState(
                    currentState().copy(item = result.item).copy(showConfirmation = true)
                )
            }

            Outcome.AlreadyInDbOrNotAvailable -> {
                showError(R.string.pi_already_in_db_or_not_available)
            }

            Outcome.NotFound -> {
                showError(R.string.payment_instrument_not_found)
            }
        }
    }

    /**
     * Shows error with sound feedback.
     */
    fun showError(@StringRes messageResource: Int) {
        soundResources.playError()
        messageChannel.showResourceMessage(messageResource)
    }

    /**
     * Processes scanned code and validates it.
     *
     * @param codeString The scanned code string
     * @param isNfc Whether the code was scanned via NFC (true) or Camera (false)
     */
    fun processCode(codeString: String, isNfc: Boolean) {
        launchCoroutine {
            try {
                // The code is uppercased and trimmed, e.g. " ab12 " becomes "AB12". Stored values
                // are compared unchanged, so only exact matches count.
                val cardId = codeString.uppercase().trim()

                // Scanning stops before the lookup and starts again through startScanning.
                updateState(currentState().copy(scanning = false))

                // Already in list?
                val items = currentState().items
                // A duplicate is matched on either cardNumber or identifier, and the use case is
                // never called for it.
                if (items.any { cardId == it.cardNumber || cardId == it.identifier }) {
                    messageChannel.showMessage(MessageResource(R.string.pi_already_in_list))
                    soundResources.playError()
                    return@launchCoroutine
                }

                validateCard(cardId, isNfc)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                soundResources.playError()
                messageChannel.showException(e)
                logger.warn("process code exception: {}", e)
            }
        }
    }

    /**
     * Activates the scanner.
     */
    fun startScanning() {
        updateState(currentState().copy(scanning = true))
    }
}
