package dbutil

import androidx.sqlite.SQLiteStatement

/** The relation loaders' name for Room's column lookup on a prepared statement. */
object CursorUtil {
    fun getColumnIndexOrThrow(statement: SQLiteStatement, name: String): Int =
        androidx.room.util.getColumnIndexOrThrow(statement, name)
}
