package pl.velvenix.wfppit.ui.teldatix.distribute.scanner;

import android.view.View;

import app.clicks.DistributeViewState;

import app.injection.ScannerCamera;

import androidx.navigation.ActionOnlyNavDirections;

import pl.velvenix.wfppit.mvvm.Navigator;
import pl.velvenix.wfppit.productiontest.R;
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType;

public final class DistributeScannerEnterIdClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick. Only 0 is special, and every other value takes the default
     * branch.
     */
    public final int classId;
    public final DistributeScannerScreen screen;

    public DistributeScannerEnterIdClickListener(DistributeScannerScreen screen, int classId) {
        this.classId = classId;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // 0: turn the torch on; otherwise open the enter-digits screen for the matching scan type
        switch (this.classId) {
            case 0:
                // A null scanner makes the torch click a no-op.
                ScannerCamera cameraScanner = this.screen.scanner;
                if (cameraScanner != null) {
                    cameraScanner.enableTorch(true);
                }
                break;
            default:
                DistributeViewState distributeViewState = this.screen.viewState;
                ScanType scanType = distributeViewState != null ? distributeViewState.getScanType() : null;
                // Only the card mailer scan navigates. A missing view state or scan type maps to -1,
                // so the click is ignored.
                if ((scanType == null ? -1
                        : (scanType == ScanType.CARD_MAILER_SCAN ? 1 : 0))
                        == 1) {
                    Navigator navigator = this.screen.getViewModel().getNavigator();
                    navigator.navigate(new ActionOnlyNavDirections(R.id.showEnterDigitsScreen));
                }
                break;
        }
    }
}
