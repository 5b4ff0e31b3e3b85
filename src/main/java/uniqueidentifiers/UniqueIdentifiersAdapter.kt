/*
 * Shows documents as rows of a label and a value in a RecyclerView, and hands a tapped row's
 * document to the callback given at construction. The lambda passed to ItemDiffCallback picks each
 * document's label for comparing list updates.
 */
package uniqueidentifiers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.utils.ItemDiffCallback

/**
 * The documents that identify the beneficiary further, each with the value scanned for it so far;
 * a tap scans it.
 */
class UniqueIdentifiersAdapter(private val onDocumentClicked: (Document) -> Unit) :
    ListAdapter<Document, UniqueIdentifiersAdapter.DocumentViewHolder>(ItemDiffCallback<Document> { it.label }) {

    // Looks up the row's two TextViews once, when the row is inflated, so that binding does not
    // search the view tree.
    class DocumentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.documentLabel)
        val value: TextView = view.findViewById(R.id.documentValue)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DocumentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_unique_identifier, parent, false))

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val document = getItem(position)
        holder.label.text = document.label
        holder.value.text = document.value
        // The listener is set again on each bind, so a recycled row reports the document it shows
        // now, not the one it showed before.
        holder.itemView.setOnClickListener { onDocumentClicked(document) }
    }
}
