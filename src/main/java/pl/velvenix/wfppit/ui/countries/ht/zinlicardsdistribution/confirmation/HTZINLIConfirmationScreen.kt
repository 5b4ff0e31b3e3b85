/*
 * Final screen of the card distribution flow. The fragment takes the beneficiary from the
 * navigation arguments and writes their name and household information into the view model state,
 * along with the logged-in user's name. It then renders that state with Compose. onCreateView must
 * obtain the view model before touching its state. The state is fully set before the ComposeView
 * is returned, so the first composition already reads the filled values. Pressing OK closes the
 * hosting activity.
 */
package pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import buttons.AppTextButton

import confirmation.HTZINLIConfirmationArgs
import confirmation.HTZINLIConfirmationState
import confirmation.HTZINLIConfirmationViewModel

import di.ViewModelFactoryProvider

import headers.HeaderSubtitle
import app.content.HeaderTitle

import java.util.Locale

import javax.inject.Inject

import labels.LabeledValue

import pl.velvenix.wfppit.session.localizedString
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R

import theme.LocalColors
import theme.LocalSpacing
import theme.background
import theme.big
import theme.medium
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.beneficiary

import viewmodel.obtainViewModel

class HTZINLIConfirmationScreen : BaseFragment() {

    /**
     * Passed to ViewModelProvider in onCreateView, so it must be injected before then; like the
     * lateinit viewModel below, reading it earlier throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactoryProvider<HTZINLIConfirmationViewModel>
    lateinit var viewModel: HTZINLIConfirmationViewModel
    /**
     * The navArgs delegate parses the fragment's arguments Bundle lazily on first access, here
     * inside onCreateView.
     */
    val args by navArgs<HTZINLIConfirmationArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewModel = obtainViewModel(
            ViewModelProvider(this, viewModelFactory),
            HTZINLIConfirmationViewModel::class.java,
            findNavController(),
            view,
        )
        val beneficiary = args.data.beneficiary
        // Each copy replaces one field: loading is cleared and the beneficiary fields come from
        // the arguments, while any other field keeps what the view model already held.
        val state = viewModel.currentState()
            .copy(isLoading = false)
            .copy(beneficiaryFullName = beneficiary.fullName)
            .copy(householdInfo = beneficiary.householdInfo())
        // The logged-in user is shown as the distributor
        val user = viewModel.userRepository.loggedUser().value
        // With no logged-in user, distributorName stays null and Content hides the whole
        // distributor section; otherwise first and last name are joined with a single space.
        viewModel.setState(state.copy(distributorName = user?.let { "${it.firstName} ${it.lastName}" }))

        return ComposeView(requireContext()).apply {
            // The content reads currentState() when it composes, so it shows the values set just
            // above.
            setContent { Content(viewModel.currentState()) }
        }
    }

    @Composable
    fun Content(state: HTZINLIConfirmationState) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(LocalColors.current.background, RectangleShape),
        ) {
            HeaderTitle(text = localizedString(R.string.card_successfully_distributed))
            HeaderSubtitle(text = localizedString(R.string.collector))
            Column(
                modifier = Modifier.padding(horizontal = LocalSpacing.current.medium),
            ) {
                // Each labelled row is drawn only when its value is non-null. Titles are
                // uppercased with Locale.ROOT so the result does not change with the device
                // language.
                state.beneficiaryFullName?.let {
                    LabeledValue(
                        title = localizedString(R.string.name).uppercase(Locale.ROOT),
                        value = it,
                    )
                }
                state.householdInfo?.let {
                    LabeledValue(
                        title = localizedString(R.string.household_information).uppercase(Locale.ROOT),
                        value = it,
                    )
                }
            }

            // The distributor subtitle and its name row appear together or not at all, both keyed
            // on distributorName.
            state.distributorName?.let {
                HeaderSubtitle(text = localizedString(R.string.distributor))
                Column(
                    modifier = Modifier.padding(horizontal = LocalSpacing.current.medium),
                ) {
                    LabeledValue(
                        title = localizedString(R.string.name).uppercase(Locale.ROOT),
                        value = it,
                    )
                }
            }

            // Pushes the button to the bottom of the screen
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier
                    .padding(bottom = LocalSpacing.current.big)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppTextButton(
                    text = localizedString(R.string.ok_btn),
                    onClick = ::finish,
                )
            }
        }
    }

    /**
     * Closes the hosting activity instead of navigating back through the fragment back stack.
     */
    private fun finish() {
        requireActivity().finish()
    }
}
