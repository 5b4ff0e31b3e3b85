/*
 * Shows the card verification step of the flow as Compose content inside a fragment. onCreateView
 * gets the view model and stores the navigation flow data on it. It then builds one state from the
 * uppercased beneficiary code, the full name, the tent and household text, the card box number and
 * a list of identity items, and pushes that state with setState. VerificationContent collects the
 * view model's state and sends CloseFlow, BackPressed and NextFlow events back to it, so each
 * recreated view starts again from the argument values.
 */
package pl.velvenix.wfppit.ui.countries.bi.pridatia.cardverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import components.BeneficiaryItem
import components.BeneficiaryItemView
import components.ItemText
import di.ViewModelFactoryProvider
import java.util.Locale
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bi.pridatia.*
import verification.BICardVerificationScreenArgs
import verification.BICardVerificationState
import verification.BICardVerificationViewModel

class BICardVerificationScreen : BaseFragment() {

    /**
     * Read in onCreateView to create the view model, so it must be injected before the view is
     * created; lateinit throws if it is not.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactoryProvider<BICardVerificationViewModel>
    /**
     * Assigned in onCreateView; the composable and its click handlers read it, so touching it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: BICardVerificationViewModel
    /**
     * navArgs reads the fragment's arguments lazily on first access and throws if the fragment has
     * none.
     */
    private val args: BICardVerificationScreenArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The provider is scoped to this fragment, so the factory only builds a view model the
        // first time; later calls, such as after a configuration change, return the existing
        // instance.
        viewModel = ViewModelProvider(this, viewModelFactory)[BICardVerificationViewModel::class.java]
        val flowData = args.flowData
        // Stored before the item list is built, since both branches below read the flow data back
        // through this field.
        viewModel.cardTeldaTixData = flowData
        val beneficiary = flowData.beneficiary
        // Each copy yields a new state, so the chain equals one copy setting all five fields.
        // Locale.ROOT keeps the uppercasing independent of the device language, and tent 12 with
        // household 3 gives the text "12 - 3".
        val state = viewModel.currentState
            .copy(isLoading = false)
            .copy(title = beneficiary.code.uppercase(Locale.ROOT))
            .copy(beneficiaryFullName = beneficiary.fullName)
            .copy(householdInfo = "${beneficiary.tentNumber} - ${beneficiary.householdNumber}")
            .copy(cardBoxNumber = flowData.cardBox.number)
        // Lists the witnesses when there are any, otherwise the beneficiary's verified ID document.
        val witnesses = if (viewModel.cardTeldaTixData.witnesses.isNotEmpty()) {
            // index is zero-based, so the first witness gets the number 1 in its label. The
            // document number is passed as both the first and the third argument. The last
            // argument is the resolved document type name, or the raw type when the resolver finds
            // none, uppercased either way.
            viewModel.cardTeldaTixData.witnesses.mapIndexed { index, witness ->
                BeneficiaryItem(
                    witness.documentNumber,
                    viewModel.stringResources.formatString(R.string.witness_number, index + 1),
                    witness.documentNumber,
                    (viewModel.documentResolver.find(witness.documentType)
                        ?.let { viewModel.stringResources.getString(it.nameRes) }
                        ?: witness.documentType).uppercase(Locale.ROOT)
                )
            }
        } else {
            // A single item for the beneficiary; a null document type leaves its document label
            // null instead of resolving a name.
            val beneficiaryData = viewModel.cardTeldaTixData.beneficiary
            listOf(
                BeneficiaryItem(
                    beneficiaryData.id,
                    viewModel.stringResources.getString(R.string.verified_id_document).uppercase(Locale.ROOT),
                    beneficiaryData.documentNumber,
                    beneficiaryData.documentType?.let { type ->
                        (viewModel.documentResolver.find(type)
                            ?.let { viewModel.stringResources.getString(it.nameRes) }
                            ?: type).uppercase(Locale.ROOT)
                    }
                )
            )
        }
        // One setState call publishes the full state, witnesses included, before the content
        // starts collecting it.
        viewModel.setState(state.copy(witnesses = witnesses))
        // The inflater and container are not used; the UI is a ComposeView built on the fragment's
        // context.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    VerificationContent(
                        state = viewModel.state.collectAsState().value
                    )
                }
            }
        }
    }

    /**
     * Draws the state as a scrolling column under a top bar; every user action goes to
     * viewModel.onEvent rather than changing the state here.
     */
    @Suppress("LongMethod")
    @Composable
    fun VerificationContent(
        state: BICardVerificationState
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                BaseTopBar(
                    primaryActionButton = {
                        TopBarCloseButton {
                            viewModel.onEvent(UserEvent.CloseFlow)
                        }
                    }
                )
            },
        ) { paddings ->
            Column(
                modifier = Modifier
                    .padding(paddings)
                    .padding(
                        horizontal = horizontalPadding(),
                        vertical = mediumDimenResource(id = R.dimen.view_padding)
                    )
                    .verticalScroll(rememberScrollState()),
            ) {
                // The test tag lets UI tests find the beneficiary code title.
                Text(
                    modifier = Modifier.testTag("title"),
                    text = state.title,
                    style = MaterialTheme.typography.headlineSmall
                )
                Spacer(modifier = Modifier.height(mediumDimenResource(id = R.dimen.view_padding)))
                LabelView(label = stringResource(id = R.string.card_and_pin_number), value = state.cardBoxNumber, labelTestTag = "card_and_pin_number")
                Spacer(modifier = Modifier.height(smallDimenResource(id = R.dimen.view_padding)))
                LabelView(label = stringResource(id = R.string.registration_tents), value = state.householdInfo, labelTestTag = "registrationTentNumberAndHousehold")
                Spacer(modifier = Modifier)
                Spacer(modifier = Modifier.height(mediumDimenResource(id = R.dimen.view_padding)))
                HorizontalDivider()
                Spacer(modifier = Modifier.height(mediumDimenResource(id = R.dimen.view_padding)))
                Text(
                    style = MaterialTheme.typography.headlineMedium,
                    text = state.beneficiaryFullName,
                )
                Spacer(modifier = Modifier.height(mediumDimenResource(id = R.dimen.view_padding)))
                // onCreateView always sets at least one item, so this guard only hides the row for
                // a state with an empty list.
                if (state.witnesses.isNotEmpty()) {
                    LazyRow {
                        items(state.witnesses) { witness ->
                            BeneficiaryItemView(
                                label = witness.label,
                                value = ItemText.Plain(witness.value),
                                documentLabel = witness.documentLabel,
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.weight(1f))
                // Back and Next only send events; any navigation is left to the view model's
                // handling of them.
                BottomAction(
                    modifier = Modifier,
                    leftText = stringResource(id = R.string.back),
                    rightText = stringResource(id = R.string.next),
                    onLeftClick = {
                        viewModel.onEvent(UserEvent.BackPressed)
                    },
                    onRightClick = {
                        viewModel.onEvent(UserEvent.NextFlow)
                    }
                )
                Spacer(modifier = Modifier.height(largeDimenResource(id = R.dimen.view_padding)))
            }
        }
    }
}
