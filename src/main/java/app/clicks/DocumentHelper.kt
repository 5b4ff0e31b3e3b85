/*
 * Declares the document lookups screens rely on. DistributeFlowFragment turns each enabled
 * verification key into a Document through findDocument, and getDocument forwards to
 * getDocumentByKey.
 */
package app.clicks

import pl.velvenix.wfppit.ui.teldatix.distribute.Document

interface DocumentHelper {
    fun getDocumentLabel(cutoutResourceId: Int): String
    fun getDocumentByKey(keyId: String): Document
    fun getDocumentTitle(cutoutResourceId: Int, s: Boolean): String
    fun getDocumentNames(hasRealHousehold: Boolean): List<String>
    fun getDocumentOrder(key: String?, sampleScanner: Boolean): Int
    fun findDocument(keyId: String): Document
    // Mozambique's scope card screens' name for getDocumentByKey.
    fun getDocument(keyId: String): Document = getDocumentByKey(keyId)
    companion object
}
