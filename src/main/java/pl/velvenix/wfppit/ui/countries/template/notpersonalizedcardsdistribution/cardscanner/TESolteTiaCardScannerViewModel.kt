/*
 * Turns a scanned or typed code into a card lookup and, on success, into navigation to the
 * verification success screen. processCode normalizes the code, sets resume false and shows the
 * scanned label. validateCardNumber then asks the use case. On success it attaches the found card
 * to the flow data and navigates; each of the other two results shows its own message.
 * cardTeldaTixData must be set by the screen before any code is processed.
 */
package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner

import java.util.Locale
import pl.velvenix.domain.countries.template.usecase.GetCardByBarcodeUseCaseImpl.GetCardByBarcodeResult
import pl.velvenix.domain.countries.template.usecase.GetForDistributionCardByBarcodeUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.mvvm.viewState
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.TEGalroViaTeldaTixData
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.TEGalroViaFlowData
import pl.velvenix.wfppit.utils.StringResources
import kotlin.coroutines.cancellation.CancellationException

class TESolteTiaCardScannerViewModel internal constructor(
    private val stringResources: StringResources,
    private val getForDistributionCardByBarcodeUseCase: GetForDistributionCardByBarcodeUseCase,
) : ObservableViewModel<TEGalroViaScannerViewState>(TEGalroViaScannerViewState()) {

    /**
     * Reading this in validateCardNumber before the screen sets it throws
     * UninitializedPropertyAccessException, which processCode then catches and shows as an error.
     */
    lateinit var cardTeldaTixData: TEGalroViaTeldaTixData

    private val logger = LoggerFactory.getLogger(TESolteTiaCardScannerViewModel::class.java)

    /**
     * Any exception other than cancellation from formatting or lookup is caught and logged, so a
     * failed lookup leaves the user on this screen.
     */
    fun processCode(codeString: String) {
        launchLoadingSingular {
            try {
                // Example: " ab12 " becomes "AB12"; Locale.ROOT keeps the upper-casing the same
                // whatever the device locale.
                val cardNumber = codeString.uppercase(Locale.ROOT).trim()
                // resume stays false until the screen's onResume or its action callback sets it
                // back to true.
                viewState = viewState
                    .copy(resume = false)
                    .copy(scannedCodeLabel = stringResources.getFormattedString(R.string.scanned_item_number, cardNumber))
                validateCardNumber(cardNumber)
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Exception) {
                messageDisplayer.showError(ex)
                logger.error("process code exception: {}", ex)
            }
        }
    }

    private suspend fun validateCardNumber(sourceBarcode: String) {
        when (val result = getForDistributionCardByBarcodeUseCase.getCardByBarcode(barcode = sourceBarcode)) {
            is GetCardByBarcodeResult.Success -> {
                val item = result.card
                val qfd = TEGalroViaFlowData(
                    id = item.id,
                    barcode = item.barcode,
                    boxNumber = item.boxNumber,
                    lastActionDate = item.lastActionDate,
                )
                // The copy keeps every other field of the flow data and replaces only
                // cardToDistribution; this updated object is what the success screen receives.
                cardTeldaTixData = cardTeldaTixData.copy(cardToDistribution = qfd)
                messageDisplayer.showLoading()
                navigator.navigate(
                    directions = TEGalroViaScannerScreenDirections.showVerificationSuccessScreen(cardTeldaTixData),
                )
            }
            is GetCardByBarcodeResult.NotFound ->
                messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
            is GetCardByBarcodeResult.Empty ->
                messageDisplayer.showStringRes(R.string.payment_instrument_not_found)
        }
    }
}
