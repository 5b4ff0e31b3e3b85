/*
 * Maps an integer selector to one fixed operation on a single input and returns the result as
 * Any?. Most selectors expect an SqlDatabase. Each of those prepares one statement, steps through
 * its rows, builds entity objects column by column and closes the statement in a finally block.
 * The other selectors read a field from a model object, test a String for emptiness, or list
 * text-processing activities through a Context. Apart from the immutable selector no state is kept
 * between calls, so one instance always runs the same branch, and callers must pass an input of
 * the type that branch casts to or the cast throws.
 */
package database.query

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.impl.utils.NetworkRequestCompat
import app.database.schema.DateConverter
import app.distribution.entity.BeneficiaryEntity
import app.distribution.entity.BoxEntity
import app.distribution.entity.DisbursementDistributionEntity
import app.distribution.entity.DisbursementFinalCheckEntity
import app.distribution.entity.MetadataEntity
import app.distribution.model2.GovernorateEntity
import app.distribution.model2.PhoneNumberUpdateEntity
import app.distribution.model2.ReturnEntity
import app.distribution.model2.UnitEntity
import app.distribution.model2.VerificationResult2
import database.queries.WorkStateConverter
import database.queries.WorkSpecEntity
import database.util.CursorUtil
import functional.ValueCallback
import java.util.Date
import pl.velvenix.database.dao.WitnessDaoImpl
import pl.velvenix.database.dao.UnitDao
import pl.velvenix.database.model.RecordEntity
import pl.velvenix.database.types.ItemTypeEntity
import pl.velvenix.database.types.UnitTypeEntity
import pl.velvenix.wfppit.data.db.model.LNSNewBeneficiaryEntity
import pl.velvenix.wfppit.data.db.model.LNSTransactionUpdatedEntity
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.ui.common.adapters.singleitem.model.StandaloneItem
import sqlite.SqlDatabase

/**
 * Runs one of several database queries or simple value mappings, chosen by [selector].
 */
class DatabaseQuery(val selector: Int) : ValueCallback {

    // The second argument is accepted but not used.
    constructor(selector: Int, @Suppress("UNUSED_PARAMETER") extra: Any?) : this(selector)

