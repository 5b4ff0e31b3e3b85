package pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.editnumber

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The card whose number is edited and the number it has.
 */
data class MZPhoneNumberUpdateEditState(
    override val isLoading: Boolean = false,
    val cardBarcode: String? = null,
    val phoneNumber: String? = null,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
