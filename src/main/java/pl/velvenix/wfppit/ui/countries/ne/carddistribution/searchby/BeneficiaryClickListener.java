/*
 * One listener class serves two buttons of NESearchByBeneficiaryScreen: code 0 runs the screen's
 * primary action, and any other code asks before leaving the distribution.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby;

import android.view.View;

import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverificationsuccess.CardVerificationSuccessClickAction;
import pl.velvenix.wfppit.utils.DialogHelper;

public final class BeneficiaryClickListener implements View.OnClickListener {
    public final int action;
    public final NESearchByBeneficiaryScreen screen;

    public BeneficiaryClickListener(NESearchByBeneficiaryScreen screen, int i) {
        this.action = i;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                screen.onPrimaryActionClick();
                return;
            // Shows the distribute-leave dialog from DialogHelper, handing it a
            // CardVerificationSuccessClickAction bound to this screen with code 15 as the action
            // for the dialog to run.
            default:
                DialogHelper.Companion companion = DialogHelper.Companion;
                NESearchByBeneficiaryScreen beneficiaryScreen = screen;
                companion.showDistributeLeaveDialog(beneficiaryScreen.U(), new CardVerificationSuccessClickAction(beneficiaryScreen, 15));
                return;
        }
    }
}
