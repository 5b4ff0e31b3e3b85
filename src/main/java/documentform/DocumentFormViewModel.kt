package documentform

import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

/**
 * The view model of the ID document form (case 12), named only by
 * SearchByNameActionHandler: the documents it offers and their names. The chosen document is kept by
 * the photocopy section (PhotocopyDocumentViewModel); this form holds no state of its own to rebuild.
 */
class DocumentFormViewModel(val documentHelper: DocumentHelper, val stringResources: StringResources) {
    fun refreshState() = Unit
}
