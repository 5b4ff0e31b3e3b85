/*
 * Acts as a one-argument function whose behaviour is chosen by the id given at construction. Its
 * branches cover unrelated jobs: dropping duplicate devices from a list, splitting a Long into two
 * 32-bit halves that become a two-float value, simple string and character tests, navigation
 * lookups on views and destinations, and reading pending work rows from a database. Input arrives
 * as Any? and each branch casts it to the type it expects, so a wrong input type throws
 * ClassCastException. Several branches only check the cast and return Unit, and any id that is not
 * listed, including a negative one, runs the database read.
 */
package app.dispatch3

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.foundation.text.selection.p0_2
import androidx.compose.runtime.u_2
import androidx.compose.ui.layout.b1_2
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.a0_2
import androidx.lifecycle.g0_2
import devices.ConnectedDevice
import java.lang.ref.WeakReference
import database.queries.w_2
import pl.velvenix.wfppit.productiontest.R

/**
 * With the id fixed, one instance is one fixed transform, and invoke keeps no state between calls.
 */
class SwitchTransform(val id: Int) : (Any?) -> Any? {
	override fun invoke(input: Any?): Any? {
		when (id) {
			0 -> {
				// Keeps the first device seen for each node id
				val seen = HashSet<Any?>()
				val result = ArrayList<Any?>()
				for (item in input as List<*>) {
					// HashSet.add returns false for a node id that is already present, so [A(node
					// 1), B(node 2), C(node 1)] gives [A, B] in input order; an empty list gives
					// an empty list, and a null node id is kept once like any other key.
					if (seen.add((item as ConnectedDevice).nodeId)) {
						result.add(item)
					}
				}
				return result
			}
			1 -> {
				// Only the cast is checked; a matching input returns Unit with no other effect,
				// and a mismatched one throws.
				input as androidx.compose.animation.core.g_2
				return Unit
			}
			2 -> {
				val value: Int = input as Int
				// Example: input 5 becomes k_2(5.0f). An Int above 2^24 in magnitude can lose
				// precision when it is converted to Float.
				return androidx.compose.animation.core.k_2(value.toFloat())
			}
			3 -> {
				// The high 32 bits hold the first float's bit pattern and the low 32 bits hold the
				// second's, so packed 0x3F800000_40000000 gives l_2(1.0f, 2.0f).
				val packed = (input as f3.h).a
				val x = Float.fromBits((packed shr 32).toInt())
				val y = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
				return androidx.compose.animation.core.l_2(x, y)
			}
			4 -> {
				// This is the same split as the previous branch, applied to a different packed
				// input type.
				val packed = (input as g2.b_2).a
				val x = Float.fromBits((packed shr 32).toInt())
				val y = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
				return androidx.compose.animation.core.l_2(x, y)
			}
			5 -> {
				// Here the halves are plain Ints that are converted to Float after the split: (3L
				// shl 32) or 4L gives l_2(3f, 4f), and a low half of 0xFFFFFFFF becomes -1 because
				// toInt keeps the sign bit.
				val packed = (input as f3.m_2).a
				val x = (packed shr 32).toInt()
				val y = (packed and 0xFFFFFFFFL).toInt()
				return androidx.compose.animation.core.l_2(x.toFloat(), y.toFloat())
			}
			6 -> return (input as androidx.compose.animation.core.k_2).a
			7 -> {
				val receiver = input as a0_2
				receiver.d(SemanticsProperties.c, androidx.compose.ui.semantics.j_2.c)
				return Unit
			}
			8 -> {
				val context = (input as u_2).e(LocalContext) as Context
				// TV devices (leanback) get a different spec
				return if (!context.packageManager.hasSystemFeature("android.software.leanback")) {
					androidx.compose.foundation.gestures.d_2.a_2.c
				} else {
					androidx.compose.foundation.gestures.e_2.b
				}
			}
			9 -> {
				input as Int
				// The cast is checked, but the result is null whatever the number is.
				return null
			}
			10 -> {
				input as v2.e0_2
				return Unit
			}
			11 -> {
				input as v2.e0_2
				return Unit
			}
			12 -> {
				input as b1_2.a_2
				return Unit
			}
			13 -> {
				val selection: p0_2 = input as p0_2
				// When selection.d() is null the branch returns null before any arithmetic.
				// Example: a low half of f equal to 10 with minValue 3 gives f_2(7, 0).
				val minValue = selection.d() ?: return null
				// End of the packed range, moved back by the offset
				val end = (selection.f and 0xFFFFFFFFL).toInt()
				return androidx.compose.ui.text.input.f_2(end - minValue.toInt(), 0)
			}
			14 -> {
				input as List<*>
				return Unit
			}
			15 -> {
				val entry = input as Map.Entry<*, *>
				val key = entry.key as String?
				val value = entry.value
				// Arrays print their elements rather than an identity string, so key "ids" with
				// arrayOf(1, 2) gives "ids : [1, 2]", and a null key prints as "null".
				val valueString = if (value is Array<*>) value.contentToString() else value
				return "$key : $valueString"
			}
			16 -> {
				val context: Context = input as Context
				// Only one step is taken: a ContextWrapper yields its base context and any other
				// Context yields null, so applying it repeatedly would walk a wrapper chain until
				// it ends.
				return when (context) {
					is ContextWrapper -> context.baseContext
					else -> null
				}
			}
			17 -> {
				val destination = input as d5.c0_2
				// Only a d5.e0_2 destination yields a value, which is computed from its own q.c;
				// every other destination yields null.
				return when (destination) {
					is d5.e0_2 -> destination.o(destination.q.c)
					else -> null
				}
			}
			18 -> {
				val view: View = input as View
				val tag: Any? = view.getTag(R.id.nav_controller_view_tag)
				// The tag may hold the object directly or through a WeakReference. A reference
				// whose target has been cleared yields null, and so does a missing tag or a tag of
				// any other type.
				return when (tag) {
					is WeakReference<*> -> tag.get() as d5.t_2?
					is d5.t_2 -> tag
					else -> null
				}
			}
			19 -> {
				val extras = input as z4.a_2
				return g5.b_2.a_2(g0_2.a(extras))
			}
			20 -> {
				val destination = input as d5.c0_2
				val parent = destination.m
				// The parent is returned only when its q.c equals this destination's k.e; a null m
				// or a mismatch gives null.
				return if (parent != null && parent.q.c == destination.k.e) {
					parent
				} else {
					null
				}
			}
			21 -> {
				val destination = input as d5.c0_2
				return destination.k.e
			}
			22 -> {
				val param = input as String?
				println("Selected document ID: $param")
				return Unit
			}
			// Branches 23 and 24 return true only for the empty string, so a blank string such as
			// " " gives false.
			23 -> return (input as String).length == 0
			24 -> return (input as String).length == 0
			25 -> {
				input as b1_2.a_2
				return Unit
			}
			26 -> {
				input as b1_2.a_2
				return Unit
			}
			// Branches 27 and 28 each compare a single character, '-' and ':' respectively.
			27 -> return (input as Char) == '-'
			28 -> return (input as Char) == ':'
			else -> {
				val connection = input as t5.a_2
				// Only rows with state 0 and a schedule_requested_at other than -1 are read.
				val statement = connection.u1("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at<>-1")
				try {
					// Each column index is looked up once before the loop, so the reads for each
					// row use the stored indexes.
					val idIndex = n7.a_2.q(statement, "id")
					val stateIndex = n7.a_2.q(statement, "state")
					val workerClassNameIndex = n7.a_2.q(statement, "worker_class_name")
					val inputMergerClassNameIndex = n7.a_2.q(statement, "input_merger_class_name")
					val inputIndex = n7.a_2.q(statement, "input")
					val outputIndex = n7.a_2.q(statement, "output")
					val initialDelayIndex = n7.a_2.q(statement, "initial_delay")
					val intervalDurationIndex = n7.a_2.q(statement, "interval_duration")
					val flexDurationIndex = n7.a_2.q(statement, "flex_duration")
					val runAttemptCountIndex = n7.a_2.q(statement, "run_attempt_count")
					val backoffPolicyIndex = n7.a_2.q(statement, "backoff_policy")
					val backoffDelayDurationIndex = n7.a_2.q(statement, "backoff_delay_duration")
					val lastEnqueueTimeIndex = n7.a_2.q(statement, "last_enqueue_time")
					val minimumRetentionDurationIndex = n7.a_2.q(statement, "minimum_retention_duration")
					val scheduleRequestedAtIndex = n7.a_2.q(statement, "schedule_requested_at")
					val runInForegroundIndex = n7.a_2.q(statement, "run_in_foreground")
					val outOfQuotaPolicyIndex = n7.a_2.q(statement, "out_of_quota_policy")
					val periodCountIndex = n7.a_2.q(statement, "period_count")
					val generationIndex = n7.a_2.q(statement, "generation")
					val nextScheduleTimeOverrideIndex = n7.a_2.q(statement, "next_schedule_time_override")
					val nextScheduleTimeOverrideGenerationIndex =
						n7.a_2.q(statement, "next_schedule_time_override_generation")
					val stopReasonIndex = n7.a_2.q(statement, "stop_reason")
					val traceTagIndex = n7.a_2.q(statement, "trace_tag")
					val backoffOnSystemInterruptionsIndex = n7.a_2.q(statement, "backoff_on_system_interruptions")
					val requiredNetworkTypeIndex = n7.a_2.q(statement, "required_network_type")
					val requiredNetworkRequestIndex = n7.a_2.q(statement, "required_network_request")
					val requiresChargingIndex = n7.a_2.q(statement, "requires_charging")
					val requiresDeviceIdleIndex = n7.a_2.q(statement, "requires_device_idle")
					val requiresBatteryNotLowIndex = n7.a_2.q(statement, "requires_battery_not_low")
					val requiresStorageNotLowIndex = n7.a_2.q(statement, "requires_storage_not_low")
					val triggerContentUpdateDelayIndex = n7.a_2.q(statement, "trigger_content_update_delay")
					val triggerMaxContentDelayIndex = n7.a_2.q(statement, "trigger_max_content_delay")
					val contentUriTriggersIndex = n7.a_2.q(statement, "content_uri_triggers")
					val result = ArrayList<w_2>()
					// The loop runs once per matching row, and when there are no rows an empty
					// list is returned.
					while (statement.m1()) {
						val workId = statement.H0(idIndex)
						val state = k6.h0_2.f(statement.getLong(stateIndex).toInt())
						val workerClassName = statement.H0(workerClassNameIndex)
						val inputMergerClassName = statement.H0(inputMergerClassNameIndex)
						val inputBlob = statement.getBlob(inputIndex)
						val inputData = androidx.work.e_2.b_2.a(inputBlob)
						val outputData = androidx.work.e_2.b_2.a(statement.getBlob(outputIndex))
						val initialDelay = statement.getLong(initialDelayIndex)
						val intervalDuration = statement.getLong(intervalDurationIndex)
						val flexDuration = statement.getLong(flexDurationIndex)
						val runAttemptCount = statement.getLong(runAttemptCountIndex).toInt()
						val backoffPolicy = k6.h0_2.c(statement.getLong(backoffPolicyIndex).toInt())
						val backoffDelayDuration = statement.getLong(backoffDelayDurationIndex)
						val lastEnqueueTime = statement.getLong(lastEnqueueTimeIndex)
						val minimumRetentionDuration = statement.getLong(minimumRetentionDurationIndex)
						val scheduleRequestedAt = statement.getLong(scheduleRequestedAtIndex)
						// Integer flags become booleans by comparison with zero, so any nonzero
						// stored value counts as true.
						val runInForeground = statement.getLong(runInForegroundIndex).toInt() != 0
						val outOfQuotaPolicy = k6.h0_2.e(statement.getLong(outOfQuotaPolicyIndex).toInt())
						val periodCount = statement.getLong(periodCountIndex).toInt()
						val generation = statement.getLong(generationIndex).toInt()
						val nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideIndex)
						val nextScheduleTimeOverrideGeneration =
							statement.getLong(nextScheduleTimeOverrideGenerationIndex).toInt()
						val stopReason = statement.getLong(stopReasonIndex).toInt()
						// trace_tag and backoff_on_system_interruptions are the only columns
						// checked for NULL; in these two, a NULL stays null instead of being read
						// as text or as zero.
						val traceTag = if (statement.isNull(traceTagIndex)) null else statement.H0(traceTagIndex)
						val backoffOnSystemInterruptionsValue: Int? =
							if (statement.isNull(backoffOnSystemInterruptionsIndex)) {
								null
							} else {
								statement.getLong(backoffOnSystemInterruptionsIndex).toInt()
							}
						val backoffOnSystemInterruptions: Boolean? =
							if (backoffOnSystemInterruptionsValue != null) backoffOnSystemInterruptionsValue != 0 else null
						val requiredNetworkType = k6.h0_2.d(statement.getLong(requiredNetworkTypeIndex).toInt())
						val requiredNetworkRequest = k6.h0_2.j(statement.getBlob(requiredNetworkRequestIndex))
						val requiresCharging = statement.getLong(requiresChargingIndex).toInt() != 0
						val requiresDeviceIdle = statement.getLong(requiresDeviceIdleIndex).toInt() != 0
						val requiresBatteryNotLow = statement.getLong(requiresBatteryNotLowIndex).toInt() != 0
						val requiresStorageNotLow = statement.getLong(requiresStorageNotLowIndex).toInt() != 0
						val triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayIndex)
						val triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayIndex)
						val contentUriTriggers = k6.h0_2.a(statement.getBlob(contentUriTriggersIndex))
						// The nine constraint columns are grouped into one object, which goes into
						// the row object alongside the other fields.
						val constraints = androidx.work.d_2(
							requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle,
							requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay,
							triggerMaxContentDelay, contentUriTriggers
						)
						result.add(
							w_2(
								workId, state, workerClassName, inputMergerClassName, inputData, outputData,
								initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount,
								backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration,
								scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation,
								nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag,
								backoffOnSystemInterruptions
							)
						)
					}
					return result
				} finally {
					// The statement is closed whether the rows are read successfully or a read or
					// conversion throws partway through.
					statement.close()
				}
			}
		}
	}
}
