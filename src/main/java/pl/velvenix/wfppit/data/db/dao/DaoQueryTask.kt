/*
 * Holds four untyped values and a kind, and its call treats them as a shared Ref.ObjectRef string,
 * a g2_2, a StyledText and a map from end offsets to lengths. Each call takes a [start, end] pair,
 * grows the shared string and records its new length under end, so repeated calls build one string
 * plus an index of where each piece ends.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.compose.foundation.text.g2_2
import app.distribution.entity.DeviceDailyCounter
import app.distribution.entity.DisbursementEvent
import functional.ValueCallback
import java.io.Serializable
import java.util.Date
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref
import pl.velvenix.wfppit.domain.model.TransactionVariant
import app.database.schema.DateConverter
import sqlite.SqlDatabase
import sqlite.SqlStatement
import statements.StatementColumns.getColumnIndexOrThrow
import text.StyledText

class DaoQueryTask(
    @JvmField val first: Serializable?,
    @JvmField val second: Any?,
    @JvmField val third: CharSequence?,
    @JvmField val fourth: Serializable?,
    @JvmField val kind: Int,
) : ValueCallback {

    /**
     * Places transactionHash in first, householdName in second, variant in third and date in
     * fourth, with kind 1.
     */
    constructor(
        dao: TransactionDaoImpl,
        transactionHash: String?,
        householdName: String?,
        date: Date?,
        variant: String?,
    ) : this(transactionHash, householdName, variant, date, 1)

    override fun call(o: Any?): Any? {
      when (kind) {
        else -> {
          // Appends the text of the given range and records the accumulated length at its end offset
          @Suppress("UNCHECKED_CAST")
          val ref = first as Ref.ObjectRef<String>
          val textSlicer = second as g2_2
          val styledText = third as StyledText
          @Suppress("UNCHECKED_CAST")
          val lengths = fourth as LinkedHashMap<Int, Int>
          val range = o as List<*>
          val start = (range[0] as Number).toInt()
          val end = (range[1] as Number).toInt()
          // If ref holds "ab" and textSlicer.c returns "cde", ref becomes "abcde" and 5 is stored
          // under end.
          ref.element = ref.element + (textSlicer.c(styledText.text, start, end) as String)
          // put returns the length already stored under end, or null the first time that end is
          // seen.
          return lengths.put(end, ref.element.length)
        }
      }
  }
}
