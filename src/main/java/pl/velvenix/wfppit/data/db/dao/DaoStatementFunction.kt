/*
 * Dispatches many unrelated one-argument operations through one callable, where the integer kind
 * fixed at construction picks the branch that invoke runs on its untyped argument. Kinds 0 and 1
 * empty a table, and kind 2 reads every return_item row into ReturnItemEntity objects. Each of
 * these takes an open SQLiteConnection and closes its statement before returning. The other kinds
 * map a domain object to a key or flag, set a property on a receiver, or rebuild a value from a
 * saved list whose slots hold null, false or a stored form. Each branch casts its argument to the
 * type it expects, so a wrong argument for the kind throws ClassCastException.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import boxes.BoxDraft
import com.google.android.gms.internal.mlkit_vision_common.wa_2
import app.database.schema.DateConverter
import app.distribution.entity.ReturnItemEntity
import java.util.Date
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType

/**
 * kind never changes, so one instance always runs the same branch; any kind not listed below,
 * including 3 and anything above 28, reaches the else branch and must be given a list.
 */
public class DaoStatementFunction(public val kind: Int) : (Any?) -> Any? {

  /**
   * Uses the DAO only to choose kind 2, the return_item query; the DAO itself is not stored.
   */
  public constructor(dao: ReturnItemQueriesImpl) : this(2)

