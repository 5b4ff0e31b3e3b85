/*
 * Shows the success step after card verification as Compose content inside a fragment.
 * onCreateView gets the fragment-scoped view model and stores the navigation flow data on it. It
 * then sets a state with the uppercased beneficiary code, full name, tent and household text and
 * card box number. SuccessContent collects that state and shows the same card and household labels
 * as the verification step, followed by a centred success icon and message. Its buttons send
 * CloseFlow, BackPressed and Finish events to the view model.
 */
package pl.velvenix.wfppit.ui.countries.bi.pridatia.cardverificationsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import di.ViewModelFactoryProvider
import java.util.Locale
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bi.pridatia.*
import pl.velvenix.wfppit.ui.countries.bi.pridatia.cardverification.*

class BICardVerificationSuccessScreen : BaseFragment() {

    // Used in onCreateView to create the view model, so it has to be injected before the view is
    // created.
    @Inject
    lateinit var viewModelFactory: ViewModelFactoryProvider<BICardVerificationSuccessViewModel>
    lateinit var viewModel: BICardVerificationSuccessViewModel
    // Read lazily from the fragment's arguments; navArgs throws if the fragment has none.
    private val args: CardVerificationArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this, viewModelFactory)[BICardVerificationSuccessViewModel::class.java]
        val flowData = args.flowData
        // distribute in the view model reads this lateinit field, so it must be set before that
        // call or it throws.
        viewModel.cardTeldaTixData = flowData
        val beneficiary = flowData.beneficiary
        // The copies build one state. For tent 12 and household 3 the household text is "12 - 3",
        // and Locale.ROOT keeps the uppercased code the same whatever the device language.
        viewModel.setState(
            viewModel.currentState
                .copy(isLoading = false)
                .copy(title = beneficiary.code.uppercase(Locale.ROOT))
                .copy(beneficiaryFullName = beneficiary.fullName)
                .copy(householdInfo = "${beneficiary.tentNumber} - ${beneficiary.householdNumber}")
                .copy(cardBoxNumber = flowData.cardBox.number)
        )
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // collectAsState recomposes the content whenever the view model emits a new
                    // state.
                    SuccessContent(
                        state = viewModel.state.collectAsState().value
                    )
                }
            }
        }
    }

    // Lays out the success step in a scrolling column; it changes no state itself and only
    // forwards button taps as events.
    @Suppress("LongMethod")
    @Composable
    fun SuccessContent(
        state: ScreenState
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                BaseTopBar(
                    primaryActionButton = {
                        TopBarCloseButton {
                            viewModel.onEvent(UserEvent.CloseFlow)
                        }
                    },
                )
            },
        ) { paddings ->
            Column(
                modifier = Modifier
                    .padding(paddings)
                    .padding(horizontal = horizontalPadding(), vertical = mediumDimenResource(id = R.dimen.view_padding))
                    .verticalScroll(rememberScrollState())
            ) {
                // The heading uses the card_and_pin_number string, the same text as the first
                // label below.
                Text(
                    style = MaterialTheme.typography.headlineSmall,
                    text = stringResource(R.string.card_and_pin_number),
                )
                Spacer(modifier = Modifier.height(mediumDimenResource(id = R.dimen.view_padding)))
                LabelView(label = stringResource(id = R.string.card_and_pin_number), value = state.cardBoxNumber, labelTestTag = "card_and_pin_number")
                Spacer(modifier = Modifier.height(smallDimenResource(id = R.dimen.view_padding)))
                LabelView(label = stringResource(id = R.string.registration_tents), value = state.householdInfo, labelTestTag = "registrationTentNumberAndHousehold")
                Spacer(modifier = Modifier.height(mediumDimenResource(id = R.dimen.view_padding)))
                HorizontalDivider()
                Spacer(modifier = Modifier.height(mediumDimenResource(id = R.dimen.view_padding)))
                Text(
                    text = state.beneficiaryFullName,
                    style = MaterialTheme.typography.headlineMedium,
                )
                // Centres the icon and message horizontally and in the middle of whatever height
                // this column receives.
                Column(
                    modifier = Modifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // contentDescription is null, so accessibility services treat the icon as
                    // decorative; the test tag lets UI tests check it is shown.
                    Icon(
                        modifier = Modifier.testTag("success_ic"),
                        painter = painterResource(R.drawable.ic_v_red_circle),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.height(mediumDimenResource(id = R.dimen.view_padding)))
                    StaticLabel(R.string.id_credentials_have_been_verified)
                }
                // Back sends BackPressed and the right button sends Finish instead of a next step;
                // the transparent background lets the screen show through.
                BottomAction(
                    modifier = Modifier.background(Color.Transparent),
                    leftText = stringResource(id = R.string.back),
                    rightText = stringResource(id = R.string.finish),
                    onLeftClick = { viewModel.onEvent(UserEvent.BackPressed) },
                    onRightClick = { viewModel.onEvent(UserEvent.Finish) },
                )
                Spacer(modifier = Modifier.height(largeDimenResource(id = R.dimen.view_padding)))
            }
        }
    }
}
