package pl.velvenix.wfppit.ui.countries.zw.pridatia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The collector as Zimbabwe's screens show them (written from the collector-without-ID and
 * confirmation screens): a title, the name and the household.
 */
@Parcelize
data class ZWPeldaDorData(
    val title: String,
    val name: String,
    val householdInfo: String,
) : Parcelable
