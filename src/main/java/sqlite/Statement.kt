package sqlite

/**
 * A compiled SQL statement.
 */
public interface Statement : AutoCloseable {
  /** The number of columns in the result set returned */
  public val columnCount: Int

  /** The names of all the columns in the result set returned */
  public val columnNames: List<String>
    get() {
      // columnCount is read once, so the list size and the indices queried always agree. Names
      // come back in column order, index 0 first.
      val count = columnCount
      // Presized to the column count so adding never grows the list. A statement with no result
      // columns yields an empty list, and getColumnName is never called.
      val names = ArrayList<String>(count)
      // Every read of columnNames builds a new list with one getColumnName call per column, so
      // callers looping over rows should keep the result rather than read it again.
      repeat(count) { names.add(getColumnName(it)) }
      return names
    }

  /**
   * Get the name of the column in the result set returned specified by [index]. Columns are zero
   * indexed.
   *
   * @param index Column index.
   */
  public fun getColumnName(index: Int): String

  /**
   * Binds a 64-bit signed integer [value] to the specified [index] in the prepared statement.
   *
   * @param value 64-bit signed integer.
   * @param index Index.
   */
  public fun bindLong(value: Long, index: Int)

  /**
   * Binds a 64-bit double [value] to the specified [index] in the prepared statement.
   *
   * @param index Index.
   * @param value 64-bit double.
   */
  public fun bindDouble(index: Int, value: Double)

  /**
   * Binds a text [value] to the specified [index] in the prepared statement.
   *
   * @param index Index.
   * @param value Text.
   */
  public fun bindText(index: Int, value: String)

  /**
   * Binds a blob [value] to the specified index in the prepared statement.
   *
   * @param index Index.
   * @param value Blob.
   */
  public fun bindBlob(index: Int, value: ByteArray)

  /**
   * Binds a "null" value to the specified [index] in the prepared statement.
   *
   * @param index Index.
   */
  public fun bindNull(index: Int)

  /**
   * Resets the prepared statement so that it can be re-executed.
   */
  public fun reset()

  /** Clears any existing bindings in the prepared statement. */
  public fun clearBindings()

  /**
   * Makes the next row of the result available.
   *
   * @return **true** when a row is available, **false** when done.
   */
  public fun step(): Boolean

  /**
   * Gets the current row value of 64-bit signed integer of the specified column [index]. Columns
   * are zero indexed.
   *
   * @param index Column index.
   */
  public fun getLong(index: Int): Long

  /**
   * Gets the current row value of 64-bit double of the specified column [index]. Columns are zero
   * indexed.
   *
   * @param index Column index.
   */
  public fun getDouble(index: Int): Double

  /**
   * Gets the current row value of 32-bit float of the specified column [index]. Columns are zero
   * indexed.
   *
   * @param index Column index.
   */
  public fun getFloat(index: Int): Float = getDouble(index).toFloat()

  /**
   * Gets the current row value of the first column as a boolean.
   */
  public fun getBoolean(): Boolean = getLong(0) != 0L

  /**
   * Gets the current row value of 32-bit signed integer of the specified column [index]. Columns
   * are zero indexed.
   *
   * @param index Column index.
   */
  public fun getInt(index: Int): Int = getLong(index).toInt()

  /**
   * Gets the current row value of text of the specified column [index]. Columns are zero indexed.
   *
   * @param index Column index.
   */
  public fun getText(index: Int): String

  /**
   * Gets the current row value of blob of the specified column [index]. Columns are zero indexed.
   *
   * @param index Column index.
   */
  public fun getBlob(index: Int): ByteArray

  /**
   * Whether the current row value of the specified column [index] is **null**. Columns are zero
   * indexed.
   *
   * @param index Column index.
   */
  public fun isNull(index: Int): Boolean
}
