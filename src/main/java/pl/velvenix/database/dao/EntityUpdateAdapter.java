/*
 * Binds entity fields into Room UPDATE statements for the same two tables as the insert adapter.
 * adapterType 0 updates item rows from an ItemEntity with an ItemDaoImpl, and any other value
 * updates disbursement_already_distributed_event rows from a DisbursementEvent with a
 * TransactionDaoImpl. createQuery gives a statement that sets every column and matches by id. bind
 * fills the SET placeholders in column order, then one more for the WHERE key. Because the id is
 * written both as a SET value and as the key, taken from the same field, it stays unchanged on the
 * row.
 */
package pl.velvenix.database.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import app.database.schema.DateConverter;
import app.distribution.entity.DisbursementEvent;
import app.distribution.model2.ItemEntity;
import pl.velvenix.wfppit.data.db.dao.TransactionDaoImpl;

public final class EntityUpdateAdapter extends EntityDeleteOrUpdateAdapter<Object> {
    /**
     * Picks both the SQL text and how bind casts the entity and DAO: 0 means items, and every
     * other value means disbursement events.
     */
    public final int adapterType;
    /**
     * Cast to ItemDaoImpl or TransactionDaoImpl inside bind to reach the string converters; a
     * mismatch with adapterType throws ClassCastException.
     */
    public final Object dao;

    public EntityUpdateAdapter(int adapterType, Object dao) {
        super();
        this.adapterType = adapterType;
        this.dao = dao;
    }

    /**
     * Placeholders 1 to 14 (items) or 1 to 5 (events) mirror the insert adapter, and one extra
     * placeholder, 15 or 6, carries the id for the WHERE clause.
     */
    @Override // androidx.compose.runtime.s2_2
    public final void bind(SQLiteStatement statement, Object entity) {
        switch (this.adapterType) {
            case 0:
                ItemEntity itemEntity = (ItemEntity) entity;
                ItemDaoImpl itemDaoImpl = (ItemDaoImpl) this.dao;
                String str = itemEntity.id;
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, str);
                }
                // boxTab, subType and phase are always bound as converter text; only the plain
                // string fields can become NULL.
                statement.bindText(2, ItemDaoImpl.boxTabToString(itemEntity.boxTab));
                String str2 = itemEntity.barcode;
                if (str2 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, str2);
                }
                String str3 = itemEntity.scopecardNumber;
                if (str3 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, str3);
                }
                String str4 = itemEntity.phoneNumber;
                if (str4 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, str4);
                }
                String str5 = itemEntity.caseNumber;
                if (str5 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, str5);
                }
                String str6 = itemEntity.boxNumber;
                if (str6 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, str6);
                }
                statement.bindText(8, ItemDaoImpl.subTypeToString(itemDaoImpl, itemEntity.subType));
                String str7 = itemEntity.householdId;
                if (str7 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, str7);
                }
                String str8 = itemEntity.toOfficeId;
                if (str8 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, str8);
                }
                String str9 = itemEntity.toUnitId;
                if (str9 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, str9);
                }
                String str10 = itemEntity.lastActionDate;
                if (str10 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, str10);
                }
                String str11 = itemEntity.lastDistributionDate;
                if (str11 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, str11);
                }
                statement.bindText(14, ItemDaoImpl.itemPhaseToString(itemDaoImpl, itemEntity.phase));
                // Binds the key for the WHERE clause
                String str12 = itemEntity.id;
                if (str12 == null) {
                    // With a null id the test id = NULL matches no row, so the update changes
                    // nothing.
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, str12);
                    break;
                }
                break;
            default:
                DisbursementEvent disbursementEvent = (DisbursementEvent) entity;
                TransactionDaoImpl transactionDaoImpl = (TransactionDaoImpl) this.dao;
                Integer num = disbursementEvent.id;
                if (num == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, num.intValue());
                }
                String str13 = disbursementEvent.householdName;
                if (str13 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, str13);
                }
                String str14 = disbursementEvent.transactionHash;
                if (str14 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, str14);
                }
                statement.bindText(4, TransactionDaoImpl.variantToString(transactionDaoImpl, disbursementEvent.variant));
                // DateConverter turns lastDistributionDate into a Long timestamp; a null result
                // keeps the column NULL.
                Long lastDistributionTimestamp = DateConverter.dateToTimestamp(disbursementEvent.lastDistributionDate);
                if (lastDistributionTimestamp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, lastDistributionTimestamp);
                }
                // Binds the key for the WHERE clause
                Integer num2 = disbursementEvent.id;
                if (num2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, num2.intValue());
                    break;
                }
                break;
        }
    }

    /**
     * The placeholder count, 15 for items and 6 for events, must equal the highest position bind
     * fills for that type.
     */
    @Override // androidx.compose.runtime.s2_2
    public final String createQuery() {
        switch (this.adapterType) {
            case 0:
                return "UPDATE `item` SET `id` = ?,`boxTab` = ?,`barcode` = ?,`scopecardNumber` = ?,`phoneNumber` = ?,`caseNumber` = ?,`boxNumber` = ?,`subType` = ?,`householdId` = ?,`toOfficeId` = ?,`toUnitId` = ?,`lastActionDate` = ?,`lastDistributionDate` = ?,`phase` = ? WHERE `id` = ?";
            default:
                return "UPDATE `disbursement_already_distributed_event` SET `id` = ?,`householdName` = ?,`transactionHash` = ?,`variant` = ?,`lastDistributionDate` = ? WHERE `id` = ?";
        }
    }
}
