/*
 * Binds entity fields to Room insert statements for two tables, chosen by adapterType. 0 writes
 * ItemEntity values into item with the help of an ItemDaoImpl, and any other value writes
 * DisbursementEvent values into disbursement_already_distributed_event with a TransactionDaoImpl.
 * createQuery supplies the INSERT text and bind fills its placeholders, so the positions in bind
 * must stay in step with the column list of the matching query. Nullable strings become SQL NULL,
 * enum-like fields go through the DAO's string converters, and the event date is stored as a
 * timestamp.
 */
package pl.velvenix.database.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import app.database.schema.DateConverter;
import app.distribution.entity.DisbursementEvent;
import app.distribution.model2.ItemEntity;
import pl.velvenix.wfppit.data.db.dao.TransactionDaoImpl;

public final class EntityInsertionAdapter extends EntityInsertAdapter<Object> {
    /**
     * Must agree with the entity and DAO actually passed, since bind casts both without checking;
     * a mismatch throws ClassCastException.
     */
    public final int adapterType;
    /**
     * An ItemDaoImpl for type 0 and a TransactionDaoImpl otherwise; held as Object and cast inside
     * bind.
     */
    public final Object dao;

    public EntityInsertionAdapter(int adapterType, Object dao) {
        super();
        this.adapterType = adapterType;
        this.dao = dao;
    }

    /**
     * Positions 1 to 14 for items and 1 to 5 for events follow the column order written in
     * createQuery.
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
                // boxTab, subType and phase are always bound as text from the converters, with no
                // NULL branch, unlike the plain string fields.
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
                // subTypeToString and itemPhaseToString take the DAO instance as their first
                // argument, while boxTabToString is called without it.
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
                break;
            default:
                DisbursementEvent disbursementEvent = (DisbursementEvent) entity;
                TransactionDaoImpl transactionDaoImpl = (TransactionDaoImpl) this.dao;
                // The Integer id is written with bindLong; a null id is written as NULL.
                Integer num = disbursementEvent.id;
                if (num == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, num.intValue());
                }
                String str12 = disbursementEvent.householdName;
                if (str12 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, str12);
                }
                String str13 = disbursementEvent.transactionHash;
                if (str13 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, str13);
                }
                statement.bindText(4, TransactionDaoImpl.variantToString(transactionDaoImpl, disbursementEvent.variant));
                // The date is first turned into a Long by DateConverter; a null result is bound as
                // NULL instead of going to bindLong.
                Long lastDistributionTimestamp = DateConverter.dateToTimestamp(disbursementEvent.lastDistributionDate);
                if (lastDistributionTimestamp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, lastDistributionTimestamp);
                }
                break;
        }
    }

    /**
     * The column lists here fix the placeholder positions that bind uses for each adapterType.
     */
    @Override // androidx.compose.runtime.s2_2
    public final String createQuery() {
        switch (this.adapterType) {
            case 0:
                return "INSERT INTO `item` (`id`,`boxTab`,`barcode`,`scopecardNumber`,`phoneNumber`,`caseNumber`,`boxNumber`,`subType`,`householdId`,`toOfficeId`,`toUnitId`,`lastActionDate`,`lastDistributionDate`,`phase`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT INTO `disbursement_already_distributed_event` (`id`,`householdName`,`transactionHash`,`variant`,`lastDistributionDate`) VALUES (?,?,?,?,?)";
        }
    }
}
