package pl.velvenix.wfppit.utils

import android.content.Context
import android.widget.TextView
import pl.velvenix.domain.common.types.ItemSubType
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.productiontest.R

/**
 * The name of an instrument type for count items ("Card" for 1 card, "Cards" for 2); types
 * without a plural of their own show their constant's name, and no type shows nothing.
 */
fun formatValue(context: Context, type: PaymentInstrumentType?, count: Int): String = when (type) {
    PaymentInstrumentType.CARD -> context.resources.getQuantityString(R.plurals.cards, count)
    PaymentInstrumentType.PIN -> context.resources.getQuantityString(R.plurals.pins, count)
    else -> type?.name ?: ""
}

/**
 * Shows formatValue's name of the type.
 */
fun TextView.applyText(type: PaymentInstrumentType?, count: Int) {
    text = formatValue(context, type, count)
}

/**
 * The name of an item sub type for count items, as formatValue names the instrument types: pins
 * as pins, the cards as cards, the rest by their constant's name.
 */
fun formatSubTypeText(context: Context, subType: ItemSubType, count: Int): String = when (subType) {
    ItemSubType.PIN -> context.resources.getQuantityString(R.plurals.pins, count)
    ItemSubType.BANK_CARD, ItemSubType.CARD, ItemSubType.SCOPECARD, ItemSubType.SCOPECARD_LIGHT,
    ItemSubType.ECUADOR_BANK_CARD -> context.resources.getQuantityString(R.plurals.cards, count)
    else -> subType.name
}
