/*
 * Runs one of many unrelated conversions, chosen by kind, behind a single ValueCallback. Each call
 * casts its argument to the type its branch expects and returns a converted value, Unit or null.
 * Branches build values from dp lengths, packed points, sizes and bounds, step a text cursor back
 * by one code point, test strings and navigation destinations, and run two SQLite reads that
 * collect work ids and enqueued work specs. kind is fixed when the object is built, so an instance
 * runs the same branch on every call, and an argument of the wrong type fails with
 * ClassCastException. Any kind outside 0 to 28 runs the workspec query.
 */
package app.dispatch3

import androidx.compose.animation.core.m1_2
import androidx.compose.animation.core.q0_2
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.l1_2
import androidx.compose.foundation.lazy.x_2
import androidx.compose.foundation.text.c2_2
import androidx.compose.foundation.text.k2_2
import androidx.compose.foundation.text.selection.p0_2
import androidx.compose.runtime.snapshots.o_2
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.a0_2
import app.navigation.Destination
import app.navigation.NavStateViewModel
import database.queries.WorkSpec
import database.queries.WorkTypeConverters
import dbhelpers.ColumnLookup
import devices.ConnectedDevice
import functional.ValueCallback
import geometry.Bounds
import geometry.PackedPoint
import geometry.PackedSize
import java.util.ArrayList
import kotlin.Unit
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import sqlitedb.DbConnection
import sqlitedb.DbStatement
import units.DpLength
import units.PackedIntPair

/**
 * The branch is picked by kind on every call; nothing else is stored, so instances hold no state
 * between calls.
 */
