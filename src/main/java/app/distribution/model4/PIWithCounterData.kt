/*
 * Pairs a payment instrument entity with an integer counter value.
 */
package app.distribution.model4

import app.distribution.entity.PaymentInstrumentEntity

data class PIWithCounterData(val paymentInstrument: PaymentInstrumentEntity,
                             val paymentInstrumentsCounter: Int)
