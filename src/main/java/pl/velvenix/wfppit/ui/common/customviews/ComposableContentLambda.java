package pl.velvenix.wfppit.ui.common.customviews;

import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.k_2;
import androidx.compose.ui.g_2;

import java.util.ArrayList;

import functional.TwoArgFunction;
import functional.ValueCallback;

import kotlin.Unit;

/** Re-invokes the suggestion list with its captured arguments on recomposition. */
public final class ComposableContentLambda implements TwoArgFunction {
    public final g_2 modifier;
    public final int changedFlags;
    public final ValueCallback content;
    public final boolean expanded;
    public final Suggestion listener;
    public final ArrayList items;

    /**
     * Stores currentInputValue as items, searchQuery as expanded, setErrorHint as content and
     * indexOfItem as changedFlags.
     */
    public ComposableContentLambda(g_2 modifier, ArrayList currentInputValue, Suggestion suggestion, boolean searchQuery, ValueCallback setErrorHint, int indexOfItem) {
        this.modifier = modifier;
        this.items = currentInputValue;
        this.listener = suggestion;
        this.expanded = searchQuery;
        this.content = setErrorHint;
        this.changedFlags = indexOfItem;
    }

    @Override // functional.TwoArgFunction
    public final Object invoke(Object p1, Object p2) {
        k_2 composer = (k_2) p1;
        ((Number) p2).intValue();
        // Bit 0 is always set on the stored flags, and p2 is ignored. For example, changedFlags 4
        // gives f1_2.d(5).
        int changed = f1_2.d(this.changedFlags | 1);
        SuggestionViews.suggestionList(this.modifier, this.items, this.listener, this.expanded, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