  @OptIn(ExperimentalComposeUiApi::class)
  override operator fun invoke(p0: Any?): Any? {
    when (kind) {
      // One step runs the DELETE and removes every row; the finally closes the statement even when
      // step throws, so no prepared statement is left open on the caller's connection.
      0 -> {
        val _stmt: SQLiteStatement = (p0 as SQLiteConnection).prepare("DELETE FROM disbursement_beneficiary_transaction_cross_ref")
        try {
          _stmt.step()
          return Unit
        } finally {
          _stmt.close()
        }
      }
      // Same pattern as kind 0, applied to final_check.
      1 -> {
        val _stmt: SQLiteStatement = (p0 as SQLiteConnection).prepare("DELETE FROM final_check")
        try {
          _stmt.step()
          return Unit
        } finally {
          _stmt.close()
        }
      }
      2 -> {
        val _stmt: SQLiteStatement = (p0 as SQLiteConnection).prepare("SELECT * FROM return_item")
        try {
          // Positions are resolved once by name before the loop, so a change in the table's column
          // order does not matter, and a missing column fails before any row is read.
          val _columnIndexOfBarcodes: Int = getColumnIndexOrThrow(_stmt, "barcodes")
          val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
          val _columnIndexOfToOfficeId: Int = getColumnIndexOrThrow(_stmt, "toOfficeId")
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _result: MutableList<ReturnItemEntity> = mutableListOf<ReturnItemEntity>()
          // step returns false after the last row, so an empty table yields an empty list.
          while (_stmt.step()) {
            val _item: ReturnItemEntity
            val _tmpBarcodes: List<String>
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfBarcodes)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfBarcodes)
            }
            // barcodes is stored as a JSON array of strings, e.g. ["A1","B2"] decodes to a
            // two-element list; because of the !!, a NULL barcodes column throws
            // NullPointerException instead of producing an entity.
            _tmpBarcodes = Json.decodeFromString(ListSerializer(String.serializer()), _tmp!!)
            val _tmpDate: Date?
            val _tmp_1: Long?
            if (_stmt.isNull(_columnIndexOfDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getLong(_columnIndexOfDate)
            }
            _tmpDate = DateConverter.fromTimestamp(_tmp_1)
            val _tmpToOfficeId: String?
            if (_stmt.isNull(_columnIndexOfToOfficeId)) {
              _tmpToOfficeId = null
            } else {
              _tmpToOfficeId = _stmt.getText(_columnIndexOfToOfficeId)
            }
            val _tmpUserId: String?
            if (_stmt.isNull(_columnIndexOfUserId)) {
              _tmpUserId = null
            } else {
              _tmpUserId = _stmt.getText(_columnIndexOfUserId)
            }
            val _tmpId: Int?
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmpId = null
            } else {
              // The id is read as a 64-bit value and narrowed with toInt, which keeps only the low
              // 32 bits, so a stored value above Int.MAX_VALUE would wrap.
              _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
            }
            _item = ReturnItemEntity(_tmpBarcodes, _tmpDate, _tmpToOfficeId, _tmpUserId, _tmpId)
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      4 -> {
        val subType: PaymentInstrumentSubType = p0 as PaymentInstrumentSubType
        // ordinal follows declaration order in PaymentInstrumentSubType, so reordering or
        // inserting constants changes the number returned for existing ones.
        return subType.ordinal
      }
      5 -> {
        val beneficiary: Beneficiary = p0 as Beneficiary
        // A missing name becomes the empty string, so the result is always a non-null String.
        return beneficiary.name ?: ""
      }
      6 -> {
        val box: Box = p0 as Box
        return box.sortKey()
      }
      7 -> {
        val boxDraft: BoxDraft = p0 as BoxDraft
        return boxDraft.id
      }
      8 -> {
        val boxDraft: BoxDraft = p0 as BoxDraft
        return boxDraft.id
      }
      9 -> {
        val builder = p0 as vc.d_2
        builder.b = true
        return Unit
      }
      10 -> {
        // Kinds 10, 11 and 18 share this test: "" gives true, while " " gives false because
        // whitespace counts toward length.
        val text: String = p0 as String
        return text.length == 0
      }
      11 -> {
        val text: String = p0 as String
        return text.length == 0
      }
      12 -> {
        val builder = p0 as vc.d_2
        builder.b = true
        return Unit
      }
      13 -> {
        val receiver: SemanticsPropertyReceiver = p0 as SemanticsPropertyReceiver
        // Exposes Compose test tags as Android resource ids to UI automation for this semantics
        // subtree; the property is experimental, hence the opt-in on invoke.
        receiver.testTagsAsResourceId = true
        return Unit
      }
      14 -> {
        // The cast still runs, so a non-String throws ClassCastException; any String yields false.
        p0 as String
        return false
      }
      15 -> {
        val node = (p0 as androidx.compose.ui.node.y0_2) as s1.m_2
        node.y = false
        androidx.compose.ui.node.f_2.f(node).e0()
        return false
      }
      16 -> {
        p0 as sc.a_2
        return Unit
      }
      17 -> {
        val newNumber: String = p0 as String
        // Goes to standard output through println, e.g. "42" prints "Document number changed: 42".
        val result = "Document number changed: ${newNumber}"
        println(result)
        return Unit
      }
      18 -> {
        val text: String = p0 as String
        return text.length == 0
      }
      19 -> {
        val range = p0 as v2.k_2
        // Formats the two fields as a bracket-then-parenthesis pair, e.g. 2 and 5 give "[2, 5)".
        return "[${range.b}, ${range.c})"
      }
      20 -> {
        // Slot 0 holds the text and slot 1 the annotations. False and null both mean no
        // annotations; anything else goes through the restorer. A null text throws at the !!.
        val list = p0 as List<Any?>
        val annotationsValue = list[1]
        val annotations = if (annotationsValue == false || annotationsValue == null) null
            else (v2.w_2.a_5.m as (Any) -> Any?)(annotationsValue) as List<Nothing>?
        val text = list[0] as String?
        return v2.b_2(annotations, text!!)
      }
      21 -> {
        // Needs at least two floats; a shorter list throws IndexOutOfBoundsException and extra
        // entries are ignored.
        val list = p0 as List<Float>
        return e3.k_2(list[0], list[1])
      }
      22 -> {
        val weight: Int = p0 as Int
        return androidx.compose.ui.text.font.u_2(weight)
      }
      23 -> {
        val list = p0 as List<Any>
        val colorValue = list[0]
        // A saved color has three forms: null leaves color null and fails at the !! below, false
        // selects the value built from u_2.h_3, and an Int is passed through wa_2.i before
        // wrapping.
        val color: androidx.compose.ui.graphics.u_2? = if (colorValue != null) {
          if (colorValue == false) {
            androidx.compose.ui.graphics.u_2(androidx.compose.ui.graphics.u_2.h_3)
          } else {
            androidx.compose.ui.graphics.u_2(wa_2.i(colorValue as Int))
          }
        } else {
          null
        }
        val colorBits = color!!.a
        // Slot 1 is the offset and slot 2 the blur radius; a null in either throws at its !!.
        val offsetValue = list[1]
        val offset = if (offsetValue != null) v2.w_2.x.k.invoke(offsetValue) as g2.b_2? else null
        val offsetBits = offset!!.a
        val blurRadius = (list[2] as Float?)!!
        return androidx.compose.ui.graphics.p0_2(colorBits, offsetBits, blurRadius)
      }
      24 -> {
        val list = p0 as List<Any?>
        val url: String = (list[0] as String?)!!
        val stylesValue = list[1]
        val styles = if (stylesValue != false && stylesValue != null)
            (v2.w_2.i.m as (Any) -> Any?)(stylesValue) as v2.f0_2? else null
        return v2.g_2.b_2(url, styles)
      }
      25 -> {
        val list = p0 as List<Any>
        // Capacity matches the input because exactly one entry is added per element; a false or
        // null element leaves range null and the !! throws, so every element must be restorable.
        val result = ArrayList<v2.b_2.c_2>(list.size)
        val count = list.size
        for (index in 0 until count) {
          val item = list[index]
          val range = if (item == false || item == null) null
              else (v2.w_2.b_4.m as (Any) -> Any?)(item) as v2.b_2.c_2?
          result.add(range!!)
        }
        return result
      }
      26 -> {
        val value: Int = p0 as Int
        return androidx.compose.ui.text.font.q_2(value)
      }
      27 -> {
        val ratio: Float = p0 as Float
        e3.f_2.a_2.a(ratio)
        return e3.f_2.a_2(ratio)
      }
      28 -> {
        val value: Int = p0 as Int
        return e3.f_2.b_2(value)
      }
      else -> {
        // Reads at least 14 slots in fixed order: 0 color, 1 font size, 2 weight, 3 style, 4
        // synthesis, 6 feature settings, 7 letter spacing, 8 baseline shift, 9 transform, 10
        // locale list, 11 background, 12 decoration, 13 shadow.
        val list = p0 as List<Any?>
        val colorValue = list[0]
        val color: androidx.compose.ui.graphics.u_2? = if (colorValue != null) {
          if (colorValue == false) {
            androidx.compose.ui.graphics.u_2(androidx.compose.ui.graphics.u_2.h_3)
          } else {
            androidx.compose.ui.graphics.u_2(wa_2.i(colorValue as Int))
          }
        } else {
          null
        }
        val colorBits = color!!.a
        val fontSizeValue = list[1]
        // One unit restorer serves both font size and letter spacing; a null in either slot throws
        // at the following !!.
        val unitRestore = v2.w_2.v.k
        val fontSize = if (fontSizeValue != null) unitRestore.invoke(fontSizeValue) as f3.o_2? else null
        val fontSizeBits = fontSize!!.a
        val fontWeightValue = list[2]
        val fontWeight = if (fontWeightValue == false || fontWeightValue == null) null
            else (v2.w_2.m.m as (Any) -> Any?)(fontWeightValue) as androidx.compose.ui.text.font.u_2?
        val fontStyleValue = list[3]
        val fontStyle = if (fontStyleValue == false || fontStyleValue == null) null
            else (v2.w_2.t.m as (Any) -> Any?)(fontStyleValue) as androidx.compose.ui.text.font.p_2?
        val fontSynthesisValue = list[4]
        val fontSynthesis = if (fontSynthesisValue == false || fontSynthesisValue == null) null
            else (v2.w_2.u.m as (Any) -> Any?)(fontSynthesisValue) as androidx.compose.ui.text.font.q_2?
        // index 5 is not restored
        val fontFeatureSettings = list[6] as String?
        val letterSpacingValue = list[7]
        val letterSpacing = if (letterSpacingValue != null) unitRestore.invoke(letterSpacingValue) as f3.o_2? else null
        val letterSpacingBits = letterSpacing!!.a
        val baselineShiftValue = list[8]
        val baselineShift = if (baselineShiftValue == false || baselineShiftValue == null) null
            else (v2.w_2.n.m as (Any) -> Any?)(baselineShiftValue) as e3.a_2?
        val transformValue = list[9]
        val transform = if (transformValue == false || transformValue == null) null
            else (v2.w_2.k.m as (Any) -> Any?)(transformValue) as e3.k_2?
        val localeListValue = list[10]
        val localeList = if (localeListValue == false || localeListValue == null) null
            else (v2.w_2.y.m as (Any) -> Any?)(localeListValue) as a3.b_2?
        val backgroundValue = list[11]
        // Background follows the same null, false and Int rules as the color in slot 0.
        val background: androidx.compose.ui.graphics.u_2? = if (backgroundValue != null) {
          if (backgroundValue == false) {
            androidx.compose.ui.graphics.u_2(androidx.compose.ui.graphics.u_2.h_3)
          } else {
            androidx.compose.ui.graphics.u_2(wa_2.i(backgroundValue as Int))
          }
        } else {
          null
        }
        val backgroundBits = background!!.a
        val decorationValue = list[12]
        val decoration = if (decorationValue == false || decorationValue == null) null
            else (v2.w_2.j.m as (Any) -> Any?)(decorationValue) as e3.h?
        val shadowValue = list[13]
        // Shadow treats false and null as absent, like the other optional slots. In the call
        // below, 49184 is 32768 + 16384 + 32, so bit 5 covers the null passed sixth, matching list
        // slot 5 being skipped.
        val shadow = if (shadowValue != false && shadowValue != null)
            (v2.w_2.o.m as (Any) -> Any?)(shadowValue) as androidx.compose.ui.graphics.p0_2? else null
        // the last argument is the mask of the parameters left at their defaults
        return v2.z_2(
              colorBits,
              fontSizeBits,
              fontWeight,
              fontStyle,
              fontSynthesis,
              null,
              fontFeatureSettings,
              letterSpacingBits,
              baselineShift,
              transform,
              localeList,
              backgroundBits,
              decoration,
              shadow,
              49184
            )
      }
    }
  }
}
