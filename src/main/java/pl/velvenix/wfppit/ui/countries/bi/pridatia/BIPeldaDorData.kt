package pl.velvenix.wfppit.ui.countries.bi.pridatia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A BI beneficiary as the flow's screens show it: the code, the full name, where they are registered,
 * their document's country and their household; on the household's choice, their names, date of
 * birth, ID and card; on the card's check and the duplicate-ID choice, their gender and ID document's type.
 */
@Parcelize
data class BIPeldaDorData(
    val code: String,
    val fullName: String,
    val location: String,
    val projectName: String,
    val documentCountry: String,
    val householdId: String,
    val householdName: String,
    val id: String = code,
    val firstName: String = "",
    val lastName: String = fullName,
    val dateOfBirth: String = "",
    val idSearchedInSystem: String = "",
    val idNumber: String? = null,
    val idCountry: String? = null,
    val paymentInstrumentId: String = "",
    val gender: String = "",
    val documentType: String? = null,
) : Parcelable
