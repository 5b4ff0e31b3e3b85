/*
 * Adapts the simple search screen's content composable into a two-argument function. The
 * constructor captures the screen, two ints and a SearchViewState, and invoke replays them into
 * screen.SimpleSearchContent with the Composer it is given.
 */
package pl.velvenix.wfppit.ui.common.screens.chooselocation.simplesearch;


import kotlin.Unit;
import composeutils.Lowered;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;


public final class SimpleSearchContent implements Function2 {

    public final SimpleSearchScreen screen;
    public final int index;
    public final int page;
    public final SearchViewState state;

    public SimpleSearchContent(SimpleSearchScreen screen, int index, int page, SearchViewState state, int unused) {
        this.screen = screen;
        this.index = index;
        this.page = page;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The first argument must be a Composer, or this cast throws ClassCastException.
        Composer composer = (Composer) first;
        int changed = Lowered.updateChangedFlags(1);
        // The flags are recomputed through Lowered.updateChangedFlags(1) on each call, and the
        // result is always Unit.
        screen.SimpleSearchContent(index, page, state, composer, changed);
        return Unit.INSTANCE;
    }
}
