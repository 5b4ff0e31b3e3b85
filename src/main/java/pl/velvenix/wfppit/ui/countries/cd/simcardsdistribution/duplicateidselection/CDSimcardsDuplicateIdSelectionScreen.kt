/*
 * Lists the beneficiaries that one ID read matched, under a top bar with a back button, and hands
 * the one tapped to the view model. onCreateView builds the view model, starts it with the
 * collector flow data from the fragment arguments, and then composes Content from the state that
 * start produced. The list content calls this fragment's selectBeneficiary, which passes the id on
 * to the view model; back leaves through the view model's navigator.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.duplicateidselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import app.cardverification.CDDuplicateIdSelectionContent
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.CDSimcardsDistributionCollectorFlowData

/**
 * The site's beneficiaries who hold the ID read: the one picked collects
 * (CDDuplicateIdSelectionContent draws them under the top bar).
 */
class CDSimcardsDuplicateIdSelectionScreen : BaseFragment() {
    /**
     * Must be set before onCreateView runs, or reading it throws.
     */
    lateinit var viewModelFactory: ViewModelFactory<DuplicateIdSelectionViewModel>
    /**
     * Assigned in onCreateView; Content and selectBeneficiary must not run before that.
     */
    lateinit var viewModel: DuplicateIdSelectionViewModel

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model gets this fragment's nav controller, so its navigator moves within this
        // fragment's graph.
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), DuplicateIdSelectionViewModel::class.java,
            findNavController(), container)
        // start must run before the state is read below. If the argument is missing or of another
        // type, the cast throws.
        viewModel.start(requireArguments().getSerializable("cdSimcardsDistributionCollectorFlowData") as CDSimcardsDistributionCollectorFlowData)
        // The state is read once, after start has filled the list and the personal ID, and Content
        // is drawn from this snapshot.
        val state = viewModel.value
        return ComposeView(requireContext()).apply { setContent { Content(state) } }
    }

    /** What it draws, under the name simcards' ScreenContentLambda's case 21 restarts. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(state: CDSimcardsDuplicateIdSelectionViewState) {
        // The padding the Scaffold gives keeps the list below the top bar.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.select_beneficiary)) },
                    navigationIcon = {
                        TextButton(onClick = { viewModel.navigator.navigateBack() }) { Text(stringResource(R.string.back)) }
                    },
                )
            },
        ) { padding ->
            Box(Modifier.padding(padding)) { CDDuplicateIdSelectionContent(state, this@CDSimcardsDuplicateIdSelectionScreen) }
        }
    }

    /**
     * The id is the one given to each list row, that is, the beneficiary's id.
     */
    fun selectBeneficiary(cardId: String) = viewModel.selectBeneficiary(cardId)
}
