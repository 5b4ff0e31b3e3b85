package pl.velvenix.wfppit.ui.countries.zw.pridatia.cardverification

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import pl.velvenix.wfppit.R

/**
 * The confirm buttons of Zimbabwe's screens, one listener told apart by number (written from its
 * caller): 3, the bank-account confirmation, ends the flow on the launching screen, as the card
 * confirmation's OK does.
 */
class ConfirmButtonClickListener(private val button: Int, private val screen: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (button == 3) screen.findNavController().navigate(R.id.homeScreen)
    }
}
