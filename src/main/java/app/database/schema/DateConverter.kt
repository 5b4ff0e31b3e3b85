package app.database.schema

import androidx.room.TypeConverter
import java.util.Date
import kotlinx.serialization.json.Json
import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import pl.velvenix.wfppit.domain.model.PersonalDocument

/**
 * Room type converters of both databases: dates are stored as epoch milliseconds, allowance and
 * personal-document and barcode lists as JSON text. A null column stays null.
 */
class DateConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

        @TypeConverter
        @JvmStatic
        fun dateToTimestamp(date: Date?): Long? = date?.time

        @TypeConverter
        @JvmStatic
        fun allowancesToString(allowances: List<DisbursementAllowance>): String = Json.encodeToString(allowances)

        @TypeConverter
        @JvmStatic
        fun allowancesFromString(value: String?): List<DisbursementAllowance> =
            value?.let { Json.decodeFromString<List<DisbursementAllowance>>(it) } ?: emptyList()

        @TypeConverter
        @JvmStatic
        fun stringToList(value: String?): List<PersonalDocument> =
            value?.let { Json.decodeFromString<List<PersonalDocument>>(it) } ?: emptyList()

        @TypeConverter
        @JvmStatic
        fun listToString(documents: List<PersonalDocument>): String = Json.encodeToString(documents)

        @TypeConverter
        @JvmStatic
        fun barcodesToString(barcodes: List<String>): String = Json.encodeToString(barcodes)

        @TypeConverter
        @JvmStatic
        fun barcodesFromString(value: String?): List<String> =
            value?.let { Json.decodeFromString<List<String>>(it) } ?: emptyList()
    }
}
