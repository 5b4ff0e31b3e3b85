/*
 * Carries a household's members between screens as one Bundle entry under the key "beneficiaries",
 * written by toBundle and read back by fromBundle.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.domain.model.DisbursementBeneficiary

/**
 * The household's members a choice of collector lists, under beneficiaries, in the transaction's order.
 */
data class ChooseCollectorArgs(val beneficiaries: List<DisbursementBeneficiary>) : NavArgs {
    fun toBundle() = Bundle().apply { putParcelableArrayList("beneficiaries", ArrayList(beneficiaries)) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseCollectorArgs {
            // This is set so the Parcelable members unparcel with the app's classes; the !! below
            // throws when the key is missing.
            bundle.classLoader = ChooseCollectorArgs::class.java.classLoader
            return ChooseCollectorArgs(bundle.getParcelableArrayList<DisbursementBeneficiary>("beneficiaries")!!)
        }
    }
}
