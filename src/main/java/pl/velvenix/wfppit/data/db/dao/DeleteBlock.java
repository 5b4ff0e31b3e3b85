/*
 * Runs one batch action on a BoxDaoImpl for a held group of items, using the object passed to f as
 * the connection. Kind 0 hands the items to the DAO's deleteAdapter and any other kind hands them
 * to its updateAdapter; both paths return kotlin.Unit.INSTANCE.
 */
package pl.velvenix.wfppit.data.db.dao;

public final class DeleteBlock implements zb.l_2 {
    public final int kind;
    public final BoxDaoImpl dao;
    public final Iterable items;

    public DeleteBlock(BoxDaoImpl boxDaoImpl, Iterable iterable, int n) {
        this.kind = n;
        this.dao = boxDaoImpl;
        this.items = iterable;
    }

    @Override
    public final Object f(Object object) {
        int n = this.kind;
        t5.a_2 connection = (t5.a_2) object;
        switch (n) {
            case 0:
                this.dao.deleteAdapter.u0(connection, this.items);
                return kotlin.Unit.INSTANCE;
            default:
                this.dao.updateAdapter.v0(connection, this.items);
                return kotlin.Unit.INSTANCE;
        }
    }
}
