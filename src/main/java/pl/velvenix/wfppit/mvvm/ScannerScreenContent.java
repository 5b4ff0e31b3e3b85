/*
 * Holds one of several composable bodies as a function of a Composer and a changed-flags int,
 * chosen by a branch value fixed at construction. Branch 0, set only by the String constructor,
 * draws a snackbar with a localized dismiss label and a remembered action. Branches 1 to 5, and
 * every other value, cast target to a country scanner screen and arg to its view state, then call
 * that screen's scannerContent. Every branch returns Unit.INSTANCE.
 */
package pl.velvenix.wfppit.mvvm;


import com.google.android.material.snackbar.Snackbar;

import app.syvevex.nav.CountriesScreenAction;
import components.SnackbarViews;

import functional.Action;

import kotlin.Unit;

import pl.velvenix.wfppit.main.BaseFragment;
import pl.velvenix.wfppit.session.SessionUtils;

import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinscanner.CGPinScannerScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinscanner.CGPinScannerViewState;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardscanner.CMCardScannerScreen;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardscanner.CMCardScannerState;
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardscanner.HTCardScannerScreen;
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardscanner.HTCardScannerViewState;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.cardscanner.LBCardScannerScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.cardscanner.LBCardScannerViewState;
import pl.velvenix.wfppit.ui.countries.pe.pridatia.cardscanner.PECardScannerScreen;
import pl.velvenix.wfppit.ui.countries.pe.pridatia.cardscanner.PECardScannerState;
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardscanner.TECardScannerScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardscanner.TECardScannerState;
import composeutils.Lowered;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

/** Composable lambdas of the snackbar and the scanner screens; {@code branch} selects which one runs. */
public final class ScannerScreenContent implements Function2 {
    /**
     * Second captured object: the Snackbar in branch 0, otherwise the view state that invoke casts
     * to the state type of its branch.
     */
    public final Object arg;
    public final boolean flag;
    /**
     * First captured object: the message in branch 0, otherwise the screen whose scannerContent is
     * called. It must be of the class cast for the branch, or invoke throws ClassCastException.
     */
    public final Object target;
    /**
     * Fixed for the life of the instance; selects the switch case in invoke.
     */
    public final int branch;

    /**
     * This constructor always selects branch 0, so message, flag and snackbar feed the snackbar
     * view.
     */
    public ScannerScreenContent(String message, boolean flag, Snackbar snackbar) {
        this.branch = 0;
        this.target = message;
        this.flag = flag;
        this.arg = snackbar;
    }

    @Override // functional.Function2
    public final Object invoke(Object p1, Object p2) {
        // Values 1 to 5 pick the CG, CM, HT, LB and PE screens. Every other nonzero value,
        // negatives included, falls to the default and uses the TE template screen.
        switch(this.branch) {
            case 0: {
                String message = (String) this.target;
                boolean flag = this.flag;
                Snackbar snackbar = (Snackbar) this.arg;
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                // The second argument tests whether the low two bits of changed differ from 2. For
                // example, changed = 2 passes 0 and false, while changed = 3 passes 1 and true.
                // When the check fails, nothing is drawn and composer.skipToGroupEnd() runs instead.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // The label is read from resources on every composition that is not skipped,
                    // with 0 as its changed flags.
                    String localizedString = StringResources_androidKt.stringResource(pl.velvenix.wfppit.productiontest.R.string.dismiss, composer, 0);
                    boolean changedInstance = composer.changedInstance(snackbar);
                    // The value from composer.rememberedValue() is reused. A new CountriesScreenAction is built
                    // and stored through composer.C only when composer.changedInstance(snackbar) returns true or
                    // the stored value is the Composer.Companion.getEmpty() marker.
                    Object onDismiss = composer.rememberedValue();
                    if (changedInstance || onDismiss == Composer.Companion.getEmpty()) {
                        onDismiss = new CountriesScreenAction(8, snackbar);
                        composer.updateRememberedValue(onDismiss);
                    }
                    // Between recompositions, only message and flag differ from one instance of
                    // this branch to another. The label comes from resources, and the action is
                    // reused for as long as the snackbar instance stays the same.
                    SnackbarViews.snackbarView(null, message, localizedString, flag, (Action) onDismiss, composer, 0);
                } else {
                    // Skipping the group keeps the content composed last time instead of drawing
                    // it again.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CGPinScannerScreen screen = (CGPinScannerScreen) this.target;
                boolean flag = this.flag;
                CGPinScannerViewState viewState = (CGPinScannerViewState) this.arg;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // p2 is read but discarded. This branch, like each scanner branch below, always
                // passes the constant 1 as changed flags, so the screen's call never depends on
                // the caller's flags.
                int changed = Lowered.updateChangedFlags(1);
                // viewState and flag come from fields, so every invocation shows the same view
                // state object until a new instance is built.
                screen.scannerContent(viewState, flag, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                CMCardScannerScreen screen = (CMCardScannerScreen) this.target;
                boolean flag = this.flag;
                CMCardScannerState viewState = (CMCardScannerState) this.arg;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int changed = Lowered.updateChangedFlags(1);
                screen.scannerContent(viewState, flag, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                HTCardScannerScreen screen = (HTCardScannerScreen) this.target;
                boolean flag = this.flag;
                HTCardScannerViewState viewState = (HTCardScannerViewState) this.arg;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int changed = Lowered.updateChangedFlags(1);
                screen.scannerContent(viewState, flag, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                LBCardScannerScreen screen = (LBCardScannerScreen) this.target;
                boolean flag = this.flag;
                LBCardScannerViewState viewState = (LBCardScannerViewState) this.arg;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int changed = Lowered.updateChangedFlags(1);
                screen.scannerContent(viewState, flag, composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                PECardScannerScreen screen = (PECardScannerScreen) this.target;
                boolean flag = this.flag;
                PECardScannerState viewState = (PECardScannerState) this.arg;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int changed = Lowered.updateChangedFlags(1);
                screen.scannerContent(viewState, flag, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                TECardScannerScreen screen = (TECardScannerScreen) this.target;
                boolean flag = this.flag;
                TECardScannerState viewState = (TECardScannerState) this.arg;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int changed = Lowered.updateChangedFlags(1);
                screen.scannerContent(viewState, flag, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * marker is accepted but not stored. baseFragment becomes target and composeView becomes arg,
     * so for invoke to succeed they must be of the screen and view state classes that the given
     * branch casts to.
     */
    public ScannerScreenContent(BaseFragment baseFragment, Loadable composeView, boolean flag, int marker, int branch) {
        this.branch = branch;
        this.target = baseFragment;
        this.arg = composeView;
        this.flag = flag;
    }
}
