package pl.velvenix.wfppit.utils

import pl.velvenix.wfppit.domain.model.Document
import pl.velvenix.wfppit.session.SessionConfig

/**
 * The identity document types the forms offer: those the signed-in user's country lists in its
 * preset.
 */
class DocumentHelper(private val sessionConfig: SessionConfig) {

    /**
     * The country's document types, in the preset's order.
     */
    fun documents(): List<Document> = sessionConfig.configuration.beneficiaryData.documents

    fun getDocuments(): List<Document> = documents()

    /**
     * The document types a form offers (the country's, as documents() lists them).
     */
    fun getAvailableDocuments(): List<Document> = documents()

    /**
     * The document type stored under this key, or null for a key no type has.
     */
    fun findDocument(key: String): Document? = Document.entries.firstOrNull { it.id == key }

    /**
     * Every document type the app knows, as findDocument looks them up.
     */
    fun getAll(): List<Document> = Document.entries
}
