/*
 * Shows a list of beneficiaries from a collector flow passed in as a navigation argument, so the
 * user can pick one of them. The fragment reads the argument, stores it on the view model, turns
 * each beneficiary into a row sorted by full name, and writes those rows into the view model's
 * state before it builds any UI. The Compose content observes the view model's `data`, and its
 * first frame uses the current `value`. Tapping a row sends that row's id back to
 * `onBeneficiarySelection`, which does the lookup and the navigation.
 */
package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.duplicateidselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import app.ui.DisplayText
import app.ui.ListItem
import app.ui.SimpleListItemData
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import pl.velvenix.wfppit.mvvm.createViewModel
import androidx.compose.runtime.livedata.observeAsState

class TEZINLIDuplicateIdSelectionScreen : BaseFragment() {

    /**
     * Must be set before `onCreateView` runs, because reading a `lateinit` property that has not
     * been set throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TEZINLIDuplicateIdSelectionViewModel>

    /**
     * Set in `onCreateView`, and read later by the row click handlers in `Content`, so the UI must
     * not be built before the assignment.
     */
    lateinit var viewModel: TEZINLIDuplicateIdSelectionViewModel

    /**
     * Built lazily from the fragment's arguments on first access, through `fromBundle`, so a
     * missing or null flow argument fails here.
     */
    private val navArgs by navArgs<TEZINLIDuplicateIdSelectionScreenArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // View model obtained through the factory, bound to this screen's nav controller and container
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            TEZINLIDuplicateIdSelectionViewModel::class.java,
            findNavController(),
            container
        )
        // The flow data has to be stored on the view model before any row can be tapped, because
        // the selection handler searches this same list by id.
        with(viewModel) {
            pridaTiaCollectorFlowData = navArgs.tezinliPridaTiaCollectorFlowData
            // `sortedBy` is stable, so with the names "Zoe", "Adam" and "Adam" the two "Adam" rows
            // come first and keep their original order. Each row keeps the beneficiary id, so
            // sorting does not break the lookup on click.
            val beneficiaries = pridaTiaCollectorFlowData.beneficiary
                .sortedBy { bf -> bf.fullName }
                .map { bf ->
                    SimpleListItemData(
                        id = bf.id,
                        topText = bf.fullName,
                        middleText = bf.householdInfo(),
                        bottomText = ""
                    )
                }
            // The three chained copies have the same effect as one copy. This runs on every view
            // creation, so coming back to the screen rebuilds the rows from the arguments.
            value = value.copy(isLoading = false)
                .copy(personalId = pridaTiaCollectorFlowData.personalId)
                .copy(beneficiaries = beneficiaries)
        }

        // The returned view hosts the Compose UI directly instead of an inflated layout.
        return ComposeView(requireContext()).apply {
            setContent {
                // Passing the current value as the initial state lets the first frame show the
                // rows built above, even before `data` has emitted.
                Content(viewModel.data.observeAsState(viewModel.value).value)
            }
        }
    }

    /**
     * The opt-in is needed for `TopAppBar`, and the back arrow only navigates up without touching
     * the view model.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(state: TEZINLIDuplicateIdSelectionViewState) =
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = { Text(text = stringResource(R.string.title_choose_beneficiary)) },
                    navigationIcon = {
                        IconButton(onClick = { findNavController().navigateUp() }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                )
            }
        ) {
            // Applying the scaffold's inner padding keeps the first rows from being drawn under
            // the top bar.
            LazyColumn(
                Modifier.padding(it),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each row's id is the beneficiary id, and the view model resolves it against the
                // flow data.
                items(state.beneficiaries) { item ->
                    ListItem(
                        topText = item.topText,
                        text = DisplayText.SimpleText(item.middleText),
                        bottomText = item.bottomText,
                        onClick = { viewModel.onBeneficiarySelection(item.id) }
                    )
                }
            }
        }

}
