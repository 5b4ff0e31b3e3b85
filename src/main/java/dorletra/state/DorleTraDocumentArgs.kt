/*
 * Declares an argument class with no properties, only an empty companion object.
 */
package dorletra.state

class DorleTraDocumentArgs {
    companion object
}
