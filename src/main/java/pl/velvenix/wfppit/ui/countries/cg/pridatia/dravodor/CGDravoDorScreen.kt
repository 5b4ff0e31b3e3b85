package pl.velvenix.wfppit.ui.countries.cg.pridatia.dravodor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import app.cardverification.CardVerificationContent
import app.ui.distribution.CardVerificationSuccessContent
import androidx.compose.foundation.lazy.LazyItemScope
import composeutils.Lowered
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import app.ui.witnessform.CGDravoDorViewState
import app.ui.witnessform.DravoDorScreenAction
import app.ui.witnessform.DravoDorScreenArgs
import app.ui.witnessform.WitnessFormViewModel
import app.witness.showWitnessFormSection
import javax.inject.Inject
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.setState
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pridatia.welbevia.ExitFlowTopBar
import pl.velvenix.wfppit.utils.DocumentHelper

/**
 * The Republic of Congo's scope card witness form, written from its view model, state, action and
 * args (app/ui/witnessform): a section a witness, Confirm keeps the witnesses in the flow data and
 * goes on to the card check; closing asks first (DravoDorScreenAction) and leaves for home.
 */
class CGDravoDorScreen : BaseFragment() {

    @Inject
    lateinit var documentHelper: DocumentHelper

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<WitnessFormViewModel>

    internal lateinit var viewModel: WitnessFormViewModel

    private val args by navArgs<DravoDorScreenArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), WitnessFormViewModel::class.java, findNavController(), view)
        if (!viewModel.isFlowDataInitialized) {
            viewModel.flowData = args.flowData
        }
        val documents = ArrayList(documentHelper.getAll().map { DropdownItem(it.id, getString(it.nameRes)) })
        val witnesses = viewModel.flowData.witnesses.ifEmpty { listOf(null) }
        viewModel.setState(viewModel.currentState().copy(
            witnessFormSections = witnesses.mapIndexed { index, witness -> viewModel.createWitnessSection(index, documents, witness) }))
        return ComposeView(requireContext()).apply {
            setContent { renderContent(viewModel.data.observeAsState(viewModel.value).value) }
        }
    }

    /** The content under the name simcards' ScreenContentLambda's case 4 restarts. */
    @Composable
    fun Content(state: CGDravoDorViewState) = renderContent(state)

    @Composable
    fun renderContent(state: CGDravoDorViewState) {
        // The form (CardVerificationContent's CG case): the sections, Confirm and the leave question.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { ExitFlowTopBar(stringResource(R.string.witnesses), DravoDorScreenAction(this, 1)) },
            content = Lowered.composable(CardVerificationContent(this, 9, state) as (PaddingValues, Composer, Int) -> Unit),
        )
    }
}

/** The form's list: a section a witness, then the footer (Cancel, which asks first, and Confirm). */
fun CGDravoDorScreen.witnessItems(state: CGDravoDorViewState): LazyListScope.() -> Unit = {
    items(state.witnessFormSections) { showWitnessFormSection(witnessSection = it) }
    item {
        Lowered.composable { scope: LazyItemScope, composer: Composer, changed: Int ->
            CardVerificationSuccessContent(1, this@witnessItems, state).witnessFormFooter(scope, composer, changed)
        }(this)
    }
}
