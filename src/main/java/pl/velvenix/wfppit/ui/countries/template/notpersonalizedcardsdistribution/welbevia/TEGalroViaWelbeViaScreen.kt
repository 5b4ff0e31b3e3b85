/*
 * Shows the welbevia step of card distribution. onCreateView builds the view model and stores the
 * flow data from the navigation arguments on it. It then seeds the state with the collector's role
 * in upper case, the full name and the household info, and returns a ComposeView. Content wraps
 * everything in a Scaffold with a transparent, titleless top bar. It stacks two content
 * composables in a Box, and both receive the same view model.
 */
package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.welbevia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.q0_2
import androidx.navigation.fragment.navArgs

import welbevia.TEGalroViaWelbeViaArgs
import welbevia.TEGalroViaWelbeViaViewModel
import soltetia.template.TEGalroViaWelbeViaViewState

import component.ApiComponent

import app.injection2.ViewModelFactory

import javax.inject.Inject

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.components.NavigationIcon
import pl.velvenix.wfppit.ui.components.WFPTopAppBar
import pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection.DuplicateIdSelectionContent
import pl.velvenix.wfppit.ui.countries.ss.pridatia.cardverificationsuccess.CardVerificationSuccessContent

class TEGalroViaWelbeViaScreen : BaseFragment(){

    /**
     * Must be injected before onCreateView, since onCreateView passes it to the view model lookup.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TEGalroViaWelbeViaViewModel>

    lateinit var viewModel: TEGalroViaWelbeViaViewModel

    /**
     * The navArgs delegate reads and caches the fragment's arguments on first access.
     */
    private val viewModelDelegate by navArgs<TEGalroViaWelbeViaArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Obtains the view model bound to this screen's scope and view.
        viewModel = kotlin.jvm.internal.a_2.h(
            q0_2(this, viewModelFactory),
            TEGalroViaWelbeViaViewModel::class.java,
            ApiComponent.scopeHolder(this),
            view,
        )
        // Must run before updateState, because the state copy below reads viewModel.flowData
        // rather than the arguments directly.
        viewModel.flowData = viewModelDelegate.flowData
        viewModel.updateState(viewModel.currentState().copy(
            isLoading = false,
            beneficiaryRole = viewModel.flowData.collector.role.uppercase(),
            beneficiaryFullName = viewModel.flowData.collector.fullName,
            householdInfo = viewModel.flowData.collector.householdInfo,
        ))

        return ComposeView(requireContext()).apply {
            setContent {
                val viewState by viewModel.state.collectAsState()
                // Recomposes on each state emission through collectAsState.
                Content(
                    viewState = viewState,
                )
            }
        }
    }

    @Composable
    fun Content(
        viewState: TEGalroViaWelbeViaViewState,
    ) {
        // The Scaffold's inner padding is not applied to the Box, so the content starts under the
        // top bar's area.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                WFPTopAppBar(
                    standaloneMode = true,
                    navigationIcon = NavigationIcon.None,
                    title = "",
                    alpha = 0f,
                )
            },
        ) {
            // A Box lays its children over one another, so DuplicateIdSelectionContent is drawn on
            // top of CardVerificationSuccessContent.
            Box {
                CardVerificationSuccessContent(
                    viewModel = viewModel,
                    beneficiaryRole = viewState.beneficiaryRole,
                    beneficiaryDescription = viewState.beneficiaryFullName,
                    householdDescription = viewState.householdInfo,
                )
                // It gets the same name and household texts as the composable beneath it, so both
                // show the same collector.
                DuplicateIdSelectionContent(
                    beneficiaryFullName = viewState.beneficiaryFullName,
                    householdSizeInfo = viewState.householdInfo,
                    viewModel = viewModel,
                )
            }
        }
    }
}
