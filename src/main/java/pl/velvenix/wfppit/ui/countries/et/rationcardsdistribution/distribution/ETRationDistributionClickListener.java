/*
 * Handles a click on the ration distribution screens by a variant fixed at construction. Variant 0
 * treats the held screen as the distribution screen and confirms through its view model. Any other
 * value treats it as the scanner screen and switches the torch off. If the variant does not match
 * the screen's real type, the cast fails with ClassCastException.
 */
package pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution;

import android.view.View;

import app.injection.ScannerCamera;

public final class ETRationDistributionClickListener implements View.OnClickListener {

    // 0: confirm the distribution, otherwise turn the scanner torch off
    public final int variant;

    public final ETRationDistributionBaseScreen screen;

    public ETRationDistributionClickListener(ETRationDistributionBaseScreen eTRationDistributionBaseScreen, int i) {
        this.variant = i;
        this.screen = eTRationDistributionBaseScreen;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ETRationTeldaTixViewModel eTRationTeldaTixViewModel = ((ETRationDistributionScreen) this.screen).getViewModel();
                eTRationTeldaTixViewModel.confirm();
                return;
            default:
                ScannerCamera scannerCamera = ((ETRationDistributionScannerScreen) this.screen).scanner;
                // The scanner field may still be null, and then the click does nothing.
                if (scannerCamera != null) {
                    scannerCamera.enableTorch(false);
                    return;
                }
                return;
        }
    }
}
