package pl.velvenix.wfppit.ui.countries.zw.pridatia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The collector as Zimbabwe's screens show them (written from the collector-without-ID,
 * card verification and confirmation screens): a title, the name, the household, and the record
 * the card check lists (their ID, or the document shown in its place), and the bank-account
 * confirmation's financial service provider (its title and their number with it).
 */
@Parcelize
data class ZWPeldaDorData(
    val title: String,
    val name: String,
    val householdInfo: String,
    val id: String = "",
    val fullName: String = name,
    val householdId: String = "",
    val idNumber: String? = null,
    val idType: String? = null,
    val document: ZWWitnessFlowData? = null,
    val fspNumber: String? = null,
    val fspTitle: String? = null,
) : Parcelable
