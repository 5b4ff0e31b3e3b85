package pl.velvenix.wfppit.ui.sendreceiveflow.denycards

import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.common.customviews.BoxDetailsView

/**
 * The send-and-receive refusal of cards, written from its callers in the build, ScreenMembersInjector5's
 * case 17 and ScreenEventHandler's case 26: only the field the one sets and the views the other shows the
 * refusal in. No graph or direction leads to it, and its view model is declared nowhere (README).
 */
class SRFDenyCardsScreen : BaseFragment() {
    lateinit var session: SessionConfig

    var binding: Binding? = null

    /** The views ScreenEventHandler's case 26 shows the refusal in. */
    class Binding(
        val progressBar: ProgressBar,
        val boxDetails: BoxDetailsView,
        val cardsCountText: TextView,
        val typeText: TextView,
        val officeText: TextView,
        val dateText: TextView,
        val titleText: TextView,
        val confirmButton: MaterialButton,
        val cancelButton: MaterialButton,
        val commentInput: EditText,
    )
}
