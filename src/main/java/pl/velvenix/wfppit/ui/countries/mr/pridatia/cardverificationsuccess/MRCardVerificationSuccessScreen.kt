/*
 * Shows the confirmation step that follows card verification and lets the user confirm the
 * distribution. onCreateView binds the view model, stores the flow data from the navigation
 * arguments in it, and fills the state with the uppercased role, name, household line and card box
 * number. Content draws these in a scrolling column with the current device date and time. Over
 * that column, a block anchored to the bottom holds an acknowledgement text and a Confirm button.
 * The close button calls cancel, and the first Confirm tap calls distribute, which runs the
 * interactor and then sends a Distributed event.
 */
package pl.velvenix.wfppit.ui.countries.mr.pridatia.cardverificationsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import di.ViewModelFactoryProvider

import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

import javax.inject.Inject

import pl.velvenix.wfppit.main.BaseFragment

import viewmodel.bindViewModel
import pl.velvenix.wfppit.ui.countries.mr.pridatia.beneficiary
import pl.velvenix.wfppit.ui.countries.mr.pridatia.cardBox
import pl.velvenix.wfppit.ui.countries.mr.pridatia.number

/**
 * Fragment whose view is a ComposeView. Content reads viewModel directly for cancel and
 * distribute, so onCreateView must assign it first.
 */
internal class MRCardVerificationSuccessScreen : BaseFragment() {

    /**
     * Injected before the view is created. onCreateView passes it to ViewModelProvider to obtain
     * the fragment-scoped view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactoryProvider<MRCardVerificationSuccessViewModel>
    /**
     * lateinit: set in onCreateView, and any earlier read throws.
     */
    lateinit var viewModel: MRCardVerificationSuccessViewModel
    /**
     * Parsed lazily from the fragment arguments. pridaTiaFlowData is what distribute later hands
     * to the interactor.
     */
    private val navArgs by navArgs<MRCardVerificationSuccessNavArgs>()

