/*
 * Backs a filterable list of beneficiaries: subclasses decide which records match a query and how
 * each row is filled, and this class supplies the filter, match highlighting and row inflation. A
 * search runs through BeneficiaryFilter, where performFiltering asks filterBeneficiaries for
 * matches and publishResults swaps them into the adapter and notifies observers. getView then
 * inflates each row, checks its required child views, hides views whose data is blank and hands
 * the binding to bindRow. currentQuery links the two steps: the subclasses set it while filtering
 * and read it in bindRow to highlight the matched text.
 */
package app.beneficiary.ui

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.SelectCollectorBinding
import androidx.core.content.res.ResourcesCompat
import java.util.Locale
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.productiontest.R

open abstract class BeneficiarySearchAdapter(context: Context, beneficiaries: List<Beneficiary>) : ArrayAdapter<Beneficiary>(context, 0, beneficiaries) {
    /**
     * One bold typeface span serves all matches; highlightMatch wraps it for each range, because
     * setting the same span object again on a Spannable moves it instead of adding a second one.
     */
    private val boldSpan = FontSpan(Typeface.create(ResourcesCompat.getFont(context, R.font.roboto_bold), Typeface.NORMAL), Typeface.NORMAL)
    private val highlightSpan = ForegroundColorSpan(context.getColor(R.color.black))
    /**
     * The subclasses set this only for non-blank queries, so a blank search leaves the previous
     * value in place.
     */
    var currentQuery: String = ""
    private val filter = BeneficiaryFilter()

    // Abstract methods to be implemented by subclasses
    abstract fun filterBeneficiaries(constraint: CharSequence?): ArrayList<Beneficiary>
    abstract fun bindRow(binding: SelectCollectorBinding, beneficiary: Beneficiary)

    // Marks every case-insensitive occurrence of the query in bold and black
    fun highlightMatch(query: String, text: String): CharSequence {
        val textStr = text.lowercase(Locale.ROOT)
        val queryStr = query.lowercase(Locale.ROOT)
        var start = textStr.indexOf(queryStr)
        
        // With no match, the original string comes back without spans.
        if (start < 0) return text
        
        val spannableString = SpannableString(text)
        while (start >= 0) {
            val startIndex = start.coerceAtMost(text.length)
            // The end uses the query's own length, and both ends are clamped to the text length so
            // that a range never runs past the string.
            val endIndex = (start + query.length).coerceAtMost(text.length)
            spannableString.setSpan(CharacterStyle.wrap(boldSpan), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(CharacterStyle.wrap(highlightSpan), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The search continues from the end of the last match, so matches never overlap: "aa"
            // in "aaa" marks only 0..2.
            start = textStr.indexOf(queryStr, endIndex)
        }
        return spannableString
    }

    override fun getFilter(): Filter {
        return filter
    }

    inner class BeneficiaryFilter : Filter() {
        override fun convertResultToString(resultValue: Any?): CharSequence {
            // Text for a chosen item is its name. A null item gives an empty string.
            return (resultValue as Beneficiary?)?.name ?: ""
        }

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            val filteredList = filterBeneficiaries(constraint)
            results.values = filteredList
            results.count = filteredList.size
            return results
        }

        /**
         * Replaces the adapter's contents with the published list. If the results or their values
         * are null, the adapter is left empty before observers are notified.
         */
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            clear()
            (results?.values as? List<Beneficiary>)?.let {
                addAll(it)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Inflates a new row on every call and checks the required child views one at a time.
     * missingId always holds the ID being checked, so the exception names the first one that is
     * absent.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_beneficiary, parent, false)
        var missingId = R.id.beneficiaryDateOfBirth
        val dateOfBirthView = ViewBindings.findChildViewById(view, R.id.beneficiaryDateOfBirth) as TextView?
        if (dateOfBirthView != null) {
            missingId = R.id.beneficiaryName
            val nameView = ViewBindings.findChildViewById(view, R.id.beneficiaryName) as TextView?
            if (nameView != null) {
                missingId = R.id.beneficiaryNameLayout
                if ((ViewBindings.findChildViewById(view, R.id.beneficiaryNameLayout) as LinearLayout?) != null) {
                    missingId = R.id.beneficiaryPhoneNumber
                    val phoneView = ViewBindings.findChildViewById(view, R.id.beneficiaryPhoneNumber) as TextView?
                    if (phoneView != null) {
                        missingId = R.id.householdIdTextView
                        val householdIdView = ViewBindings.findChildViewById(view, R.id.householdIdTextView) as TextView?
                        if (householdIdView != null) {
                            missingId = R.id.householdLayout
                            val householdLayout = ViewBindings.findChildViewById(view, R.id.householdLayout) as LinearLayout?
                            if (householdLayout != null) {
                                val root = view as ConstraintLayout
                                val binding = SelectCollectorBinding(root, dateOfBirthView, nameView, phoneView, householdIdView, householdLayout)

                                // A position with no item returns the inflated row unbound.
                                val beneficiary = getItem(position) ?: return root

                                // Set visibility of views based on data
                                householdIdView.visibility = if (beneficiary.householdMemberships.firstOrNull()?.householdId?.isBlank() == false) View.VISIBLE else View.GONE
                                // Each field's view shows only when its value is non-null and not
                                // blank; a null name makes the comparison false and the view GONE.
                                nameView.visibility = if (beneficiary.name?.isBlank() == false) View.VISIBLE else View.GONE
                                dateOfBirthView.visibility = if (beneficiary.birthDate?.isBlank() == false) View.VISIBLE else View.GONE
                                phoneView.visibility = if (beneficiary.phoneNumber?.isNotBlank() == true) View.VISIBLE else View.GONE

                                // Let subclasses handle the specific binding
                                bindRow(binding, beneficiary)

                                return root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
