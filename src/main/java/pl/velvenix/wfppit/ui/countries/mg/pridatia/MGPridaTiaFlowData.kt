package pl.velvenix.wfppit.ui.countries.mg.pridatia

import android.os.Parcelable
import app.distribution4.MGItem
import kotlinx.parcelize.Parcelize

/**
 * Madagascar's card distribution as it goes from screen to screen: who collects, the card kept for
 * their household and the witnesses taken for a collector without an ID.
 */
@Parcelize
data class MGPridaTiaFlowData(
    val beneficiary: MGPeldaDorData,
    val cards: MGCardFlowData,
    val witnesses: List<MGWitnessFlowData> = emptyList(),
) : Parcelable {
    val card: MGCardFlowData get() = cards
    val scanData: MGCardFlowData get() = cards
}

/**
 * The scope card kept for the household: its barcode (cardNumber), the number printed on it
 * (serialNumber) and its box.
 */
@Parcelize
data class MGCardFlowData(
    val itemId: String,
    val cardNumber: String,
    val serialNumber: String,
    val boxNumber: String,
) : Parcelable {
    val cardBoxNumber: String get() = boxNumber
    val scopeCardNumber: String get() = serialNumber
}

@Parcelize
data class MGWitnessFlowData(
    val documentType: String,
    val documentNumber: String,
    val firstName: String,
    val lastName: String,
) : Parcelable

/**
 * The household's card as the flow carries it (the card mapping the choice of who collects takes as
 * its item mapper, under the name InteropUtils).
 */
class MGItemMapper {
    fun map(item: MGItem) = MGCardFlowData(item.id, item.barcode, item.scopecardNumber, item.boxNumber)
}
