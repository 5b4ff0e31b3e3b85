/*
 * Shows the beneficiary's full name and household info before a document scan, and starts the
 * scanner. onCreateView builds the view model through the injected factory and copies the
 * navigation flow data into it. It then seeds the state from that data and renders content from
 * the collected modelState. The scan action passes the same flow data to the scanner screen
 * through the navigation directions.
 */
package pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.documentverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs

import javax.inject.Inject

import pl.velvenix.wfppit.main.BaseFragment

import di.ViewModelFactoryProvider

import verification.HTZINLIDocumentVerificationArgs
import verification.HTZINLIDocumentVerificationViewModel

import viewmodel.get
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.BackTopBar
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.ContentWrapper
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.beneficiary
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner.BrightTheme

class HTZINLIDocumentVerificationScreen :
    BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactoryProvider<HTZINLIDocumentVerificationViewModel>

    private lateinit var viewModel: HTZINLIDocumentVerificationViewModel

    private val navArgs by navArgs<HTZINLIDocumentVerificationArgs>()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            HTZINLIDocumentVerificationViewModel::class.java,
            NavHostFragment.findNavController(this),
            view
        )

        viewModel.flowData = navArgs.flowData

        // Seeds the state before composition starts, so the first frame already shows the name and
        // household text with loading off. This overwrites any earlier values the view model held
        // whenever the view is recreated.
        viewModel.setState(
            viewModel.currentState.copy(
                isLoading = false,
                beneficiaryFullName = viewModel.flowData.beneficiary.fullName,
                householdInfo = viewModel.flowData.beneficiary.formatHouseholdInfo()
            )
        )

        val composeView = ComposeView(requireContext())

        composeView.setContent {
            ContentWrapper(modifier = Modifier) {
                BrightTheme {
                    // Each emission of modelState recomposes content with the new state.
                    val state by viewModel.modelState.collectAsState()

                    content(state)
                }
            }
        }

        return composeView
    }

    @Composable
    fun content(
        state: DocumentVerificationState
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                BackTopBar(onBackClick = { findNavController().navigateUp() })
            },
            content = { innerPadding ->
                Box(modifier = Modifier.padding(innerPadding)) {
                DocumentVerificationContentView(beneficiaryFullName = state.beneficiaryFullName,
                    householdInfo = state.householdInfo,
                    isLoading = state.isLoading,
                    onSkipClick = { },
                    onScanClick = {
                        viewModel.navigate(
                            DocumentVerificationFragmentDirections.goToDocumentScanner2(
                                flowData = viewModel.flowData
                            )
                        )
                    })
                }
            }
        )
    }
}
