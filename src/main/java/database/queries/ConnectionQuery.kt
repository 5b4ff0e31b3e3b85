/*
 * Runs one of twelve queries or checks, picked by the integer kind given at construction, on
 * whatever value the caller passes to invoke. Kinds 0 to 10 cast that value to SqlDatabase,
 * prepare one statement, bind argument to its only parameter, step it, and close it in a finally
 * block so the statement is released even when reading throws. Kind 11 and any other kind touch no
 * database: they cast the value to a record type and compare its id with argument. The result type
 * depends on the kind: Boolean, Long?, Unit, a list, String?, ItemEntity? or a nullable Boolean.
 * The caller must know which one to expect and must pass a value of the matching type.
 */
package database.queries

import app.distribution.entity.DisbursementBasketEntry
import dbutil.StatementUtils
import functional.ValueCallback
import app.distribution.model2.ItemEntity
import pl.velvenix.database.dao.ItemDaoImpl
import pl.velvenix.wfppit.domain.model.TransactionVariant
import pl.velvenix.wfppit.ui.common.adapters.singleitem.model.StandaloneItem
import records.ItemRecord
import sqlite.SqlDatabase

/**
 * Runs one of several database queries, or an id match on an item, chosen by [kind],
 * with [argument] as the query parameter or the id to compare with.
 */
class ConnectionQuery(val argument: String?, val kind: Int) : ValueCallback {

    /**
     * The second constructor drops source and swaps the order of the other two parameters before
     * handing them to the primary one, so kind and argument behave the same whichever constructor
     * builds the object.
     */
    constructor(kind: Int, source: Any?, argument: String?) : this(argument, kind)

