/*
 * Picks one small operation per integer type fixed at construction and runs it in invoke. The
 * operations are String emptiness checks, a colon check on a Char, readers that turn every row of
 * a query into a list of entities or WorkSpec records, whole-table deletes, and a count and an
 * update on the workspec table. The caller must pass an argument of the type the chosen branch
 * casts to (String, Char, SqlDatabase, List or Int); any other type throws ClassCastException.
 * Each database branch prepares a statement and steps it, then closes it in a finally block so the
 * statement is released even when reading throws. Besides type the object holds no state, so one
 * instance can be invoked any number of times.
 */
package app.ui.witnessform

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.impl.utils.NetworkRequestCompat
import app.database.schema.DateConverter
import app.distribution.entity.SimCardUpdateEntity
import app.distribution.model2.AnalyticsRow
import app.distribution.model2.CanceledDistributionEntity
import app.distribution.model2.UnitEntity
import database.queries.WorkSpec
import database.queries.WorkStateConverter
import functional.ValueCallback
import java.util.Date
import pl.velvenix.database.dao.UnitDao
import pl.velvenix.database.types.UnitTypeEntity
import roomutil.CursorUtil.getColumnIndexOrThrow
import sqlite.SqlDatabase
import sqliteutil.CoroutineLauncher
import wrappers.IntWrapper

/**
 * The branch is chosen by type on every call; any type not listed in invoke, for example 29 or -1,
 * falls to the else branch.
 */
class DatabaseTask(val type: Int) : ValueCallback {

    // The second argument is ignored.
    constructor(type: Int, extra: Any?) : this(type)