class CompositeFunction(val kind: Int) : ValueCallback {
  override fun invoke(o: Any?): Any? {
    when (kind) {
      0 -> return (o as ConnectedDevice).id

      1 -> {
        val state = o as q0_2
        (m1_2.b.value as o_2).c(state, m1_2.a, null)
        return Unit
      }

      2 -> return androidx.compose.animation.core.k_2((o as DpLength).value)

      // Splits the 64-bit value into two float bit patterns: the high 32 bits give the first
      // coordinate and the low 32 bits the second; for example 0x3F800000_40000000 yields 1.0 and
      // 2.0.
      3 -> return androidx.compose.animation.core.l_2(Float.fromBits((o as PackedPoint).packed.shr(32).toInt()), Float.fromBits(o.packed.and(4294967295L).toInt()))

      // Same split as the branch above, but each half is read as a signed Int and then widened to
      // Float; for example (3 shl 32) or 4 yields 3.0 and 4.0.
      4 -> return androidx.compose.animation.core.l_2((o as PackedIntPair).packed.shr(32).toInt().toFloat(), o.packed.and(4294967295L).toInt().toFloat())

      5 -> return androidx.compose.animation.core.n_2((o as Bounds).left, o.top, o.right, o.bottom)

      6 -> return l1_2((o as Int))

      // Kinds 7, 8, 14, 15, 23, 24 and 26 ignore their argument and do nothing but return Unit.
      7 -> return Unit

      8 -> return Unit

      9 -> {
        val selection = o as p0_2
        val text = selection.g.k
        val f = selection.f
        // The cursor offset is the low 32 bits of the packed selection value f.
        val end = (f and 0xFFFFFFFF).toInt()
        // Offset of the code point before the cursor, emoji-aware when emoji support is available
        var offsetByCodePoints: Int
        // At offset 0 there is no earlier code point, so the branch returns null and the cursor
        // does not move.
        if (end > 0) {
          val d = k2_2.c()
          if (d != null) {
            offsetByCodePoints = d.b(end - 1, text)
            // A negative answer from the emoji-aware lookup falls back to plain code-point
            // stepping.
            if (offsetByCodePoints < 0) {
              offsetByCodePoints = if (end > 0) Character.offsetByCodePoints(text, end, -1) else -1
            }
          } else {
            offsetByCodePoints = if (end > 0) Character.offsetByCodePoints(text, end, -1) else -1
          }
        } else {
          offsetByCodePoints = -1
        }
        // Otherwise the result is the length of the code point before the cursor: with the cursor
        // at 5 and a surrogate pair at 3..4, the offset is 3 and the value built is 5 - 3 = 2.
        return if (offsetByCodePoints == -1) {
          null
        } else {
          androidx.compose.ui.text.input.f_2(((selection.f and 0xFFFFFFFF).toInt()) - offsetByCodePoints, 0)
        }
      }

      10 -> {
        val selection = o as p0_2
        // A null number from the selection means nothing to delete, and the branch returns null;
        // otherwise the distance from the cursor is end minus that number.
        val number: Number? = selection.b()
        return if (number != null) {
          val intValue: Int = number.toInt()
          androidx.compose.ui.text.input.f_2(((selection.f and 0xFFFFFFFF).toInt()) - intValue, 0)
        } else {
          null
        }
      }

      11 -> {
        val list: List<Any> = o as List<Any>
        // Expects a two-element list: element 0 is a Float and element 1 a Boolean, where true
        // selects Vertical and false Horizontal.
        return c2_2(if ((list[1] as Boolean)) Orientation.Vertical else Orientation.Horizontal, (list[0] as Float))
      }

      12 -> {
        o as a0_2
        val A = SemanticsProperties.A
        o.d(A, Unit)
        return Unit
      }

      13 -> {
        val packed = (o as PackedSize).packed
        // Unspecified sizes map to the default vector
        return if ((0x7FFFFFFF7FFFFFFF and packed) != 9205357640488583168L) {
          androidx.compose.animation.core.l_2(Float.fromBits(packed.shr(32).toInt()), Float.fromBits(o.packed.and(4294967295L).toInt()))
        } else {
          androidx.compose.foundation.text.selection.h0_2.a
        }
      }

      14 -> return Unit

      15 -> return Unit

      // Advances the statement by one row and returns whatever step reports, with no close
      // afterwards.
      16 -> return (o as DbStatement).step()

      17 -> return NavStateViewModel()

      18 -> return (o as String).isEmpty()

      19 -> return androidx.navigation.fragment.a_2.a_3()

      20 -> {
        val destination = o as Destination
        val parent = destination.parent
        // Returns the parent only when this destination is that parent's start destination; a root
        // destination or any other child gives null.
        return if (parent != null && parent.start.destinationId == destination.info.id) {
          parent
        } else {
          null
        }
      }

      21 -> return (o as String).isEmpty()

      22 -> return (o as String).isEmpty()

      23 -> return Unit

      24 -> return Unit

      25 -> {
        val c = o as Char
        val returnValue: Boolean
        // True only for 'T' or 't'; every other character, including other letters, gives false.
        if (c == 'T') {
          returnValue = true
        } else {
          returnValue = c == 't'
        }
        return returnValue
      }

      26 -> return Unit

      27 -> return (o as Document).key()

      28 -> {
        val connection = o as DbConnection
        // DISTINCT makes each work_spec_id appear once, however many rows share it.
        val statement = connection.prepare("SELECT DISTINCT work_spec_id FROM SystemIdInfo")
        val list = try {
          val rows = ArrayList<String>()
          while (statement.step()) {
            rows.add(statement.getText(0))
          }
          rows
        } finally {
          statement.close()
        }
        return list
      }

      else -> {
        val connection = o as DbConnection
        // Reads only rows with state 0, oldest last_enqueue_time first, capped by the bound LIMIT
        // value.
        val statement = connection.prepare("SELECT * FROM workspec WHERE state=0 ORDER BY last_enqueue_time LIMIT ?")
        val list = try {
          // The LIMIT placeholder must be bound before the first step, which is what runs the
          // query.
          statement.bind(200, 1)
          // Column positions are looked up once by name, so the loop does not depend on the
          // table's column order.
          val idIndex = ColumnLookup.columnIndex(statement, "id")
          val stateIndex = ColumnLookup.columnIndex(statement, "state")
          val workerClassNameIndex = ColumnLookup.columnIndex(statement, "worker_class_name")
          val inputMergerClassNameIndex = ColumnLookup.columnIndex(statement, "input_merger_class_name")
          val inputIndex = ColumnLookup.columnIndex(statement, "input")
          val outputIndex = ColumnLookup.columnIndex(statement, "output")
          val initialDelayIndex = ColumnLookup.columnIndex(statement, "initial_delay")
          val intervalDurationIndex = ColumnLookup.columnIndex(statement, "interval_duration")
          val flexDurationIndex = ColumnLookup.columnIndex(statement, "flex_duration")
          val runAttemptCountIndex = ColumnLookup.columnIndex(statement, "run_attempt_count")
          val backoffPolicyIndex = ColumnLookup.columnIndex(statement, "backoff_policy")
          val backoffDelayDurationIndex = ColumnLookup.columnIndex(statement, "backoff_delay_duration")
          val lastEnqueueTimeIndex = ColumnLookup.columnIndex(statement, "last_enqueue_time")
          val minimumRetentionDurationIndex = ColumnLookup.columnIndex(statement, "minimum_retention_duration")
          val scheduleRequestedAtIndex = ColumnLookup.columnIndex(statement, "schedule_requested_at")
          val runInForegroundIndex = ColumnLookup.columnIndex(statement, "run_in_foreground")
          val outOfQuotaPolicyIndex = ColumnLookup.columnIndex(statement, "out_of_quota_policy")
          val periodCountIndex = ColumnLookup.columnIndex(statement, "period_count")
          val generationIndex = ColumnLookup.columnIndex(statement, "generation")
          val nextScheduleTimeOverrideIndex = ColumnLookup.columnIndex(statement, "next_schedule_time_override")
          val nextScheduleTimeOverrideGenerationIndex = ColumnLookup.columnIndex(statement, "next_schedule_time_override_generation")
          val stopReasonIndex = ColumnLookup.columnIndex(statement, "stop_reason")
          val traceTagIndex = ColumnLookup.columnIndex(statement, "trace_tag")
          val backoffOnSystemInterruptionsIndex = ColumnLookup.columnIndex(statement, "backoff_on_system_interruptions")
          val requiredNetworkTypeIndex = ColumnLookup.columnIndex(statement, "required_network_type")
          val requiredNetworkRequestIndex = ColumnLookup.columnIndex(statement, "required_network_request")
          val requiresChargingIndex = ColumnLookup.columnIndex(statement, "requires_charging")
          val requiresDeviceIdleIndex = ColumnLookup.columnIndex(statement, "requires_device_idle")
          val requiresBatteryNotLowIndex = ColumnLookup.columnIndex(statement, "requires_battery_not_low")
          val requiresStorageNotLowIndex = ColumnLookup.columnIndex(statement, "requires_storage_not_low")
          val triggerContentUpdateDelayIndex = ColumnLookup.columnIndex(statement, "trigger_content_update_delay")
          val triggerMaxContentDelayIndex = ColumnLookup.columnIndex(statement, "trigger_max_content_delay")
          val contentUriTriggersIndex = ColumnLookup.columnIndex(statement, "content_uri_triggers")
          val rows = ArrayList<WorkSpec>()
          while (statement.step()) {
            val id = statement.getText(idIndex)
            val state = WorkTypeConverters.intToState(statement.getLong(stateIndex).toInt())
            val workerClassName = statement.getText(workerClassNameIndex)
            val inputMergerClassName = statement.getText(inputMergerClassNameIndex)
            val inputBlob = statement.getBlob(inputIndex)
            val input = androidx.work.e_2.b_2.a(inputBlob)
            val output = androidx.work.e_2.b_2.a(statement.getBlob(outputIndex))
            val initialDelay = statement.getLong(initialDelayIndex)
            val intervalDuration = statement.getLong(intervalDurationIndex)
            val flexDuration = statement.getLong(flexDurationIndex)
            val runAttemptCount = statement.getLong(runAttemptCountIndex).toInt()
            val backoffPolicy = WorkTypeConverters.intToBackoffPolicy(statement.getLong(backoffPolicyIndex).toInt())
            val backoffDelayDuration = statement.getLong(backoffDelayDurationIndex)
            val lastEnqueueTime = statement.getLong(lastEnqueueTimeIndex)
            val minimumRetentionDuration = statement.getLong(minimumRetentionDurationIndex)
            val scheduleRequestedAt = statement.getLong(scheduleRequestedAtIndex)
            // Integer flag columns become Booleans by testing for non-zero, so any non-zero value
            // reads as true.
            val runInForeground = statement.getLong(runInForegroundIndex).toInt() != 0
            val outOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy(statement.getLong(outOfQuotaPolicyIndex).toInt())
            val periodCount = statement.getLong(periodCountIndex).toInt()
            val generation = statement.getLong(generationIndex).toInt()
            val nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideIndex)
            val nextScheduleTimeOverrideGeneration = statement.getLong(nextScheduleTimeOverrideGenerationIndex).toInt()
            val stopReason = statement.getLong(stopReasonIndex).toInt()
            // trace_tag may be NULL, so it is checked with isNull first and kept as null rather
            // than read as text.
            val traceTag: String? = if (statement.isNull(traceTagIndex)) null else statement.getText(traceTagIndex)
            val backoffOnSystemInterruptionsValue: Int? =
                if (statement.isNull(backoffOnSystemInterruptionsIndex)) null
                else statement.getLong(backoffOnSystemInterruptionsIndex).toInt()
            // Three-valued: NULL stays null, 0 becomes false and any other number true.
            val backoffOnSystemInterruptions: Boolean? =
                if (backoffOnSystemInterruptionsValue != null) backoffOnSystemInterruptionsValue != 0 else null
            val requiredNetworkType = WorkTypeConverters.intToNetworkType(statement.getLong(requiredNetworkTypeIndex).toInt())
            val requiredNetworkRequest = WorkTypeConverters.bytesToNetworkRequest(statement.getBlob(requiredNetworkRequestIndex))
            val requiresCharging = statement.getLong(requiresChargingIndex).toInt() != 0
            val requiresDeviceIdle = statement.getLong(requiresDeviceIdleIndex).toInt() != 0
            val requiresBatteryNotLow = statement.getLong(requiresBatteryNotLowIndex).toInt() != 0
            val requiresStorageNotLow = statement.getLong(requiresStorageNotLowIndex).toInt() != 0
            val triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayIndex)
            val triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayIndex)
            val contentUriTriggers = WorkTypeConverters.bytesToContentUriTriggers(statement.getBlob(contentUriTriggersIndex))
            // The constraint columns are gathered into one object and passed to WorkSpec as a
            // single constraints argument.
            val constraints = androidx.work.d_2(
                requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle,
                requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay,
                contentUriTriggers
            )
            rows.add(
                WorkSpec(
                    id, state, workerClassName, inputMergerClassName, input, output, initialDelay,
                    intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy,
                    backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt,
                    runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride,
                    nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions
                )
            )
          }
          rows
        } finally {
          statement.close()
        }
        return list
      }
    }
  }

  /**
   * Discards both of its arguments and always sets kind to 7, whose branch returns Unit.
   */
  constructor(kind: Int, lazyState: x_2) : this(7)
}
