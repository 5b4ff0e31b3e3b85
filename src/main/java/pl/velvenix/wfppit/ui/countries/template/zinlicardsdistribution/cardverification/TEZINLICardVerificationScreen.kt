package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.injection2.ViewModelFactory
import app.ui.DisplayText
import app.ui.ListItem
import app.ui.SimpleListItemData
import cardverification3.CardVerificationScreenArgs
import cardverification3.CardVerificationViewModel
import cardverification3.CardVerificationViewState
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R

class TEZINLICardVerificationScreen : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CardVerificationViewModel>
    lateinit var viewModel: CardVerificationViewModel
    private val navArgsLazy = mv.b_2(CardVerificationScreenArgs::class) {
        // Reached on the first read of navArgsLazy.value, so a screen opened without arguments
        // fails inside onCreateView.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewModel = kotlin.jvm.internal.a_2.h(
            ViewModelProvider(this, viewModelFactory),
            CardVerificationViewModel::class.java,
            eb.i_2.q(this),
            view,
        ) as CardVerificationViewModel
        with(viewModel) {
            // This must be assigned before the copy below, which reads the beneficiary and
            // witnesses from it.
            cardTeldaTixData = navArgsLazy.value.flowData
            // copy keeps every other state field and only overwrites these; loading is cleared
            // because all data comes from the navigation arguments.
            value = value.copy(
                isLoading = false,
                beneficiaryFullName = cardTeldaTixData.beneficiary.fullName,
                householdInfo = cardTeldaTixData.beneficiary.householdInfo(),
                // Witnesses confirm the identity when present, otherwise the beneficiary's own document is listed
                identityVerificationItems = when {
                    // With no witnesses exactly one item is built, from the beneficiary; otherwise
                    // there is one item per witness in list order, headed index + 1, so the first
                    // witness is shown as number 1.
                    cardTeldaTixData.witnesses.isEmpty() -> listOf(
                        cardTeldaTixData.beneficiary.run {
                            // Each field prefers beneficiaryDocument and falls back to the
                            // beneficiary's own idNumber or documentNumber. A document id that
                            // documentHelper recognises is shown as its localized title, otherwise
                            // as the raw id, and the description stays null when both ids are
                            // missing.
                            SimpleListItemData(
                                title = id,
                                header = stringResources.getString(R.string.verified_id_document).uppercase(),
                                value = beneficiaryDocument?.id ?: idNumber,
                                description = (beneficiaryDocument?.documentId ?: documentNumber)
                                    ?.let { documentHelper.findDocument(it)?.let { document -> stringResources.getString(document.titleRes) } ?: it }
                                    ?.uppercase())
                        })

                    else -> cardTeldaTixData.witnesses.mapIndexed { index, witnessData ->
                        SimpleListItemData(
                            title = witnessData.id,
                            header = stringResources.getFormattedString(R.string.witness_number, index + 1),
                            value = witnessData.id,
                            description = (documentHelper.findDocument(witnessData.documentId)?.let { stringResources.getString(it.titleRes) }
                                ?: witnessData.documentId).uppercase()
                        )
                    }
                }
            )
        }
        return ComposeView(requireContext()).apply {
            setContent {
                ScreenContent(state = viewModel.collectValue())
            }
        }
    }

    @Composable
    fun ScreenContent(state: CardVerificationViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                CardVerificationTopBar(onBackClick = { viewModel.navigator.navigateUp() })
            },
        ) {
            LazyColumn(modifier = Modifier.padding(it)) {
                // Items render in the order built in onCreateView: witnesses by index, or the
                // single beneficiary item.
                items(state.identityVerificationItems) { item ->
                    ListItem(
                        title = item.header,
                        value = DisplayText.Plain(item.value),
                        description = item.description,
                    )
                }
            }
        }
    }
}
