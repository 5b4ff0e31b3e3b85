/*
 * Reads every row a query yields into a list of entities, in one of two shapes chosen by the
 * constructor. The constructor that takes only the query handle builds PaymentInstrumentEntity
 * objects, each with an optional embedded Custodianship. The constructor that takes an
 * ItemPagingSource3 builds ItemEntity objects and converts box tab, sub-type and phase through
 * ItemDaoImpl's static converters. Both branches run the same steps: get a statement from the
 * connection argument, apply query.b.f to it, look up column positions by name, walk the rows,
 * then close the statement on every exit path.
 */
package pl.velvenix.database.dao;

import java.util.ArrayList;

import app.distribution.entity.PaymentInstrumentEntity;
import app.distribution.model2.ItemEntity;
import pl.velvenix.database.types.BoxTabEntity;
import pl.velvenix.database.types.ItemPhaseEntity;
import pl.velvenix.database.types.ItemSubTypeEntity;
import pl.velvenix.wfppit.domain.model.Custodianship;

// Runs the query and maps its rows to items (mode 0) or payment instruments (mode 1).
public final class CursorRowMapper implements zb.l_2 {

    /**
     * Fixed at construction. The query-only constructor sets 1 and the ItemPagingSource3
     * constructor sets 0; no other value is ever set, so the default branch serves mode 1.
     */
    public final int mode;
    /**
     * Holds the argument for connection.u1 in its field a and the step applied to the new
     * statement in its field b. Both branches use these.
     */
    public final androidx.room.u_2 db;

    /**
     * The query-only constructor, which picks the payment-instrument branch.
     */
    public CursorRowMapper(final androidx.room.u_2 db) {
        this.mode = 1;
        this.db = db;
    }

