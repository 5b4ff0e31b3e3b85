package pl.velvenix.wfppit.utils

import pl.velvenix.wfppit.domain.model.Document

/**
 * The ID document of a key, as the session's documents name it.
 */
class DocumentResolver(private val documentHelper: DocumentHelper) {
    fun resolveBy(key: String): Document? = documentHelper.findDocument(key)
}
