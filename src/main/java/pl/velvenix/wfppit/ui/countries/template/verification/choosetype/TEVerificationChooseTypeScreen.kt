/*
 * Hosts a Compose screen with a heading and three rows, each sending a NavigationEvent with its
 * own destination id through the view model's navigator. onCreateView must create the view model
 * before setting the content, since the click lambdas read viewModel.navigator. The screen keeps
 * no state of its own and observes nothing from the view model.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.choosetype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import app.navigation.NavigationEvent
import app.ui.components.ActionRow
import app.verification.chooseType.VerificationChooseTypeViewModel
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import theme.SpacingLocal
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.RectangleShape
import pl.velvenix.wfppit.session.getLocalizedString
import theme.ColorsLocal
import theme.ShapesLocal
import theme.heading
import theme.spacing4
import theme.spacing5

/**
 * Where the Template country's verification starts: what is verified, scope cards, bank cards or
 * SIM cards, each its own flow.
 */
class TEVerificationChooseTypeScreen : BaseFragment() {

    /**
     * Must be injected before onCreateView, which reads it to build the view model; as lateinit it
     * throws if read earlier.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<VerificationChooseTypeViewModel>

    /**
     * Set in onCreateView; this screen uses only its navigator.
     */
    lateinit var viewModel: VerificationChooseTypeViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), VerificationChooseTypeViewModel::class.java,
            findNavController(), container)
        return ComposeView(requireContext()).apply {
            setContent { renderContent() }
        }
    }

    @Composable
    fun renderContent() {
        // The background is drawn before the Scaffold padding is applied, so white fills the whole
        // area while the content stays inside the insets.
        Scaffold(modifier = Modifier.fillMaxSize()) { padding ->
            // The content of this screen (the lowered verification method content's case 2; its rows' clicks open
            // each flow).
            Column(modifier = Modifier.fillMaxSize().background(color = ColorsLocal.current.white, shape = RectangleShape).padding(padding)) {
                // The same spacing5 value sets both side insets and the gap between children, so
                // the heading and the rows sit spacing5 apart.
                Column(
                    modifier = Modifier.padding(start = SpacingLocal.current.spacing5, end = SpacingLocal.current.spacing5),
                    verticalArrangement = Arrangement.spacedBy(SpacingLocal.current.spacing5),
                ) {
                    // The bottom padding uses x2 from the same spacing set, so the heading's gap
                    // to the first row is spacing5 plus x2.
                    Text(getLocalizedString(R.string.what_would_you_like_to_verify), modifier = Modifier.padding(top = SpacingLocal.current.spacing4,
                        bottom = SpacingLocal.current.x2), style = ShapesLocal.current.heading)
                    // The quantity passed to the plural lookup is fixed at 2 for all three rows.
                    ActionRow(null, R.drawable.scope_cards_icon, pluralStringResource(R.plurals.scopecards, 2)) {
                        // Each click navigates at once with a fixed destination id.
                        viewModel.navigator.navigate(NavigationEvent(R.id.showScopecardsVerificationFlow))
                    }
                    ActionRow(null, R.drawable.credit_cards_icon, pluralStringResource(R.plurals.bank_cards, 2)) {
                        viewModel.navigator.navigate(NavigationEvent(R.id.showBankCardsVerificationFlow))
                    }
                    ActionRow(null, R.drawable.sim_cards_icon, pluralStringResource(R.plurals.sim_cards, 2)) {
                        viewModel.navigator.navigate(NavigationEvent(R.id.showSimcardsVerificationFlow))
                    }
                }
            }
        }
    }
}
