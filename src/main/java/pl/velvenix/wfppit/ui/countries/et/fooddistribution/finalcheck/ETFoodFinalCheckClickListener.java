/*
 * Routes a view click by a variant fixed at construction: variant 0 treats the held screen as the
 * final-check scanner screen and navigates back, and any other value treats it as the final-check
 * screen and confirms through its view model.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck;

import android.view.View;

import pl.velvenix.wfppit.productiontest.R;

public final class ETFoodFinalCheckClickListener implements View.OnClickListener {

    // 0: scanner screen goes back to the final check screen, otherwise the final check screen handles the click
    public final int variant;

    public final BaseScreen screen;

    public ETFoodFinalCheckClickListener(BaseScreen screen, int i) {
        this.variant = i;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            // Passing false to popBackStack leaves the final check destination on the stack and
            // removes only the screens above it.
            case 0:
                ((ETFoodFinalCheckScannerScreen) this.screen).getViewModel().getNavigator().popBackStack(R.id.etFoodFinalCheckScreen, false);
                return;
            default:
                ((ETFoodFinalCheckScreen) this.screen).getViewModel().confirm();
                return;
        }
    }
}
