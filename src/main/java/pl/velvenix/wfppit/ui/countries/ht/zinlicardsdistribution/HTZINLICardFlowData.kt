package pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The card read for the collector: its id on the device and its barcode.
 */
@Parcelize
data class HTZINLICardFlowData(val id: String, val barcode: String) : Parcelable
