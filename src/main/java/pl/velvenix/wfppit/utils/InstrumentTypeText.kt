package pl.velvenix.wfppit.utils

import android.content.Context
import android.widget.TextView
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
