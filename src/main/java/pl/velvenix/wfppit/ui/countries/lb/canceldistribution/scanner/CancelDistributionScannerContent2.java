/*
 * Adapts one of four scanner screens' CardScannerContent composables to a two-argument function
 * that Compose can call. The constructor captures a screen, a state object, an Android Context and
 * an enabled flag. invoke picks a branch by kind, casts the screen and the state to that branch's
 * pair of types, and forwards them with the composer. Kind 0 targets the LB cancel-distribution
 * screen, 1 the TE screen, 2 the cancel-distribution card screen, and every other value the
 * send-receive accept-cards screen.
 */
package pl.velvenix.wfppit.ui.countries.lb.canceldistribution.scanner;

import android.content.Context;


import kotlin.Unit;

import pl.velvenix.wfppit.main.BaseFragment;
import pl.velvenix.wfppit.mvvm.Loadable;
import pl.velvenix.wfppit.ui.countries.template.canceldistribution.scanner.ScannerState;
import pl.velvenix.wfppit.ui.countries.template.canceldistribution.scanner.TECancelDistributionScannerScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.canceldistribution.scanner.CancelDistributionScannerScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.canceldistribution.scanner.CancelDistributionScannerViewState;
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.acceptcardsscanner.AcceptCardsScannerState;
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.acceptcardsscanner.SRFAcceptCardsScannerScreen;
import composeutils.Lowered;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;


public final class CancelDistributionScannerContent2 implements Function2 {
    /**
     * Must match the runtime types of screen and viewModel, because invoke casts both without
     * checking; kind 1 paired with an LB screen, for example, throws ClassCastException on the
     * first call.
     */
    public final int kind;
    public final BaseFragment screen;
    /**
     * Held as Loadable but used only as the state argument: each branch casts it to its own state
     * type, such as ScannerState for kind 1.
     */
    public final Loadable viewModel;
    public final Context context;
    public final boolean enabled;

    /**
     * The changedFlags argument is not stored; invoke works out the flags it passes on from a
     * fixed value instead.
     */
    public CancelDistributionScannerContent2(BaseFragment screen, Loadable viewModel, Context context, boolean enabled, int changedFlags, int kind) {
        this.kind = kind;
        this.screen = screen;
        this.viewModel = viewModel;
        this.context = context;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                LBCancelDistributionScannerScreen lbScreen = (LBCancelDistributionScannerScreen)this.screen;
                LBCancelDistributionScannerViewState lbViewState = (LBCancelDistributionScannerViewState)this.viewModel;
                Composer composer = (Composer)composerObject;
                ((Integer)changedObject).getClass();
                // The incoming changed value is only cast to Integer, so a non-Integer throws
                // ClassCastException and null throws NullPointerException, and its value is not
                // used; every branch passes Lowered.updateChangedFlags(1) whatever the caller
                // supplied.
                int flags = Lowered.updateChangedFlags(1);
                lbScreen.CardScannerContent(lbViewState, this.context, this.enabled, composer, flags);
                // Function2 must return an Object, so Unit.INSTANCE is returned and callers get no
                // result.
                return Unit.INSTANCE;
            case 1:
                TECancelDistributionScannerScreen teScreen = (TECancelDistributionScannerScreen)this.screen;
                ScannerState scannerState = (ScannerState)this.viewModel;
                Composer composer2 = (Composer)composerObject;
                ((Integer)changedObject).getClass();
                int flags2 = Lowered.updateChangedFlags(1);
                teScreen.CardScannerContent(scannerState, this.context, this.enabled, composer2, flags2);
                return Unit.INSTANCE;
            case 2:
                CancelDistributionScannerScreen cancelDistributionScannerScreen = (CancelDistributionScannerScreen)this.screen;
                CancelDistributionScannerViewState cancelDistributionScannerViewState = (CancelDistributionScannerViewState)this.viewModel;
                Composer composer3 = (Composer)composerObject;
                ((Integer)changedObject).getClass();
                int flags3 = Lowered.updateChangedFlags(1);
                cancelDistributionScannerScreen.CardScannerContent(cancelDistributionScannerViewState, this.context, this.enabled, composer3, flags3);
                return Unit.INSTANCE;
            // Reached for kind 3 and for any other value outside 0 to 2, including negatives.
            default:
                SRFAcceptCardsScannerScreen srfAcceptCardsScannerScreen = (SRFAcceptCardsScannerScreen)this.screen;
                AcceptCardsScannerState acceptCardsScannerState = (AcceptCardsScannerState)this.viewModel;
                Composer composer4 = (Composer)composerObject;
                ((Integer)changedObject).getClass();
                int flags4 = Lowered.updateChangedFlags(1);
                srfAcceptCardsScannerScreen.CardScannerContent(acceptCardsScannerState, this.context, this.enabled, composer4, flags4);
                return Unit.INSTANCE;
        }
    }
}
