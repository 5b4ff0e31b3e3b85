package pl.velvenix.wfppit.ui.common.screens.chooselocation.advancedsearch;

import kotlin.Unit;

import functional.a_2;

public final class AdvancedSearchDismissAction implements a_2 {

    public final AdvancedSearchScreen screen;

    public AdvancedSearchDismissAction(AdvancedSearchScreen screen) {
        this.screen = screen;
    }

    /**
     * screen.V().V() must return a c_2, otherwise the cast throws ClassCastException.
     */
    @Override
    public final Object a() {
        ((com.google.android.material.bottomsheet.c_2) screen.V().V()).d0();
        return Unit.INSTANCE;
    }
}
