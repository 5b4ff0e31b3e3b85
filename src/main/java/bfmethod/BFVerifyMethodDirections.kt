package bfmethod

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R

/**
 * Burkina Faso's verification method's way on by name (StartingScreenClickHandler's case 12): the
 * search over the site's beneficiaries.
 */
class BFVerifyMethodDirections private constructor() {
    class ShowNextScreen : NavDirections by ActionOnlyNavDirections(R.id.showSearchByNameScreen)
}
