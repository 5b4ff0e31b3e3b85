package pl.velvenix.wfppit.ui.common.screens.chooselocation.simplesearch;

import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.k_2;

import kotlin.Unit;

import functional.p_2;

/**
 * Captures index, page and state for the SimpleSearchContent function; every call to p forwards
 * the same stored values.
 */
public final class SimpleSearchContent implements p_2 {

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
    public final Object p(Object first, Object second) {
        // The first argument must be a k_2, or this cast throws ClassCastException.
        k_2 composer = (k_2) first;
        int changed = f1_2.d(1);
        pl.velvenix.wfppit.ui.common.screens.chooselocation.simplesearch.SimpleSearchContent(index, page, state, composer, changed);
        return Unit.INSTANCE;
    }
}
