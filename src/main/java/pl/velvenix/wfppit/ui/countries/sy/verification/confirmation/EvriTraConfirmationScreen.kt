/*
 * Builds the confirmation screen's state from its navigation arguments and the signed-in session,
 * then shows it with Compose. In onCreateView, the view model is created from the injected factory
 * and the nav controller. A chain of copies then turns loading off and fills in the owner label,
 * the document number, the card-or-document number, the status, the distribution site and the
 * navigate flag. The finished state is written once to viewModel.value before the ComposeView is
 * returned. Content reads that state and passes it, with the view model, to the top bar and body
 * composables.
 */
package pl.velvenix.wfppit.ui.countries.sy.verification.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import confirmation.SYVerificationConfirmationScreenArgs
import confirmation.SYVerificationConfirmationState
import confirmation.SYVerificationConfirmationViewModel
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.mvvm.createViewModel
import androidx.navigation.NavArgsLazy as ArgsLazy
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController as navControllerOf
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType

class EvriTraConfirmationScreen : BaseFragment() {

    /**
     * Lateinit and filled by injection; onCreateView reads it, so injection has to happen before
     * then or the access throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<SYVerificationConfirmationViewModel>

    lateinit var viewModel: SYVerificationConfirmationViewModel

    /**
     * Parsed lazily from the fragment's arguments bundle the first time it is read; a fragment
     * with no arguments throws IllegalStateException.
     */
    val args by ArgsLazy(SYVerificationConfirmationScreenArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val navController = navControllerOf(this)
        viewModel =
            createViewModel(
                ViewModelProvider(this, viewModelFactory),
                SYVerificationConfirmationViewModel::class.java,
                navController,
                view,
            )

        val config = args.flowData
        val verificationStatusType = config.status
        // The owner label is a string resource resolved through the view model's context, not a
        // value from the flow data.
        val cardOwner = viewModel.context.getString(R.string.identifier)
        val stateWithOwner =
            viewModel.value.run {
                copy(isLoading = false)
            }.run {
                copy(cardOwner = cardOwner)
            }
        // The document number is required: a null in the flow data throws here and aborts
        // onCreateView before any state is published.
        val stateWithDocument =
            stateWithOwner.run {
                copy(
                    documentNumber =
                        config.documentNumber
                            ?: throw Exception(
                                "documentNumber can not be null",
                            ),
                )
            }

        val stateWithStatus =
            stateWithDocument.run {
                // Only INCONCLUSIVE gets a placeholder when the number is missing; for example, a
                // null number with UNSUCCESSFUL stays null, while with INCONCLUSIVE it becomes
                // "-".
                copy(
                    cardOrDocumentNumber =
                        config.cardOrDocumentNumber
                            ?: if (verificationStatusType == VerificationStatusType.INCONCLUSIVE) {
                                "-"
                            } else {
                                null
                            },
                )
            }.run {
                copy(verificationStatusType = config.status)
            }

        // The distribution site shows the logged-in user's first and last name, separated by a
        // space; with no user it is null and shows nothing.
        val user = getCurrentUser(viewModel.sessionReader)
        // This is the only assignment of viewModel.value in this method, so the intermediate
        // copies above are never seen by the UI.
        viewModel.value =
            stateWithStatus.run {
                copy(distributionSite = user?.let { "${it.firstName} ${it.lastName}" })
            }.run {
                // The navigate option is shown only for UNSUCCESSFUL; SUCCESSFUL and INCONCLUSIVE
                // both give false.
                copy(
                    showNavigate =
                        verificationStatusType == VerificationStatusType.UNSUCCESSFUL,
                )
            }

        // The Compose view renders the state assigned just above, using the fragment's context.
        return ComposeView(requireContext()).apply {
            setContent {
                Content(viewModel.value)
            }
        }
    }

    /**
     * Lays out a Scaffold and gives the content composable the state, the Scaffold's inner padding
     * and the view model.
     */
    @Composable
    fun Content(state: SYVerificationConfirmationState) {
        Scaffold(
            topBar = {
                EvriTraConfirmationTopBar()
            },
            content = { paddingValues ->
                EvriTraConfirmationScreenContent(
                    state = state,
                    paddingValues = paddingValues,
                    viewModel = viewModel,
                )
            },
        )
    }
}
