/*
 * Wraps an Action together with an int kind; invoking it runs the wrapped action once and returns
 * Unit.
 */
package pl.velvenix.design.components.listitem;

import kotlin.Unit;

import functional.Action;

public final class ListItemAction implements Action {
    public final int type;
    public final Action action;

    public ListItemAction(int value, Action action) {
        this.type = value;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int kind = this.type;
        Action action = this.action;
        // Every kind, including values other than 0 and 1, takes the same path. As a result, type
        // never changes what invoke does.
        switch (kind) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            case 1:
                action.invoke();
                return Unit.INSTANCE;
            default:
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
