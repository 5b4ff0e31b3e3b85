/*
 * Shows witnesses in a RecyclerView. Each row has a heading, the document type's name looked up
 * through documentHelper, the document number and a more button. The button's
 * WitnessActionClickListener calls back into the adapter: onItemAction with the row's position for
 * the first menu entry, and onItemSelected for the second. labelMode picks the heading: 1 gives
 * one fixed label for every row, while any other value, null included, numbers the rows from 1.
 * The secondary constructor adapts a witness-only callback by dropping the position.
 */
package app.beneficiary.ui

import androidx.viewbinding.ViewBindings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.clicks.DocumentHelper
import app.ui.binding.LayoutItemWitnessBinding
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.ItemDiffCallback

/**
 * Both callbacks are public so that the click listener can reach them through the adapter.
 */
class WitnessAdapter(
    private val labelMode: Int?,
    private val documentHelper: DocumentHelper,
    val onItemAction: (Int, Witness) -> Unit,
    val onItemSelected: (Witness) -> Unit
) : ListAdapter<Witness, RecyclerView.ViewHolder>(ItemDiffCallback<Witness> { it }) {
    /**
     * Mozambique's witnesses list: a row's first action verifies the witness's ID, the other removes it.
     */
    constructor(labelMode: Int?, verifyIdLambdaWrapper: (Witness) -> Unit, documentHelper: DocumentHelper, onItemSelected: (Witness) -> Unit) :
        this(labelMode, documentHelper, { _, witness -> verifyIdLambdaWrapper(witness) }, onItemSelected)

    // Checks each required child in turn; missingId tracks the one being checked, so the thrown
    // exception names the first absent ID.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_witness, parent, false)
        var missingId = R.id.witnessIdNumberLabel
        val idNumberLabel = ViewBindings.findChildViewById(view, R.id.witnessIdNumberLabel) as TextView?
        if (idNumberLabel != null) {
            missingId = R.id.witnessIdNumberValue
            val idNumberValue = ViewBindings.findChildViewById(view, R.id.witnessIdNumberValue) as TextView?
            if (idNumberValue != null) {
                missingId = R.id.witnessMoreBtn
                val moreButton = ViewBindings.findChildViewById(view, R.id.witnessMoreBtn) as ImageView?
                if (moreButton != null) {
                    missingId = R.id.witnessNumber
                    val witnessNumber = ViewBindings.findChildViewById(view, R.id.witnessNumber) as TextView?
                    if (witnessNumber != null) {
                        // The layout's root must be a ConstraintLayout, or this cast fails.
                        val binding = LayoutItemWitnessBinding(view as ConstraintLayout, idNumberLabel, idNumberValue, moreButton, witnessNumber)
                        return WitnessViewHolder(binding)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders come only from onCreateViewHolder, which builds a WitnessViewHolder, so this
        // cast holds.
        val viewUi = holder as WitnessViewHolder
        val binding = viewUi.binding
        val witness = getItem(position) as Witness
        // Only the value 1 takes this branch; null and all other values take the numbered one.
        if (labelMode == 1) {
            with(binding) {
                witnessNumber.text = root.context.getString(R.string.witness)
                witnessIdNumberLabel.text =
                    "${documentHelper.getDocumentByKey(witness.documentType).name}:"
                witnessIdNumberValue.text = witness.documentNumber
                // The position passed in is fixed at bind time; the edit action instead reads the
                // holder's current position when it is clicked.
                witnessMoreBtn.setOnClickListener(
                    WitnessActionClickListener(
                        viewUi,
                        this@WitnessAdapter,
                        position,
                        witness
                    )
                )
            }
        } else {
            with(binding) {
                // Rows are numbered from 1, so position 0 shows 1.
                witnessNumber.text =
                    root.context.getString(R.string.witness_number, position + 1)
                witnessIdNumberLabel.text =
                    "${documentHelper.getDocumentByKey(witness.documentType).name}:"
                witnessIdNumberValue.text = witness.documentNumber
                witnessMoreBtn.setOnClickListener(
                    WitnessActionClickListener(
                        viewUi,
                        this@WitnessAdapter,
                        position,
                        witness
                    )
                )
            }
        }
    }

    // Keeps the row binding so that onBindViewHolder and the click listener can reach its views.
    class WitnessViewHolder(val binding: LayoutItemWitnessBinding) : RecyclerView.ViewHolder(binding.root)
}
