package search

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import pl.velvenix.wfppit.session.NameSearchDisplayHouseholdType

/**
 * The search by name's suggestions (Mali's SIM cards): the recent entries first, then the names that
 * hold the text typed, each with its ID number when the display type shows one. The filter keeps the
 * screen's names and ID numbers lists in step with what is shown, so a position picked indexes them.
 */
class SearchWalletVoucherAdapter(
    context: Context,
    private val names: MutableList<String>,
    private val idNumbers: MutableList<String>,
    private val recent: MutableList<String>,
    private val displayType: NameSearchDisplayHouseholdType,
) : ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line) {

    private var allNames = listOf<String>()
    private var allIdNumbers = listOf<String>()
    private var shown = listOf<String>()

    override fun getCount() = recent.size + names.size

    override fun getItem(position: Int): String {
        if (position < recent.size) return recent[position]
        val index = position - recent.size
        val idNumber = idNumbers.getOrNull(index).orEmpty()
        return if (displayType == NameSearchDisplayHouseholdType.NONE || idNumber.isBlank()) names[index] else "${names[index]} - $idNumber"
    }

    private val filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?) = FilterResults().apply {
            values = constraint?.toString().orEmpty().trim()
            count = allNames.size + names.size
        }

        // On the main thread, where the screen refills the lists from the view model's suggestions.
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            if (names != shown) {
                allNames = names.toList()
                allIdNumbers = idNumbers.toList()
            }
            val text = results.values as String
            val matches = allNames.indices.filter { allNames[it].contains(text, ignoreCase = true) }
            names.clear()
            names.addAll(matches.map { allNames[it] })
            idNumbers.clear()
            idNumbers.addAll(matches.map { allIdNumbers.getOrElse(it) { "" } })
            shown = names.toList()
            notifyDataSetChanged()
        }

        override fun convertResultToString(resultValue: Any?) = resultValue as? String ?: ""
    }

    override fun getFilter(): Filter = filter
}
