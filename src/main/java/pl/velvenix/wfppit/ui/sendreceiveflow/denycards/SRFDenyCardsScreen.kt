package pl.velvenix.wfppit.ui.sendreceiveflow.denycards

import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.common.customviews.BoxDetailsView

/**
 * The send-and-receive refusal of cards, written from its callers in the build,
 * ScreenMembersInjector5's case 17 (only the field it sets), TDScopecardsClickListener2's case 10 (the view
 * model whose navigator it takes back) and ScreenEventHandler's case 26 (the views it shows the refusal in).
 * No graph or direction leads to it, and its view model is declared nowhere (README).
 */
class SRFDenyCardsScreen : BaseFragment() {
    lateinit var session: SessionConfig
    lateinit var viewModel: BaseViewModel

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
