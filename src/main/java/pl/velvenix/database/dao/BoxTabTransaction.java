/*
 * Fills three positions on a statement: the result of ItemDaoImpl.boxTabToString goes at index 1,
 * and one shared value goes at indices 2 and 3.
 */
package pl.velvenix.database.dao;

import pl.velvenix.database.types.BoxTabEntity;

// Binds the box tab and the value that the query uses twice.
public final class BoxTabTransaction implements zb.l_2 {

    public final BoxTabEntity boxTab;
    public final String value;

    public BoxTabTransaction(final ItemDaoImpl dao, final BoxTabEntity boxTab, final String value) {
        this.boxTab = boxTab;
        this.value = value;
    }

    @Override
    public final Object f(final Object o) {
        // The argument must be a t5.c_2, or this cast throws ClassCastException; the method then
        // returns kotlin.Unit.INSTANCE, which carries no data.
        final t5.c_2 statement = (t5.c_2)o;
        statement.g0(1, ItemDaoImpl.boxTabToString(this.boxTab));
        final String value = this.value;
        statement.g0(2, value);
        statement.g0(3, value);
        return kotlin.Unit.INSTANCE;
    }
}
