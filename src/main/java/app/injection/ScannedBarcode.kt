/*
 * Holds a decoded barcode's text and its numeric format code.
 */
package app.injection

data class ScannedBarcode(val code: String, val format: Int)
