package ssmethod

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R

/**
 * South Sudan's verification method's way on by name (SSVerificationMethodScreen): the search over
 * the site's beneficiaries.
 */
class SSVerificationMethodDirections private constructor() {
    class ShowNextScreen : NavDirections by ActionOnlyNavDirections(R.id.showSearchByNameScreen)
}
