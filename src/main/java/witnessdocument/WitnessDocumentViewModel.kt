package witnessdocument

import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

/**
 * The view model of the witness document form (the last case), named only by
 * SearchByNameActionHandler: the documents it offers and their names. The chosen document is kept by
 * the photocopy section (PhotocopyDocumentViewModel); this form holds no state of its own to rebuild.
 */
class WitnessDocumentViewModel(val documentHelper: DocumentHelper, val stringResources: StringResources) {
    fun refreshState() = Unit
}
