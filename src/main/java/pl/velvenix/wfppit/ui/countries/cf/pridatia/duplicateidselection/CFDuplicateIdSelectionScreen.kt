/*
 * Builds the duplicate-ID choice once per view. The collectorFlowData argument goes to the view
 * model and is mapped into a fixed CFDuplicateIdSelectionState that Content draws. A pick comes
 * back through selectBeneficiary, which runs the view model's suspend lookup; the view model then
 * navigates on or shows why there is no card.
 */
package pl.velvenix.wfppit.ui.countries.cf.pridatia.duplicateidselection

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
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import app.cardverification.CFDuplicateIdSelectionContent
import app.ui.SimpleListItemData
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cf.pridatia.CFPridaTiaCollectorFlowData

/**
 * The site's beneficiaries who hold the ID read: the one picked collects, if their household's card
 * is waiting for them (CFDuplicateIdSelectionContent draws them under the top bar).
 */
class CFDuplicateIdSelectionScreen : BaseFragment() {
    /**
     * Must be assigned before onCreateView, which reads it to build the view model.
     */
    lateinit var viewModelFactory: ViewModelFactory<CFDuplicateIdSelectionViewModel>
    lateinit var viewModel: CFDuplicateIdSelectionViewModel

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is created first so that its collectorFlowData is set before any row can
        // be picked.
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), CFDuplicateIdSelectionViewModel::class.java,
            findNavController(), container)
        // requireArguments throws without a bundle and !! throws without the key, so the screen
        // cannot open without the collector's flow data.
        @Suppress("DEPRECATION")
        val collectorFlowData = requireArguments().getParcelable<CFPridaTiaCollectorFlowData>("collectorFlowData")!!
        // The view model's selectBeneficiary reads this lateinit, so it must be set before any
        // pick.
        viewModel.collectorFlowData = collectorFlowData
        // The state is built once and not observed. Each row keeps the beneficiary's id as its
        // key, which the view model later matches with first { it.id == id }. The row's last line
        // shows realHouseholdId, for example "H-12 - North", while the card lookup uses
        // householdId.
        val state = CFDuplicateIdSelectionState(collectorFlowData.inputIdentifier, collectorFlowData.multipleBeneficiaries.map {
            SimpleListItemData(it.id, it.name, null, "${it.realHouseholdId} - ${it.householdName}")
        })
        return ComposeView(requireContext()).apply { setContent { Content(state) } }
    }

    /** What it draws, under the name simcards' ScreenContentLambda's case 23 restarts. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(state: CFDuplicateIdSelectionState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.select_beneficiary)) },
                    navigationIcon = {
                        TextButton(onClick = { viewModel.navigator.goBack() }) { Text(stringResource(R.string.back)) }
                    },
                )
            },
        ) { padding ->
            Box(Modifier.padding(padding)) { CFDuplicateIdSelectionContent(state, this@CFDuplicateIdSelectionScreen) }
        }
    }

    fun selectBeneficiary(cardId: String) {
        // The lookup runs in the view's lifecycle scope, so it is cancelled if the view is
        // destroyed mid-lookup. An id missing from the list makes the view model's first throw
        // NoSuchElementException.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.selectBeneficiary(cardId) }
    }
}