    /**
     * The result type varies by branch: a Boolean for the checks, Unit for the deletes and the
     * empty branches, a List for the readers, an Int for the count and the update, and an
     * IntWrapper for the fallback. For example, type 0 returns true for "" and false for "a", and
     * type 2 returns true only for ':'.
     */
    override fun invoke(any: Any): Any = when (type) {
        // Types 0, 3, 4, 9, 10, 11, 13, 14, 26 and 28 all return whether the String argument has
        // length 0.
        0 -> { val str = any as String
        str.length == 0 }
        // Types 1 and 27 never cast the argument, so they accept any value and return Unit.
        1 -> Unit
        2 -> { val ch = any as Char
        ch == ':' }
        3 -> { val conversionString = any as String
        conversionString.length == 0 }
        4 -> { val str = any as String
        str.length == 0 }
        // The DELETE has no WHERE clause, so it empties WorkProgress. The result of step is
        // discarded, and the branch returns Unit whether or not any rows were removed.
        5 -> { val db = any as SqlDatabase
        val _stmt = db.prepare("DELETE FROM WorkProgress")
        try { _stmt.step() } finally { _stmt.close() }
        Unit }
        6 -> { val db = any as SqlDatabase
        // Only rows whose state column holds 1 are read. The stored integer becomes a
        // WorkInfo.State through WorkStateConverter.intToState.
        val _stmt = db.prepare("SELECT * FROM workspec WHERE state=1")
        try {
            // All 33 column indices are resolved by name once, before the loop.
            // getColumnIndexOrThrow throws if a column is absent, so a schema missing any of these
            // columns fails before any row is read.
            val indCol = getColumnIndexOrThrow(_stmt, "id")
            val indCol2 = getColumnIndexOrThrow(_stmt, "state")
            val indCol3 = getColumnIndexOrThrow(_stmt, "worker_class_name")
            val indCol4 = getColumnIndexOrThrow(_stmt, "input_merger_class_name")
            val indCol5 = getColumnIndexOrThrow(_stmt, "input")
            val indCol6 = getColumnIndexOrThrow(_stmt, "output")
            val indCol7 = getColumnIndexOrThrow(_stmt, "initial_delay")
            val indCol8 = getColumnIndexOrThrow(_stmt, "interval_duration")
            val indCol9 = getColumnIndexOrThrow(_stmt, "flex_duration")
            val indCol10 = getColumnIndexOrThrow(_stmt, "run_attempt_count")
            val indCol11 = getColumnIndexOrThrow(_stmt, "backoff_policy")
            val indCol12 = getColumnIndexOrThrow(_stmt, "backoff_delay_duration")
            val indCol13 = getColumnIndexOrThrow(_stmt, "last_enqueue_time")
            val indCol14 = getColumnIndexOrThrow(_stmt, "minimum_retention_duration")
            val indCol15 = getColumnIndexOrThrow(_stmt, "schedule_requested_at")
            val indCol16 = getColumnIndexOrThrow(_stmt, "run_in_foreground")
            val indCol17 = getColumnIndexOrThrow(_stmt, "out_of_quota_policy")
            val indCol18 = getColumnIndexOrThrow(_stmt, "period_count")
            val indCol19 = getColumnIndexOrThrow(_stmt, "generation")
            val indCol20 = getColumnIndexOrThrow(_stmt, "next_schedule_time_override")
            val indCol21 = getColumnIndexOrThrow(_stmt, "next_schedule_time_override_generation")
            val indCol22 = getColumnIndexOrThrow(_stmt, "stop_reason")
            val indCol23 = getColumnIndexOrThrow(_stmt, "trace_tag")
            val indCol24 = getColumnIndexOrThrow(_stmt, "backoff_on_system_interruptions")
            val indCol25 = getColumnIndexOrThrow(_stmt, "required_network_type")
            val indCol26 = getColumnIndexOrThrow(_stmt, "required_network_request")
            val indCol27 = getColumnIndexOrThrow(_stmt, "requires_charging")
            val indCol28 = getColumnIndexOrThrow(_stmt, "requires_device_idle")
            val indCol29 = getColumnIndexOrThrow(_stmt, "requires_battery_not_low")
            val indCol30 = getColumnIndexOrThrow(_stmt, "requires_storage_not_low")
            val indCol31 = getColumnIndexOrThrow(_stmt, "trigger_content_update_delay")
            val indCol32 = getColumnIndexOrThrow(_stmt, "trigger_max_content_delay")
            val indCol33 = getColumnIndexOrThrow(_stmt, "content_uri_triggers")
            val _result = mutableListOf<WorkSpec>()
            // Each step() moves to the next row and returns false after the last one, so a query
            // with no matching rows returns an empty list.
            while (_stmt.step()) {
                val _item: WorkSpec
                val _tmpId: String
                _tmpId = _stmt.getText(indCol)
                val _tmpState: WorkInfo.State
                _tmpState = WorkStateConverter.intToState(_stmt.getLong(indCol2).toInt())
                val _tmpWorkerClassName: String
                _tmpWorkerClassName = _stmt.getText(indCol3)
                val _tmpInputMergerClassName: String
                _tmpInputMergerClassName = _stmt.getText(indCol4)
                val _tmp: Data
                val _tmp_buf: ByteArray
                // The input and output columns hold blobs, and Data.fromByteArray rebuilds each
                // one into a Data object.
                _tmp_buf = _stmt.getBlob(indCol5)
                _tmp = Data.fromByteArray(_tmp_buf)
                val _tmp_1: Data
                val _tmp_buf_1: ByteArray
                _tmp_buf_1 = _stmt.getBlob(indCol6)
                _tmp_1 = Data.fromByteArray(_tmp_buf_1)
                val _tmpInitialDelay: Long
                _tmpInitialDelay = _stmt.getLong(indCol7)
                val _tmpIntervalDuration: Long
                _tmpIntervalDuration = _stmt.getLong(indCol8)
                val _tmpFlexDuration: Long
                _tmpFlexDuration = _stmt.getLong(indCol9)
                val _tmpRunAttemptCount: Int
                _tmpRunAttemptCount = _stmt.getLong(indCol10).toInt()
                val _tmpBackoffPolicy: BackoffPolicy
                _tmpBackoffPolicy = WorkStateConverter.intToBackoffPolicy(_stmt.getLong(indCol11).toInt())
                val _tmpBackoffDelayDuration: Long
                _tmpBackoffDelayDuration = _stmt.getLong(indCol12)
                val _tmpLastEnqueueTime: Long
                _tmpLastEnqueueTime = _stmt.getLong(indCol13)
                val _tmpMinimumRetentionDuration: Long
                _tmpMinimumRetentionDuration = _stmt.getLong(indCol14)
                val _tmpScheduleRequestedAt: Long
                _tmpScheduleRequestedAt = _stmt.getLong(indCol15)
                val _tmpRunInForeground: Boolean
                // Integer flags are read as longs and compared with zero, so 0 gives false and any
                // other value, such as 1 or 2, gives true. The same rule applies to the four
                // requires_* columns below.
                val _tmp_2: Int? = _stmt.getLong(indCol16).toInt()
                _tmpRunInForeground = _tmp_2 != 0
                val _tmpOutOfQuotaPolicy: OutOfQuotaPolicy
                _tmpOutOfQuotaPolicy = WorkStateConverter.intToOutOfQuotaPolicy(_stmt.getLong(indCol17).toInt())
                val _tmpPeriodCount: Int
                _tmpPeriodCount = _stmt.getLong(indCol18).toInt()
                val _tmpGeneration: Int
                _tmpGeneration = _stmt.getLong(indCol19).toInt()
                val _tmpNextScheduleTimeOverride: Long
                _tmpNextScheduleTimeOverride = _stmt.getLong(indCol20)
                val _tmpNextScheduleTimeOverrideGeneration: Int
                _tmpNextScheduleTimeOverrideGeneration = _stmt.getLong(indCol21).toInt()
                val _tmpStopReason: Int
                _tmpStopReason = _stmt.getLong(indCol22).toInt()
                val _tmpTraceTag: String?
                if (_stmt.isNull(indCol23)) { _tmpTraceTag = null } else { _tmpTraceTag = _stmt.getText(indCol23) }
                // This flag has three states: SQL NULL stays null, 0 becomes false, and any other
                // value becomes true.
                val _tmpBackoffOnSystemInterruptions: Boolean?
                val _tmp_3: Int? = if (_stmt.isNull(indCol24)) null else _stmt.getLong(indCol24).toInt()
                _tmpBackoffOnSystemInterruptions = _tmp_3?.let { it != 0 }
                val _tmpRequiredNetworkType: NetworkType
                _tmpRequiredNetworkType = WorkStateConverter.intToNetworkType(_stmt.getLong(indCol25).toInt())
                val _tmpRequiredNetworkRequest: NetworkRequestCompat
                val _tmp_buf_2: ByteArray
                _tmp_buf_2 = _stmt.getBlob(indCol26)
                _tmpRequiredNetworkRequest = WorkStateConverter.toNetworkRequest(_tmp_buf_2)
                val _tmpRequiresCharging: Boolean
                val _tmp_4: Int? = _stmt.getLong(indCol27).toInt()
                _tmpRequiresCharging = _tmp_4 != 0
                val _tmpRequiresDeviceIdle: Boolean
                val _tmp_5: Int? = _stmt.getLong(indCol28).toInt()
                _tmpRequiresDeviceIdle = _tmp_5 != 0
                val _tmpRequiresBatteryNotLow: Boolean
                val _tmp_6: Int? = _stmt.getLong(indCol29).toInt()
                _tmpRequiresBatteryNotLow = _tmp_6 != 0
                val _tmpRequiresStorageNotLow: Boolean
                val _tmp_7: Int? = _stmt.getLong(indCol30).toInt()
                _tmpRequiresStorageNotLow = _tmp_7 != 0
                val _tmpTriggerContentUpdateDelay: Long
                _tmpTriggerContentUpdateDelay = _stmt.getLong(indCol31)
                val _tmpTriggerMaxContentDelay: Long
                _tmpTriggerMaxContentDelay = _stmt.getLong(indCol32)
                val _tmp_buf_3: ByteArray
                _tmp_buf_3 = _stmt.getBlob(indCol33)
                val _tmpContentUriTriggers = WorkStateConverter.byteArrayToSetOfTriggers(_tmp_buf_3)
                val _tmpConstraints: Constraints
                // The nine constraint values are bundled into one Constraints object. WorkSpec
                // takes that object as a single argument, placed right after flexDuration.
                _tmpConstraints = Constraints(_tmpRequiredNetworkRequest,_tmpRequiredNetworkType,_tmpRequiresCharging,_tmpRequiresDeviceIdle,_tmpRequiresBatteryNotLow,_tmpRequiresStorageNotLow,_tmpTriggerContentUpdateDelay,_tmpTriggerMaxContentDelay,_tmpContentUriTriggers)
                _item = WorkSpec(_tmpId,_tmpState,_tmpWorkerClassName,_tmpInputMergerClassName,_tmp,_tmp_1,_tmpInitialDelay,_tmpIntervalDuration,_tmpFlexDuration,_tmpConstraints,_tmpRunAttemptCount,_tmpBackoffPolicy,_tmpBackoffDelayDuration,_tmpLastEnqueueTime,_tmpMinimumRetentionDuration,_tmpScheduleRequestedAt,_tmpRunInForeground,_tmpOutOfQuotaPolicy,_tmpPeriodCount,_tmpGeneration,_tmpNextScheduleTimeOverride,_tmpNextScheduleTimeOverrideGeneration,_tmpStopReason,_tmpTraceTag,_tmpBackoffOnSystemInterruptions)
                _result.add(_item)
            }
            _result
        } finally {
            _stmt.close()
        } }
        7 -> { val db = any as SqlDatabase
        // Counts rows whose state is not 2, 3 or 5 and whose content_uri_triggers value has
        // non-zero length. COUNT(*) yields one row, and the else branch returns 0 if step finds
        // none.
        val _stmt = db.prepare("Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)")
        try {
            val _result: Int
            if (_stmt.step()) {
                val _tmp: Int
                _tmp = _stmt.getLong(0).toInt()
                _result = _tmp
            } else {
                _result = 0
            }
            _result
        } finally {
            _stmt.close()
        } }
        8 -> { val writableDb = any as SqlDatabase
        // Sets schedule_requested_at to -1 on every row whose state is not 2, 3 or 5. The return
        // value is the changed-row figure that CoroutineLauncher.getTotalChangedRows reads from
        // the same connection after the step.
        val _stmt = writableDb.prepare("UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)")
        try {
            val _result: Int
            _stmt.step()
            _result = CoroutineLauncher.getTotalChangedRows(writableDb)
            _result
        } finally {
            _stmt.close()
        } }
        9 -> { val str = any as String
        str.length == 0 }
        10 -> { val str = any as String
        str.length == 0 }
        11 -> { val str = any as String
        str.length == 0 }
        12 -> { val str = any as String
        // Type 12 prints the string to standard output, and the branch returns Unit, which is what
        // println returns.
        System.out.println("Document number changed: $str") }
        13 -> { val str = any as String
        str.length == 0 }
        14 -> { val str = any as String
        str.length == 0 }
        15 -> { val connAdapter = any as SqlDatabase
        // Both analytics columns are read as nullable, so a NULL id or eventData becomes a null
        // field and does not throw.
        val _stmt = connAdapter.prepare("SELECT * FROM analytics")
        try {
            val _tmpIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _tmpIndexOfEventData = getColumnIndexOrThrow(_stmt, "eventData")
            val _result = mutableListOf<AnalyticsRow>()
            while (_stmt.step()) {
                val _item: AnalyticsRow
                val _tmpId: Int?
                if (_stmt.isNull(_tmpIndexOfId)) { _tmpId = null } else { _tmpId = _stmt.getLong(_tmpIndexOfId).toInt() }
                val _tmpEventData: String?
                if (_stmt.isNull(_tmpIndexOfEventData)) { _tmpEventData = null } else { _tmpEventData = _stmt.getText(_tmpIndexOfEventData) }
                _item = AnalyticsRow(_tmpId,_tmpEventData)
                _result.add(_item)
            }
            _result
        } finally {
            _stmt.close()
        } }
        16 -> { val connAdapter = any as SqlDatabase
        // Deletes every row of beneficiary and returns Unit.
        val _stmt = connAdapter.prepare("DELETE FROM beneficiary")
        try { _stmt.step() } finally { _stmt.close() }
        Unit }
        17 -> { val connAdapter = any as SqlDatabase
            // Each row becomes a CanceledDistributionEntity. All five fields are nullable, and SQL
            // NULL in any column becomes null.
            val _stmt = connAdapter.prepare("SELECT * FROM canceled_distribution")
            try {
                val _tmpIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _tmpIndexOfBarcode = getColumnIndexOrThrow(_stmt, "barcode")
                val _tmpIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
                val _tmpIndexOfUserId = getColumnIndexOrThrow(_stmt, "userId")
                val _tmpIndexOfDistributionSiteId = getColumnIndexOrThrow(_stmt, "distributionSiteId")
                val _result = mutableListOf<CanceledDistributionEntity>()
                while (_stmt.step()) {
                    val _item: CanceledDistributionEntity
                    val _tmpId: Int?
                    if (_stmt.isNull(_tmpIndexOfId)) { _tmpId = null } else { _tmpId = _stmt.getLong(_tmpIndexOfId).toInt() }
                    val _tmpBarcode: String?
                    if (_stmt.isNull(_tmpIndexOfBarcode)) { _tmpBarcode = null } else { _tmpBarcode = _stmt.getText(_tmpIndexOfBarcode) }
                    val _tmpDate: String?
                    if (_stmt.isNull(_tmpIndexOfDate)) { _tmpDate = null } else { _tmpDate = _stmt.getText(_tmpIndexOfDate) }
                    val _tmpUserId: String?
                    if (_stmt.isNull(_tmpIndexOfUserId)) { _tmpUserId = null } else { _tmpUserId = _stmt.getText(_tmpIndexOfUserId) }
                    val _tmpDistributionSiteId: String?
                    if (_stmt.isNull(_tmpIndexOfDistributionSiteId)) { _tmpDistributionSiteId = null } else { _tmpDistributionSiteId = _stmt.getText(_tmpIndexOfDistributionSiteId) }
                    _item = CanceledDistributionEntity(_tmpId,_tmpBarcode,_tmpDate,_tmpUserId,_tmpDistributionSiteId)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            } }
        18 -> { val connAdapter = any as SqlDatabase
        val _stmt = connAdapter.prepare("DELETE FROM distribution_point")
        try { _stmt.step() } finally { _stmt.close() }
        Unit }
        19 -> { val connAdapter = any as SqlDatabase
        // The query keeps only rows with isInternal = 1, so the isInternal value decoded below is
        // true for every row returned. The type column is read with getText, with no null check,
        // and passed to UnitDao.toUnitType.
        val _stmt = connAdapter.prepare("SELECT * FROM unit WHERE isInternal = 1")
        try {
            val _tmpIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _tmpIndexOfName = getColumnIndexOrThrow(_stmt, "name")
            val _tmpIndexOfType = getColumnIndexOrThrow(_stmt, "type")
            val _tmpIndexOfIsInternal = getColumnIndexOrThrow(_stmt, "isInternal")
            val _result = mutableListOf<UnitEntity>()
            while (_stmt.step()) {
                val _item: UnitEntity
                val _tmpId: String?
                if (_stmt.isNull(_tmpIndexOfId)) { _tmpId = null } else { _tmpId = _stmt.getText(_tmpIndexOfId) }
                val _tmpName: String?
                if (_stmt.isNull(_tmpIndexOfName)) { _tmpName = null } else { _tmpName = _stmt.getText(_tmpIndexOfName) }
                val _tmpType: UnitTypeEntity
                _tmpType = UnitDao.toUnitType(_stmt.getText(_tmpIndexOfType))
                val _tmpIsInternal: Boolean
                val _tmp: Int? = _stmt.getLong(_tmpIndexOfIsInternal).toInt()
                _tmpIsInternal = _tmp != 0
                _item = UnitEntity(_tmpId,_tmpName,_tmpType,_tmpIsInternal)
                _result.add(_item)
            }
            _result
        } finally {
            _stmt.close()
        } }
        20 -> { val misc = any as SqlDatabase
        // Deletes every row of the disbursement token to distribution site map table and returns
        // Unit.
        val _stmt = misc.prepare("DELETE FROM disbursement_token_to_distribution_site_map")
        try { _stmt.step() } finally { _stmt.close() }
        Unit }
        21 -> { val misc = any as SqlDatabase
        // Deletes every row of disbursement_beneficiary and returns Unit.
        val _stmt = misc.prepare("DELETE FROM disbursement_beneficiary")
        try { _stmt.step() } finally { _stmt.close() }
        Unit }
        22 -> { val db = any as SqlDatabase
        // Reads the single selected column by position 0. A NULL id is added as a null entry, so
        // the list has one entry per row.
        val _stmt = db.prepare("SELECT id FROM payment_instrument")
        try {
            val _result = mutableListOf<String?>()
            while (_stmt.step()) {
                val _item: String?
                if (_stmt.isNull(0)) { _item = null } else { _item = _stmt.getText(0) }
                _result.add(_item)
            }
            _result
        } finally {
            _stmt.close()
        } }
        23 -> { val db = any as SqlDatabase
        // The timestamp is read as a nullable Long and converted by DateConverter.fromTimestamp.
        // The entity constructor takes id first, although the id column index is resolved last.
        val _stmt = db.prepare("SELECT * FROM sim_card_update")
        try {
            val _tmpIndexOfUserId = getColumnIndexOrThrow(_stmt, "userId")
            val _tmpIndexOfSerialNumber = getColumnIndexOrThrow(_stmt, "serialNumber")
            val _tmpIndexOfPhoneNumber = getColumnIndexOrThrow(_stmt, "phoneNumber")
            val _tmpIndexOfTimestamp = getColumnIndexOrThrow(_stmt, "timestamp")
            val _tmpIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _result = mutableListOf<SimCardUpdateEntity>()
            while (_stmt.step()) {
                val _item: SimCardUpdateEntity
                val _tmpUserId: String?
                if (_stmt.isNull(_tmpIndexOfUserId)) { _tmpUserId = null } else { _tmpUserId = _stmt.getText(_tmpIndexOfUserId) }
                val _tmpSerialNumber: String?
                if (_stmt.isNull(_tmpIndexOfSerialNumber)) { _tmpSerialNumber = null } else { _tmpSerialNumber = _stmt.getText(_tmpIndexOfSerialNumber) }
                val _tmpPhoneNumber: String?
                if (_stmt.isNull(_tmpIndexOfPhoneNumber)) { _tmpPhoneNumber = null } else { _tmpPhoneNumber = _stmt.getText(_tmpIndexOfPhoneNumber) }
                val _tmpTimestamp: Date?
                val _tmp: Long?
                if (_stmt.isNull(_tmpIndexOfTimestamp)) { _tmp = null } else { _tmp = _stmt.getLong(_tmpIndexOfTimestamp) }
                _tmpTimestamp = DateConverter.fromTimestamp(_tmp)
                val _tmpId: Int?
                if (_stmt.isNull(_tmpIndexOfId)) { _tmpId = null } else { _tmpId = _stmt.getLong(_tmpIndexOfId).toInt() }
                _item = SimCardUpdateEntity(_tmpId,_tmpUserId,_tmpSerialNumber,_tmpPhoneNumber,_tmpTimestamp)
                _result.add(_item)
            }
            _result
        } finally {
            _stmt.close()
        } }
        24 -> { val db = any as SqlDatabase
        // Deletes every row of sync_error_logs and returns Unit.
        val _stmt = db.prepare("DELETE FROM sync_error_logs")
        try { _stmt.step() } finally { _stmt.close() }
        Unit }
        25 -> { val list = any as List<*>
        // The argument is cast to List<*> and passed to t_2.V, and the branch returns whatever
        // that call returns.
        kotlin.collections.t_2.V(list) }
        26 -> { val str = any as String
        str.length == 0 }
        27 -> Unit
        28 -> { val str = any as String
        str.length == 0 }
        else -> { val value = any as Int
        // In the fallback branch the argument must be an Int; any other value throws
        // ClassCastException. For example, passing 7 returns IntWrapper(7).
        IntWrapper(value) } }
}
