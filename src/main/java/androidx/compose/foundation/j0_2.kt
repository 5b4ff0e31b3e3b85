/*
 * Runs one of twelve operations on the text value k, chosen by the integer c: a semantics property
 * write, a string merge, or a SQL statement run on the SqlDatabase passed in as the argument. Each
 * database branch prepares its statement, binds k to the single placeholder and steps through the
 * rows. It then maps them into an entity, a list, a Boolean or a count, and closes the statement
 * in a finally block. Some branches require a non-null k through !!, while others bind SQL NULL
 * instead. In every branch the argument must have the type that branch casts to, or a
 * ClassCastException is thrown.
 */
package androidx.compose.foundation

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.work.d_2
import androidx.work.e_2
import coroutines.CoroutineLauncher
import cursors.CursorUtil
import app.distribution.entity.VerificationData
import functional.ValueCallback
import app.distribution.model2.DistributionPointEntity
import app.distribution.model2.ItemEntity
import app.distribution.model2.PathEntity
import pl.velvenix.database.dao.ItemDaoImpl
import sqlite.SqlDatabase
import text.TextRules
import workmodel.WorkConverters
import workmodel.WorkSpecRecord

// The value of c selects which callback or query is run against the argument; k is its text parameter.
class j0_2(
    @JvmField val k: String?,
    @JvmField val c: Int,
) : ValueCallback<Any?, Any?> {

    /**
     * Fixes c at 6, so the callback runs the item lookup by caseNumber; of the two arguments only
     * k is kept.
     */
    constructor(dao: ItemDaoImpl, k: String?) : this(k, 6)

    /**
     * Each branch casts arg to the type it needs, so a String passed to a database branch throws
     * ClassCastException before any SQL runs. The value of the chosen branch, which may be Unit,
     * null, a list or an entity, is returned as Any?.
     */
    override fun f(arg: Any?): Any? {
        return when (c) {
            0 -> run {
                // Sets SemanticsProperties.a to a one-element list holding k, which may be null,
                // then calls x_2.c with 5 on the same receiver; the branch yields Unit.
                arg as androidx.compose.ui.semantics.a0_2
                arg.d(SemanticsProperties.a, listOf(k))
                androidx.compose.ui.semantics.x_2.c(arg, 5)
                Unit
            }
            1 -> run {
                val part = arg as String
                val q = k
                // When TextRules accepts part, the longer of part and k wins, and ties go to part:
                // with k "ab" and part "abc" the result is "abc", with k "abcd" it is "abcd". On
                // this path a null k makes !! throw.
                if (TextRules.accepts(part)) {
                    if (part.length >= q!!.length) part else q
                } else {
                    // A rejected part is appended to k, so k "ab" and part "c" give "abc"; a null
                    // k becomes the text "null" through Kotlin's nullable String plus.
                    q + part
                }
            }
            2 -> run {
                val db = arg as SqlDatabase
                // Reads the full work spec row for id k; the k!! bind below throws
                // NullPointerException for a null k before the query steps.
                val statement = db.prepare("SELECT * FROM workspec WHERE id=?")
                try {
                    with(statement) {
                        bindText(1, k!!)
                        // Columns are looked up by name rather than by position, so the column
                        // order that SELECT * returns does not matter. The indices are resolved
                        // once, before the first step.
                        val cId = CursorUtil.columnIndex(this, "id")
                        val cState = CursorUtil.columnIndex(this, "state")
                        val cClass = CursorUtil.columnIndex(this, "worker_class_name")
                        val cMerger = CursorUtil.columnIndex(this, "input_merger_class_name")
                        val cInput = CursorUtil.columnIndex(this, "input")
                        val cOutput = CursorUtil.columnIndex(this, "output")
                        val cInitDelay = CursorUtil.columnIndex(this, "initial_delay")
                        val cInterval = CursorUtil.columnIndex(this, "interval_duration")
                        val cFlex = CursorUtil.columnIndex(this, "flex_duration")
                        val cRunAttemptCount = CursorUtil.columnIndex(this, "run_attempt_count")
                        val cBackoffPolicy = CursorUtil.columnIndex(this, "backoff_policy")
                        val cBackoffDelay = CursorUtil.columnIndex(this, "backoff_delay_duration")
                        val cLastEnqueue = CursorUtil.columnIndex(this, "last_enqueue_time")
                        val cMinRetention = CursorUtil.columnIndex(this, "minimum_retention_duration")
                        val cScheduleRequested = CursorUtil.columnIndex(this, "schedule_requested_at")
                        val cRunInForeground = CursorUtil.columnIndex(this, "run_in_foreground")
                        val cOutOfQuota = CursorUtil.columnIndex(this, "out_of_quota_policy")
                        val cPeriodCount = CursorUtil.columnIndex(this, "period_count")
                        val cGeneration = CursorUtil.columnIndex(this, "generation")
                        val cNextScheduleOverride = CursorUtil.columnIndex(this, "next_schedule_time_override")
                        val cNextScheduleOverrideGeneration = CursorUtil.columnIndex(
                            this,
                            "next_schedule_time_override_generation",
                        )
                        val cStopReason = CursorUtil.columnIndex(this, "stop_reason")
                        val cTraceTag = CursorUtil.columnIndex(this, "trace_tag")
                        val cBackoffOnSystem = CursorUtil.columnIndex(this, "backoff_on_system_interruptions")
                        val cRequiredNetword = CursorUtil.columnIndex(this, "required_network_type")
                        val cRequiredNetwordRequest = CursorUtil.columnIndex(
                            this,
                            "required_network_request",
                        )
                        val cRequiresCharging = CursorUtil.columnIndex(this, "requires_charging")
                        val cRequiresDeviceIdle = CursorUtil.columnIndex(this, "requires_device_idle")
                        val cRequiresBatteryNotLow = CursorUtil.columnIndex(this, "requires_battery_not_low")
                        val cRequiresStorageNotLow = CursorUtil.columnIndex(this, "requires_storage_not_low")
                        val cTriggerContentDelay = CursorUtil.columnIndex(
                            this,
                            "trigger_content_update_delay",
                        )
                        val cTriggerMaxContentDelay = CursorUtil.columnIndex(
                            this,
                            "trigger_max_content_delay",
                        )
                        val cContentUriTrigger = CursorUtil.columnIndex(this, "content_uri_triggers")
                        // Only the first returned row is mapped, and with no match the branch
                        // yields null. trace_tag and backoff_on_system_interruptions are the only
                        // columns checked with isNull, so only those two can come through as null.
                        if (step()) {
                            WorkSpecRecord(
                                getText(cId),
                                WorkConverters.intToState(getLong(cState).toInt()),
                                getText(cClass),
                                getText(cMerger),
                                e_2.b_2.a(getBlob(cInput)),
                                e_2.b_2.a(getBlob(cOutput)),
                                getLong(cInitDelay),
                                getLong(cInterval),
                                getLong(cFlex),
                                d_2(
                                    WorkConverters.bytesToNetworkRequest(getBlob(cRequiredNetwordRequest)),
                                    WorkConverters.intToNetworkType(getLong(cRequiredNetword).toInt()),
                                    getLong(cRequiresCharging).toInt() != 0,
                                    getLong(cRequiresDeviceIdle).toInt() != 0,
                                    getLong(cRequiresBatteryNotLow).toInt() != 0,
                                    getLong(cRequiresStorageNotLow).toInt() != 0,
                                    getLong(cTriggerContentDelay),
                                    getLong(cTriggerMaxContentDelay),
                                    WorkConverters.bytesToContentUriTriggers(getBlob(cContentUriTrigger)),
                                ),
                                getLong(cRunAttemptCount).toInt(),
                                WorkConverters.intToBackoffPolicy(getLong(cBackoffPolicy).toInt()),
                                getLong(cBackoffDelay),
                                getLong(cLastEnqueue),
                                getLong(cMinRetention),
                                getLong(cScheduleRequested),
                                getLong(cRunInForeground).toInt() != 0,
                                WorkConverters.intToOutOfQuotaPolicy(getLong(cOutOfQuota).toInt()),
                                getLong(cPeriodCount).toInt(),
                                getLong(cGeneration).toInt(),
                                getLong(cNextScheduleOverride),
                                getLong(
                                    cNextScheduleOverrideGeneration,
                                ).toInt(),
                                getLong(cStopReason).toInt(),
                                if (isNull(cTraceTag)) null else getText(cTraceTag),
                                if (isNull(cBackoffOnSystem)) {
                                    null
                                } else {
                                    // Any nonzero stored value counts as true, so 2 and -1 both
                                    // give true, the same rule used for the integer flag columns
                                    // above.
                                    getLong(cBackoffOnSystem).toInt() != 0
                                },
                            )
                        } else {
                            null
                        }
                    }
                } finally {
                    // Closing in finally releases the statement even when a converter, a cast or
                    // !! throws partway through the read.
                    statement.close()
                }
            }
            3 -> run {
                val db = arg as SqlDatabase
                // Every SET expression in an SQL UPDATE sees the row as it was before the update,
                // so the CASE tests the old state. A row in state 1 gets stop_reason 1, any other
                // row gets -256, and both end in state 5.
                val statement = db.prepare("UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?")
                try {
                    with(statement) {
                        bindText(1, k!!)
                        step()
                        // The branch's result is CoroutineLauncher.changedRowCount(db), called
                        // right after step() with no other statement run in between.
                        CoroutineLauncher.changedRowCount(db)
                    }
                } finally {
                    statement.close()
                }
            }
            4 -> run {
                val db = arg as SqlDatabase
                // The subquery selects the prerequisite ids of work spec k from dependency, and
                // the outer query reads their output blobs. With no dependencies the list is
                // empty, and without ORDER BY the order of the entries is not fixed.
                val statement = db.prepare("SELECT output FROM workspec WHERE id IN\n             (SELECT prerequisite_id FROM dependency WHERE work_spec_id=?)")
                try {
                    with(statement) {
                        bindText(1, k!!)
                        buildList {
                            while (step()) {
                                // Column 0 is output, the only column selected, and each blob goes
                                // through e_2.b_2.a before being added.
                                add(e_2.b_2.a(getBlob(0)))
                            }
                        }
                    }
                } finally {
                    statement.close()
                }
            }
            5 -> run {
                val db = arg as SqlDatabase
                // DISTINCT collapses repeated tags, so a tag stored twice for one work spec
                // appears once; column 0 is the tag.
                val statement = db.prepare("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
                try {
                    with(statement) {
                        bindText(1, k!!)
                        buildList {
                            while (step()) {
                                add(getText(0))
                            }
                        }
                    }
                } finally {
                    statement.close()
                }
            }
            6 -> run {
                val db = arg as SqlDatabase
                // Unlike the work spec branches, a null k is allowed here and bound as SQL NULL.
                // Because caseNumber = NULL is never true in SQL, a null k always yields null.
                val statement = db.prepare("SELECT * FROM item WHERE caseNumber = ? LIMIT 1")
                try {
                    with(statement) {
                        if (k == null) bindNull(1) else bindText(1, k)
                        val cId = CursorUtil.columnIndex(this, "id")
                        val cBoxTab = CursorUtil.columnIndex(this, "boxTab")
                        val cBarcode = CursorUtil.columnIndex(this, "barcode")
                        val cScopecardNumber = CursorUtil.columnIndex(this, "scopecardNumber")
                        val cPhoneNumber = CursorUtil.columnIndex(this, "phoneNumber")
                        val cCaseNumber = CursorUtil.columnIndex(this, "caseNumber")
                        val cBoxNumber = CursorUtil.columnIndex(this, "boxNumber")
                        val cSubType = CursorUtil.columnIndex(this, "subType")
                        val cHouseholdId = CursorUtil.columnIndex(this, "householdId")
                        val cToOfficeId = CursorUtil.columnIndex(this, "toOfficeId")
                        val cToUnitId = CursorUtil.columnIndex(this, "toUnitId")
                        val cLastActionDate = CursorUtil.columnIndex(this, "lastActionDate")
                        val cLastDistributionDate = CursorUtil.columnIndex(this, "lastDistributionDate")
                        val cPhase = CursorUtil.columnIndex(this, "phase")
                        // boxTab, subType and phase are read with getText without an isNull check
                        // and handed to the ItemDaoImpl converters; every other column maps NULL
                        // to null.
                        if (step()) {
                            ItemEntity(
                                id = if (isNull(cId)) null else getText(cId),
                                boxTab = ItemDaoImpl.stringToBoxTab(getText(cBoxTab)),
                                barcode = if (isNull(cBarcode)) null else getText(cBarcode),
                                scopecardNumber = if (isNull(cScopecardNumber)) null else getText(
                                    cScopecardNumber,
                                ),
                                phoneNumber = if (isNull(cPhoneNumber)) null else getText(cPhoneNumber),
                                caseNumber = if (isNull(cCaseNumber)) null else getText(cCaseNumber),
                                boxNumber = if (isNull(cBoxNumber)) null else getText(cBoxNumber),
                                subType = ItemDaoImpl.stringToItemSubType(getText(cSubType)),
                                householdId = if (isNull(cHouseholdId)) null else getText(
                                    cHouseholdId,
                                ),
                                toOfficeId = if (isNull(cToOfficeId)) null else getText(cToOfficeId),
                                toUnitId = if (isNull(cToUnitId)) null else getText(cToUnitId),
                                lastActionDate = if (isNull(cLastActionDate)) null else getText(
                                    cLastActionDate,
                                ),
                                lastDistributionDate = if (isNull(cLastDistributionDate)) null else getText(
                                    cLastDistributionDate,
                                ),
                                phase = ItemDaoImpl.stringToItemPhase(getText(cPhase)),
                            )
                        } else {
                            null
                        }
                    }
                } finally {
                    statement.close()
                }
            }
            7 -> run {
                val db = arg as SqlDatabase
                // The joins keep only points reached by some path whose governorate has id k.
                // DISTINCT drops the duplicates from points reached by several paths, and COLLATE
                // NOCASE sorts names without regard to ASCII letter case.
                val statement = db.prepare("SELECT DISTINCT p.id, p.name FROM distribution_point p JOIN path pa ON p.id = pa.distributionPointId JOIN governorate g ON pa.governorateId = g.id WHERE g.id = ? ORDER BY p.name COLLATE NOCASE")
                try {
                    with(statement) {
                        if (k == null) bindNull(1) else bindText(1, k)
                        buildList {
                            // Columns 0 and 1 are p.id and p.name, and each NULL becomes null; a
                            // null k matches nothing and yields an empty list.
                            while (step()) {
                                add(
                                    DistributionPointEntity(
                                        if (isNull(0)) null else getText(0),
                                        if (isNull(1)) null else getText(1),
                                    )
                                )
                            }
                        }
                    }
                } finally {
                    statement.close()
                }
            }
            8 -> run {
                val db = arg as SqlDatabase
                // Maps the first path row whose distributionSiteId equals k; a null k is bound as
                // NULL and finds no row, so the result is null.
                val statement = db.prepare("SELECT * FROM path WHERE distributionSiteId = ? LIMIT 1")
                try {
                    with(statement) {
                        if (k == null) bindNull(1) else bindText(1, k)
                        val cDistributionSiteId = CursorUtil.columnIndex(this, "distributionSiteId")
                        val cDistributionPointId = CursorUtil.columnIndex(this, "distributionPointId")
                        val cGovernorateId = CursorUtil.columnIndex(this, "governorateId")
                        val cId = CursorUtil.columnIndex(this, "id")
                        // id is read as a Long and narrowed with toInt, which keeps the low 32
                        // bits, so out-of-range values wrap; for example 2147483648 becomes
                        // -2147483648.
                        if (step()) {
                            PathEntity(
                                distributionSiteId = if (isNull(cDistributionSiteId)) null else getText(
                                    cDistributionSiteId,
                                ),
                                distributionPointId = if (isNull(cDistributionPointId)) null else getText(
                                    cDistributionPointId,
                                ),
                                governorateId = if (isNull(cGovernorateId)) null else getText(
                                    cGovernorateId,
                                ),
                                id = if (isNull(cId)) null else getLong(cId).toInt(),
                            )
                        } else {
                            null
                        }
                    }
                } finally {
                    statement.close()
                }
            }
            9 -> run {
                val db = arg as SqlDatabase
                // Deletes every counter row whose date does not contain k: with k "ab", "xaby"
                // stays and "xyz" is removed. A % or _ inside k acts as a LIKE wildcard, and
                // SQLite's LIKE ignores ASCII case by default. A NULL date makes the test NULL, so
                // that row is kept. A null k makes !! throw.
                val statement = db.prepare("DELETE FROM device_daily_beneficiary_counter WHERE date NOT LIKE '%' || ? || '%'")
                try {
                    with(statement) {
                        bindText(1, k!!)
                        step()
                        Unit
                    }
                } finally {
                    statement.close()
                }
            }
            10 -> run {
                val db = arg as SqlDatabase
                // EXISTS yields 1 when some transaction for token k is in state DISTRIBUTED or
                // FINAL_CHECKED and 0 otherwise. The state comparisons are exact, so lowercase
                // "distributed" does not count.
                val statement = db.prepare("SELECT EXISTS (SELECT * FROM disbursement_transaction WHERE tokenId = ? AND (state = 'DISTRIBUTED' OR state = 'FINAL_CHECKED')) LIMIT 1")
                try {
                    with(statement) {
                        if (k == null) bindNull(1) else bindText(1, k)
                        if (step()) {
                            // The number becomes a Boolean, with 0 mapping to false and any other
                            // value to true; a null k matches no row and so gives false.
                            val r: Int? = if (isNull(0)) null else getLong(0).toInt()
                            r?.let { it != 0 }
                        } else {
                            null
                        }
                    }
                } finally {
                    statement.close()
                }
            }
            else -> run {
                val db = arg as SqlDatabase
                // COLLATE NOCASE makes the idNumber match ignore ASCII letter case, so k "ab12"
                // finds "AB12". LIMIT 1 without ORDER BY leaves unspecified which row is chosen
                // when several match.
                val statement = db.prepare("SELECT * from verification_data WHERE idNumber = ? COLLATE NOCASE LIMIT 1")
                try {
                    with(statement) {
                        if (k == null) bindNull(1) else bindText(1, k)
                        val cVerificationId = CursorUtil.columnIndex(this, "verificationId")
                        val cIdNumber = CursorUtil.columnIndex(this, "idNumber")
                        val cCardNumber = CursorUtil.columnIndex(this, "cardNumber")
                        val cPhoneNumber = CursorUtil.columnIndex(this, "phoneNumber")
                        val cCurrentCycle = CursorUtil.columnIndex(this, "currentCycle")
                        val cStatus = CursorUtil.columnIndex(this, "status")
                        val cPiType = CursorUtil.columnIndex(this, "piType")
                        // Every field is read with an isNull check, so NULL columns become null
                        // fields; with no matching row the branch yields null.
                        if (step()) {
                            VerificationData(
                                verificationId = if (isNull(cVerificationId)) null else getText(
                                    cVerificationId,
                                ),
                                idNumber = if (isNull(cIdNumber)) null else getText(cIdNumber),
                                cardNumber = if (isNull(cCardNumber)) null else getText(cCardNumber),
                                phoneNumber = if (isNull(cPhoneNumber)) null else getText(cPhoneNumber),
                                currentCycle = if (isNull(cCurrentCycle)) null else getText(
                                    cCurrentCycle,
                                ),
                                status = if (isNull(cStatus)) null else getText(cStatus),
                                piType = if (isNull(cPiType)) null else getText(cPiType),
                            )
                        } else {
                            null
                        }
                    }
                } finally {
                    statement.close()
                }
            }
        }
    }
}
