package pl.velvenix.domain.countries.mz.usecase

import app.model.MZItem
import pl.velvenix.data.countries.mz.MzRepository

/**
 * The card of the user's site with this barcode, or null when the device holds none.
 */
class GetCardByBarcodeUseCase(private val repository: MzRepository) {
    suspend fun execute(barcode: String): MZItem? = repository.getItem(barcode)
}