    /**
     * Prepares the state before building the view, so the first composition already shows the
     * beneficiary and card box.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is kept for the fragment's lifetime. Repeated onCreateView calls rebuild
        // its state from the same arguments.
        viewModel = bindViewModel(
            ViewModelProvider(this, viewModelFactory),
            MRCardVerificationSuccessViewModel::class.java,
            findNavController(),
            view,
        )
        // Locale.ROOT makes the role uppercase the same on every device language.
        val locale = Locale.ROOT
        // This must be assigned before updateState, which reads every state field from
        // cardTeldaTixData.
        viewModel.cardTeldaTixData = navArgs.pridaTiaFlowData
        // Only four display fields and isLoading are replaced. No witness list is built here, and
        // all other state fields keep their previous values.
        viewModel.updateState(
            viewModel.state.copy(
                isLoading = false,
                beneficiaryRole = viewModel.cardTeldaTixData.beneficiary.beneficiaryRole
                    .uppercase(
                        locale
                    ),
                beneficiaryFullName = viewModel.cardTeldaTixData.beneficiary.name,
                householdInfo = "${viewModel.cardTeldaTixData.beneficiary.realHouseholdId} - ${viewModel.cardTeldaTixData.beneficiary.householdName}",
                cardBoxNumber = viewModel.cardTeldaTixData.cardBox.number,
            ),
        )

        // Content gets the state as it stands after the updateState call above.
        return ComposeView(requireContext()).apply {
            setContent {
                Content(state = viewModel.state)
            }
        }
    }

    /**
     * Renders the beneficiary details and the confirmation block. The block overlays the list
     * rather than following it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun Content(state: CardVerificationSuccessState) {
        // paddingValues holds the top bar's space and is applied to the Box so nothing is drawn
        // beneath the bar.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                CenterAlignedTopAppBar(
                    title = {
                        Text(
                            text = state.beneficiaryRole,
                            fontSize = 16.sp,
                            lineHeight = 22.sp,
                            fontWeight = FontWeight.W700,
                            letterSpacing = 0.08.sp,
                            color = Color(0xB2000000),
                            style = LocalTextStyle.current.merge(
                                TextStyle(
                                    platformStyle = PlatformTextStyle(
                                        includeFontPadding = false
                                    )
                                )
                            ),
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = viewModel::cancel) {
                            // Icon sized 18 by 24 dp, with "cancel" as its accessibility
                            // description.
                            Icon(
                                imageVector = Icons.Default.Close,
                                modifier = Modifier
                                    .size(height = 24.dp, width = 18.dp),
                                tint = Color.Black.copy(alpha = 0.7f),
                                contentDescription = "cancel"
                            )
                        }
                    },
                )
            },
        ) { paddingValues ->
            val heightLargePadding = 24.dp
            // Horizontal content padding of 8 dp for every list item.
            val widthSmallPaddings = 8.dp
            // The Box stacks its children. The LazyColumn is drawn first and the Column after it,
            // so the confirmation block is drawn on top of any items that scroll beneath it.
            Box(Modifier.padding(paddingValues)) {
                // Items are separated by 24 dp, and the same 24 dp pads the top and bottom of the
                // content.
                LazyColumn(
                    contentPadding = PaddingValues(
                        vertical = heightLargePadding,
                        horizontal = widthSmallPaddings
                    ),
                    verticalArrangement = Arrangement.spacedBy(heightLargePadding),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Beneficiary name at 18 sp, the largest text in the list.
                    item {
                        Text(
                            text = state.beneficiaryFullName,
                            fontSize = 18.sp,
                            lineHeight = 23.sp,
                            fontWeight = FontWeight.W500,
                            letterSpacing = 0.08.sp,
                            color = Color(0xE6000000),
                            style = LocalTextStyle.current.merge(
                                TextStyle(
                                    platformStyle = PlatformTextStyle(
                                        includeFontPadding = false
                                    )
                                )
                            ),
                        )
                    }
                    // Household line built as realHouseholdId, " - ", householdName in
                    // onCreateView.
                    item {
                        Text(
                            text = state.householdInfo,
                            fontSize = 14.sp,
                            lineHeight = 22.sp,
                            fontWeight = FontWeight.W400,
                            letterSpacing = 0.08.sp,
                            color = Color(0xB2000000),
                            style = LocalTextStyle.current.merge(
                                TextStyle(
                                    platformStyle = PlatformTextStyle(
                                        includeFontPadding = false
                                    )
                                )
                            ),
                        )
                    }
                    // Literal English prompt with a bold middle phrase. It does not come from
                    // resources or state.
                    item {
                        Text(
                            text = buildAnnotatedString {
                                append("You are about to give ")
                                withStyle(SpanStyle(fontWeight = FontWeight.W700)) {
                                    append("full entitlement for the next 3 months in cash")
                                }
                                append(" to this beneficiary, would like to proceed ?")
                            },
                            fontSize = 14.sp,
                            lineHeight = 22.sp,
                            fontWeight = FontWeight.W400,
                            letterSpacing = 0.08.sp,
                            color = Color(0x99000000),
                            style = LocalTextStyle.current.merge(
                                TextStyle(
                                    platformStyle = PlatformTextStyle(
                                        includeFontPadding = false
                                    )
                                )
                            ),
                        )
                    }
                    // Two equal-weight labels. They use the same weights as the value row below,
                    // so each label lines up over its value.
                    item {
                        Row {
                            Text(
                                modifier = Modifier.weight(1f, true),
                                text = "Card Box Number",
                                fontSize = 14.sp,
                                lineHeight = 22.sp,
                                fontWeight = FontWeight.W500,
                                letterSpacing = 0.08.sp,
                                color = Color(0xCC000000),
                                style = LocalTextStyle.current.merge(
                                    TextStyle(
                                        platformStyle = PlatformTextStyle(
                                            includeFontPadding = false
                                        )
                                    )
                                ),
                            )
                            Text(
                                modifier = Modifier.weight(1f, true),
                                text = "Transaction Date",
                                fontSize = 14.sp,
                                lineHeight = 22.sp,
                                fontWeight = FontWeight.W500,
                                letterSpacing = 0.08.sp,
                                color = Color(0xCC000000),
                                style = LocalTextStyle.current.merge(
                                    TextStyle(
                                        platformStyle = PlatformTextStyle(
                                            includeFontPadding = false
                                        )
                                    )
                                ),
                            )
                        }
                    }
                    // IntrinsicSize.Min bounds the row to its tallest text. This lets the
                    // divider's fillMaxHeight stretch to exactly that height inside the lazy item.
                    item {
                        Row(modifier = Modifier.height(IntrinsicSize.Min)) {
                            // Card box number in two-character groups from cardBoxNumberField.
                            // There is no padding, so the text runs up to the divider.
                            Text(
                                modifier = Modifier.weight(1f, true),
                                text = cardBoxNumberField(state),
                                fontSize = 14.sp,
                                lineHeight = 22.sp,
                                fontWeight = FontWeight.W400,
                                letterSpacing = 0.08.sp,
                                color = Color(0xB2000000),
                                style = LocalTextStyle.current.merge(
                                    TextStyle(
                                        platformStyle = PlatformTextStyle(
                                            includeFontPadding = false
                                        )
                                    )
                                ),
                            )
                            // Vertical divider drawn with Material's divider thickness and color.
                            Box(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .width(DividerDefaults.Thickness)
                                    .background(DividerDefaults.color)
                            )
                            // Date as yyyyMMdd via BASIC_ISO_DATE, three spaces, then the 24-hour
                            // time as HH:mm. It is read from the device clock whenever this item
                            // composes.
                            Text(
                                modifier = Modifier.weight(1f, true),
                                text = "${LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)}   ${
                                    LocalTime.now().format(
                                        DateTimeFormatter.ofPattern("HH:mm")
                                    )
                                }",
                                fontSize = 14.sp,
                                lineHeight = 22.sp,
                                fontWeight = FontWeight.W400,
                                letterSpacing = 0.08.sp,
                                color = Color(0xB2000000),
                                style = LocalTextStyle.current.merge(
                                    TextStyle(
                                        platformStyle = PlatformTextStyle(
                                            includeFontPadding = false
                                        )
                                    )
                                ),
                            )
                        }
                    }
                }
                // Aligned to the bottom center of the Box. The padding is 24 dp at the bottom and
                // start and 44 dp at the end, with 16 dp between the text and the button.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = heightLargePadding, start = heightLargePadding, end = 44.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // Fixed acknowledgement text in bold. It is not built from the state.
                    Text(
                        text = "By confirming you are acknowledging that you have given witholding card no. 8-digits and it will be used for verification during disbursement",
                        fontSize = 14.sp,
                        lineHeight = 21.sp,
                        fontWeight = FontWeight.W700,
                        letterSpacing = 0.08.sp,
                        color = Color(0x99000000),
                        style = LocalTextStyle.current.merge(
                            TextStyle(
                                platformStyle = PlatformTextStyle(
                                    includeFontPadding = false
                                )
                            )
                        ),
                    )
                    // The first tap calls distribute, which launches its own coroutine. The button
                    // is then disabled, so later taps start no further distribution.
                    var confirmed by remember { mutableStateOf(false) }
                    // The check inside onClick also stops a second click that arrives before
                    // recomposition has applied enabled = false.
                    Button(
                        onClick = {
                            if (!confirmed) {
                                // The flag lives only in this composition through remember, so it
                                // starts as false again whenever the Compose view is recreated.
                                confirmed = true
                                // Returns at once. The interactor call and the event are sent from
                                // the view model's coroutine scope.
                                viewModel.distribute()
                            }
                        },
                        enabled = !confirmed,
                    ) {
                        // Literal label, uppercased without a locale, which Kotlin treats as
                        // locale-invariant.
                        Text(text = "Confirm".uppercase())
                    }
                }
            }
        }
    }

}

/**
 * Groups the card box number in pairs joined by slashes. "1234567" gives "12/34/56/7", and an
 * empty number gives an empty string.
 */
@Composable
private fun cardBoxNumberField(state: CardVerificationSuccessState): String = with(state) {
    cardBoxNumber.chunked(2).joinToString("/")
}
