package schemautil;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Schema-check helper of the open delegates: adds a table's last column to its column map and
 * starts the table's foreign-key set, sized for the keys that follow.
 */
public final class ColumnSetFactory {
    private ColumnSetFactory() {
    }

    public static HashSet<TableInfo.ForeignKey> putColumnAndCreateSet(final HashMap<String, TableInfo.Column> columns,
            final String name, final TableInfo.Column column, final int foreignKeyCount) {
        columns.put(name, column);
        return new HashSet<>(foreignKeyCount);
    }
}
