/*
 * Fills a view model's state from the navigation arguments (beneficiary code, full name and
 * household text) and draws that state in a Compose Scaffold whose top bar receives the state and
 * the fragment's back navigation. onCreateView must hand the arguments to the view model and set
 * the state before setContent, since Content reads getState when composing.
 */
package pl.velvenix.wfppit.ui.countries.bi.pridatia.welbevia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import collectorid.BICollectorIdMissingArgs as CollectorIdMissingArgs
import collectorid.BICollectorIdMissingState as CollectorIdMissingState
import collectorid.BICollectorIdMissingViewModel as CollectorIdMissingViewModel

import di.ViewModelFactoryProvider

import javax.inject.Inject

import pl.velvenix.wfppit.main.BaseFragment

class BIWelbeViaScreen: BaseFragment() {
    /**
     * Must be injected before onCreateView; being lateinit, an early read throws.
     */
    @Inject internal lateinit var viewModelFactory: ViewModelFactoryProvider<CollectorIdMissingViewModel>
    lateinit var viewModel: CollectorIdMissingViewModel
    private val navArgs: CollectorIdMissingArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so the same instance is returned while the fragment's
        // ViewModelStore lives.
        viewModel = ViewModelProvider(this, viewModelFactory)[CollectorIdMissingViewModel::class.java]
        val args = navArgs.args
        // The view model keeps its own reference to the arguments, assigned before any state is
        // built.
        viewModel.args = args
        val beneficiaryData = args.beneficiary
        // The code is upper-cased, e.g. "ab12" becomes "AB12"; householdInfo is "location -
        // projectName".
        viewModel.setState(
            viewModel.getState()
                .copy(isLoading = false)
                .copy(beneficiaryCode = beneficiaryData.code.uppercase())
                .copy(beneficiaryFullName = beneficiaryData.fullName)
                .copy(householdInfo = beneficiaryData.run {
                    "$location - $projectName"
                })
        )
        return ComposeView(requireContext()).apply {
            setContent {
                Content(viewModel.getState())
            }
        }
    }

    @Composable
    fun Content(state: CollectorIdMissingState) {
        // The top bar gets the current state plus a reference to the fragment's navigateBack, so
        // back handling stays in the fragment.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { Toolbar(state, ::navigateBack) }
        ) { paddingValues ->
            Modifier
                .verticalScroll(rememberScrollState())
                .padding(paddingValues)
                .padding(16.dp)
        }
    }

}
