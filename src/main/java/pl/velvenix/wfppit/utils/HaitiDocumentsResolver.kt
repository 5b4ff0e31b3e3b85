package pl.velvenix.wfppit.utils

import pl.velvenix.wfppit.domain.model.Document

/**
 * The ID documents Haiti's session accepts, and one of them by its key.
 */
class HaitiDocumentsResolver(private val documentHelper: DocumentHelper) {
    fun allDocuments(): List<Document> = documentHelper.getDocuments()
    fun findDocument(key: String): Document? = allDocuments().firstOrNull { it.id == key }
}

/**
 * The app's strings under the name some view models give them.
 */
typealias ResourceProvider = StringResources
