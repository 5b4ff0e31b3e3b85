/*
 * Describes one lost instrument by barcode; isSelected is mutable and starts false.
 */
package app.distribution.model4

data class LostPaymentInstrument(val barcode: String,
                                 val distributedOn: String?,
                                 var isSelected: Boolean = false)
