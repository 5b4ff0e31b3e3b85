/*
 * Pairs an optional household name and ID with lost payment instruments.
 */
package app.distribution.model4

data class LostItemsData(val householdName: String?,
                         val idNumber: String?,
                         val paymentInstruments: ArrayList<LostPaymentInstrument>)
