package gtmethod

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R

/**
 * Guatemala's verification method's way on by name: the search over the site's beneficiaries.
 */
class GTVerificationMethodDirections private constructor() {
    class ShowNextScreen : NavDirections by ActionOnlyNavDirections(R.id.showSearchByNameScreen)
}
