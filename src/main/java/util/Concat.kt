package util

/**
 * The three parts joined with no separator; a null part reads "null". BoxDao builds the box key of
 * a payment instrument with it (box id, tab and last office).
 */
fun concat3(first: String?, second: String?, third: String?) = "$first$second$third"
