package app.clicks

import android.content.Context
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.teldatix.distribute.Document

/**
 * The ways of identifying a beneficiary (R.array.document_types, by position: household ID,
 * personal ID, multiple documents, household name, search by fields) and the kinds of personal
 * document a collector or witness may show (the domain's Document types).
 */
class DocumentHelperImpl(private val context: Context) : DocumentHelper {
    private val keys = listOf("HOUSEHOLD_ID", "PERSONAL_ID", "MULTIPLE_DOCUMENTS", "HOUSEHOLD_NAME", "SEARCH_BY_FIELDS")
    private val personalDocuments = pl.velvenix.wfppit.domain.model.Document.entries.map { it.name }

    override fun getDocumentLabel(cutoutResourceId: Int): String =
        context.resources.getStringArray(R.array.document_types).getOrElse(cutoutResourceId) { "" }

    override fun getDocumentByKey(keyId: String): Document {
        val index = keys.indexOf(keyId)
        val label = if (index >= 0) getDocumentLabel(index) else keyId.replace('_', ' ').lowercase().replaceFirstChar { it.uppercase() }
        return Document(label, "", keyId)
    }

    /**
     * The key of the personal document type at this position of getDocumentNames.
     */
    override fun getDocumentTitle(cutoutResourceId: Int, s: Boolean): String = personalDocuments.getOrElse(cutoutResourceId) { "" }

    override fun getDocumentNames(hasRealHousehold: Boolean): List<String> = personalDocuments.map { getDocumentByKey(it).label }

    override fun getDocumentOrder(key: String?, sampleScanner: Boolean): Int = personalDocuments.indexOf(key).coerceAtLeast(0)

    override fun findDocument(keyId: String): Document = getDocumentByKey(keyId)
}
