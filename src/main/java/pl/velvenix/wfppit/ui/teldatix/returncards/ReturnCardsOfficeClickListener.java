/*
 * Handles a pick in the office list: it hides the soft keyboard, then tells the screen the id of
 * the chosen office.
 */
package pl.velvenix.wfppit.ui.teldatix.returncards;

import android.view.View;
import android.widget.AdapterView;

import app.ui.adapters.OfficeSpinnerAdapter;

import pl.velvenix.domain.common.types.Office;
import pl.velvenix.wfppit.session.SessionUtils;

import host.ActivityHost;

public final class ReturnCardsOfficeClickListener implements AdapterView.OnItemClickListener {
    public final OfficeSpinnerAdapter officeAdapter;
    public final ReturnCardsScreen screen;

    public ReturnCardsOfficeClickListener(OfficeSpinnerAdapter officeSpinnerAdapter, ReturnCardsScreen returnCardsScreen) {
        this.screen = returnCardsScreen;
        this.officeAdapter = officeSpinnerAdapter;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        ActivityHost activityHost = this.screen.getActivityHost();
        // A null host skips only the keyboard step, and the office is still selected.
        if (activityHost != null) {
            SessionUtils.hideKeyboard(activityHost);
        }
        Office office = this.officeAdapter.getItem(i);
        // A null item from the adapter passes null to selectOffice instead of throwing.
        this.screen.selectOffice(office != null ? office.getId() : null);
    }
}
