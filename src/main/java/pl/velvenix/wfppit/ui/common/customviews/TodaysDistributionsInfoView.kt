/*
 * Shows today's distribution counters: the current date, an action count with a plural label, and,
 * depending on the model, either a total with a sorted allowance item list or a scope-dependent
 * set of site and sync fields. The init block inflates the layout into this view, checks every
 * required child and builds the binding from the ones it uses. setDisbursementCounters is the
 * entry point and may be called repeatedly. Each call sets texts and visibilities for its case,
 * and an Overall call rebuilds the item section and hands it to showAllowanceItems to fill.
 */
package pl.velvenix.wfppit.ui.common.customviews

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import bindings.LayoutAllowanceItemsSectionBinding
import app.ui.binding.LayoutTodayDistributionsInfoBinding
import java.util.Locale
import org.joda.time.LocalDateTime
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.shortDateFormatter

class TodaysDistributionsInfoView @JvmOverloads constructor(context: Context,
                                                            attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Assigned once at the end of init, with this view as its root.
     */
    val binding: LayoutTodayDistributionsInfoBinding

    init {
        // Attached to this view, so every lookup below searches this view's own children.
        LayoutInflater.from(context).inflate(R.layout.layout_today_distributions_info, this)
        val actionsLabel = ViewBindings.findChildViewById(this, R.id.actionsLabel) as TextView?
                ?: throw missingViewError(this, R.id.actionsLabel)
        // Some children are only checked for presence and not kept, yet their absence still aborts
        // construction with a NullPointerException naming the resource.
        ViewBindings.findChildViewById(this, R.id.countersBarrier) as Barrier?
                ?: throw missingViewError(this, R.id.countersBarrier)
        val countersQuantityValueGroup = ViewBindings.findChildViewById(this, R.id.countersQuantityValueGroup) as Group?
                ?: throw missingViewError(this, R.id.countersQuantityValueGroup)
        val dailyAllowanceItemsListContainer = ViewBindings.findChildViewById(this, R.id.dailyAllowanceItemsListContainer) as LinearLayout?
                ?: throw missingViewError(this, R.id.dailyAllowanceItemsListContainer)
        val dailyAllowanceItemsSection = ViewBindings.findChildViewById(this, R.id.dailyAllowanceItemsSection) as LinearLayout?
                ?: throw missingViewError(this, R.id.dailyAllowanceItemsSection)
        ViewBindings.findChildViewById(this, R.id.dailyAllowanceItemsSeparator) as View?
                ?: throw missingViewError(this, R.id.dailyAllowanceItemsSeparator)
        ViewBindings.findChildViewById(this, R.id.dailyAllowanceItemsTitle) as TextView?
                ?: throw missingViewError(this, R.id.dailyAllowanceItemsTitle)
        ViewBindings.findChildViewById(this, R.id.deviceDistributionsLabel) as TextView?
                ?: throw missingViewError(this, R.id.deviceDistributionsLabel)
        val deviceDistributionsValue = ViewBindings.findChildViewById(this, R.id.deviceDistributionsValue) as TextView?
                ?: throw missingViewError(this, R.id.deviceDistributionsValue)
        val distributionSiteDistributionsLabel = ViewBindings.findChildViewById(this, R.id.distributionSiteDistributionsLabel) as TextView?
                ?: throw missingViewError(this, R.id.distributionSiteDistributionsLabel)
        val distributionSiteDistributionsValue = ViewBindings.findChildViewById(this, R.id.distributionSiteDistributionsValue) as TextView?
                ?: throw missingViewError(this, R.id.distributionSiteDistributionsValue)
        val syncTotalDistributionsLabel = ViewBindings.findChildViewById(this, R.id.syncTotalDistributionsLabel) as TextView?
                ?: throw missingViewError(this, R.id.syncTotalDistributionsLabel)
        val todayDistributionDateLabel = ViewBindings.findChildViewById(this, R.id.todayDistributionDateLabel) as TextView?
                ?: throw missingViewError(this, R.id.todayDistributionDateLabel)
        ViewBindings.findChildViewById(this, R.id.todayDistributionLabel) as TextView?
                ?: throw missingViewError(this, R.id.todayDistributionLabel)
        val totalCasesCounter = ViewBindings.findChildViewById(this, R.id.totalCasesCounter) as TextView?
                ?: throw missingViewError(this, R.id.totalCasesCounter)
        val totalCasesLabel = ViewBindings.findChildViewById(this, R.id.totalCasesLabel) as TextView?
                ?: throw missingViewError(this, R.id.totalCasesLabel)
        val totalCasesSeparator = ViewBindings.findChildViewById(this, R.id.totalCasesSeparator) as View?
                ?: throw missingViewError(this, R.id.totalCasesSeparator)
        ViewBindings.findChildViewById(this, R.id.view1) as View?
                ?: throw missingViewError(this, R.id.view1)
        ViewBindings.findChildViewById(this, R.id.view2) as View?
                ?: throw missingViewError(this, R.id.view2)
        // Holds exactly the twelve views that setDisbursementCounters reads or changes.
        binding = LayoutTodayDistributionsInfoBinding(this, actionsLabel, countersQuantityValueGroup,
                dailyAllowanceItemsListContainer, dailyAllowanceItemsSection, deviceDistributionsValue,
                distributionSiteDistributionsLabel, distributionSiteDistributionsValue, syncTotalDistributionsLabel,
                todayDistributionDateLabel, totalCasesCounter, totalCasesLabel, totalCasesSeparator)
    }

    /**
     * Resolves the ID name through the given view, so it also serves sections and rows inflated
     * outside this view.
     */
    private fun missingViewError(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    fun setDisbursementCounters(model: DisbursementCounters) {
        // The when has no else, so Scoped and Overall cover every DisbursementCounters. Both carry
        // the language code that builds the date locale.
        val languageCode = when (model) {
            is DisbursementCounters.Scoped -> model.languageCode
            is DisbursementCounters.Overall -> model.languageCode
        }
        // Prints the local date-time taken at call time, so the label is refreshed on every call.
        binding.todayDistributionDateLabel.text = shortDateFormatter.withLocale(Locale(languageCode)).print(LocalDateTime())
        when (model) {
            is DisbursementCounters.Overall -> {
                binding.deviceDistributionsValue.text = model.count
                // count is a String. Non-integer text gives null, and the plural then uses
                // quantity 1: "7" picks the form for 7, while "7.5" picks the form for 1.
                val householdNumber = model.count.toIntOrNull()
                binding.actionsLabel.text = context.resources.getQuantityString(R.plurals.actions, householdNumber ?: 1)
                binding.totalCasesCounter.text = model.total
                binding.totalCasesLabel.text = context.getString(R.string.total_cases)
                // Clears the section from a previous call so item lists do not pile up.
                binding.dailyAllowanceItemsListContainer.removeAllViews()

                // A fresh section is made per call. It is inflated with the new layout as parent
                // for its layout params but attached by hand with addView.
                val allowanceItemsLayout = ChoiceLayout(context)
                val sectionView = LayoutInflater.from(context)
                        .inflate(R.layout.layout_allowance_items_section, allowanceItemsLayout, false)
                allowanceItemsLayout.addView(sectionView)
                val allowanceItemsContainer = ViewBindings.findChildViewById(sectionView, R.id.allowanceItemsContainer) as LinearLayout?
                        ?: throw missingViewError(sectionView, R.id.allowanceItemsContainer)
                // The binding must be set before showAllowanceItems, which reaches the container
                // through it. The cast throws if the section's root is not a LinearLayout.
                allowanceItemsLayout.binding = LayoutAllowanceItemsSectionBinding(sectionView as LinearLayout,
                        allowanceItemsContainer)
                binding.dailyAllowanceItemsListContainer.addView(allowanceItemsLayout)
                showAllowanceItems(allowanceItemsLayout, model.items)

                // Overall shows the totals and item section and hides the site and sync fields,
                // undoing an earlier Scoped call on the same view.
                binding.totalCasesCounter.visibility = View.VISIBLE
                binding.totalCasesLabel.visibility = View.VISIBLE
                binding.totalCasesSeparator.visibility = View.VISIBLE
                binding.dailyAllowanceItemsSection.visibility = View.VISIBLE
                binding.distributionSiteDistributionsLabel.visibility = View.GONE
                binding.distributionSiteDistributionsValue.visibility = View.GONE
                binding.syncTotalDistributionsLabel.visibility = View.GONE
                binding.countersQuantityValueGroup.visibility = View.VISIBLE
            }
            is DisbursementCounters.Scoped -> {
                binding.deviceDistributionsValue.text = model.count
                val householdNumber = model.count.toIntOrNull()
                binding.actionsLabel.text = context.resources.getQuantityString(R.plurals.actions, householdNumber ?: 1)
                // Scoped only hides the item section, so rows added by an earlier Overall call
                // stay inside it. The totals texts are also left unchanged.
                binding.totalCasesCounter.visibility = View.GONE
                binding.totalCasesLabel.visibility = View.GONE
                binding.totalCasesSeparator.visibility = View.GONE
                binding.dailyAllowanceItemsSection.visibility = View.GONE
                // The scope is matched by its ordinal
                when (model.scope.ordinal) {
                    // Ordinals 1 and 2 differ only in the counters group. Any other ordinal, 0
                    // included, shows the site and sync fields and hides that group.
                    1 -> {
                        binding.distributionSiteDistributionsLabel.visibility = View.GONE
                        binding.distributionSiteDistributionsValue.visibility = View.GONE
                        binding.syncTotalDistributionsLabel.visibility = View.GONE
                        binding.countersQuantityValueGroup.visibility = View.GONE
                    }
                    2 -> {
                        binding.distributionSiteDistributionsLabel.visibility = View.GONE
                        binding.distributionSiteDistributionsValue.visibility = View.GONE
                        binding.syncTotalDistributionsLabel.visibility = View.GONE
                        binding.countersQuantityValueGroup.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.distributionSiteDistributionsLabel.visibility = View.VISIBLE
                        binding.distributionSiteDistributionsValue.visibility = View.VISIBLE
                        binding.syncTotalDistributionsLabel.visibility = View.VISIBLE
                        binding.countersQuantityValueGroup.visibility = View.GONE
                    }
                }
            }
        }
    }

    // Fills the section with one key/value row per item, separated by divider lines
    private fun showAllowanceItems(allowanceItemsLayout: ChoiceLayout, items: List<AllowanceItemUi>) {
        // Cleared first so the container holds only this call's rows. With no items it stays empty
        // and no dividers are made.
        allowanceItemsLayout.binding.allowanceItemsContainer.removeAllViews()
        if (items.isEmpty()) {
            return
        }
        // Uses String's natural, case-sensitive order, so "Rice" sorts before "beans".
        val sortedItems = items.sortedWith(compareBy { it.name })
        // Colour, height and vertical margin are read once before the loop, while the horizontal
        // margin is read for each divider.
        val separatorColor = allowanceItemsLayout.context.getColor(R.color.colorPrimaryLight)
        val separatorHeight = allowanceItemsLayout.context.resources
                .getDimensionPixelSize(R.dimen.basket_item_separator_height)
        val separatorVerticalMargin = allowanceItemsLayout.context.resources
                .getDimensionPixelSize(R.dimen.divider_margin_vertical)
        sortedItems.forEachIndexed { index, item ->
            val row = LayoutInflater.from(allowanceItemsLayout.context)
                    .inflate(R.layout.row_distribution_key_value, allowanceItemsLayout.binding.allowanceItemsContainer, false)
            val key = ViewBindings.findChildViewById(row, R.id.key) as TextView?
                    ?: throw missingViewError(row, R.id.key)
            val value = ViewBindings.findChildViewById(row, R.id.value) as TextView?
                    ?: throw missingViewError(row, R.id.value)
            // Inflated with the container for its layout params but not attached. The cast throws
            // if the row's root is not a ConstraintLayout.
            val rowLayout = row as ConstraintLayout
            // Trims an empty fraction from Double.toString: 2.0 gives "2", 2.5 stays "2.5" and
            // 10.0 gives "10", because trimEnd('0') stops at the dot. Values printed in exponent
            // form, such as 1.0E7, keep that form.
            key.text = item.total.toString().trimEnd('0').trimEnd('.')
            // For example, name Rice and unit kg give "Rice (kg)".
            value.text = "${item.name} (${item.unit})"
            allowanceItemsLayout.binding.allowanceItemsContainer.addView(rowLayout)
            // A divider follows every row but the last, so n items give 2n-1 children and a single
            // item gets no divider.
            if (index != sortedItems.lastIndex) {
                val separator = View(allowanceItemsLayout.context)
                separator.setBackgroundColor(separatorColor)
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, separatorHeight)
                params.topMargin = separatorVerticalMargin
                params.bottomMargin = separatorVerticalMargin
                val separatorHorizontalMargin = separator.context.resources
                        .getDimensionPixelSize(R.dimen.divider_horizontal_margin)
                params.marginStart = separatorHorizontalMargin
                params.marginEnd = separatorHorizontalMargin
                separator.layoutParams = params
                allowanceItemsLayout.binding.allowanceItemsContainer.addView(separator)
            }
        }
    }
}