    /**
     * Called with the connection object. Each call returns a fresh ArrayList, which is empty when
     * the first m1 call returns false.
     */
    @Override
    public final Object f(final Object o) {
        try {
            switch (this.mode) {
                default: {
                    // The argument must be a t5.a_2, or this cast throws ClassCastException, which
                    // the outer catch passes on unchanged.
                    final t5.a_2 connection = (t5.a_2)o;
                    final androidx.room.u_2 query = this.db;
                    final t5.c_2 statement = connection.u1(query.a);
                    // query.b.f runs on the statement before any column lookup or row read, so
                    // whatever it sets up is in place for the whole loop.
                    query.b.f(statement);
                    final ArrayList<PaymentInstrumentEntity> instruments;
                    try {
                        // Each column name is resolved once, before the loop, through n7.a_2.q.
                        // The int it returns is the position handed to isNull and H0 on every row.
                        // These 23 names match the column list of the payment_instrument insert in
                        // MultiEntityInsertAdapter kind 6.
                        final int idIndex = n7.a_2.q(statement, "id");
                        final int barcodeIndex = n7.a_2.q(statement, "barcode");
                        final int siteIdIndex = n7.a_2.q(statement, "siteId");
                        final int scopecardNumberIndex = n7.a_2.q(statement, "scopecardNumber");
                        final int boxKeyIndex = n7.a_2.q(statement, "boxKey");
                        final int boxTabIndex = n7.a_2.q(statement, "boxTab");
                        final int boxNumberIndex = n7.a_2.q(statement, "boxNumber");
                        final int boxOldNumberIndex = n7.a_2.q(statement, "boxOldNumber");
                        final int currentStatusIndex = n7.a_2.q(statement, "currentStatus");
                        final int typeIndex = n7.a_2.q(statement, "type");
                        final int subTypeIndex = n7.a_2.q(statement, "subType");
                        final int sequenceIndex = n7.a_2.q(statement, "sequence");
                        final int lastNumberDigitsIndex = n7.a_2.q(statement, "lastNumberDigits");
                        final int householdIdIndex = n7.a_2.q(statement, "householdId");
                        final int householdNameIndex = n7.a_2.q(statement, "householdName");
                        final int cardPhoneNumberIndex = n7.a_2.q(statement, "cardPhoneNumber");
                        final int fromUserNameIndex = n7.a_2.q(statement, "custodianshipFromUserName");
                        final int fromOfficeIdIndex = n7.a_2.q(statement, "custodianshipFromOfficeId");
                        final int fromUserIdIndex = n7.a_2.q(statement, "custodianshipFromUserId");
                        final int createdAtIndex = n7.a_2.q(statement, "createdAt");
                        final int statusIndex = n7.a_2.q(statement, "status");
                        final int actionIndex = n7.a_2.q(statement, "action");
                        final int descriptionIndex = n7.a_2.q(statement, "description");
                        // The list is created only after every lookup has returned, so a failing
                        // lookup leaves through finally and the catch without building a partial
                        // list.
                        instruments = new ArrayList<>();
                        // Each pass appends one PaymentInstrumentEntity, in the order the
                        // statement yields rows. Duplicate rows stay as separate entries.
                        while (statement.m1()) {
                            // Each text column is tested with isNull first, and a NULL column maps
                            // to a Java null without reaching H0.
                            final String id = statement.isNull(idIndex) ? null : statement.H0(idIndex);
                            final String barcode = statement.isNull(barcodeIndex) ? null : statement.H0(barcodeIndex);
                            final String siteId = statement.isNull(siteIdIndex) ? null : statement.H0(siteIdIndex);
                            final String scopecardNumber = statement.isNull(scopecardNumberIndex) ? null : statement.H0(scopecardNumberIndex);
                            final String boxKey = statement.isNull(boxKeyIndex) ? null : statement.H0(boxKeyIndex);
                            final String boxTab = statement.isNull(boxTabIndex) ? null : statement.H0(boxTabIndex);
                            final String boxNumber = statement.isNull(boxNumberIndex) ? null : statement.H0(boxNumberIndex);
                            final String boxOldNumber = statement.isNull(boxOldNumberIndex) ? null : statement.H0(boxOldNumberIndex);
                            final String currentStatus = statement.isNull(currentStatusIndex) ? null : statement.H0(currentStatusIndex);
                            final String type = statement.isNull(typeIndex) ? null : statement.H0(typeIndex);
                            final String subType = statement.isNull(subTypeIndex) ? null : statement.H0(subTypeIndex);
                            final String sequence = statement.isNull(sequenceIndex) ? null : statement.H0(sequenceIndex);
                            final String lastNumberDigits = statement.isNull(lastNumberDigitsIndex) ? null : statement.H0(lastNumberDigitsIndex);
                            final String householdId = statement.isNull(householdIdIndex) ? null : statement.H0(householdIdIndex);
                            final String householdName = statement.isNull(householdNameIndex) ? null : statement.H0(householdNameIndex);
                            final String cardPhoneNumber = statement.isNull(cardPhoneNumberIndex) ? null : statement.H0(cardPhoneNumberIndex);
                            // The embedded custodianship is absent when all of its columns are NULL.
                            final Custodianship custodianship;
                            // This mirrors MultiEntityInsertAdapter kind 6, which writes seven
                            // NULLs for a null custodianship. A custodianship whose seven fields
                            // are all null is also written as seven NULLs, so it reads back here
                            // as null, not as an empty object. Example: a row where only status is
                            // non-NULL still yields a Custodianship, with status set and the other
                            // six fields null.
                            if (statement.isNull(fromUserNameIndex) && statement.isNull(fromOfficeIdIndex)
                                    && statement.isNull(fromUserIdIndex) && statement.isNull(createdAtIndex)
                                    && statement.isNull(statusIndex) && statement.isNull(actionIndex)
                                    && statement.isNull(descriptionIndex)) {
                                custodianship = null;
                            }
                            else {
                                final String fromUserName = statement.isNull(fromUserNameIndex) ? null : statement.H0(fromUserNameIndex);
                                final String fromOfficeId = statement.isNull(fromOfficeIdIndex) ? null : statement.H0(fromOfficeIdIndex);
                                final String fromUserId = statement.isNull(fromUserIdIndex) ? null : statement.H0(fromUserIdIndex);
                                final String createdAt = statement.isNull(createdAtIndex) ? null : statement.H0(createdAtIndex);
                                final String status = statement.isNull(statusIndex) ? null : statement.H0(statusIndex);
                                final String action = statement.isNull(actionIndex) ? null : statement.H0(actionIndex);
                                final String description = statement.isNull(descriptionIndex) ? null : statement.H0(descriptionIndex);
                                // The arguments go in the same order as the getters read in
                                // MultiEntityInsertAdapter kind 6: user name, office id, user id,
                                // createdAt, status, action, description.
                                custodianship = new Custodianship(fromUserName, fromOfficeId, fromUserId, createdAt, status, action, description);
                            }
                            // The seventeen arguments follow the column order of the insert.
                            // Swapping two String arguments would still compile but would put
                            // values into the wrong fields.
                            instruments.add(new PaymentInstrumentEntity(id, barcode, siteId, scopecardNumber, boxKey, boxTab,
                                    boxNumber, boxOldNumber, currentStatus, type, subType, sequence, lastNumberDigits,
                                    householdId, householdName, cardPhoneNumber, custodianship));
                        }
                    }
                    finally {
                        // Runs on normal exit and on any exception from a lookup, a row read or a
                        // constructor. The statement is therefore closed before the list is
                        // returned or the error reaches the catch.
                        statement.close();
                    }
                    return instruments;
                }
                // Mode 0 follows the same steps as the branch above and reads fourteen columns
                // into ItemEntity rows.
                case 0: {
                    final t5.a_2 connection = (t5.a_2)o;
                    final androidx.room.u_2 query = this.db;
                    final t5.c_2 statement = connection.u1(query.a);
                    query.b.f(statement);
                    final ArrayList<ItemEntity> items;
                    try {
                        final int idIndex = n7.a_2.q(statement, "id");
                        final int boxTabIndex = n7.a_2.q(statement, "boxTab");
                        final int barcodeIndex = n7.a_2.q(statement, "barcode");
                        final int scopecardNumberIndex = n7.a_2.q(statement, "scopecardNumber");
                        final int phoneNumberIndex = n7.a_2.q(statement, "phoneNumber");
                        final int caseNumberIndex = n7.a_2.q(statement, "caseNumber");
                        final int boxNumberIndex = n7.a_2.q(statement, "boxNumber");
                        final int subTypeIndex = n7.a_2.q(statement, "subType");
                        final int householdIdIndex = n7.a_2.q(statement, "householdId");
                        final int toOfficeIdIndex = n7.a_2.q(statement, "toOfficeId");
                        final int toUnitIdIndex = n7.a_2.q(statement, "toUnitId");
                        final int lastActionDateIndex = n7.a_2.q(statement, "lastActionDate");
                        final int lastDistributionDateIndex = n7.a_2.q(statement, "lastDistributionDate");
                        final int phaseIndex = n7.a_2.q(statement, "phase");
                        items = new ArrayList<>();
                        while (statement.m1()) {
                            final String id = statement.isNull(idIndex) ? null : statement.H0(idIndex);
                            // boxTab, subType and phase are read with H0 directly, without the
                            // isNull test the other columns get. They are then converted by
                            // ItemDaoImpl.stringToBoxTab, stringToItemSubType and
                            // stringToItemPhase.
                            final BoxTabEntity boxTab = ItemDaoImpl.stringToBoxTab(statement.H0(boxTabIndex));
                            final String barcode = statement.isNull(barcodeIndex) ? null : statement.H0(barcodeIndex);
                            final String scopecardNumber = statement.isNull(scopecardNumberIndex) ? null : statement.H0(scopecardNumberIndex);
                            final String phoneNumber = statement.isNull(phoneNumberIndex) ? null : statement.H0(phoneNumberIndex);
                            final String caseNumber = statement.isNull(caseNumberIndex) ? null : statement.H0(caseNumberIndex);
                            final String boxNumber = statement.isNull(boxNumberIndex) ? null : statement.H0(boxNumberIndex);
                            final ItemSubTypeEntity subType = ItemDaoImpl.stringToItemSubType(statement.H0(subTypeIndex));
                            final String householdId = statement.isNull(householdIdIndex) ? null : statement.H0(householdIdIndex);
                            final String toOfficeId = statement.isNull(toOfficeIdIndex) ? null : statement.H0(toOfficeIdIndex);
                            final String toUnitId = statement.isNull(toUnitIdIndex) ? null : statement.H0(toUnitIdIndex);
                            final String lastActionDate = statement.isNull(lastActionDateIndex) ? null : statement.H0(lastActionDateIndex);
                            final String lastDistributionDate = statement.isNull(lastDistributionDateIndex) ? null : statement.H0(lastDistributionDateIndex);
                            final ItemPhaseEntity phase = ItemDaoImpl.stringToItemPhase(statement.H0(phaseIndex));
                            // The argument order follows the column lookups above; reordering one
                            // list without the other would shift values between fields of the same
                            // type.
                            items.add(new ItemEntity(id, boxTab, barcode, scopecardNumber, phoneNumber, caseNumber, boxNumber,
                                    subType, householdId, toOfficeId, toUnitId, lastActionDate, lastDistributionDate, phase));
                        }
                    }
                    finally {
                        // Closes the statement on every exit path of this branch, as in mode 1.
                        statement.close();
                    }
                    return items;
                }
            }
        }
        catch (Throwable thrown) {
            // Every Throwable, checked or not, leaves f as the same object rather than wrapped, so
            // callers see the original exception type.
            throw rethrow(thrown);
        }
    }

    /**
     * Used by ItemPagingSource3 to pick the item branch; the paging source argument is not stored.
     */
    public CursorRowMapper(final ItemPagingSource3 pagingSource, final androidx.room.u_2 db) {
        this.mode = 0;
        this.db = db;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to the type variable T is unchecked and erased, so the original throwable is
        // thrown as it is. The declared RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
