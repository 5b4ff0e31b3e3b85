/*
 * Binds a standalone card list item. inflate creates it, optionally adds it to a parent, and
 * checks six child ids in a fixed order. It returns a binding holding them with the root, or
 * throws naming the first absent id.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import pl.velvenix.wfppit.productiontest.R;

public final class StandaloneCardItemBinding {
	public final ConstraintLayout rootView;

	public final TextView cardDistributionDate;

	public final TextView cardLabel;

	public final TextView cardNumber;

	public final ImageView conflictImage;

	public final ImageButton removeButton;

	public final TextView replacedLabel;

	public StandaloneCardItemBinding(ConstraintLayout rootView,
			TextView cardDistributionDate, TextView cardLabel, TextView cardNumber,
			ImageView conflictImage, ImageButton removeButton, TextView replacedLabel) {
		this.rootView = rootView;
		this.cardDistributionDate = cardDistributionDate;
		this.cardLabel = cardLabel;
		this.cardNumber = cardNumber;
		this.conflictImage = conflictImage;
		this.removeButton = removeButton;
		this.replacedLabel = replacedLabel;
	}

	public static StandaloneCardItemBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		// The tree is inflated unattached and added only when attachToParent is true, so parent
		// must then be non-null. The add happens before the lookups, so a failed lookup throws
		// with the view already inside parent.
		View view = inflater.inflate(R.layout.layout_item_standalone_card, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		int id;
		// id is updated before each lookup, so the break leaves the first failing id. For example,
		// when removeBtn and replacedLabel are both missing, the message names removeBtn, because
		// it is checked first.
		missingId:
		{
			id = R.id.cardDistributionDate;
			TextView cardDistributionDate = (TextView) ViewBindings.findChildViewById(view, id);
			if (cardDistributionDate == null) {
				break missingId;
			}
			id = R.id.cardLabel;
			TextView cardLabel = (TextView) ViewBindings.findChildViewById(view, id);
			if (cardLabel == null) {
				break missingId;
			}
			id = R.id.cardNumber;
			TextView cardNumber = (TextView) ViewBindings.findChildViewById(view, id);
			if (cardNumber == null) {
				break missingId;
			}
			id = R.id.conflictImage;
			ImageView conflictImage = (ImageView) ViewBindings.findChildViewById(view, id);
			if (conflictImage == null) {
				break missingId;
			}
			id = R.id.removeBtn;
			ImageButton removeBtn = (ImageButton) ViewBindings.findChildViewById(view, id);
			if (removeBtn == null) {
				break missingId;
			}
			id = R.id.replacedLabel;
			TextView replacedLabel = (TextView) ViewBindings.findChildViewById(view, id);
			if (replacedLabel == null) {
				break missingId;
			}
			// The cast needs the layout root to be a ConstraintLayout; if it is not, a
			// ClassCastException is thrown even though all six views were found.
			return new StandaloneCardItemBinding((ConstraintLayout) view,
					cardDistributionDate, cardLabel, cardNumber, conflictImage,
					removeBtn, replacedLabel);
		}
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