    /**
     * The branches are chosen only by kind, which cannot change after construction, so one
     * instance always runs the same query. A value of the wrong type fails at the cast in that
     * branch with a ClassCastException.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            // Kinds 0 to 5 bind argument directly without the explicit null check that kinds 6 to
            // 10 use.
            val db = value as SqlDatabase
            val stmt0 = db.prepare("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?")
            try {
                stmt0.bindString(1, argument)
                // COUNT(*)>0 always yields exactly one row, 1 or 0. For example, two dependency
                // rows with that prerequisite_id give 1, so the result is true. The && only guards
                // the read in case step reports no row.
                stmt0.step() && stmt0.getLong(0).toInt() != 0
            } finally {
                // Closing in finally releases the statement even if bindString or step throws, and
                // the branch's value is still the one computed inside try.
                stmt0.close()
            }
        }

        1 -> {
            val db = value as SqlDatabase
            val stmt0 = db.prepare("SELECT long_value FROM Preference where `key`=?")
            try {
                stmt0.bindString(1, argument)
                when {
                    // A missing key and a stored NULL long_value both give null, so callers cannot
                    // tell them apart. For example, a key holding 42 returns 42L as a Long.
                    stmt0.step() && !stmt0.isNull(0) -> stmt0.getLong(0)
                    else -> null
                }
            } finally {
                stmt0.close()
            }
        }

        2 -> {
            val db = value as SqlDatabase
            val stmt0 = db.prepare("DELETE FROM SystemIdInfo where work_spec_id=?")
            try {
                stmt0.bindString(1, argument)
                // For a DELETE, step only runs the statement. Its Boolean result is ignored, and
                // no count of deleted rows is returned.
                stmt0.step()
            } finally {
                stmt0.close()
            }
            // Unit is returned explicitly so that the branch's value is Unit, not the Boolean from
            // step.
            Unit
        }

        3 -> {
            val db = value as SqlDatabase
            // This has the same shape as kind 2 but clears WorkProgress rows for the work spec
            // instead of SystemIdInfo rows. Each kind runs on its own, and this class does not
            // impose any order between kinds 2, 3 and 4.
            val stmt0 = db.prepare("DELETE from WorkProgress where work_spec_id=?")
            try {
                stmt0.bindString(1, argument)
                stmt0.step()
            } finally {
                stmt0.close()
            }
            Unit
        }

        4 -> {
            val db = value as SqlDatabase
            // This deletes the workspec row by its own id column, while kinds 2 and 3 match on
            // work_spec_id.
            val stmt0 = db.prepare("DELETE FROM workspec WHERE id=?")
            try {
                stmt0.bindString(1, argument)
                stmt0.step()
            } finally {
                stmt0.close()
            }
            Unit
        }

        5 -> {
            val db = value as SqlDatabase
            // The IN subquery collects the work spec ids registered under the given name. Each
            // matching workspec row appears once, even if the name maps to the same id more than
            // once.
            val stmt0 = db.prepare(
                "SELECT id, state FROM workspec WHERE id IN (SELECT " +
                    "work_spec_id FROM workname WHERE name=?)"
            )
            // The list is created before try, so a name with no matches yields an empty list, not
            // null.
            val mutableList1 = mutableListOf<WorkSpecModel.WorkSpecState>()
            try {
                stmt0.bindString(1, argument)
                while (stmt0.step()) {
                    val item0 = WorkSpecModel.WorkSpecState().apply {
                        id = stmt0.getString(0)
                        // state is stored as an integer and turned back into a state value by
                        // WorkStateConverter.fromInt.
                        state = WorkStateConverter.fromInt(
                            stmt0.getLong(1).toInt()
                        )
                    }
                    mutableList1.add(item0)
                }
                mutableList1
            } finally {
                stmt0.close()
            }
        }

        6 -> {
            val db = value as SqlDatabase
            val stmt0 =
                db.prepare("SELECT householdId FROM beneficiary WHERE distributedItemId = ?")
            try {
                // In SQL, comparing a column with NULL using = is never true, so a null argument
                // gets no row here and the result is null.
                if (null == argument) stmt0.bindNull(1) else stmt0.bindString(1, argument)
                when {
                    // Only the first matching row is read. Further beneficiaries with the same
                    // distributedItemId are ignored, and a NULL householdId also gives null.
                    stmt0.step() && !stmt0.isNull(0) -> stmt0.getString(0)
                    else -> null
                }
            } finally {
                stmt0.close()
            }
        }

        7 -> {
            val db = value as SqlDatabase
            val stmt0 = db.prepare("SELECT * FROM item WHERE phoneNumber = ? LIMIT 1")
            try {
                if (null == argument) stmt0.bindNull(1) else stmt0.bindString(1, argument)
                // Because the query uses SELECT *, each column's index is looked up by name once,
                // before stepping, so the mapping does not depend on the table's column order.
                val idx0 = StatementUtils.getColumnIndex(stmt0, "id")
                val idx1 = StatementUtils.getColumnIndex(stmt0, "boxTab")
                val idx2 = StatementUtils.getColumnIndex(stmt0, "barcode")
                val idx3 = StatementUtils.getColumnIndex(stmt0, "scopecardNumber")
                val idx4 = StatementUtils.getColumnIndex(stmt0, "phoneNumber")
                val idx5 = StatementUtils.getColumnIndex(stmt0, "caseNumber")
                val idx6 = StatementUtils.getColumnIndex(stmt0, "boxNumber")
                val idx7 = StatementUtils.getColumnIndex(stmt0, "subType")
                val idx8 = StatementUtils.getColumnIndex(stmt0, "householdId")
                val idx9 = StatementUtils.getColumnIndex(stmt0, "toOfficeId")
                val idx10 = StatementUtils.getColumnIndex(stmt0, "toUnitId")
                val idx11 = StatementUtils.getColumnIndex(stmt0, "lastActionDate")
                val idx12 = StatementUtils.getColumnIndex(stmt0, "lastDistributionDate")
                val idx13 = StatementUtils.getColumnIndex(stmt0, "phase")
                when {
                    // With LIMIT 1 there is at most one row. step returns false when no item has
                    // that phone number, and the branch yields null.
                    stmt0.step() -> ItemEntity(
                        id = when {
                            // Each nullable text column is checked with isNull first, so an SQL
                            // NULL becomes a Kotlin null rather than a value read with getString.
                            stmt0.isNull(idx0) -> null
                            else -> stmt0.getString(idx0)
                        },
                        boxTab = ItemDaoImpl.stringToBoxTab(
                            stmt0.getString(
                                idx1
                            )
                        ),
                        barcode = when {
                            stmt0.isNull(idx2) -> null
                            else -> stmt0.getString(idx2)
                        },
                        scopecardNumber = when {
                            stmt0.isNull(idx3) -> null
                            else -> stmt0.getString(idx3)
                        },
                        phoneNumber = when {
                            stmt0.isNull(idx4) -> null
                            else -> stmt0.getString(idx4)
                        },
                        caseNumber = when {
                            stmt0.isNull(idx5) -> null
                            else -> stmt0.getString(idx5)
                        },
                        boxNumber = when {
                            stmt0.isNull(idx6) -> null
                            else -> stmt0.getString(idx6)
                        },
                        subType = ItemDaoImpl.stringToItemSubType(
                            stmt0.getString(
                                idx7
                            )
                        ),
                        householdId = when {
                            stmt0.isNull(idx8) -> null
                            else -> stmt0.getString(idx8)
                        },
                        toOfficeId = when {
                            stmt0.isNull(idx9) -> null
                            else -> stmt0.getString(idx9)
                        },
                        toUnitId = when {
                            stmt0.isNull(idx10) -> null
                            else -> stmt0.getString(idx10)
                        },
                        lastActionDate = when {
                            stmt0.isNull(idx11) -> null
                            else -> stmt0.getString(idx11)
                        },
                        lastDistributionDate = when {
                            stmt0.isNull(idx12) -> null
                            else -> stmt0.getString(idx12)
                        },
                        phase = ItemDaoImpl.stringToItemPhase(
                            stmt0.getString(
                                idx13
                            )
                        )
                    )
                    else -> null
                }
            } finally {
                stmt0.close()
            }
        }

        8 -> {
            val db = value as SqlDatabase
            val stmt0 =
                db.prepare("SELECT * FROM item WHERE barcode = ? COLLATE NOCASE AND phase = 'ACTIVE' LIMIT 1")
            try {
                if (null == argument) stmt0.bindNull(1) else stmt0.bindString(1, argument)
                // The column lookup and row mapping below are the same as in kind 7. Only the
                // WHERE clause differs.
                val idx0 = StatementUtils.getColumnIndex(stmt0, "id")
                val idx1 = StatementUtils.getColumnIndex(stmt0, "boxTab")
                val idx2 = StatementUtils.getColumnIndex(stmt0, "barcode")
                val idx3 = StatementUtils.getColumnIndex(stmt0, "scopecardNumber")
                val idx4 = StatementUtils.getColumnIndex(stmt0, "phoneNumber")
                val idx5 = StatementUtils.getColumnIndex(stmt0, "caseNumber")
                val idx6 = StatementUtils.getColumnIndex(stmt0, "boxNumber")
                val idx7 = StatementUtils.getColumnIndex(stmt0, "subType")
                val idx8 = StatementUtils.getColumnIndex(stmt0, "householdId")
                val idx9 = StatementUtils.getColumnIndex(stmt0, "toOfficeId")
                val idx10 = StatementUtils.getColumnIndex(stmt0, "toUnitId")
                val idx11 = StatementUtils.getColumnIndex(stmt0, "lastActionDate")
                val idx12 = StatementUtils.getColumnIndex(stmt0, "lastDistributionDate")
                val idx13 = StatementUtils.getColumnIndex(stmt0, "phase")
                when {
                    stmt0.step() -> ItemEntity(
                        id = when {
                            stmt0.isNull(idx0) -> null
                            else -> stmt0.getString(idx0)
                        },
                        boxTab = ItemDaoImpl.stringToBoxTab(
                            stmt0.getString(
                                idx1
                            )
                        ),
                        barcode = when {
                            stmt0.isNull(idx2) -> null
                            else -> stmt0.getString(idx2)
                        },
                        scopecardNumber = when {
                            stmt0.isNull(idx3) -> null
                            else -> stmt0.getString(idx3)
                        },
                        phoneNumber = when {
                            stmt0.isNull(idx4) -> null
                            else -> stmt0.getString(idx4)
                        },
                        caseNumber = when {
                            stmt0.isNull(idx5) -> null
                            else -> stmt0.getString(idx5)
                        },
                        boxNumber = when {
                            stmt0.isNull(idx6) -> null
                            else -> stmt0.getString(idx6)
                        },
                        subType = ItemDaoImpl.stringToItemSubType(
                            stmt0.getString(
                                idx7
                            )
                        ),
                        householdId = when {
                            stmt0.isNull(idx8) -> null
                            else -> stmt0.getString(idx8)
                        },
                        toOfficeId = when {
                            stmt0.isNull(idx9) -> null
                            else -> stmt0.getString(idx9)
                        },
                        toUnitId = when {
                            stmt0.isNull(idx10) -> null
                            else -> stmt0.getString(idx10)
                        },
                        lastActionDate = when {
                            stmt0.isNull(idx11) -> null
                            else -> stmt0.getString(idx11)
                        },
                        lastDistributionDate = when {
                            stmt0.isNull(idx12) -> null
                            else -> stmt0.getString(idx12)
                        },
                        phase = ItemDaoImpl.stringToItemPhase(
                            stmt0.getString(
                                idx13
                            )
                        )
                    )
                    else -> null
                }
            } finally {
                stmt0.close()
            }
        }

        9 -> {
            val db = value as SqlDatabase
            val stmt0 =
                db.prepare("SELECT * FROM disbursement_default_basket WHERE variant = ?")
            try {
                if (null == argument) stmt0.bindNull(1) else stmt0.bindString(1, argument)
                val idx0 = StatementUtils.getColumnIndex(stmt0, "id")
                val idx1 = StatementUtils.getColumnIndex(stmt0, "variant")
                val idx2 = StatementUtils.getColumnIndex(stmt0, "name")
                val idx3 = StatementUtils.getColumnIndex(stmt0, "amount")
                val idx4 = StatementUtils.getColumnIndex(stmt0, "unit")
                val mutableList1 = mutableListOf<DisbursementBasketEntry>()
                while (stmt0.step()) {
                    val item0 = DisbursementBasketEntry(
                        id = when {
                            // A stored id is read as a Long and narrowed to Int, and a NULL id
                            // becomes null.
                            stmt0.isNull(idx0) -> null
                            else -> stmt0.getLong(idx0)
                            .toInt()
                        },
                        variant = stmt0.getString(idx1).let {
                            // Only the exact texts LNS and FOOD are accepted. Any other value
                            // throws IllegalArgumentException, which drops the entries read so
                            // far, though finally still closes the statement.
                            when (it) {
                                "LNS" -> TransactionVariant.LNS
                                "FOOD" -> TransactionVariant.FOOD
                                else -> throw IllegalArgumentException(
                                    "Can't convert value to enum, unknown value: $it"
                                )
                            }
                        },
                        name = when {
                            stmt0.isNull(idx2) -> null
                            else -> stmt0.getString(idx2)
                        },
                        amount = stmt0.getDouble(idx3),
                        unit = when {
                            stmt0.isNull(idx4) -> null
                            else -> stmt0.getString(idx4)
                        },
                    )
                    // Entries are added in the order the database returns them. The query has no
                    // ORDER BY, so that order is not fixed.
                    mutableList1.add(item0)
                }
                mutableList1
            } finally {
                stmt0.close()
            }
        }

        10 -> {
            val db = value as SqlDatabase
            // EXISTS always produces one row holding 0 or 1, so LIMIT 1 does not change the
            // result. A token with a FINAL_CHECKED transaction gives 1, and the result is true.
            val stmt0 =
                db.prepare("SELECT EXISTS (SELECT * FROM disbursement_transaction WHERE tokenId = ? AND state = 'FINAL_CHECKED') LIMIT 1")
            try {
                if (null == argument) stmt0.bindNull(1) else stmt0.bindString(1, argument)
                when {
                    // Since EXISTS returns a non-null row, this nearly always yields true or
                    // false. Null appears only if step reports no row.
                    stmt0.step() && !stmt0.isNull(0) -> stmt0.getLong(0)
                        .toInt() != 0
                    else -> null
                }
            } finally {
                stmt0.close()
            }
        }

        11 -> {
            // Kind 11 needs no database. The value must be an ItemRecord, and Kotlin's == compares
            // ids safely with nulls, so a null id and a null argument count as a match.
            val item = value as ItemRecord
            item.id == argument
        }

        else -> {
            // Every kind not handled above, including negative numbers and anything above 11,
            // lands here and requires the value to be a StandaloneItem. Otherwise the cast throws.
            val item = value as StandaloneItem
            item.id == argument
        }
    }
}
