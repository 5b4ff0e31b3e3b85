/*
 * Wraps two views that already exist inside a given tree. bind performs no inflation and keeps no
 * reference to the root it searched.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.velvenix.wfppit.productiontest.R;

public final class ItemsRecyclerBinding {
	public final androidx.recyclerview.widget.RecyclerView itemsRecyclerView;

	public final FloatingActionButton scrollFloatingButton;

	public ItemsRecyclerBinding(androidx.recyclerview.widget.RecyclerView itemsRecyclerView,
			FloatingActionButton scrollFloatingButton) {
		this.itemsRecyclerView = itemsRecyclerView;
		this.scrollFloatingButton = scrollFloatingButton;
	}

	/**
	 * The lookups run in a fixed order, itemsRecyclerView and then scrollFloatingBtn, so when both
	 * are absent the exception names itemsRecyclerView. Only the two found views are stored.
	 */
	public static ItemsRecyclerBinding bind(View rootView) {
		int id;
		missingId:
		{
			id = R.id.itemsRecyclerView;
			androidx.recyclerview.widget.RecyclerView itemsRecyclerView = (RecyclerView) ViewBindings
					.findChildViewById(rootView, id);
			if (itemsRecyclerView == null) {
				break missingId;
			}
			id = R.id.scrollFloatingBtn;
			FloatingActionButton scrollFloatingButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView,
					id);
			if (scrollFloatingButton == null) {
				break missingId;
			}
			return new ItemsRecyclerBinding(itemsRecyclerView, scrollFloatingButton);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
