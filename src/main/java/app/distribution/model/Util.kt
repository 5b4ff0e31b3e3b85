/*
 * Collects small helpers: hash combiners that add a value to a running hash and then multiply,
 * string builders that join their arguments in a fixed order, size sums and call wrappers. Util
 * implements several callback interfaces at once, and its variant picks the branch taken in g and
 * k.
 */
package app.distribution.model

import android.app.ActivityManager
import android.graphics.SurfaceTexture
import android.os.Build
import android.view.Surface

import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.i0_2
import androidx.camera.core.n_2
import androidx.compose.animation.core.x_2
import androidx.compose.foundation.text.selection.c0_2
import androidx.compose.foundation.text.selection.n0_2
import androidx.compose.foundation.text.selection.y_2
import androidx.compose.foundation.text.selection.z_2
import androidx.compose.runtime.k2_2
import androidx.compose.ui.graphics.u_2

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ub_2
import com.google.android.gms.internal.mlkit_vision_text_common.k0_2
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream

import io.sentry.SentryLevel
import io.sentry.j0_2
import io.sentry.q2_2
import io.sentry.util.Random
import io.sentry.util.m_2

import java.util.Collections
import java.util.HashMap

import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.template.pridatia.TEPridaTiaFlowData

import functional.TwoArgFunction
import functional.ValueCallback

import db.Database
import events.EventSource
import preview.SurfaceCleanup

/**
 * The prime also scales the earlier hash: startHash 7, thisHash 0f (hashCode 0) and prime 31 give
 * (7 + 0) * 31 = 217. Int overflow wraps silently.
 */
fun combineFloatHash(thisHash: Float, startHash: Int, prime: Int): Int =
        (startHash + thisHash.hashCode()) * prime

fun combineHash(startHash: Int, h1: Int, h2: Int): Int =
        z0_2.a(startHash) + h1 + h2

fun wrapMapResult(map: HashMap<*, *>,
    rescueStatus: Int): com.google.android.gms.internal.mlkit_vision_barcode.z0_2 {
  Collections.unmodifiableMap(HashMap<Any?, Any?>(map))
  return com.google.android.gms.internal.mlkit_vision_barcode.z0_2(rescueStatus)
}

fun combineEnumHash(
  startHash: Int,
  prime: Int,
  value: CodifiedEnum<*, *>,
): Int = (value.hashCode() + startHash) * prime

fun concatRoomPair(
    prefix: String,
    first: androidx.room.util.f_2,
    middle: String,
    second: androidx.room.util.f_2
  ) = "$prefix$first$middle$second"

fun wrapMapResultAlt(map: HashMap<*, *>,
  rescueStatus: Int): k0_2 {
  Collections.unmodifiableMap(HashMap<Any?, Any?>(map))
  return k0_2(rescueStatus)
}

/**
 * Multiplying first means only one truncating division: sourceCoordinate 10, factor 3, component 4
 * and offset 2 give 30 / 4 = 7, then 9. A zero component throws ArithmeticException.
 */
fun scaleAndOffset(
  sourceCoordinate: Int,
  factor: Int,
  component: Int,
  offset: Int,
): Int {
  return (sourceCoordinate * factor / component) + offset
}

fun concat3(childId: String, stockId: String, euId: String)
  = "$childId$stockId$euId"

/**
 * Returns the builder, not a String. childId precedes numberOfItems in the text even though the
 * parameters come in the other order, and a null count is appended as the text null.
 */
fun buildString(numberOfItems: Int?, childId: String, before: String,
  middle: String, after: String)
  = StringBuilder(childId).append(numberOfItems).append(before).append(middle).append(after)

fun concatTeCards(
  templateName: String,
  flowData: TEPridaTiaFlowData,
  templateDescription: String
) = "$templateName$flowData$templateDescription"

fun StringBuilder.appendColor(n: Long, childId: String) {
  append(u_2.i(n))
  append(childId)
}

fun concatMzCards(
  templateName: String,
  flowData: MZPridaTiaFlowData,
  templateDescription: String
) = "$templateName$flowData$templateDescription"

/**
 * Returns the receiver's whole content, so any text already in the builder comes before the four
 * parts.
 */
fun StringBuilder.appendFour(a: String, b: String, c: String, d: String): String {
  append(a)
  append(b)
  append(c)
  append(d)
  return toString()
}

/**
 * The Boolean is appended as the text true or false.
 */
fun StringBuilder.appendWithFlag(
  prefix: String, header: String, middle: Boolean, suffix: String
): String {
  append(prefix)
  append(header)
  append(middle)
  append(suffix)
  return toString()
}

