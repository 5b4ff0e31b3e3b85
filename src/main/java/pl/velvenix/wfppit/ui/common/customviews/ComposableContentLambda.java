/*
 * Captures the arguments of one SuggestionViews.suggestionList call and replays them each time it
 * is invoked with a Composer. The list is redrawn with the same stored modifier, items, listener,
 * expanded flag and callback.
 */
package pl.velvenix.wfppit.ui.common.customviews;


import java.util.ArrayList;

import functional.ValueCallback;

import kotlin.Unit;
import composeutils.Lowered;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Re-invokes the suggestion list with its captured arguments on recomposition. */
public final class ComposableContentLambda implements Function2 {
    public final g_2 modifier;
    public final int changedFlags;
    public final ValueCallback content;
    public final boolean expanded;
    public final Suggestion listener;
    public final ArrayList items;

    /**
     * Arguments map to fields by position, not by name: the ArrayList becomes items, the boolean
     * becomes expanded, the ValueCallback becomes content and the final int becomes changedFlags.
     */
    public ComposableContentLambda(g_2 modifier, ArrayList currentInputValue, Suggestion suggestion, boolean searchQuery, ValueCallback setErrorHint, int indexOfItem) {
        this.modifier = modifier;
        this.items = currentInputValue;
        this.listener = suggestion;
        this.expanded = searchQuery;
        this.content = setErrorHint;
        this.changedFlags = indexOfItem;
    }

    @Override // functional.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Bit 0 is always set on the stored flags, and p2 is ignored. For example, changedFlags 4
        // gives Lowered.updateChangedFlags(5).
        int changed = Lowered.updateChangedFlags(this.changedFlags | 1);
        SuggestionViews.suggestionList(this.modifier, this.items, this.listener, this.expanded, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
