package strings

/**
 * Joins the parts of a displayed name.
 */
object StringConcat {
    /**
     * The three parts joined, without the spaces a missing first or last part leaves at either end.
     */
    @JvmStatic
    fun concatTrimmed(first: String, separator: String, last: String): String = (first + separator + last).trim()
}
