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
 * The send-and-receive refusal of cards, with only what its callers use:
 * ScreenMembersInjector5's case 17 (the field it sets), TDScopecardsClickListener2's case 10 (the view
 * model whose navigator it takes back) and ScreenEventHandler's case 26 (the views it shows the refusal in).
 * No graph or direction leads to it, and it has no view model of its own.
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
