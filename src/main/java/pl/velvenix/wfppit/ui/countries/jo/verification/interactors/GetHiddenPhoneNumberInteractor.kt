package pl.velvenix.wfppit.ui.countries.jo.verification.interactors

/**
 * The phone number shown with all but its last four digits hidden (the member the SIM card screens
 * call).
 */
class GetHiddenPhoneNumberInteractor {
    fun maskAllButLastFour(input: String): String {
        val plain = input.filterNot { it.isWhitespace() }
        return plain.takeLast(4).padStart(plain.length, '*')
    }
}
