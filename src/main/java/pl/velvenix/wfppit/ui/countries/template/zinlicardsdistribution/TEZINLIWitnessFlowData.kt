package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A witness of the distribution, as the witness form takes it.
 */
@Parcelize
data class TEZINLIWitnessFlowData(
    val documentType: String,
    val documentNumber: String,
    val firstName: String,
    val lastName: String,
) : Parcelable
