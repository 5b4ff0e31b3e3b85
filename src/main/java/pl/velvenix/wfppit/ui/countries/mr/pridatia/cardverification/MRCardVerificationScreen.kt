/*
 * Shows the card verification step for one beneficiary as a Compose screen hosted in a fragment.
 * onCreateView binds the view model and copies the flow data from the navigation arguments into
 * it. It then builds the display state in one updateState call: the uppercased role, the name, a
 * household line, the card box number, and either one row per witness or, with no witnesses, a
 * single row for the beneficiary's own ID document. Content renders that state as a scrolling
 * column under a top bar whose close button calls cancel on the view model. The transaction date
 * and time come from the device clock at composition, not from the state.
 */
package pl.velvenix.wfppit.ui.countries.mr.pridatia.cardverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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

import cardverification.MRCardVerificationNavArgs
import cardverification.MRCardVerificationState
import cardverification.MRCardVerificationViewModel

import components.BeneficiaryItem
import components.DetailBody
import components.DetailItem

import di.ViewModelFactoryProvider

import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

import javax.inject.Inject

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R

import viewmodel.bindViewModel
import pl.velvenix.wfppit.ui.countries.mr.pridatia.beneficiary
import pl.velvenix.wfppit.ui.countries.mr.pridatia.cardBox
import pl.velvenix.wfppit.ui.countries.mr.pridatia.id
import pl.velvenix.wfppit.ui.countries.mr.pridatia.number

/**
 * Fragment whose whole view is a ComposeView. viewModel must be assigned in onCreateView before
 * Content composes, because Content reads it directly for the close button handler.
 */
internal class MRCardVerificationScreen : BaseFragment() {

    /**
     * Supplied by injection. onCreateView hands it to ViewModelProvider, so injection must have
     * run before the view is created.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactoryProvider<MRCardVerificationViewModel>
    /**
     * Assigned at the start of onCreateView. Reading it earlier throws
     * UninitializedPropertyAccessException, because it is lateinit.
     */
    lateinit var viewModel: MRCardVerificationViewModel
    /**
     * Read lazily from the fragment arguments. Its pridaTiaFlowData is the only source of the data
     * this screen shows.
     */
    private val navArgs by navArgs<MRCardVerificationNavArgs>()

