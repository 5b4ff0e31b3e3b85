/*
 * Binds the scan-personal-ID layout. inflate creates it without a parent and requires five child
 * views to be present, but keeps only the root, cancel and scan-ID views; getRoot returns that
 * root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import pl.velvenix.wfppit.productiontest.R;

public final class ScanPersonalIdDialogBinding {
	public final ConstraintLayout rootView;

	public final TextView cancelBtn;

	public final TextView scanIdBtn;

	public ScanPersonalIdDialogBinding(ConstraintLayout rootView, TextView cancelBtn,
			TextView scanIdBtn) {
		this.rootView = rootView;
		this.cancelBtn = cancelBtn;
		this.scanIdBtn = scanIdBtn;
	}

	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static ScanPersonalIdDialogBinding inflate(LayoutInflater inflater) {
		// With a null parent, the root's layout attributes get no parent LayoutParams at inflation
		// time, so any size constraints must be applied where the view is placed.
		View view = inflater.inflate(R.layout.layout_scan_personal_id_dialog, null, false);
		int id;
		// Each lookup records its id so a failure reports the missing view
		missingId:
		{
			id = R.id.bottomSeparatorView;
			// The result is only null-checked and never cast, so a view of any type with this id
			// satisfies the check.
			if (ViewBindings.findChildViewById(view, id) == null) {
				break missingId;
			}
			id = R.id.cancelBtn;
			TextView cancetBtn = (TextView) ViewBindings.findChildViewById(view, id);
			if (cancetBtn == null) {
				break missingId;
			}
			id = R.id.descriptionTextView;
			TextView description = (TextView) ViewBindings.findChildViewById(view, id);
			if (description == null) {
				break missingId;
			}
			id = R.id.scanIdBtn;
			TextView scanIdBtn = (TextView) ViewBindings.findChildViewById(view, id);
			if (scanIdBtn == null) {
				break missingId;
			}
			id = R.id.titleTextView;
			TextView title = (TextView) ViewBindings.findChildViewById(view, id);
			if (title == null) {
				break missingId;
			}
			// The cast requires the layout root to be a ConstraintLayout; otherwise a
			// ClassCastException is thrown after all five checks have passed.
			return new ScanPersonalIdDialogBinding((ConstraintLayout) view, cancetBtn, scanIdBtn);
		}
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
