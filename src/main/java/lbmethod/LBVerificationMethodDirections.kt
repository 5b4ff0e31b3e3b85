package lbmethod

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R

/**
 * Lebanon's verification method's way on by name (StartingScreenClickHandler's case 20): the search
 * over the site's beneficiaries.
 */
class LBVerificationMethodDirections private constructor() {
    class ShowNextScreen : NavDirections by ActionOnlyNavDirections(R.id.showSearchByNameScreen)
}
