/*
 * Holds direct references to the views of a confirmation screen, so callers can reach them without
 * repeated lookups. The static inflate builds the view tree, looks up each required child by id in
 * a fixed order and stops at the first one that is absent, throwing with that id's resource name.
 * Only when every lookup succeeds does it call the first constructor. The second constructor fills
 * the same fields from a different set of widgets, so several fields are typed as View, ViewGroup
 * or Object rather than as a concrete widget class.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import bindings.IncludedLayoutBinding;
import pl.velvenix.wfppit.productiontest.R;
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem;

public final class ConfirmationScreenBinding {
	public final View rootView;

	public final View collectorInfo;

	/**
	 * Typed as Object so it can hold either the ConfirmationScreenItem given to the first
	 * constructor or the IncludedLayoutBinding given to the second; a caller must cast it before
	 * use.
	 */
	public final Object distributorInfo;

	public final TextView message;

	public final MaterialButton okButton;

	public final ViewGroup witnessesInfoRecyclerView;

	public ConfirmationScreenBinding(ConstraintLayout rootView,
			ConfirmationScreenItem collectorInfo, ConfirmationScreenItem distributorInfo,
			TextView message, MaterialButton okButton, Toolbar toolbar,
			RecyclerView witnessesInfoRecyclerView) {
		this.rootView = rootView;
		this.collectorInfo = collectorInfo;
		this.distributorInfo = distributorInfo;
		this.message = message;
		this.okButton = okButton;
		this.toolbar = toolbar;
		this.witnessesInfoRecyclerView = witnessesInfoRecyclerView;
	}

	/**
	 * Declared after the constructors, but as a final field it is still assigned exactly once by
	 * each of them.
	 */
	public final View toolbar;

	public static ConfirmationScreenBinding inflate(LayoutInflater inflater,
			ViewGroup parent) {
		// attachToRoot is false, so parent only supplies layout parameters for the root, and the
		// returned tree is not added to it.
		View view = inflater.inflate(R.layout.confirmation_screen, parent, false);
		int id;
		// id always holds the id of the latest lookup, so a break leaves the first missing id for
		// the message below. For example, if collectorInfo is found but confirmationInfoList is
		// not, the exception names confirmationInfoList even when later views are also absent.
		missingId:
		{
			id = R.id.collectorInfo;
			ConfirmationScreenItem collectorInfo = (ConfirmationScreenItem) ViewBindings
					.findChildViewById(view, id);
			if (collectorInfo == null) {
				break missingId;
			}
			// Container views must be present too; a null here aborts inflation just as a null for
			// a stored view does.
			id = R.id.confirmationInfoList;
			LinearLayout confirmationInfoList = (LinearLayout) ViewBindings.findChildViewById(view,
					id);
			if (confirmationInfoList == null) {
				break missingId;
			}
			id = R.id.confirmationInfoScrollView;
			NestedScrollView confirmationInfoScrollView = (NestedScrollView) ViewBindings
					.findChildViewById(view, id);
			if (confirmationInfoScrollView == null) {
				break missingId;
			}
			id = R.id.distributorInfo;
			ConfirmationScreenItem distributorInfo = (ConfirmationScreenItem) ViewBindings
					.findChildViewById(view, id);
			if (distributorInfo == null) {
				break missingId;
			}
			id = R.id.message;
			TextView message = (TextView) ViewBindings.findChildViewById(view, id);
			if (message == null) {
				break missingId;
			}
			id = R.id.messageContainer;
			FrameLayout messageContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
			if (messageContainer == null) {
				break missingId;
			}
			id = R.id.okBtn;
			MaterialButton okBtn = (MaterialButton) ViewBindings.findChildViewById(view, id);
			if (okBtn == null) {
				break missingId;
			}
			id = R.id.okBtnContainer;
			FrameLayout okBtnContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
			if (okBtnContainer == null) {
				break missingId;
			}
			id = R.id.toolbar;
			Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
			if (toolbar == null) {
				break missingId;
			}
			id = R.id.witnessesInfoRecyclerView;
			RecyclerView witnessesInfoRecyclerView = (RecyclerView) ViewBindings.findChildViewById(
					view, id);
			if (witnessesInfoRecyclerView == null) {
				break missingId;
			}
			// The cast requires the layout's root to be a ConstraintLayout; otherwise a
			// ClassCastException is thrown even though all lookups passed.
			return new ConfirmationScreenBinding((ConstraintLayout) view,
					collectorInfo, distributorInfo, message, okBtn, toolbar,
					witnessesInfoRecyclerView);
		}
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	// Fills the same fields from another layout's set of views
	public ConfirmationScreenBinding(ConstraintLayout layout, MaterialButton button,
			TextView textView, SwitchCompat switchView, TextView secondTextView,
			IncludedLayoutBinding includedBinding, MaterialButton secondButton, Spinner spinner) {
		this.okButton = button;
		this.message = textView;
		this.rootView = layout;
		this.collectorInfo = secondTextView;
		this.distributorInfo = includedBinding;
		this.toolbar = secondButton;
		this.witnessesInfoRecyclerView = spinner;
	}
}