    /**
     * Builds the whole screen state before creating the view. This way the first composition
     * already sees the beneficiary data, not the initial state.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment through ViewModelProvider. onCreateView runs again whenever the
        // view is recreated, so the flow data is reassigned and the state is rebuilt from it each
        // time.
        viewModel = bindViewModel(
            ViewModelProvider(this, viewModelFactory),
            MRCardVerificationViewModel::class.java,
            findNavController(),
            view,
        )
        // Locale.ROOT keeps every uppercase call below independent of the device language. For
        // example, a lowercase i is not turned into a dotted capital under a Turkish locale.
        val locale = Locale.ROOT
        with(viewModel) {
            // This must be assigned before updateState, because the state copy below reads every
            // field from cardTeldaTixData.
            cardTeldaTixData = navArgs.pridaTiaFlowData
            // Only the fields listed in copy change, and every other field of state keeps its
            // previous value. isLoading is cleared here because all data arrives with the
            // navigation arguments.
            updateState(
                state.copy(
                    isLoading = false,
                    beneficiaryRole = cardTeldaTixData.beneficiary.beneficiaryRole.uppercase(
                        locale
                    ),
                    beneficiaryFullName = cardTeldaTixData.beneficiary.name,
                    householdInfo = "${cardTeldaTixData.beneficiary.realHouseholdId} - ${cardTeldaTixData.beneficiary.householdName}",
                    cardBoxNumber = cardTeldaTixData.cardBox.number,
                    witnesses = if (cardTeldaTixData.witnesses.isNotEmpty()) {
                        // Non-empty branch: every witness becomes one row, and the beneficiary's
                        // own document is not listed.
                        val witnesses = cardTeldaTixData.witnesses
                        // The index is shifted by one for the title, so the first witness is
                        // formatted with 1 and the second with 2. The subtitle is the document
                        // type's name string when documentResolver knows idType, otherwise the raw
                        // idType, uppercased either way.
                        witnesses.mapIndexed { i, it ->
                            BeneficiaryItem(
                                id = it.id,
                                title = stringResources.getString(R.string.witness_number, i + 1),
                                value = it.id,
                                subtitle = (documentResolver
                                    .resolve(it.idType)?.let { it.nameResId }
                                    ?.let(stringResources::getString)
                                    ?: it.idType).uppercase(locale)
                            )
                        }
                    } else {
                        // With no witnesses, a single row describes the beneficiary's own
                        // document. Number and type are taken from addOrEditBeneficiaryId when
                        // that is non-null, otherwise from the beneficiary itself.
                        listOf(
                            BeneficiaryItem(
                                id = cardTeldaTixData.beneficiary.id,
                                title = stringResources.getString(R.string.verified_id_document)
                                    .uppercase(locale),
                                value = cardTeldaTixData.beneficiary.addOrEditBeneficiaryId?.idNumber
                                    ?: cardTeldaTixData.beneficiary.idNumber,
                                subtitle = (cardTeldaTixData.beneficiary.addOrEditBeneficiaryId?.idType
                                    ?: cardTeldaTixData.beneficiary.idType)?.let {
                                    // A resolved document name wins. If resolve or nameResId
                                    // yields null, the raw idType is kept. When both idType
                                    // sources are null, the subtitle stays null.
                                    documentResolver.resolve(it)
                                        ?.let { it.nameResId }
                                        ?.let(stringResources::getString) ?: it
                                }?.uppercase(locale),
                            )
                        )
                    },
                ),
            )
        }
        // Content receives whatever viewModel.state holds when this lambda runs. Because
        // updateState has already run above, that is the state built from the navigation
        // arguments.
        return ComposeView(requireContext()).apply {
            setContent {
                Content(state = viewModel.state)
            }
        }
    }

    /**
     * Lays out the state from top to bottom. The order is: name, household line, prompt, card box
     * and transaction date labels with their values, a congratulation heading and paragraph, then
     * one DetailItem per witness row.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun Content(state: MRCardVerificationState) {
        // Scaffold passes the top bar's space as paddingValues. That padding is applied to the
        // LazyColumn so the first item is not drawn under the bar.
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
                                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                                )
                            ),
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = viewModel::cancel) {
                            // The icon is sized 18 by 24 dp rather than square. contentDescription
                            // gives screen readers the word cancel.
                            Icon(
                                imageVector = Icons.Default.Close,
                                modifier = Modifier
                                    .size(height = 24.dp, width = 18.dp),
                                tint = Color.Black.copy(alpha = 0.7f),
                                contentDescription = "cancel"
                            )
                        }
                    }
                )
            }
        ) { paddingValues ->
            val widthLargePaddings = 18.dp
            // Used both as the vertical content padding and as the gap between items. Each item is
            // therefore 24 dp from its neighbours and from the list ends.
            val heightLargePadding = 24.dp
            // Gives 8 dp on each side of every item. The value row adds its own 18 dp on either
            // side of its divider.
            val widthNormalPaddings = 8.dp
            // Every entry below is a separate lazy item, so spacedBy puts the same gap between
            // each pair of them.
            LazyColumn(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                contentPadding = PaddingValues(
                    vertical = heightLargePadding,
                    horizontal = widthNormalPaddings,
                ),
                verticalArrangement = Arrangement.spacedBy(heightLargePadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Full name, in the largest text size of the list at 18 sp.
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
                                platformStyle = PlatformTextStyle(includeFontPadding = false)
                            )
                        ),
                    )
                }
                // Shows realHouseholdId and householdName joined by " - ", exactly as built in
                // onCreateView.
                item {

                    // Line height 22 sp with font padding removed, like every body text here, so
                    // rows keep a fixed rhythm.
                    Text(
                        text = state.householdInfo,
                        fontSize = 14.sp,
                        lineHeight = 22.sp,
                        fontWeight = FontWeight.W400,
                        letterSpacing = 0.08.sp,
                        color = Color(0xB2000000),
                        style = LocalTextStyle.current.merge(
                            TextStyle(
                                platformStyle = PlatformTextStyle(includeFontPadding = false)
                            )
                        ),
                    )
                }
                // Literal English text rather than a string resource, so it does not change with
                // the device language. The bold span covers only the middle phrase.
                item {
                    Text(
                        text = buildAnnotatedString {
                            append("You are about to give ")
                            withStyle(style = SpanStyle(fontWeight = FontWeight.W700)) {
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
                                platformStyle = PlatformTextStyle(includeFontPadding = false)
                            )
                        ),
                    )
                }
                // Column labels. Both use weight 1 with fill, the same weights as the value row
                // below, so each label sits over its value.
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
                                    platformStyle = PlatformTextStyle(includeFontPadding = false)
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
                                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                                )
                            ),
                        )
                    }
                }
                item {
                    // IntrinsicSize.Min gives the row a definite height equal to its tallest text.
                    // Without it, fillMaxHeight on the divider Box has no bounded height to fill
                    // inside a lazy list item, and the divider would not span the row.
                    Row(modifier = Modifier.height(IntrinsicSize.Min)) {
                        // Shows the card box number split into pairs by cardBoxNumberField. The
                        // end padding keeps the text 18 dp clear of the divider.
                        Text(
                            modifier = Modifier
                                .weight(1f, true)
                                .padding(end = widthLargePaddings),
                            text = cardBoxNumberField(state = state),
                            fontSize = 14.sp,
                            lineHeight = 22.sp,
                            fontWeight = FontWeight.W400,
                            letterSpacing = 0.08.sp,
                            color = Color(0xB2000000),
                            style = LocalTextStyle.current.merge(
                                TextStyle(
                                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                                )
                            ),
                        )

                        // A thin vertical divider made from a Box. It uses the Material divider
                        // thickness and color so it matches Divider elsewhere.
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(DividerDefaults.Thickness)
                                .background(DividerDefaults.color)
                        )
                        // BASIC_ISO_DATE formats a LocalDate as yyyyMMdd with no separators. It is
                        // followed by three spaces and the 24-hour time as HH:mm. Both are read
                        // from the device clock each time this item composes and are not kept in
                        // the state.
                        Text(
                            modifier = Modifier
                                .weight(1f, true)
                                .padding(start = widthLargePaddings),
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
                                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                                )
                            ),
                        )
                    }
                }
                // uppercase() without an argument is locale-invariant in Kotlin, which matches the
                // Locale.ROOT calls in onCreateView.
                item {
                    Text(
                        text = "Congratulations!".uppercase(),
                        fontSize = 14.sp,
                        lineHeight = 21.sp,
                        fontWeight = FontWeight.W700,
                        letterSpacing = 0.08.sp,
                        color = Color(0x99000000),
                        style = LocalTextStyle.current.merge(
                            TextStyle(
                                platformStyle = PlatformTextStyle(includeFontPadding = false)
                            )
                        ),
                    )
                }
                // Every part of this paragraph, including the amount and the card wording, is
                // fixed in code. None of it comes from the state or the navigation arguments. Bold
                // spans mark the three highlighted phrases.
                item {
                    Text(
                        text = buildAnnotatedString {
                            append("Congratulations! You have received ")
                            withStyle(SpanStyle(fontWeight = FontWeight.W700)) {
                                append("(8-digits) card")
                            }
                            append(". The amount of the card due to receive ")
                            withStyle(SpanStyle(fontWeight = FontWeight.W700)) {
                                append("full entitlement for the next 3 months in cash")
                            }
                            append(" Being ")
                            withStyle(SpanStyle(fontWeight = FontWeight.W700)) {
                                append("MZN $ 3.40/ 3 days X 3 days/ 12 months X 3 months = MZN 102")
                            }
                            append(" in cash")
                        },
                        fontSize = 14.sp,
                        lineHeight = 22.sp,
                        fontWeight = FontWeight.W400,
                        letterSpacing = 0.08.sp,
                        color = Color(0x99000000),
                        style = LocalTextStyle.current.merge(
                            TextStyle(
                                platformStyle = PlatformTextStyle(includeFontPadding = false)
                            )
                        ),
                    )
                }
                // One DetailItem per row built in onCreateView. The index is ignored because the
                // numbering is already in each title. Since onCreateView always puts at least one
                // row into witnesses, this section is not empty once the state is built.
                itemsIndexed(
                    items = state.witnesses,
                    itemContent = { _, it ->
                        with(it) {
                            // subtitle can be null for the beneficiary's own row, and it is passed
                            // through as the footnote.
                            DetailItem(
                                title = title,
                                body = DetailBody.Plain(value),
                                footnote = subtitle,
                            )
                        }
                    },
                )
            }
        }
    }

}

/**
 * Splits the number into two-character groups joined by slashes. "123456" becomes "12/34/56", an
 * odd length such as "12345" becomes "12/34/5", and an empty string stays empty.
 */
@Composable
private fun cardBoxNumberField(state: MRCardVerificationState): String = with(state) {
    cardBoxNumber.chunked(2).joinToString("/")
}
