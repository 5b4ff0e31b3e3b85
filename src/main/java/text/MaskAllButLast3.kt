package text

/**
 * The text with every character but the last three starred, e.g. "+221770000001" as
 * "**********001".
 */
fun String.maskAllButLast3(): String = "*".repeat((length - 3).coerceAtLeast(0)) + takeLast(3)
