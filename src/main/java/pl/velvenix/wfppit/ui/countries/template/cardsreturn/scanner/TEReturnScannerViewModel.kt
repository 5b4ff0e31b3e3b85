/*
 * Validates scanned or typed card codes and collects the accepted ones in the list kept in the
 * view state. processCode normalises a code, pauses scanning through the resume flag and rejects
 * codes already in the list. Otherwise it asks the use case, whose outcome becomes an error sound
 * and message, a conflict waiting for the user, or a new list entry with a success sound and
 * label. The screen's handlers call processCode and resumeScanning, and itemsToReturn maps the
 * collected list to payment instruments.
 */
package pl.velvenix.wfppit.ui.countries.template.cardsreturn.scanner

import mapping.DistributionItemMapper
import pl.velvenix.domain.common.distribution.usecases.CardReturnResult.Outcome
import pl.velvenix.domain.common.distribution.usecases.GetCardToReturnUseCase
import pl.velvenix.wfppit.mvvm.MessageDisplayer.StringResProvider
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.mvvm.showStringRes
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.utils.FeedbackSounds
import kotlin.coroutines.cancellation.CancellationException

class TEReturnScannerViewModel(
  private val getCardToReturnUseCase: GetCardToReturnUseCase,
  private val distributionItemMapper: DistributionItemMapper,
  private val configuration: SessionConfig,
  private val soundResources: FeedbackSounds
) :
  ObservableViewModel<TEReturnScannerViewState>(TEReturnScannerViewState()) {

  private val logger = LoggerFactory.getLogger(TEReturnScannerViewModel::class.java)

  private suspend fun validateCard(code: String, isNfc: Boolean) {
    // A Conflict outcome stores the item and raises the dialog flag. The state handler then shows
    // the dialog, and accepting it moves the item into the list.
    when (val result = getCardToReturnUseCase.execute(code, configuration.configuration.itemType, isNfc)) {
      Outcome.AlreadyInDbOrNotAvailable -> showErrorMessage(R.string.pi_already_in_db_or_not_available)
      Outcome.NotFound -> showErrorMessage(R.string.payment_instrument_not_found)
      is Outcome.Conflict -> value = value.copy(conflictedItem = result.item)
        .copy(showConflictOccurredDialog = true)
      is Outcome.Returned -> {
        val dataItem = result.item
        val list = value.itemsToReturnList + dataItem
        value = value.copy(itemsToReturnList = list)
        soundResources.playSuccess()
        messageDisplayer.showLabel(
          StringResProvider(
            R.string.item_added_successfully,
            listOf(dataItem.scopecardNumber ?: dataItem.barcode)
          )
        )
      }
    }
  }

  private fun showErrorMessage(messageRes: Int) {
    soundResources.playError()
    messageDisplayer.showStringRes(messageRes)
  }

  fun processCode(codeString: String, isNfc: Boolean) {
    launchLoadingSingular {
      try {
        // Uppercasing and trimming come first, so the duplicate check and the use case both see "
        // ab12 " as "AB12".
        val code = codeString
          .uppercase()
          .trim()
        // Scanning stays paused after every code, and only resumeScanning sets resume back to
        // true.
        value = value.copy(resume = false)
        // A code counts as a duplicate when it matches either the card number or the barcode of
        // any item already in the list.
        if (value.itemsToReturnList.isNullOrEmpty()
          || !value
            .itemsToReturnList
            .any { it.scopecardNumber == code || it.barcode == code }
        ) {
          validateCard(code, isNfc)
        } else {
          messageDisplayer.showLabel(StringResProvider(R.string.pi_already_in_list))
          soundResources.playError()
        }
      } catch (e: CancellationException) {
        // Cancellation is rethrown so that a cancelled coroutine is not reported as a scan error.
        throw e
      } catch (e: Exception) {
        soundResources.playError()
        messageDisplayer.showError(e)
        logger.error("process code exception: {}", e.toString())
      }
    }
  }

  fun resumeScanning() {
    value = value.copy(resume = true)
  }

  /**
   * The items gathered, as the return screen takes them (pis_to_return).
   */
  fun itemsToReturn() = ArrayList(value.itemsToReturnList.map { distributionItemMapper.toPaymentInstrument(it) })
}
