package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.welbevia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import welbeVia.WelbeViaScreenArgs
import welbeVia.WelbeViaViewModel
import welbeVia.WelbeViaViewState
import components.BeneficiaryCodeLabel
import ui.witness.dravodor.ColumnContent
import components.Image
import components.PensionerLabel
import components.ScreenTitle
import app.ui.components.SectionTitle
import components.SmallDatabox
import app.ui.components.SuccessStatus
import components.TestText
import components.VisibleForTesting
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.BuildConfig
import pl.velvenix.wfppit.productiontest.R
import app.compose.wrappers.LabelValueRow
import theme.AppTheme
import theme.LocalSpacing

class TEZINLIWelbeViaScreen: BaseFragment() {
    @Inject lateinit var viewModelFactory: ViewModelFactory<WelbeViaViewModel>

    private lateinit var viewModel: WelbeViaViewModel
    private val navArgs by navArgs<WelbeViaScreenArgs>()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Resolves the view model from the injected factory
        viewModel = kotlin.jvm.internal.a_2.h(
            ViewModelProvider(this, viewModelFactory),
            WelbeViaViewModel::class.java,
            findNavController(),
            view
        ) as WelbeViaViewModel
        // Reading navArgs throws IllegalStateException if the fragment was opened without
        // arguments.
        val flowData = navArgs.flowData
        // This must be set before the content is composed. SuccessStatusContent reads the card
        // number and isTurkishLiraValue from this property, not from the view state.
        viewModel.cardTeldaTixData = flowData
        // Each copy replaces one field. The chain is pushed with a single setValue, so observers
        // see one update carrying the flow data's name and household info.
        viewModel.setValue(
            viewModel.getValue()
                .copy(isLoading = false)
                .copy(beneficiaryFullName = flowData.beneficiary.fullName)
                .copy(householdInfo = flowData.beneficiary.householdInfo())
        )
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                        // The state is read once, when the content is set, so it reflects the
                        // values set just above.
                        ScreenContent(viewState = viewModel.getValue())
                }
            }
        }
    }
    @Composable
    private fun ScreenContent(viewState: WelbeViaViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = { ScreenTitle(stringResource(R.string.collection_id_missing_title)) },
                    navigationIcon = {
                        Image(
                            Icons.Filled.ArrowBack,
                            border = false,
                            modifier = Modifier.clickable { viewModel.onExitFlowClicked() }
                                .layoutId("backIcon")
                                .fillMaxHeight()
                                .padding(LocalSpacing.current.default)
                        )
                    },
                    actions = { VisibleForTesting {
                            TestText(BuildConfig.ENV_NAME)
                        }
                    }
                )
            },
            content = { SuccessStatusContent(viewState) }
        )
    }

    @Composable
    private fun SuccessStatusContent(viewState: WelbeViaViewState) {
        SuccessStatus(
            stringResource(R.string.collection_id_missing_explanation)
        )
        ColumnContent(verticalArrangement = Arrangement.Center) {
            Column{
                ColumnContent(height = LocalSpacing.current.default, scrollable = false) {
                    // SmallDatabox takes a list; here it holds one element, the card number.
                    SmallDatabox(mutableListOf(viewModel.cardTeldaTixData.beneficiaryCardNumber))
                }
                // A true isTurkishLiraValue shows the pensioner label. Otherwise the beneficiary
                // code label is shown with the fixed text "CODE".
                if (viewModel.cardTeldaTixData.isTurkishLiraValue) {
                    PensionerLabel(
                        modifier = Modifier.padding(LocalSpacing.current.default)
                    )
                } else {
                    BeneficiaryCodeLabel(
                        modifier = Modifier.padding(LocalSpacing.current.default),
                        beneficiaryCode = "CODE"
                    )
                }
            }
        }

        SectionTitle(text = stringResource(R.string.beneficiary))

        Column(modifier = Modifier.padding(
            start = LocalSpacing.current.small,
            end = LocalSpacing.current.small,
            top = LocalSpacing.current.extraSmall
        )) {
            // Labels are uppercased at runtime, so the string resources can stay in normal case.
            LabelValueRow(
                label = stringResource(R.string.name).uppercase(),
                value = viewState.beneficiaryFullName
            )
            LabelValueRow(
                label = stringResource(R.string.household_information).uppercase(),
                value = viewState.householdInfo
            )
        }


            ColumnContent {
                Box(modifier = Modifier.fillMaxWidth().padding(LocalSpacing.current.extraSmall)) {
                    // Modifier order matters here. The first padding spaces the icon from the Box
                    // edge. The white circle is drawn inside that padding. The second padding
                    // insets the icon from the circle's edge, and width applies to what remains.
                    Image(
                        iconResourceId = R.drawable.ic_alert_circle,
                        modifier = Modifier.align(Alignment.CenterStart).padding(
                            horizontal = LocalSpacing.current.small,
                            vertical = LocalSpacing.current.tiny
                        )
                            .background(shape = CircleShape, color = Color.White)
                            .padding(LocalSpacing.current.tiny)

                            .width(LocalSpacing.current.large)
                    )
                    // The large horizontal padding keeps the centred text clear of the icon, which
                    // sits at CenterStart in the same Box.
                    Text(
                        modifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally).padding(
                            horizontal = LocalSpacing.current.large
                        ),
                        textAlign = TextAlign.Center,
                        text = stringResource(R.string.to_close_flow_use_exit_button)
                    )
                }
            }
    }
}
