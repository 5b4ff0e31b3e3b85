/*
 * Shows the beneficiary carried in the navigation arguments on a centred card and lets the
 * operator go back to the previous step. onCreateView obtains the view model and hands it the
 * whole argument data as withoutCardArgs. It then fills the state's name and household fields from
 * that data before building the ComposeView, so the first composition already has them. Content
 * lays out a Scaffold whose header back button and bottom OK button both call navigateUp. Neither
 * action moves forward in the navigation graph from here.
 */
package pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.welbevia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import buttons.AppTextButton

import welbevia.HTZINLIWelbeViaArgs
import welbevia.HTZINLIWelbeViaState
import welbevia.HTZINLIWelbeViaViewModel

import di.ViewModelFactoryProvider

import java.util.Locale

import javax.inject.Inject

import pl.velvenix.wfppit.session.localizedString
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.components.MainHeader
import pl.velvenix.wfppit.ui.components.MainHeaderDefaults

import theme.LocalSpacing
import theme.big
import theme.medium
import theme.small
import theme.spacing5
import theme.tiny
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.beneficiary

import viewmodel.obtainViewModel

class HTZINLIWelbeViaScreen : BaseFragment() {

    /**
     * Passed to ViewModelProvider in onCreateView, so it must be injected before then; like the
     * lateinit viewModel below, reading it earlier throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactoryProvider<HTZINLIWelbeViaViewModel>
    lateinit var viewModel: HTZINLIWelbeViaViewModel
    /**
     * The navArgs delegate parses the fragment's arguments Bundle lazily on first access, which
     * happens in onCreateView.
     */
    val args by navArgs<HTZINLIWelbeViaArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewModel = obtainViewModel(
            ViewModelProvider(this, viewModelFactory),
            HTZINLIWelbeViaViewModel::class.java,
            findNavController(),
            view,
        )
        val withoutCardArgs = args.data
        // The view model keeps the full flow data, while only the name and household text are
        // copied into the displayed state.
        viewModel.withoutCardArgs = withoutCardArgs
        // Shows the beneficiary from the flow data on this screen
        viewModel.setState(
            viewModel.currentState()
                .copy(isLoading = false)
                .copy(beneficiaryFullName = withoutCardArgs.beneficiary.fullName)
                .copy(householdInfo = withoutCardArgs.beneficiary.householdInfo()),
        )
        // The state is set before the ComposeView exists, so the content's first read of
        // currentState() already includes the beneficiary fields.
        return ComposeView(requireContext()).apply {
            setContent { Content(viewModel.currentState()) }
        }
    }

    @Composable
    fun Content(state: HTZINLIWelbeViaState) {
        // The Scaffold hands its inner padding to the content lambda. The outer Column applies it
        // so the card and button are not drawn under the header.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                MainHeader(state = MainHeaderDefaults(shouldShowBackButton = true, onBackButtonClick = { findNavController().navigateUp() }), title = { Text(text = localizedString(R.string.distribute_a_lidcard)) })
            },
            content = {
                Column(modifier = Modifier.padding(it)) {
                    // weight(1f) gives this box all the height the bottom row leaves over, and
                    // Center places the card in the middle of that space.
                    Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                        // The background comes before the padding in the modifier chain. The
                        // translucent white circle therefore fills the card's outer bounds, while
                        // the card surface sits inset by the big spacing inside it.
                        Card(
                            modifier = Modifier
                                .wrapContentHeight()
                                .background(Color.White.copy(0.7f), shape = CircleShape)
                                .padding(LocalSpacing.current.big),
                            shape = RoundedCornerShape(LocalSpacing.current.small),
                            elevation = CardDefaults.cardElevation(LocalSpacing.current.small),
                        ) {
                            // spacedBy(big) separates the name group from the household group;
                            // inside them the name group uses small spacing and the household
                            // group tiny spacing.
                            Column(
                                modifier = Modifier
                                    .padding(LocalSpacing.current.spacing5)
                                    .fillMaxWidth(),
                                verticalArrangement = Arrangement.spacedBy(
                                    LocalSpacing.current.big,
                                ),
                            ) {
                                Column(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalArrangement = Arrangement.spacedBy(
                                        LocalSpacing.current.small,
                                    ),
                                ) {
                                    Text(
                                        text = localizedString(R.string.name).uppercase(Locale.ROOT),
                                        style = MaterialTheme.typography.bodyLarge.copy(
                                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                                        ),
                                    )
                                    Row(
                                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        // A null contentDescription marks the icon as decorative,
                                        // so accessibility services announce only the text beside
                                        // it.
                                        Icon(
                                            modifier = Modifier.size(LocalSpacing.current.medium),
                                            painter = painterResource(R.drawable.ic_user),
                                            contentDescription = null,
                                        )
                                        // The value is shown in bold under a muted
                                        // onSurfaceVariant label; the household block below
                                        // repeats this label, icon and value pattern with its own
                                        // icon.
                                        Text(
                                            text = state.beneficiaryFullName,
                                            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
                                        )
                                    }
                                }
                                Column(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalArrangement = Arrangement.spacedBy(
                                        LocalSpacing.current.tiny,
                                    ),
                                ) {
                                    Text(
                                        text = localizedString(R.string.household_information).uppercase(Locale.ROOT),
                                        style = MaterialTheme.typography.bodyLarge.copy(
                                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                                        ),
                                    )
                                    Row(
                                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        Icon(
                                            modifier = Modifier.size(LocalSpacing.current.medium),
                                            painter = painterResource(R.drawable.ic_household_information),
                                            contentDescription = null,
                                        )
                                        Text(
                                            text = state.householdInfo,
                                            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
                                        )
                                    }
                                }
                            }
                        }
                    }
                    Row(
                        modifier = Modifier.padding(horizontal = LocalSpacing.current.spacing5),
                    ) {
                        // The weighted Spacer takes all free width, pushing the OK button to the
                        // end of the row.
                        Spacer(modifier = Modifier.weight(1f))
                        // OK does not advance the flow: enterCollectorId pops back exactly as the
                        // header's back button does.
                        AppTextButton(
                            text = localizedString(R.string.ok_btn),
                            onClick = ::enterCollectorId,
                        )
                    }
                }
            },
        )
    }

    // Returns to the previous step so the collector id can be entered
    private fun enterCollectorId() {
        findNavController().navigateUp()
    }
}
