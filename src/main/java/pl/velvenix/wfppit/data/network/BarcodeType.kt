/*
 * Maps each barcode kind to its lowercase, hyphenated string value.
 */
package pl.velvenix.wfppit.data.network

enum class BarcodeType(val value: String) {
        SERIAL_NUMBER("serial-number"),
        SCOPECARD_NUMBER("scopecard-number")
}
