/*
 * Supplies the ZINLI card scanner's navigation argument, state and view model, plus the callbacks
 * the screen hands to NFC reading and the camera permission request. A read code goes through
 * processEvent, which passes it on only while scanning is enabled. validateCardNumber looks a code
 * up in the repository. On a refusal it shows a message and re-enables scanning. Otherwise it
 * navigates to the verification success screen with the card added to the flow data. flowData is
 * lateinit and must be assigned before a card is validated.
 */
package pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.cardscanner

import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import pl.velvenix.database.types.BoxTabEntity
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory
import pl.velvenix.data.countries.ht.HtRepository
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.mvvm.ErrorLogger
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.HTZINLICardFlowData
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.HTZINLIPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.HTZINLIViewModel
import pl.velvenix.wfppit.utils.StringResources

/**
 * Haiti's ZINLI card scanner's argument: the flow data of the collector the card is for.
 */
data class CardScannerArgs(val flowData: HTZINLIPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardScannerArgs {
            // The class loader is set so the parcelable flow data can be unmarshalled; a missing
            // key makes requireNotNull throw IllegalArgumentException with the given message.
            bundle.classLoader = HTZINLIPridaTiaFlowData::class.java.classLoader
            @Suppress("DEPRECATION")
            return CardScannerArgs(requireNotNull(bundle.getParcelable("flowData")) {
                "Required argument \"flowData\" is missing"
            })
        }
    }
}

/**
 * Scanning starts disabled, so any code that arrives before start is called is ignored.
 */
data class CardScannerState(
    val scannerType: ScannerMethodType = ScannerMethodType.CAMERA,
    val isScannerEnabled: Boolean = false,
    val scannedItemNumber: String? = null,
)

/**
 * The card read for the collector: one the site holds for distribution goes on to the card verified
 * with it; one not found, or already handed out, is refused and reading starts again.
 */
class HTZINLICardScannerViewModel(
    val stringResources: StringResources,
    private val cards: HtRepository,
) : HTZINLIViewModel<CardScannerState>(CardScannerState()) {
    lateinit var flowData: HTZINLIPridaTiaFlowData
    val exceptionLogger = ErrorLogger()
    val log = LoggerFactory.getLogger(HTZINLICardScannerViewModel::class.java)
    val scanEvents = MutableLiveData<String>()

    /**
     * This runs after every refusal: it clears the last number and lets the next card be read.
     */
    fun start() {
        state = state.copy(isScannerEnabled = true, scannedItemNumber = null)
    }

    fun processEvent(code: String) {
        // Codes that arrive while scanning is disabled are dropped. The NFC flag is true only when
        // the scanner type is NFC; with the default CAMERA it is false.
        if (state.isScannerEnabled) viewModelScope.launch { processCode(code, state.scannerType == ScannerMethodType.NFC) }
    }

    suspend fun validateCardNumber(code: String) {
        // A null result means the repository holds no card for this code.
        val card = cards(code)
        // A found card whose boxTab is DISTRIBUTED gets card_already_distributed, a missing card
        // gets payment_instrument_not_found, and any other card yields null and passes.
        val refusal = when {
            card == null -> R.string.payment_instrument_not_found
            card.boxTab == BoxTabEntity.DISTRIBUTED -> R.string.card_already_distributed
            else -> null
        }
        if (refusal != null) {
            messageDisplayer.showStringRes(refusal)
            start()
        } else {
            // card cannot be null here, because a null card always produces a refusal. The copy
            // keeps the rest of the flow data and adds only the card's id and barcode.
            navigate(ShowVerificationSuccess(flowData.copy(cardToDistribution = HTZINLICardFlowData(card!!.id, card.barcode))))
        }
    }

    private data class ShowVerificationSuccess(val flowData: HTZINLIPridaTiaFlowData) : NavDirections {
        override val actionId = R.id.showVerificationSuccessScreen
        /**
         * This is the same flowData key that CardVerificationSuccessArgs.fromBundle reads back.
         */
        override val arguments get() = bundleOf("flowData" to flowData)
    }
}

/**
 * A card read over NFC goes to the scanner's view model.
 */
class CardScannerCallback(private val screen: HTZINLICardScannerScreen) : (String) -> Unit {
    /**
     * postValue hands the code over to the main thread, so the NFC reader may call this from any
     * thread.
     */
    override fun invoke(code: String) = screen.viewModel.scanEvents.postValue(code)
}

/**
 * The camera refused: the scanner can't read, so the flow goes back.
 */
class PermissionCallback(private val screen: HTZINLICardScannerScreen) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        // Only a denial navigates up; a grant leaves the screen as it is.
        if (!result) screen.findNavController().navigateUp()
    }
}

fun StringResources.getString(id: Int, vararg args: Any?) = getFormattedString(id, *args)
