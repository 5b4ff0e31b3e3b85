package sqlite

/**
 * A connection to a database.
 */
public interface Connection {
  /**
   * Whether the connection is read-only. Defaults to `false`.
   */
  public val isReadOnly: Boolean
    get() = false

  /**
   * Prepares the given SQL.
   *
   * @param sql SQL statement to prepare.
   */
  public fun prepare(sql: String): Statement
}
