/*
 * Supports a filterable list of offices. The adapter's own list holds the offices currently shown,
 * while allOffices keeps the full set that every filter pass searches. The filter finds matches in
 * performFiltering, which runs off the main thread, and replaces the shown list in publishResults.
 * getView renders each shown office's name into a freshly inflated row.
 */
package app.ui.adapters

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Locale
import pl.velvenix.domain.common.types.Office
import pl.velvenix.wfppit.productiontest.R

class OfficeSpinnerAdapter(context: Context, initialList: List<Office>) :
    ArrayAdapter<Office>(context, 0, ArrayList()) {

    /**
     * Nothing changes this list after init, so clearing the shown list in publishResults loses no
     * offices, and a broader query can bring them back.
     */
    val allOffices: ArrayList<Office> = ArrayList()

    init {
        this.addAll(initialList)
        allOffices.addAll(initialList)
    }


    private val filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()

            val suggestions = ArrayList<Office>()

            // Matching is a case-insensitive substring test on the trimmed query: " NOR " becomes
            // "nor" and matches "North Office". An empty query matches every office.
            val filterPattern = constraint.toString().lowercase(Locale.ROOT).trim()

            for (office in allOffices) {
                if (office.name.lowercase(Locale.ROOT).contains(filterPattern))
                    suggestions.add(office)
            }

            filterResults.values = suggestions
            filterResults.count = suggestions.size

            return filterResults
        }

        override fun convertResultToString(resultValue: Any?): CharSequence {
            return (resultValue as? Office)?.name ?: ""
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            this@OfficeSpinnerAdapter.clear()
            (results?.values as? List<Office>)?.let {
                addAll(it)
            }
            notifyDataSetChanged()
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Every call inflates a new row; convertView is never reused.
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_offices_spinner, parent, false)

        // If the layout has no officeName view, the adapter fails immediately with the resource
        // name in the message.
        val officeName = ViewBindings.findChildViewById(view, R.id.officeName) as TextView?
        if (officeName == null) {
            val resourceName = view.resources.getResourceName(R.id.officeName)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val root = view as LinearLayout

        getItem(position)?.let {
            officeName.text = it.name
        }

        return root
    }

    override fun getFilter(): Filter {
        return filter
    }
}
