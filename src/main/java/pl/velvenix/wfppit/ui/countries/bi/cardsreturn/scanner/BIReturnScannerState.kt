package pl.velvenix.wfppit.ui.countries.bi.cardsreturn.scanner

import app.distribution.model.DistributionItem
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.domain.common.distribution.usecases.GetCardToReturnUseCase
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.wfppit.mvvm.Loadable

/**
 * Burundi's return scanner's state, written from its screen and view model: the method chosen,
 * whether it takes codes, the cards added to the return and the one of another kind waiting for
 * confirmation.
 */
data class BIReturnScannerState(
    override val isLoading: Boolean = false,
    val scannerType: ScannerMethodType = ScannerMethodType.CAMERA,
    val scanning: Boolean = true,
    val items: List<DistributionItem> = emptyList(),
    val item: DistributionItem? = null,
    val showConfirmation: Boolean = false,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}

/** A card's number as the return scanner names it: its scope card number. */
val DistributionItem.cardNumber: String? get() = scopecardNumber

/** A card's identifier as the return scanner names it: its barcode. */
val DistributionItem.identifier: String get() = barcode

internal suspend operator fun GetCardToReturnUseCase.invoke(code: String, itemType: ItemType, isNfc: Boolean) =
    execute(code, itemType, isNfc)
