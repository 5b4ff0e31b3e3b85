/*
 * Binds a card list item. inflate creates the item, optionally adds it to the parent, then checks
 * its child ids in order and throws naming the first missing one; otherwise it returns a binding
 * holding those views and the root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import pl.velvenix.wfppit.productiontest.R;

public final class ItemCardBinding {
	public final ConstraintLayout rootView;

	public final TextView cardNumber;

	public final ConstraintLayout cardLayout;

	public final ImageButton moreButton;

	public final ImageButton removeButton;

	public final TextView replacedLabel;

	public ItemCardBinding(ConstraintLayout rootView, TextView cardNumber,
			ConstraintLayout cardLayout, ImageButton moreButton,
			ImageButton removeButton, TextView replacedLabel) {
		this.rootView = rootView;
		this.cardNumber = cardNumber;
		this.cardLayout = cardLayout;
		this.moreButton = moreButton;
		this.removeButton = removeButton;
		this.replacedLabel = replacedLabel;
	}

	public static ItemCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// The tree is inflated unattached and added by hand when attachToParent is true, so parent
		// must then be non-null. Because the add comes before the lookups, a failed lookup throws
		// after the view is already inside parent.
		View view = inflater.inflate(R.layout.layout_item_card, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		int id;
		missingId:
		{
			id = R.id.cardNumber;
			TextView cardNumber = (TextView) ViewBindings.findChildViewById(view, id);
			if (cardNumber == null) {
				break missingId;
			}
			// cardLayout is the inflated root itself, not a looked-up child, so rootView and
			// cardLayout end up as the same object. The cast throws ClassCastException if the root
			// is not a ConstraintLayout.
			ConstraintLayout cardLayout = (ConstraintLayout) view;

			id = R.id.moreBtn;
			ImageButton moreBtn = (ImageButton) ViewBindings.findChildViewById(view, id);
			if (moreBtn == null) {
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
			return new ItemCardBinding((ConstraintLayout) view, cardNumber,
					cardLayout, moreBtn, removeBtn, replacedLabel);
		}
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
