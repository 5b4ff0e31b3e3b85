package formatting

/**
 * The date patterns beneficiaries' dates are kept in.
 */
object DateFormats {
    /** A day, as dates of birth are stored: 1990-02-15. */
    const val DATE_FORMAT = "yyyy-MM-dd"
}
