/*
 * Shows witnesses in a RecyclerView, one row per Witness, with list changes diffed through
 * ItemDiffCallback. onCreateViewHolder inflates the row layout and wires its three text views into
 * a binding by hand. onBindViewHolder fills those views from the witness at that position,
 * resolving the document type name through the DocumentHelper listener. beneficiaryType decides
 * whether rows get numbered headings.
 */
package app.distribution.ui

import app.ui.binding.ItemBeneficiaryWitnessBinding
import pl.velvenix.wfppit.utils.ItemDiffCallback

import androidx.viewbinding.ViewBindings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.clicks.DocumentHelper
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.productiontest.R

class WitnessAdapter(
	val beneficiaryType: Int?,
	val listener: DocumentHelper
) :
	ListAdapter<Witness, RecyclerView.ViewHolder>(
		ItemDiffCallback<Witness> { it }
	) {

	class WitnessViewHolder(val binding: ItemBeneficiaryWitnessBinding) : RecyclerView.ViewHolder(binding.root)

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val b = (holder as WitnessViewHolder).binding
		val witness = getItem(position)
		/**
		 * A beneficiaryType of 1 shows one unnumbered heading. Any other value, including null,
		 * numbers rows from 1, so position 0 shows witness number 1.
		 */
		if (beneficiaryType == 1) {
			b.witnessNumber.text = b.root.context.getString(R.string.beneficiary_single_witness_number)
		} else {
			b.witnessNumber.text = b.root.context.getString(R.string.beneficiary_witness_number, position + 1)
		}
		b.witnessIdNumber.text = witness.documentNumber
		/**
		 * The document type's display name comes from getDocumentByKey on the listener and is
		 * wrapped by the brackets_placeholder string.
		 */
		b.witnessIdType.text = b.root.context.getString(
			R.string.brackets_placeholder,
			listener.getDocumentByKey(witness.documentType).name
		)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val inflater: LayoutInflater = LayoutInflater.from(parent.context)
		// attachToRoot is false because the RecyclerView attaches the row view itself.
		val view = inflater.inflate(R.layout.layout_item_beneficiary_witness, parent, false)
		// missingId tracks the view currently being looked up. If one is absent, the exception
		// names the first of witnessIdNumber, witnessIdType and witnessNumber that the inflated
		// layout lacks.
		var missingId = R.id.witnessIdNumber
		val idNumberView = ViewBindings.findChildViewById(view, R.id.witnessIdNumber) as TextView?
		if (idNumberView != null) {
			missingId = R.id.witnessIdType
			val idTypeView = ViewBindings.findChildViewById(view, R.id.witnessIdType) as TextView?
			if (idTypeView != null) {
				missingId = R.id.witnessNumber
				val numberView = ViewBindings.findChildViewById(view, R.id.witnessNumber) as TextView?
				if (numberView != null) {
					// The layout's root must be a ConstraintLayout, or the cast throws
					// ClassCastException.
					return WitnessViewHolder(
						ItemBeneficiaryWitnessBinding(view as ConstraintLayout, idNumberView, idTypeView, numberView)
					)
				}
			}
		}
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}
}