    /**
     * Dispatches on selector through a when expression whose value is the result, and each branch
     * first casts input to the type it needs. SELECT branches return a new MutableList, which is
     * empty when no row matches; selectors 3 and 19 instead return a single Boolean or a nullable
     * UnitEntity. DELETE branches return Unit after one step. The remaining branches return a
     * field, a Boolean or a filtered list. Any selector not matched by 0 through 28, such as -1 or
     * 29, reaches the else branch and empties disbursement_transaction.
     */
    override fun execute(input: Any?): Any? {
        return when (selector) {
            // Selector 0 only casts the input to String and returns Unit. The cast is its sole
            // effect, so any non-String input throws, while a String of any content yields Unit.
            0 -> {
                input as String
                Unit
            }
            // Gives true only for a zero-length String; a blank string such as " " has length 1
            // and gives false.
            1 -> (input as String).isEmpty()
            2 -> {
                // Returns only rows with state 0, schedule_requested_at equal to -1 and a
                // non-empty content_uri_triggers value, smallest last_enqueue_time first. LENGTH
                // of a zero-length blob is 0 and LENGTH of NULL is NULL, so both kinds of row fail
                // the <> 0 test and are left out.
                val _stmt = (input as SqlDatabase).prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 AND LENGTH(content_uri_triggers)<>0 ORDER BY last_enqueue_time")
                try {
                    // Because the query is SELECT *, column positions follow the table layout.
                    // Each index is therefore looked up by name once here, not once per row, and
                    // stays valid for every row of this statement.
                    val _cursorIndexOfId = CursorUtil.getColumnIndex(_stmt, "id")
                    val _cursorIndexOfState = CursorUtil.getColumnIndex(_stmt, "state")
                    val _cursorIndexOfWorkerClassName = CursorUtil.getColumnIndex(_stmt, "worker_class_name")
                    val _cursorIndexOfInputMergerClassName = CursorUtil.getColumnIndex(_stmt, "input_merger_class_name")
                    val _cursorIndexOfInput = CursorUtil.getColumnIndex(_stmt, "input")
                    val _cursorIndexOfOutput = CursorUtil.getColumnIndex(_stmt, "output")
                    val _cursorIndexOfInitialDelay = CursorUtil.getColumnIndex(_stmt, "initial_delay")
                    val _cursorIndexOfIntervalDuration = CursorUtil.getColumnIndex(_stmt, "interval_duration")
                    val _cursorIndexOfFlexDuration = CursorUtil.getColumnIndex(_stmt, "flex_duration")
                    val _cursorIndexOfRunAttemptCount = CursorUtil.getColumnIndex(_stmt, "run_attempt_count")
                    val _cursorIndexOfBackoffPolicy = CursorUtil.getColumnIndex(_stmt, "backoff_policy")
                    val _cursorIndexOfBackoffDelayDuration = CursorUtil.getColumnIndex(_stmt, "backoff_delay_duration")
                    val _cursorIndexOfLastEnqueueTime = CursorUtil.getColumnIndex(_stmt, "last_enqueue_time")
                    val _cursorIndexOfMinimumRetentionDuration = CursorUtil.getColumnIndex(_stmt, "minimum_retention_duration")
                    val _cursorIndexOfScheduleRequestedAt = CursorUtil.getColumnIndex(_stmt, "schedule_requested_at")
                    val _cursorIndexOfRunInForeground = CursorUtil.getColumnIndex(_stmt, "run_in_foreground")
                    val _cursorIndexOfOutOfQuotaPolicy = CursorUtil.getColumnIndex(_stmt, "out_of_quota_policy")
                    val _cursorIndexOfPeriodCount = CursorUtil.getColumnIndex(_stmt, "period_count")
                    val _cursorIndexOfGeneration = CursorUtil.getColumnIndex(_stmt, "generation")
                    val _cursorIndexOfNextScheduleTimeOverride = CursorUtil.getColumnIndex(_stmt, "next_schedule_time_override")
                    val _cursorIndexOfNextScheduleTimeOverrideGeneration = CursorUtil.getColumnIndex(_stmt, "next_schedule_time_override_generation")
                    val _cursorIndexOfStopReason = CursorUtil.getColumnIndex(_stmt, "stop_reason")
                    val _cursorIndexOfTraceTag = CursorUtil.getColumnIndex(_stmt, "trace_tag")
                    val _cursorIndexOfBackoffOnSystemInterruptions = CursorUtil.getColumnIndex(_stmt, "backoff_on_system_interruptions")
                    val _cursorIndexOfRequiredNetworkType = CursorUtil.getColumnIndex(_stmt, "required_network_type")
                    val _cursorIndexOfRequiredNetworkRequest = CursorUtil.getColumnIndex(_stmt, "required_network_request")
                    val _cursorIndexOfRequiresCharging = CursorUtil.getColumnIndex(_stmt, "requires_charging")
                    val _cursorIndexOfRequiresDeviceIdle = CursorUtil.getColumnIndex(_stmt, "requires_device_idle")
                    val _cursorIndexOfRequiresBatteryNotLow = CursorUtil.getColumnIndex(_stmt, "requires_battery_not_low")
                    val _cursorIndexOfRequiresStorageNotLow = CursorUtil.getColumnIndex(_stmt, "requires_storage_not_low")
                    val _cursorIndexOfTriggerContentUpdateDelay = CursorUtil.getColumnIndex(_stmt, "trigger_content_update_delay")
                    val _cursorIndexOfTriggerMaxContentDelay = CursorUtil.getColumnIndex(_stmt, "trigger_max_content_delay")
                    val _cursorIndexOfContentUriTriggers = CursorUtil.getColumnIndex(_stmt, "content_uri_triggers")
                    // A new list is created on each call; the loop ends when step() returns false,
                    // so no matching row gives an empty list rather than null.
                    val _result = mutableListOf<WorkSpecEntity>()
                    while (_stmt.step()) {
                        val _item: WorkSpecEntity
                        val _tmpId: String
                        _tmpId = _stmt.getText(_cursorIndexOfId)
                        val _tmpState: WorkInfo.State
                        // The stored integer is read as Long and narrowed to Int before
                        // WorkStateConverter turns it into a WorkInfo.State. The enum columns
                        // below follow the same read, narrow and convert path.
                        _tmpState = WorkStateConverter.toState(_stmt.getLong(_cursorIndexOfState).toInt())
                        val _tmpWorkerClassName: String
                        _tmpWorkerClassName = _stmt.getText(_cursorIndexOfWorkerClassName)
                        val _tmpInputMergerClassName: String?
                        _tmpInputMergerClassName = _stmt.getText(_cursorIndexOfInputMergerClassName)
                        val _tmpInput: Data
                        // The input and output blobs are each decoded into a Data object with
                        // Data.fromByteArray, once per row.
                        _tmpInput = Data.fromByteArray(_stmt.getBlob(_cursorIndexOfInput))
                        val _tmpOutput: Data
                        _tmpOutput = Data.fromByteArray(_stmt.getBlob(_cursorIndexOfOutput))
                        val _tmpInitialDelay: Long
                        _tmpInitialDelay = _stmt.getLong(_cursorIndexOfInitialDelay)
                        val _tmpIntervalDuration: Long
                        _tmpIntervalDuration = _stmt.getLong(_cursorIndexOfIntervalDuration)
                        val _tmpFlexDuration: Long
                        _tmpFlexDuration = _stmt.getLong(_cursorIndexOfFlexDuration)
                        val _tmpRunAttemptCount: Int
                        // run_attempt_count is stored as a 64-bit integer and narrowed to Int, as
                        // are period_count, generation and stop_reason below.
                        _tmpRunAttemptCount = _stmt.getLong(_cursorIndexOfRunAttemptCount).toInt()
                        val _tmpBackoffPolicy: BackoffPolicy
                        // backoff_policy and out_of_quota_policy are stored as integers and mapped
                        // to their enums by WorkStateConverter, like state above.
                        _tmpBackoffPolicy = WorkStateConverter.toBackoffPolicy(_stmt.getLong(_cursorIndexOfBackoffPolicy).toInt())
                        val _tmpBackoffDelayDuration: Long
                        _tmpBackoffDelayDuration = _stmt.getLong(_cursorIndexOfBackoffDelayDuration)
                        val _tmpLastEnqueueTime: Long
                        _tmpLastEnqueueTime = _stmt.getLong(_cursorIndexOfLastEnqueueTime)
                        val _tmpMinimumRetentionDuration: Long
                        _tmpMinimumRetentionDuration = _stmt.getLong(_cursorIndexOfMinimumRetentionDuration)
                        val _tmpScheduleRequestedAt: Long
                        // Every row reaching this point has schedule_requested_at equal to -1
                        // because of the WHERE clause.
                        _tmpScheduleRequestedAt = _stmt.getLong(_cursorIndexOfScheduleRequestedAt)
                        val _tmpRunInForeground: Boolean
                        // Integer flags become Boolean by comparing with zero: 1 or any other
                        // non-zero value gives true and 0 gives false; the four requires_ flags
                        // below use the same test.
                        _tmpRunInForeground = _stmt.getLong(_cursorIndexOfRunInForeground).toInt() != 0
                        val _tmpOutOfQuotaPolicy: OutOfQuotaPolicy
                        _tmpOutOfQuotaPolicy = WorkStateConverter.toOutOfQuotaPolicy(_stmt.getLong(_cursorIndexOfOutOfQuotaPolicy).toInt())
                        val _tmpPeriodCount: Int
                        _tmpPeriodCount = _stmt.getLong(_cursorIndexOfPeriodCount).toInt()
                        val _tmpGeneration: Int
                        _tmpGeneration = _stmt.getLong(_cursorIndexOfGeneration).toInt()
                        val _tmpNextScheduleTimeOverride: Long
                        _tmpNextScheduleTimeOverride = _stmt.getLong(_cursorIndexOfNextScheduleTimeOverride)
                        val _tmpNextScheduleTimeOverrideGeneration: Int
                        _tmpNextScheduleTimeOverrideGeneration = _stmt.getLong(_cursorIndexOfNextScheduleTimeOverrideGeneration).toInt()
                        val _tmpStopReason: Int
                        _tmpStopReason = _stmt.getLong(_cursorIndexOfStopReason).toInt()
                        // trace_tag is the only text column in this branch checked with isNull, so
                        // a NULL tag becomes null in the entity.
                        val _tmpTraceTag: String?
                        if (_stmt.isNull(_cursorIndexOfTraceTag)) {
                            _tmpTraceTag = null
                        } else {
                            _tmpTraceTag = _stmt.getText(_cursorIndexOfTraceTag)
                        }
                        // The nullable column is kept as Int? first, so a NULL survives as null
                        // instead of being forced into a Boolean.
                        val _tmp: Int?
                        if (_stmt.isNull(_cursorIndexOfBackoffOnSystemInterruptions)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(_cursorIndexOfBackoffOnSystemInterruptions).toInt()
                        }
                        val _tmpBackoffOnSystemInterruptions: Boolean?
                        _tmpBackoffOnSystemInterruptions = _tmp?.let { it != 0 }
                        val _tmpRequiredNetworkType: NetworkType?
                        _tmpRequiredNetworkType = WorkStateConverter.toNetworkType(_stmt.getLong(_cursorIndexOfRequiredNetworkType).toInt())
                        val _tmpRequiredNetworkRequest: NetworkRequestCompat?
                        _tmpRequiredNetworkRequest = WorkStateConverter.toNetworkRequest(_stmt.getBlob(_cursorIndexOfRequiredNetworkRequest))
                        val _tmpRequiresCharging: Boolean
                        _tmpRequiresCharging = _stmt.getLong(_cursorIndexOfRequiresCharging).toInt() != 0
                        val _tmpRequiresDeviceIdle: Boolean
                        _tmpRequiresDeviceIdle = _stmt.getLong(_cursorIndexOfRequiresDeviceIdle).toInt() != 0
                        val _tmpRequiresBatteryNotLow: Boolean
                        _tmpRequiresBatteryNotLow = _stmt.getLong(_cursorIndexOfRequiresBatteryNotLow).toInt() != 0
                        val _tmpRequiresStorageNotLow: Boolean
                        _tmpRequiresStorageNotLow = _stmt.getLong(_cursorIndexOfRequiresStorageNotLow).toInt() != 0
                        val _tmpTriggerContentUpdateDelay: Long
                        _tmpTriggerContentUpdateDelay = _stmt.getLong(_cursorIndexOfTriggerContentUpdateDelay)
                        val _tmpTriggerMaxContentDelay: Long
                        _tmpTriggerMaxContentDelay = _stmt.getLong(_cursorIndexOfTriggerMaxContentDelay)
                        // content_uri_triggers is the column the WHERE clause filtered on, so
                        // every row reaching here has a non-empty blob to convert.
                        val _tmpContentUriTriggers = WorkStateConverter.toContentUriTriggers(_stmt.getBlob(_cursorIndexOfContentUriTriggers))
                        val _tmpConstraints: Constraints
                        // Constraints takes its nine values by position, so the argument order
                        // here must match its constructor. Swapping two Boolean flags would still
                        // compile but would mix up the requirements.
                        _tmpConstraints = Constraints(_tmpRequiredNetworkRequest,_tmpRequiredNetworkType,_tmpRequiresCharging,_tmpRequiresDeviceIdle,_tmpRequiresBatteryNotLow,_tmpRequiresStorageNotLow,_tmpTriggerContentUpdateDelay,_tmpTriggerMaxContentDelay,_tmpContentUriTriggers)
                        // WorkSpecEntity receives 25 positional arguments, with Constraints in
                        // tenth place rather than in column order. Adding a column means adding a
                        // read above and putting the value at the matching constructor position.
                        _item = WorkSpecEntity(_tmpId,_tmpState,_tmpWorkerClassName,_tmpInputMergerClassName,_tmpInput,_tmpOutput,_tmpInitialDelay,_tmpIntervalDuration,_tmpFlexDuration,_tmpConstraints,_tmpRunAttemptCount,_tmpBackoffPolicy,_tmpBackoffDelayDuration,_tmpLastEnqueueTime,_tmpMinimumRetentionDuration,_tmpScheduleRequestedAt,_tmpRunInForeground,_tmpOutOfQuotaPolicy,_tmpPeriodCount,_tmpGeneration,_tmpNextScheduleTimeOverride,_tmpNextScheduleTimeOverrideGeneration,_tmpStopReason,_tmpTraceTag,_tmpBackoffOnSystemInterruptions)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    // The finally block closes the statement whether the loop finishes or a cast
                    // or converter throws, so the prepared statement is released on every path out
                    // of the branch.
                    _stmt.close()
                }
            }
            3 -> {
                // COUNT(*) > 0 is an aggregate, so SQLite returns exactly one row holding 1 or 0,
                // and LIMIT 1 does not change that. For example, with two rows in state 1 the row
                // holds 1 and the branch returns true; with only rows in states 2, 3 or 5 it holds
                // 0 and returns false.
                val _stmt = (input as SqlDatabase).prepare("SELECT COUNT(*) > 0 FROM workspec WHERE state NOT IN (2, 3, 5) LIMIT 1")
                try {
                    val _result: Boolean
                    // If step() yields no row, the branch falls back to false, so the result is
                    // never null.
                    if (_stmt.step()) {
                        val _tmp: Int
                        // Column 0 is read by position because the query names no columns.
                        _tmp = _stmt.getLong(0).toInt()
                        _result = _tmp != 0
                    } else {
                        _result = false
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            4 -> {
                // Casts to PaymentInstrument and returns its boxKey; a different input type throws
                // at the cast.
                val instrument = input as PaymentInstrument
                instrument.boxKey
            }
            // Reads boxKey exactly as selector 4 does, so the two selectors give equal results for
            // the same input.
            5 -> {
                val instrument = input as PaymentInstrument
                instrument.boxKey
            }
            6 -> {
                // Returns the barcode of a StandaloneItem as it is.
                val item = input as StandaloneItem
                item.barcode
            }
            // Selectors 7, 8 and 10 through 13 run the same zero-length test as selector 1, so ""
            // gives true and any other String gives false.
            7 -> {
                (input as String).isEmpty()
            }
            8 -> {
                (input as String).isEmpty()
            }
            9 -> {
                // The Context serves both the package manager query and the permission check
                // inside the filter.
                val context = input as Context
                // The intent carries only the ACTION_PROCESS_TEXT action and the text/plain type,
                // so each activity declaring that action for plain text is returned. Flags 0 asks
                // for no extra match options.
                val activities = context.packageManager.queryIntentActivities(Intent()
                            .setAction(Intent.ACTION_PROCESS_TEXT)
                            .setType("text/plain"), 0)
                // Own activities are always kept; others only if exported and their permission is held.
                activities.filter {
                            // For example, an activity in another package with exported true and
                            // permission null is kept. One with exported false is dropped even
                            // when it needs no permission, and one needing a permission this app
                            // has not been granted is dropped.
                            context.packageName == it.activityInfo.packageName ||
                                (it.activityInfo.exported &&
                                    (it.activityInfo.permission == null ||
                                        context.checkSelfPermission(it.activityInfo.permission) ==
                                            PackageManager.PERMISSION_GRANTED))
                        }
            }
            10 -> {
                (input as String).isEmpty()
            }
            11 -> {
                (input as String).isEmpty()
            }
            12 -> {
                (input as String).isEmpty()
            }
            13 -> {
                (input as String).isEmpty()
            }
            14 -> {
                // DELETE with no WHERE clause removes every row of household_membership. One
                // step() runs the statement, and the branch returns Unit whether or not any rows
                // existed.
                val _stmt = (input as SqlDatabase).prepare("DELETE FROM household_membership")
                try {
                    _stmt.step()
                    Unit
                } finally {
                    _stmt.close()
                }
            }
            15 -> {
                // The columns are listed explicitly, so positions 0 and 1 are fixed and no name
                // lookup is needed. COLLATE NOCASE ignores ASCII case, so "apple" sorts before
                // "Banana", whereas the default collation would put "Banana" first.
                val _stmt = (input as SqlDatabase).prepare("SELECT g.id, g.name FROM governorate g ORDER BY g.name COLLATE NOCASE")
                try {
                    val _cursorIndexOfId = 0
                    val _cursorIndexOfName = 1
                    val _result = mutableListOf<GovernorateEntity>()
                    while (_stmt.step()) {
                        val _item: GovernorateEntity
                        val _tmpId: String?
                        if (_stmt.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt.getText(_cursorIndexOfId)
                        }
                        val _tmpName: String?
                        if (_stmt.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _stmt.getText(_cursorIndexOfName)
                        }
                        _item = GovernorateEntity(_tmpId,_tmpName)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            16 -> {
                // Removes every distribution_site row in one statement and returns Unit.
                val _stmt = (input as SqlDatabase).prepare("DELETE FROM distribution_site")
                try {
                    _stmt.step()
                    Unit
                } finally {
                    _stmt.close()
                }
            }
            17 -> {
                // Each of the six columns of phone_number_update is read through an isNull check,
                // so a NULL in any of them becomes null in the entity rather than a failed read.
                val _stmt = (input as SqlDatabase).prepare("SELECT * FROM phone_number_update")
                try {
                    val _cursorIndexOfId = CursorUtil.getColumnIndex(_stmt, "id")
                    val _cursorIndexOfTimestamp = CursorUtil.getColumnIndex(_stmt, "timestamp")
                    val _cursorIndexOfUserId = CursorUtil.getColumnIndex(_stmt, "userId")
                    val _cursorIndexOfSerialNumber = CursorUtil.getColumnIndex(_stmt, "serialNumber")
                    val _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndex(_stmt, "phoneNumber")
                    val _cursorIndexOfDistributionSiteId = CursorUtil.getColumnIndex(_stmt, "distributionSiteId")
                    val _result = mutableListOf<PhoneNumberUpdateEntity>()
                    while (_stmt.step()) {
                        val _item: PhoneNumberUpdateEntity
                        val _tmpId: Int?
                        if (_stmt.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            // The integer id is read as Long and narrowed with toInt, so a value
                            // above Int.MAX_VALUE wraps: 2147483648 becomes -2147483648.
                            _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
                        }
                        val _tmpTimestamp: String?
                        if (_stmt.isNull(_cursorIndexOfTimestamp)) {
                            _tmpTimestamp = null
                        } else {
                            _tmpTimestamp = _stmt.getText(_cursorIndexOfTimestamp)
                        }
                        val _tmpUserId: String?
                        if (_stmt.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null
                        } else {
                            _tmpUserId = _stmt.getText(_cursorIndexOfUserId)
                        }
                        val _tmpSerialNumber: String?
                        if (_stmt.isNull(_cursorIndexOfSerialNumber)) {
                            _tmpSerialNumber = null
                        } else {
                            _tmpSerialNumber = _stmt.getText(_cursorIndexOfSerialNumber)
                        }
                        val _tmpPhoneNumber: String?
                        if (_stmt.isNull(_cursorIndexOfPhoneNumber)) {
                            _tmpPhoneNumber = null
                        } else {
                            _tmpPhoneNumber = _stmt.getText(_cursorIndexOfPhoneNumber)
                        }
                        val _tmpDistributionSiteId: String?
                        if (_stmt.isNull(_cursorIndexOfDistributionSiteId)) {
                            _tmpDistributionSiteId = null
                        } else {
                            _tmpDistributionSiteId = _stmt.getText(_cursorIndexOfDistributionSiteId)
                        }
                        _item = PhoneNumberUpdateEntity(_tmpId,_tmpTimestamp,_tmpUserId,_tmpSerialNumber,_tmpPhoneNumber,_tmpDistributionSiteId)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            18 -> {
                val _stmt = (input as SqlDatabase).prepare("SELECT * FROM return")
                try {
                    // Five columns are looked up by name because the query is SELECT *.
                    val _cursorIndexOfItems = CursorUtil.getColumnIndex(_stmt, "items")
                    val _cursorIndexOfItemType = CursorUtil.getColumnIndex(_stmt, "itemType")
                    val _cursorIndexOfToOfficeId = CursorUtil.getColumnIndex(_stmt, "toOfficeId")
                    val _cursorIndexOfToUnitId = CursorUtil.getColumnIndex(_stmt, "toUnitId")
                    val _cursorIndexOfId = CursorUtil.getColumnIndex(_stmt, "id")
                    val _result = mutableListOf<ReturnEntity>()
                    while (_stmt.step()) {
                        val _item: ReturnEntity
                        val _tmpItems: List<RecordEntity>?
                        val _tmp: String?
                        if (_stmt.isNull(_cursorIndexOfItems)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_cursorIndexOfItems)
                        }
                        @Suppress("UNCHECKED_CAST")
                        _tmpItems = _tmp?.let { vc.a_2.d.a(rc.a_2.b(uc.e_2(RecordEntity.serializer())) as qc.a_2<*>, it) as List<RecordEntity>? }
                        val _tmpItemType: ItemTypeEntity
                        // itemType is read without a NULL check. Whatever getText yields for the
                        // column is handed straight to WitnessDaoImpl.toItemType.
                        _tmpItemType = WitnessDaoImpl.toItemType(_stmt.getText(_cursorIndexOfItemType))
                        val _tmpToOfficeId: String?
                        if (_stmt.isNull(_cursorIndexOfToOfficeId)) {
                            _tmpToOfficeId = null
                        } else {
                            _tmpToOfficeId = _stmt.getText(_cursorIndexOfToOfficeId)
                        }
                        val _tmpToUnitId: String?
                        if (_stmt.isNull(_cursorIndexOfToUnitId)) {
                            _tmpToUnitId = null
                        } else {
                            _tmpToUnitId = _stmt.getText(_cursorIndexOfToUnitId)
                        }
                        val _tmpId: Int?
                        if (_stmt.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
                        }
                        // ReturnEntity receives items, itemType, toOfficeId, toUnitId and id, the
                        // same order in which the columns are read above.
                        _item = ReturnEntity(_tmpItems,_tmpItemType,_tmpToOfficeId,_tmpToUnitId,_tmpId)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            19 -> {
                // Picks one unit whose type is exactly 'CP'. The default collation compares
                // case-sensitively, so 'cp' would not match, and with several matches the returned
                // row is not fixed because no ORDER BY is given.
                val _stmt = (input as SqlDatabase).prepare("SELECT * FROM unit WHERE type = 'CP' LIMIT 1")
                try {
                    val _cursorIndexOfId = CursorUtil.getColumnIndex(_stmt, "id")
                    val _cursorIndexOfName = CursorUtil.getColumnIndex(_stmt, "name")
                    val _cursorIndexOfType = CursorUtil.getColumnIndex(_stmt, "type")
                    val _cursorIndexOfIsInternal = CursorUtil.getColumnIndex(_stmt, "isInternal")
                    // The result stays null when the table holds no unit of that type.
                    val _result: UnitEntity?
                    if (_stmt.step()) {
                        val _tmpId: String?
                        if (_stmt.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt.getText(_cursorIndexOfId)
                        }
                        val _tmpName: String?
                        if (_stmt.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _stmt.getText(_cursorIndexOfName)
                        }
                        val _tmpType: UnitTypeEntity
                        // type is passed to UnitDao.toUnitType without an isNull check, the same
                        // way itemType is handled in selector 18.
                        _tmpType = UnitDao.toUnitType(_stmt.getText(_cursorIndexOfType))
                        val _tmpIsInternal: Boolean
                        val _tmp_1: Int
                        // isInternal is read as an integer and compared with zero, so 0 gives
                        // false and any other value gives true.
                        _tmp_1 = _stmt.getLong(_cursorIndexOfIsInternal).toInt()
                        _tmpIsInternal = _tmp_1 != 0
                        _result = UnitEntity(_tmpId,_tmpName,_tmpType,_tmpIsInternal)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            20 -> {
                // Removes every verification_data row and returns Unit.
                val _stmt = (input as SqlDatabase).prepare("DELETE FROM verification_data")
                try {
                    _stmt.step()
                    Unit
                } finally {
                    _stmt.close()
                }
            }
            21 -> {
                // Reads every verification_result row; all 18 columns are nullable and follow the
                // same check-then-read pattern.
                val _stmt = (input as SqlDatabase).prepare("SELECT * FROM verification_result")
                try {
                    val _cursorIndexOfId = CursorUtil.getColumnIndex(_stmt, "id")
                    val _cursorIndexOfVerificationId = CursorUtil.getColumnIndex(_stmt, "verificationId")
                    val _cursorIndexOfCurrentCycle = CursorUtil.getColumnIndex(_stmt, "currentCycle")
                    val _cursorIndexOfVerificationSiteId = CursorUtil.getColumnIndex(_stmt, "verificationSiteId")
                    val _cursorIndexOfIdNumber = CursorUtil.getColumnIndex(_stmt, "idNumber")
                    val _cursorIndexOfCardNumber = CursorUtil.getColumnIndex(_stmt, "cardNumber")
                    val _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndex(_stmt, "phoneNumber")
                    val _cursorIndexOfHouseholdId = CursorUtil.getColumnIndex(_stmt, "householdId")
                    val _cursorIndexOfItemType = CursorUtil.getColumnIndex(_stmt, "itemType")
                    val _cursorIndexOfStatus = CursorUtil.getColumnIndex(_stmt, "status")
                    val _cursorIndexOfUnsuccessfulReason = CursorUtil.getColumnIndex(_stmt, "unsuccessfulReason")
                    val _cursorIndexOfDate = CursorUtil.getColumnIndex(_stmt, "date")
                    val _cursorIndexOfUserId = CursorUtil.getColumnIndex(_stmt, "userId")
                    val _cursorIndexOfUpdatedPhoneNumber = CursorUtil.getColumnIndex(_stmt, "updatedPhoneNumber")
                    val _cursorIndexOfComment = CursorUtil.getColumnIndex(_stmt, "comment")
                    val _cursorIndexOfLast4DigitsOfCardNumber = CursorUtil.getColumnIndex(_stmt, "last4DigitsOfCardNumber")
                    val _cursorIndexOfCollectorRole = CursorUtil.getColumnIndex(_stmt, "collectorRole")
                    val _cursorIndexOfCardType = CursorUtil.getColumnIndex(_stmt, "cardType")
                    val _result = mutableListOf<VerificationResult2>()
                    while (_stmt.step()) {
                        val _item: VerificationResult2
                        val _tmpId: Int?
                        if (_stmt.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
                        }
                        val _tmpVerificationId: String?
                        if (_stmt.isNull(_cursorIndexOfVerificationId)) {
                            _tmpVerificationId = null
                        } else {
                            _tmpVerificationId = _stmt.getText(_cursorIndexOfVerificationId)
                        }
                        val _tmpCurrentCycle: String?
                        if (_stmt.isNull(_cursorIndexOfCurrentCycle)) {
                            _tmpCurrentCycle = null
                        } else {
                            _tmpCurrentCycle = _stmt.getText(_cursorIndexOfCurrentCycle)
                        }
                        val _tmpVerificationSiteId: String?
                        if (_stmt.isNull(_cursorIndexOfVerificationSiteId)) {
                            _tmpVerificationSiteId = null
                        } else {
                            _tmpVerificationSiteId = _stmt.getText(_cursorIndexOfVerificationSiteId)
                        }
                        val _tmpIdNumber: String?
                        if (_stmt.isNull(_cursorIndexOfIdNumber)) {
                            _tmpIdNumber = null
                        } else {
                            _tmpIdNumber = _stmt.getText(_cursorIndexOfIdNumber)
                        }
                        val _tmpCardNumber: String?
                        if (_stmt.isNull(_cursorIndexOfCardNumber)) {
                            _tmpCardNumber = null
                        } else {
                            _tmpCardNumber = _stmt.getText(_cursorIndexOfCardNumber)
                        }
                        val _tmpPhoneNumber: String?
                        if (_stmt.isNull(_cursorIndexOfPhoneNumber)) {
                            _tmpPhoneNumber = null
                        } else {
                            _tmpPhoneNumber = _stmt.getText(_cursorIndexOfPhoneNumber)
                        }
                        val _tmpHouseholdId: String?
                        if (_stmt.isNull(_cursorIndexOfHouseholdId)) {
                            _tmpHouseholdId = null
                        } else {
                            _tmpHouseholdId = _stmt.getText(_cursorIndexOfHouseholdId)
                        }
                        val _tmpItemType: String?
                        if (_stmt.isNull(_cursorIndexOfItemType)) {
                            _tmpItemType = null
                        } else {
                            _tmpItemType = _stmt.getText(_cursorIndexOfItemType)
                        }
                        val _tmpStatus: String?
                        if (_stmt.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null
                        } else {
                            _tmpStatus = _stmt.getText(_cursorIndexOfStatus)
                        }
                        val _tmpUnsuccessfulReason: String?
                        if (_stmt.isNull(_cursorIndexOfUnsuccessfulReason)) {
                            _tmpUnsuccessfulReason = null
                        } else {
                            _tmpUnsuccessfulReason = _stmt.getText(_cursorIndexOfUnsuccessfulReason)
                        }
                        val _tmpDate: String?
                        if (_stmt.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null
                        } else {
                            _tmpDate = _stmt.getText(_cursorIndexOfDate)
                        }
                        val _tmpUserId: String?
                        if (_stmt.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null
                        } else {
                            _tmpUserId = _stmt.getText(_cursorIndexOfUserId)
                        }
                        val _tmpUpdatedPhoneNumber: String?
                        if (_stmt.isNull(_cursorIndexOfUpdatedPhoneNumber)) {
                            _tmpUpdatedPhoneNumber = null
                        } else {
                            _tmpUpdatedPhoneNumber = _stmt.getText(_cursorIndexOfUpdatedPhoneNumber)
                        }
                        val _tmpComment: String?
                        if (_stmt.isNull(_cursorIndexOfComment)) {
                            _tmpComment = null
                        } else {
                            _tmpComment = _stmt.getText(_cursorIndexOfComment)
                        }
                        val _tmpLast4DigitsOfCardNumber: String?
                        if (_stmt.isNull(_cursorIndexOfLast4DigitsOfCardNumber)) {
                            _tmpLast4DigitsOfCardNumber = null
                        } else {
                            _tmpLast4DigitsOfCardNumber = _stmt.getText(_cursorIndexOfLast4DigitsOfCardNumber)
                        }
                        val _tmpCollectorRole: String?
                        if (_stmt.isNull(_cursorIndexOfCollectorRole)) {
                            _tmpCollectorRole = null
                        } else {
                            _tmpCollectorRole = _stmt.getText(_cursorIndexOfCollectorRole)
                        }
                        val _tmpCardType: String?
                        if (_stmt.isNull(_cursorIndexOfCardType)) {
                            _tmpCardType = null
                        } else {
                            _tmpCardType = _stmt.getText(_cursorIndexOfCardType)
                        }
                        // VerificationResult2 takes the 18 values by position in the order the
                        // columns were read. A new column needs an index lookup, a read and a slot
                        // in this call.
                        _item = VerificationResult2(_tmpId,_tmpVerificationId,_tmpCurrentCycle,_tmpVerificationSiteId,_tmpIdNumber,_tmpCardNumber,_tmpPhoneNumber,_tmpHouseholdId,_tmpItemType,_tmpStatus,_tmpUnsuccessfulReason,_tmpDate,_tmpUserId,_tmpUpdatedPhoneNumber,_tmpComment,_tmpLast4DigitsOfCardNumber,_tmpCollectorRole,_tmpCardType)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            22 -> {
                // Like selector 0, only the String cast runs and Unit is returned.
                input as String
                Unit
            }
            23 -> {
                // Removes every beneficiary row and returns Unit.
                val _stmt = (input as SqlDatabase).prepare("DELETE FROM beneficiary")
                try {
                    _stmt.step()
                    Unit
                } finally {
                    _stmt.close()
                }
            }
            24 -> {
                // The LEFT JOIN with the IS NULL filter keeps boxes that no payment_instrument row
                // points to. If boxes A and B exist and one payment_instrument has boxKey A, only
                // B is returned; a box whose key is NULL never matches the join and is always
                // returned. Selecting box.* keeps joined columns out of the result, so names such
                // as id resolve to box columns.
                val _stmt = (input as SqlDatabase).prepare("SELECT box.* FROM box LEFT JOIN payment_instrument ON payment_instrument.boxKey = box.`key` WHERE payment_instrument.boxKey IS NULL")
                try {
                    val _cursorIndexOfKey = CursorUtil.getColumnIndex(_stmt, "key")
                    val _cursorIndexOfId = CursorUtil.getColumnIndex(_stmt, "id")
                    val _cursorIndexOfNumber = CursorUtil.getColumnIndex(_stmt, "number")
                    val _cursorIndexOfOldNumber = CursorUtil.getColumnIndex(_stmt, "oldNumber")
                    val _cursorIndexOfBoxTab = CursorUtil.getColumnIndex(_stmt, "boxTab")
                    val _cursorIndexOfLastFromOfficeId = CursorUtil.getColumnIndex(_stmt, "lastFromOfficeId")
                    val _cursorIndexOfLastToOfficeId = CursorUtil.getColumnIndex(_stmt, "lastToOfficeId")
                    val _cursorIndexOfLastActionDate = CursorUtil.getColumnIndex(_stmt, "lastActionDate")
                    val _cursorIndexOfSubType = CursorUtil.getColumnIndex(_stmt, "subType")
                    val _result = mutableListOf<BoxEntity>()
                    while (_stmt.step()) {
                        val _item: BoxEntity
                        val _tmpKey: String?
                        if (_stmt.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null
                        } else {
                            _tmpKey = _stmt.getText(_cursorIndexOfKey)
                        }
                        val _tmpId: String?
                        if (_stmt.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt.getText(_cursorIndexOfId)
                        }
                        val _tmpNumber: String?
                        if (_stmt.isNull(_cursorIndexOfNumber)) {
                            _tmpNumber = null
                        } else {
                            _tmpNumber = _stmt.getText(_cursorIndexOfNumber)
                        }
                        val _tmpOldNumber: String?
                        if (_stmt.isNull(_cursorIndexOfOldNumber)) {
                            _tmpOldNumber = null
                        } else {
                            _tmpOldNumber = _stmt.getText(_cursorIndexOfOldNumber)
                        }
                        val _tmpBoxTab: String?
                        if (_stmt.isNull(_cursorIndexOfBoxTab)) {
                            _tmpBoxTab = null
                        } else {
                            _tmpBoxTab = _stmt.getText(_cursorIndexOfBoxTab)
                        }
                        val _tmpLastFromOfficeId: String?
                        if (_stmt.isNull(_cursorIndexOfLastFromOfficeId)) {
                            _tmpLastFromOfficeId = null
                        } else {
                            _tmpLastFromOfficeId = _stmt.getText(_cursorIndexOfLastFromOfficeId)
                        }
                        val _tmpLastToOfficeId: String?
                        if (_stmt.isNull(_cursorIndexOfLastToOfficeId)) {
                            _tmpLastToOfficeId = null
                        } else {
                            _tmpLastToOfficeId = _stmt.getText(_cursorIndexOfLastToOfficeId)
                        }
                        val _tmpLastActionDate: String?
                        if (_stmt.isNull(_cursorIndexOfLastActionDate)) {
                            _tmpLastActionDate = null
                        } else {
                            _tmpLastActionDate = _stmt.getText(_cursorIndexOfLastActionDate)
                        }
                        val _tmpSubType: String?
                        if (_stmt.isNull(_cursorIndexOfSubType)) {
                            _tmpSubType = null
                        } else {
                            _tmpSubType = _stmt.getText(_cursorIndexOfSubType)
                        }
                        // BoxEntity takes its nine values in the order they are read above.
                        _item = BoxEntity(_tmpKey,_tmpId,_tmpNumber,_tmpOldNumber,_tmpBoxTab,_tmpLastFromOfficeId,_tmpLastToOfficeId,_tmpLastActionDate,_tmpSubType)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            25 -> {
                // Removes every cancelled_distribution row and returns Unit.
                val _stmt = (input as SqlDatabase).prepare("DELETE FROM cancelled_distribution")
                try {
                    _stmt.step()
                    Unit
                } finally {
                    _stmt.close()
                }
            }
            26 -> {
                // Removes every disbursement_already_distributed_event row and returns Unit.
                val _stmt = (input as SqlDatabase).prepare("DELETE FROM disbursement_already_distributed_event")
                try {
                    _stmt.step()
                    Unit
                } finally {
                    _stmt.close()
                }
            }
            27 -> {
                // Each row becomes one DisbursementDistributionEntity holding plain fields, three
                // optional nested objects and one metadata object, all read from columns of that
                // same row.
                val _stmt = (input as SqlDatabase).prepare("SELECT * FROM disbursement_distribution")
                try {
                    val _cursorIndexOfDate = CursorUtil.getColumnIndex(_stmt, "date")
                    val _cursorIndexOfBeneficiaryId = CursorUtil.getColumnIndex(_stmt, "beneficiaryId")
                    val _cursorIndexOfTransactionId = CursorUtil.getColumnIndex(_stmt, "transactionId")
                    val _cursorIndexOfOrderId = CursorUtil.getColumnIndex(_stmt, "orderId")
                    val _cursorIndexOfVariant = CursorUtil.getColumnIndex(_stmt, "variant")
                    val _cursorIndexOfDistributedItems = CursorUtil.getColumnIndex(_stmt, "distributedItems")
                    val _cursorIndexOfUserId = CursorUtil.getColumnIndex(_stmt, "userId")
                    val _cursorIndexOfDistributionSiteId = CursorUtil.getColumnIndex(_stmt, "distributionSiteId")
                    val _cursorIndexOfId = CursorUtil.getColumnIndex(_stmt, "id")
                    val _cursorIndexOfName = CursorUtil.getColumnIndex(_stmt, "name")
                    val _cursorIndexOfGender = CursorUtil.getColumnIndex(_stmt, "gender")
                    val _cursorIndexOfAlternateName = CursorUtil.getColumnIndex(_stmt, "alternateName")
                    val _cursorIndexOfPhone = CursorUtil.getColumnIndex(_stmt, "phone")
                    val _cursorIndexOfHouseholdName = CursorUtil.getColumnIndex(_stmt, "householdName")
                    val _cursorIndexOfHouseholdSize = CursorUtil.getColumnIndex(_stmt, "householdSize")
                    val _cursorIndexOfLnsBeneficiaryName = CursorUtil.getColumnIndex(_stmt, "lns_beneficiary_name")
                    val _cursorIndexOfLnsBeneficiaryStatus = CursorUtil.getColumnIndex(_stmt, "lns_beneficiary_status")
                    val _cursorIndexOfLnsBeneficiaryChildrenUnder5 = CursorUtil.getColumnIndex(_stmt, "lns_beneficiary_childrenUnder5")
                    val _cursorIndexOfLnsBeneficiaryPhone = CursorUtil.getColumnIndex(_stmt, "lns_beneficiary_phone")
                    val _cursorIndexOfLnsBeneficiaryHouseholdName = CursorUtil.getColumnIndex(_stmt, "lns_beneficiary_householdName")
                    val _cursorIndexOfLnsBeneficiaryHeadOfHouseholdOrAlternatesId = CursorUtil.getColumnIndex(_stmt, "lns_beneficiary_headOfHouseholdOrAlternatesID")
                    val _cursorIndexOfLnsUpdatedTransactionChildrenUnder5 = CursorUtil.getColumnIndex(_stmt, "lns_updated_transaction_childrenUnder5")
                    val _cursorIndexOfLnsUpdatedTransactionStatus = CursorUtil.getColumnIndex(_stmt, "lns_updated_transaction_status")
                    val _cursorIndexOfInMesh = CursorUtil.getColumnIndex(_stmt, "inMesh")
                    val _cursorIndexOfCoordinatesLongitude = CursorUtil.getColumnIndex(_stmt, "coordinatesLongitude")
                    val _cursorIndexOfCoordinatesLatitude = CursorUtil.getColumnIndex(_stmt, "coordinatesLatitude")
                    val _cursorIndexOfCoordinatesAccuracy = CursorUtil.getColumnIndex(_stmt, "coordinatesAccuracy")
                    val _result = mutableListOf<DisbursementDistributionEntity>()
                    // Whether each nested object is built depends only on the current row's
                    // columns, so rows in one result can differ in which objects are null.
                    while (_stmt.step()) {
                        val _item: DisbursementDistributionEntity
                        val _tmpDate: Date?
                        val _tmp: Long?
                        if (_stmt.isNull(_cursorIndexOfDate)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(_cursorIndexOfDate)
                        }
                        // The date is stored as a Long and converted by DateConverter.toDate; a
                        // NULL column passes null to the converter.
                        _tmpDate = DateConverter.toDate(_tmp)
                        val _tmpBeneficiaryId: String?
                        if (_stmt.isNull(_cursorIndexOfBeneficiaryId)) {
                            _tmpBeneficiaryId = null
                        } else {
                            _tmpBeneficiaryId = _stmt.getText(_cursorIndexOfBeneficiaryId)
                        }
                        val _tmpTransactionId: String?
                        if (_stmt.isNull(_cursorIndexOfTransactionId)) {
                            _tmpTransactionId = null
                        } else {
                            _tmpTransactionId = _stmt.getText(_cursorIndexOfTransactionId)
                        }
                        val _tmpOrderId: String?
                        if (_stmt.isNull(_cursorIndexOfOrderId)) {
                            _tmpOrderId = null
                        } else {
                            _tmpOrderId = _stmt.getText(_cursorIndexOfOrderId)
                        }
                        val _tmpVariant: String?
                        if (_stmt.isNull(_cursorIndexOfVariant)) {
                            _tmpVariant = null
                        } else {
                            _tmpVariant = _stmt.getText(_cursorIndexOfVariant)
                        }
                        val _tmp_1: String?
                        if (_stmt.isNull(_cursorIndexOfDistributedItems)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(_cursorIndexOfDistributedItems)
                        }
                        // distributedItems is stored as text and converted by
                        // DateConverter.toDistributedItems, with null passed on for a NULL column.
                        val _tmpDistributedItems = DateConverter.toDistributedItems(_tmp_1)
                        val _tmpUserId: String?
                        if (_stmt.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null
                        } else {
                            _tmpUserId = _stmt.getText(_cursorIndexOfUserId)
                        }
                        val _tmpDistributionSiteId: String?
                        if (_stmt.isNull(_cursorIndexOfDistributionSiteId)) {
                            _tmpDistributionSiteId = null
                        } else {
                            _tmpDistributionSiteId = _stmt.getText(_cursorIndexOfDistributionSiteId)
                        }
                        val _tmpId: Int?
                        if (_stmt.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
                        }
                        // The nested beneficiary is null only when all six of its columns are
                        // NULL. If any one is set, for example only phone, a BeneficiaryEntity is
                        // built with the other text fields null.
                        val _tmpBeneficiary: BeneficiaryEntity?
                        if (_stmt.isNull(_cursorIndexOfName) && _stmt.isNull(_cursorIndexOfGender) &&
                                _stmt.isNull(_cursorIndexOfAlternateName) && _stmt.isNull(_cursorIndexOfPhone)
                                && _stmt.isNull(_cursorIndexOfHouseholdName) && _stmt.isNull(_cursorIndexOfHouseholdSize)) {
                            _tmpBeneficiary = null
                        } else {
                            val _tmpName: String?
                            if (_stmt.isNull(_cursorIndexOfName)) {
                                _tmpName = null
                            } else {
                                _tmpName = _stmt.getText(_cursorIndexOfName)
                            }
                            val _tmpGender: String?
                            if (_stmt.isNull(_cursorIndexOfGender)) {
                                _tmpGender = null
                            } else {
                                _tmpGender = _stmt.getText(_cursorIndexOfGender)
                            }
                            val _tmpAlternateName: String?
                            if (_stmt.isNull(_cursorIndexOfAlternateName)) {
                                _tmpAlternateName = null
                            } else {
                                _tmpAlternateName = _stmt.getText(_cursorIndexOfAlternateName)
                            }
                            val _tmpPhone: String?
                            if (_stmt.isNull(_cursorIndexOfPhone)) {
                                _tmpPhone = null
                            } else {
                                _tmpPhone = _stmt.getText(_cursorIndexOfPhone)
                            }
                            val _tmpHouseholdName: String?
                            if (_stmt.isNull(_cursorIndexOfHouseholdName)) {
                                _tmpHouseholdName = null
                            } else {
                                _tmpHouseholdName = _stmt.getText(_cursorIndexOfHouseholdName)
                            }
                            // householdSize is read without an isNull check and is the only
                            // non-nullable field of the nested beneficiary.
                            val _tmpHouseholdSize: Int
                            _tmpHouseholdSize = _stmt.getLong(_cursorIndexOfHouseholdSize).toInt()
                            // BeneficiaryEntity takes householdSize first and then the five text
                            // fields, unlike the order in which the columns are read.
                            _tmpBeneficiary = BeneficiaryEntity(_tmpHouseholdSize,_tmpName,_tmpGender,_tmpAlternateName,_tmpPhone,_tmpHouseholdName)
                        }
                        // The LNS beneficiary follows the same rule with its six lns_beneficiary_
                        // columns: all NULL gives null, and any one set builds the object.
                        val _tmpLns_beneficiary: LNSNewBeneficiaryEntity?
                        if (_stmt.isNull(_cursorIndexOfLnsBeneficiaryName) && _stmt.isNull(_cursorIndexOfLnsBeneficiaryStatus) &&
                                _stmt.isNull(_cursorIndexOfLnsBeneficiaryChildrenUnder5)
                                && _stmt.isNull(_cursorIndexOfLnsBeneficiaryPhone) && _stmt.isNull(_cursorIndexOfLnsBeneficiaryHouseholdName)
                                && _stmt.isNull(_cursorIndexOfLnsBeneficiaryHeadOfHouseholdOrAlternatesId)) {
                            _tmpLns_beneficiary = null
                        } else {
                            val _tmpName_1: String?
                            if (_stmt.isNull(_cursorIndexOfLnsBeneficiaryName)) {
                                _tmpName_1 = null
                            } else {
                                _tmpName_1 = _stmt.getText(_cursorIndexOfLnsBeneficiaryName)
                            }
                            val _tmpStatus: String?
                            if (_stmt.isNull(_cursorIndexOfLnsBeneficiaryStatus)) {
                                _tmpStatus = null
                            } else {
                                _tmpStatus = _stmt.getText(_cursorIndexOfLnsBeneficiaryStatus)
                            }
                            val _tmpChildrenUnder5: String?
                            if (_stmt.isNull(_cursorIndexOfLnsBeneficiaryChildrenUnder5)) {
                                _tmpChildrenUnder5 = null
                            } else {
                                _tmpChildrenUnder5 = _stmt.getText(_cursorIndexOfLnsBeneficiaryChildrenUnder5)
                            }
                            val _tmpPhone_1: String?
                            if (_stmt.isNull(_cursorIndexOfLnsBeneficiaryPhone)) {
                                _tmpPhone_1 = null
                            } else {
                                _tmpPhone_1 = _stmt.getText(_cursorIndexOfLnsBeneficiaryPhone)
                            }
                            val _tmpHouseholdName_1: String?
                            if (_stmt.isNull(_cursorIndexOfLnsBeneficiaryHouseholdName)) {
                                _tmpHouseholdName_1 = null
                            } else {
                                _tmpHouseholdName_1 = _stmt.getText(_cursorIndexOfLnsBeneficiaryHouseholdName)
                            }
                            val _tmpHeadOfHouseholdOrAlternatesId: String?
                            if (_stmt.isNull(_cursorIndexOfLnsBeneficiaryHeadOfHouseholdOrAlternatesId)) {
                                _tmpHeadOfHouseholdOrAlternatesId = null
                            } else {
                                _tmpHeadOfHouseholdOrAlternatesId = _stmt.getText(_cursorIndexOfLnsBeneficiaryHeadOfHouseholdOrAlternatesId)
                            }
                            _tmpLns_beneficiary = LNSNewBeneficiaryEntity(_tmpName_1,_tmpStatus,_tmpChildrenUnder5,_tmpPhone_1,_tmpHouseholdName_1,_tmpHeadOfHouseholdOrAlternatesId)
                        }
                        // The updated transaction object is null only when both of its columns are
                        // NULL.
                        val _tmpLns_updated_transaction: LNSTransactionUpdatedEntity?
                        if (_stmt.isNull(_cursorIndexOfLnsUpdatedTransactionChildrenUnder5) && _stmt.isNull(_cursorIndexOfLnsUpdatedTransactionStatus)) {
                            _tmpLns_updated_transaction = null
                        } else {
                            val _tmpChildrenUnder5_1: Int
                            // childrenUnder5 is read here as an integer without an isNull check,
                            // whereas the lns_beneficiary childrenUnder5 above is nullable text.
                            _tmpChildrenUnder5_1 = _stmt.getLong(_cursorIndexOfLnsUpdatedTransactionChildrenUnder5).toInt()
                            val _tmpStatus_1: String?
                            if (_stmt.isNull(_cursorIndexOfLnsUpdatedTransactionStatus)) {
                                _tmpStatus_1 = null
                            } else {
                                _tmpStatus_1 = _stmt.getText(_cursorIndexOfLnsUpdatedTransactionStatus)
                            }
                            _tmpLns_updated_transaction = LNSTransactionUpdatedEntity(_tmpChildrenUnder5_1,_tmpStatus_1)
                        }
                        // Metadata has no all-NULL check, so every entity gets a MetadataEntity
                        // even when all its coordinates are null.
                        val _tmpMetadata: MetadataEntity
                        val _tmpInMesh: Boolean
                        val _tmp_2: Int
                        // inMesh is read as an integer and compared with zero: 0 gives false and 1
                        // gives true.
                        _tmp_2 = _stmt.getLong(_cursorIndexOfInMesh).toInt()
                        _tmpInMesh = _tmp_2 != 0
                        val _tmpCoordinatesLongitude: Double?
                        if (_stmt.isNull(_cursorIndexOfCoordinatesLongitude)) {
                            _tmpCoordinatesLongitude = null
                        } else {
                            // Coordinates are kept as nullable Doubles, so a missing position
                            // stays null instead of becoming 0.0.
                            _tmpCoordinatesLongitude = _stmt.getDouble(_cursorIndexOfCoordinatesLongitude)
                        }
                        val _tmpCoordinatesLatitude: Double?
                        if (_stmt.isNull(_cursorIndexOfCoordinatesLatitude)) {
                            _tmpCoordinatesLatitude = null
                        } else {
                            _tmpCoordinatesLatitude = _stmt.getDouble(_cursorIndexOfCoordinatesLatitude)
                        }
                        val _tmpCoordinatesAccuracy: Float?
                        if (_stmt.isNull(_cursorIndexOfCoordinatesAccuracy)) {
                            _tmpCoordinatesAccuracy = null
                        } else {
                            // Accuracy is read as a Double and narrowed to Float, keeping about
                            // seven significant digits: 12.3456789 becomes about 12.345679.
                            _tmpCoordinatesAccuracy = _stmt.getDouble(_cursorIndexOfCoordinatesAccuracy).toFloat()
                        }
                        _tmpMetadata = MetadataEntity(_tmpInMesh,_tmpCoordinatesLongitude,_tmpCoordinatesLatitude,_tmpCoordinatesAccuracy)
                        // The constructor takes date first and id last, with the nested objects
                        // and metadata between distributionSiteId and id.
                        _item = DisbursementDistributionEntity(_tmpDate,_tmpBeneficiaryId,_tmpTransactionId,_tmpOrderId,_tmpVariant,_tmpDistributedItems,_tmpUserId,_tmpDistributionSiteId,_tmpBeneficiary,_tmpLns_beneficiary,_tmpLns_updated_transaction,_tmpMetadata,_tmpId)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            28 -> {
                // Reads every disbursement_final_check row; each of its five columns is nullable
                // and checked before reading.
                val _stmt = (input as SqlDatabase).prepare("SELECT * FROM disbursement_final_check")
                try {
                    val _cursorIndexOfDate = CursorUtil.getColumnIndex(_stmt, "date")
                    val _cursorIndexOfBeneficiaryId = CursorUtil.getColumnIndex(_stmt, "beneficiaryId")
                    val _cursorIndexOfTransactionId = CursorUtil.getColumnIndex(_stmt, "transactionId")
                    val _cursorIndexOfUserId = CursorUtil.getColumnIndex(_stmt, "userId")
                    val _cursorIndexOfId = CursorUtil.getColumnIndex(_stmt, "id")
                    val _result = mutableListOf<DisbursementFinalCheckEntity>()
                    while (_stmt.step()) {
                        val _item: DisbursementFinalCheckEntity
                        val _tmpDate: Date?
                        val _tmp: Long?
                        if (_stmt.isNull(_cursorIndexOfDate)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(_cursorIndexOfDate)
                        }
                        _tmpDate = DateConverter.toDate(_tmp)
                        val _tmpBeneficiaryId: String?
                        if (_stmt.isNull(_cursorIndexOfBeneficiaryId)) {
                            _tmpBeneficiaryId = null
                        } else {
                            _tmpBeneficiaryId = _stmt.getText(_cursorIndexOfBeneficiaryId)
                        }
                        val _tmpTransactionId: String?
                        if (_stmt.isNull(_cursorIndexOfTransactionId)) {
                            _tmpTransactionId = null
                        } else {
                            _tmpTransactionId = _stmt.getText(_cursorIndexOfTransactionId)
                        }
                        val _tmpUserId: String?
                        if (_stmt.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null
                        } else {
                            _tmpUserId = _stmt.getText(_cursorIndexOfUserId)
                        }
                        val _tmpId: Int?
                        if (_stmt.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
                        }
                        // DisbursementFinalCheckEntity takes id first and date last, the reverse
                        // of how those two columns are read, so argument positions must be checked
                        // against its constructor when columns change.
                        _item = DisbursementFinalCheckEntity(_tmpId,_tmpBeneficiaryId,_tmpTransactionId,_tmpUserId,_tmpDate)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                // Reached for every selector not listed above, so a value such as 29 or -1 deletes
                // every disbursement_transaction row.
                val _stmt = (input as SqlDatabase).prepare("DELETE FROM disbursement_transaction")
                try {
                    _stmt.step()
                    Unit
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
