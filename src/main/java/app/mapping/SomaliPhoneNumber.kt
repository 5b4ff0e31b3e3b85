package app.mapping

/**
 * A Somali phone number as the verifier may show it: its last four digits, the others starred
 * (spaces dropped).
 */
fun maskSomaliPhoneNumber(phoneNumber: String): String {
    val digits = phoneNumber.filterNot { it.isWhitespace() }
    return digits.takeLast(4).padStart(digits.length, '*')
}
