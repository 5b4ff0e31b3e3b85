/*
 * Adapts the advanced search screen's content composable into a two-argument function. The
 * constructor captures the screen, its state and three int settings. invoke hands these back to
 * screen.AdvancedSearchContent together with the Composer it receives.
 */
package pl.velvenix.wfppit.ui.common.screens.chooselocation.advancedsearch;


import kotlin.Unit;
import composeutils.Lowered;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;


public final class AdvancedSearchContent implements Function2 {

    public final AdvancedSearchScreen screen;
    public final CustodianshipDao state;
    public final int index;
    public final int page;
    public final int mode;

    public AdvancedSearchContent(AdvancedSearchScreen screen, CustodianshipDao state, int index, int page, int mode, int unused) {
        this.screen = screen;
        this.state = state;
        this.index = index;
        this.page = page;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The first argument must be a Composer, or this cast throws ClassCastException.
        Composer composer = (Composer) first;
        // The flags come from Lowered.updateChangedFlags(1) on every call, not from the second
        // invoke argument, which is not read.
        int changed = Lowered.updateChangedFlags(1);
        this.screen.AdvancedSearchContent(state, index, page, this.mode, composer, changed);
        return Unit.INSTANCE;
    }
}
