/*
 * Supplies the cells of a document grid. Each cell is a DocumentGridItemView inflated from
 * item_document_grid, bound to its Document and the country session, and given a
 * DistributionClickListener of type 0 that targets this adapter. That listener reads viewModel
 * back from the adapter to update state, navigate or start a scan, so the adapter carries the view
 * model for its clicks.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.recyclerview.widget.RecyclerView

import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView

class CDGridDocumentTypeAdapter(
    val viewModel: CDDistributionViewModel,
    val countrySession: SessionConfig,
    val elements: List<Document>
) : BaseAdapter() {
    override fun getCount(): Int {
        return elements.size
    }

    override fun getItem(position: Int): Any {
        return elements[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are just positions, so an id names the same document only while elements is
        // unchanged.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ViewHolder
        // A new view keeps its holder in tag. A recycled convertView must come from this adapter,
        // since its tag is cast back to ViewHolder.
        if (convertView == null) {
            view = LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_document_grid, parent, false)
            // The layout's root must be a DocumentGridItemView, or this cast throws
            // ClassCastException.
            holder = ViewHolder(view as DocumentGridItemView)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }
        holder.gridItemView.bindItem(elements[position], countrySession)
        // The listener is replaced on every bind, recycled views included, and type 0 selects the
        // grid-document branch of DistributionClickListener.
        holder.gridItemView.setOnClickListener(DistributionClickListener(0, this))
        return view
    }

    /**
     * Extends RecyclerView.ViewHolder only to hold the item view; with BaseAdapter it is cached
     * through the view's tag.
     */
    class ViewHolder(val gridItemView: DocumentGridItemView) : RecyclerView.ViewHolder(gridItemView)
}
