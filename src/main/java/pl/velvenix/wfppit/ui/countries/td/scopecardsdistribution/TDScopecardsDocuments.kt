package pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution

import pl.velvenix.wfppit.ui.teldatix.distribute.Document

// How Chad's scope card screens read and change a document: by its key, its number set in place.

val Document.key: String? get() = type

/**
 * Sets the number read or typed for the document; the document itself is returned.
 */
fun Document.updateNumber(number: String): Document? {
    value = number
    return this
}
