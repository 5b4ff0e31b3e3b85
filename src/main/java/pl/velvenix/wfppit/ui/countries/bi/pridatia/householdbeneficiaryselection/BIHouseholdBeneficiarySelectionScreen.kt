/*
 * Shows a household's beneficiaries as a tappable list and hands each tap to the view model. On
 * view creation the fragment gets its view model from the injected factory, copies the navigation
 * argument into it, builds sorted display items and pushes them into the view state. The Compose
 * content then redraws from that state flow. Each tap calls onBeneficiarySelection with the tapped
 * item's id.
 */
package pl.velvenix.wfppit.ui.countries.bi.pridatia.householdbeneficiaryselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import javax.inject.Inject

import components.BeneficiaryItem
import components.BeneficiaryListItem
import components.DisplayText

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R

import di.ViewModelFactoryProvider

class BIHouseholdBeneficiarySelectionScreen : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactoryProvider<BIHouseholdBeneficiarySelectionViewModel>

    lateinit var viewModel: BIHouseholdBeneficiarySelectionViewModel

    private val navArgs by navArgs<BIHouseholdBeneficiarySelectionArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This must run before initArgs, which writes into this view model. Because the view model
        // is fetched from the fragment-scoped provider, the same instance is returned when the
        // view is recreated.
        viewModel = ViewModelProvider(this, viewModelFactory)[BIHouseholdBeneficiarySelectionViewModel::class.java]
        initArgs()
        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsState re-runs renderContent each time the view state emits a new value.
                renderContent(viewModel.viewState.collectAsState().value)
            }
        }
    }

    /**
     * This runs on every view creation, so the list and household id are rebuilt from the
     * navigation argument and replace whatever the state already held.
     */
    private fun initArgs() {
        viewModel.pridaTiaCollectorFlowData = navArgs.data
        // Items are sorted by last name before mapping. The item's lastName field holds the first
        // name and last name joined by " - ", and its id is what a tap later passes back to the
        // view model.
        val beneficiaryItems = viewModel.pridaTiaCollectorFlowData.beneficiaries
            .sortedBy { it.lastName }
            .map {
                BeneficiaryItem(
                    id = it.id,
                    lastName = "${it.firstName} - ${it.lastName}",
                    dob = it.dateOfBirth,
                    idData = buildString {
                        append(it.idSearchedInSystem)
                        append(" - ")
                        val idAvailableInTheSystem = viewModel.stringResources.run {
                            if (
                                it.idNumber?.isNotBlank() == true
                                && it.idCountry?.isNotBlank() == true
                            ) {
                                getString(R.string.id_available_in_the_system)
                            } else {
                                getString(R.string.no_id_in_the_system)
                            }
                        }
                        append(idAvailableInTheSystem)
                    }.uppercase(),
                )
            }
        // Clearing the loading flag and setting the household id and items happen in one setState
        // call, so the screen receives all three together.
        val viewState = viewModel.currentState.copy(isLoading = false)
        viewModel.setState(
            viewState
                .copy(householdId = viewModel.pridaTiaCollectorFlowData.householdId)
                .copy(beneficiaryItems = beneficiaryItems)
        )
    }

    @Composable
    fun renderContent(viewState: BIHouseholdBeneficiarySelectionViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopBar()
            }
        ) { innerPadding ->
            Surface(
                modifier = Modifier.fillMaxSize().padding(innerPadding),
            ) {
                Column {
                    Text(text = stringResource(id = R.string.choose_beneficiary).uppercase())
                    LazyColumn() {
                        // Each row's click passes the item's id, which onBeneficiarySelection uses
                        // to find the beneficiary again in the flow data.
                        items(viewState.beneficiaryItems) { beneficiary ->
                            BeneficiaryListItem(
                                lastName = beneficiary.lastName,
                                dob = DisplayText.Raw(beneficiary.dob),
                                idData = beneficiary.idData,
                                onClick = {
                                    viewModel.onBeneficiarySelection(beneficiary.id)
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}
