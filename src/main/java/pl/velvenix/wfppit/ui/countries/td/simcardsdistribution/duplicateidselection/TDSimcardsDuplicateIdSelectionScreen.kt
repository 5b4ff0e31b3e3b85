/*
 * A fragment that hosts a Compose list of the beneficiaries who arrive in its navigation arguments
 * and hands the one tapped to the view model's select. onCreateView first builds the view model
 * from the injected factory and only then sets the content, so viewModelFactory must be assigned
 * before the view is created. Content takes its rows from the arguments, not from the state passed
 * to it.
 */
package pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.duplicateidselection

import androidx.compose.runtime.Composable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import app.ui.DisplayText
import app.ui.ListItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R

/**
 * The beneficiaries of the site who share the ID document number scanned: the one picked collects.
 */
class TDSimcardsDuplicateIdSelectionScreen : BaseFragment() {

    /**
     * Lateinit: reading it before injection assigns it throws UninitializedPropertyAccessException
     * in onCreateView.
     */
    lateinit var viewModelFactory: ViewModelFactory<TDSimcardsDuplicateIdSelectionViewModel>

    lateinit var viewModel: TDSimcardsDuplicateIdSelectionViewModel

    private val args: TDSimcardsDuplicateIdSelectionScreenArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // ViewModelProvider is scoped to this fragment, so a recreated view gets back the same
        // view model instance.
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), TDSimcardsDuplicateIdSelectionViewModel::class.java,
            findNavController(), container)
        return ComposeView(requireContext()).apply {
            // Only an empty default state is passed, and Content shows the argument list whatever
            // the state holds.
            setContent { Content(DuplicateIdSelectionState()) }
        }
    }

    /**
     * What the screen draws, under the name the rw ScreenContentLambda's case 6 recomposes: the beneficiaries
     * its arguments bring.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(state: DuplicateIdSelectionState) {
        // An empty list draws the bar over an empty column.
        val beneficiaries = args.chadSimcardsDistributionCollectorFlowData.beneficiaries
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
            LazyColumn(Modifier.padding(padding).padding(16.dp)) {
                // Each row shows the role upper-cased, the full name and householdInfo; with
                // realHouseholdId null and householdId "H1", the bottom text is "H1".
                items(beneficiaries) { beneficiary ->
                    ListItem(
                        modifier = Modifier.padding(bottom = 8.dp),
                        topText = beneficiary.role.uppercase(),
                        text = DisplayText.SimpleText(beneficiary.fullName),
                        bottomText = beneficiary.householdInfo,
                        onClick = { viewModel.select(beneficiary) },
                    )
                }
            }
        }
    }
}