fun StringBuilder.appendLists(
    prefix: List<*>,
    middle: String,
    suffix: List<*>,
    ending: String,
  ): String {
  append(prefix)
  append(middle)
  append(suffix)
  append(ending)
  return toString()
}

/**
 * A plain Int sum, so overflow wraps without error.
 */
fun computeCodedSize(fieldNumber: Int, unknownFields: Int, size: Int, childCount: Int) =
  CodedOutputStream.X0(fieldNumber) + unknownFields + size + childCount

fun computeSize(fieldNumber: Int, unknownFields: Int, size: Int) =
  ub_2.d(fieldNumber) + unknownFields + size

/**
 * k2_2.a runs on composer before k2_2.c runs on updateComposer.
 */
fun composeWith(
  flags: Int,
  composer: androidx.compose.runtime.l_2,
  content: TwoArgFunction,
  updateComposer: androidx.compose.runtime.l_2,
  callback: ValueCallback
) {
  k2_2.a(composer, flags, content)
  k2_2.c(updateComposer, callback)
}

/**
 * g_2.e runs first, then the three statements run in argument order.
 */
fun appendAllTo(
  hasUpdates: Database,
  childId: String,
  value: String,
  maxCount: String,
  title: String
) {
  kotlin.jvm.internal.g_2.e(hasUpdates, childId)
  hasUpdates.execSql(value)
  hasUpdates.execSql(maxCount)
  hasUpdates.execSql(title)
}

// One instance per callback; the variant selects which behaviour applies.
class Util(@JvmField val variant: Int) : x_2, z_2, androidx.compose.ui.graphics.colorspace.i_2, EventSource.Listener,
    n_2.c_2, io.sentry.util.e_2.a_2<Any?>, q2_2 {

  /**
   * Sizes a SurfaceTexture to request.b's width and height and detaches it from the GL context.
   * Its Surface then goes to request.b together with a SurfaceCleanup that holds both the surface
   * and the texture.
   */
  override fun a(request: SurfaceRequest) {
    val texture = SurfaceTexture(0)
    texture.setDefaultBufferSize(request.b.width, request.b.height)
    texture.detachFromGLContext()
    val surface = Surface(texture)
    request.b(surface, io.sentry.config.b_2.h(), SurfaceCleanup(surface, 0, texture))
  }

  override fun b(f: Float): Float {
    return f
  }

  /**
   * Forwards only source to the handler.
   */
  override fun onEvent(handler: EventSource.Handler, source: EventSource, flag: Boolean) {
    handler.handle(source)
  }

  override fun f(adjustment: n0_2): y_2 {
    return c0_2.a(adjustment, z_2.a_2.b.a)
  }

  /**
   * Variant 23 returns a 16-character string built from eight random bytes, variant 24 returns a
   * Boolean from the process memory state, and any other variant returns the first word of the
   * device model.
   */
  override fun g(): Any? {
    when (variant) {
      23 -> {
        val random: Random = io.sentry.util.i_2.a()
        val bytes = ByteArray(8)
        random.b(bytes)
        // set the version bits before packing the bytes into a long
        bytes[6] = ((bytes[6].toInt() and 0xf) or 0x40).toByte()
        // Packs the bytes big-endian, so bytes[0] lands in the top eight bits. The 0xff mask stops
        // a negative byte such as -1 from setting every higher bit. Byte 6 has already been
        // changed above, for example from 0xAB to 0x4B.
        var value = 0L
        for (index in 0 until 8) {
          value = (value shl 8) or (bytes[index].toLong() and 0xffL)
        }
        val chars = CharArray(16)
        m_2.a(chars, value)
        return String(chars)
      }
      24 -> {
        return try {
          // True only when the importance is 100; any Throwable gives false.
          val info = ActivityManager.RunningAppProcessInfo()
          ActivityManager.getMyMemoryState(info)
          info.importance == 100
        } catch (e: Throwable) {
          false
        }
      }
      else -> {
        return try {
          // Gives the text before the first space, or the whole model when it has no space; a
          // Throwable gives null.
          Build.MODEL.split(" ")[0]
        } catch (e: Throwable) {
          val level = SentryLevel.DEBUG
          null
        }
      }
    }
  }

  override fun j(scope: j0_2) {
    scope.H(i0_2(12, scope))
  }

  /**
   * Only variant 5 maps d through e_2.a with e_2.c; every other variant returns d unchanged.
   */
  override fun k(d: Double): Double {
    when (variant) {
      5 -> {
        val curve = androidx.compose.ui.graphics.colorspace.e_2.a
        return androidx.compose.ui.graphics.colorspace.e_2.a(androidx.compose.ui.graphics.colorspace.e_2.c, d)
      }
      else -> return d
    }
  }
}
