/*
 * Declares ScannerScreenHolder, an empty class whose only member is an empty companion object.
 */
package pl.velvenix.wfppit.ui.teldatix.addcards.scanner

class ScannerScreenHolder {
    companion object
}
