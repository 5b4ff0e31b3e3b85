package app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import pl.velvenix.domain.common.units.models.Unit
import pl.velvenix.wfppit.productiontest.R

/**
 * The units of an office to choose from, one row a unit with its name.
 */
class OfficeDropdownAdapter(context: Context, units: List<Unit>) : ArrayAdapter<Unit>(context, 0, units) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.item_offices_spinner, parent, false)
        view.findViewById<TextView>(R.id.officeName).text = getItem(position)?.name
        return view
    }
}
