package strings

/**
 * Joins the parts of a displayed name. The first commit names this helper as strings.StringConcat,
 * strings.concatTrimmed and textutils.concatTrimmed; its callers are pointed here.
 */
object StringConcat {
    /**
     * The three parts joined, without the spaces a missing first or last part leaves at either end.
     */
    @JvmStatic
    fun concatTrimmed(first: String, separator: String, last: String): String = (first + separator + last).trim()
}
