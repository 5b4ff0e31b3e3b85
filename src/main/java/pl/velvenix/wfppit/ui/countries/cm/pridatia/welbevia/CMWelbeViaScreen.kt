package pl.velvenix.wfppit.ui.countries.cm.pridatia.welbevia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import welbevia.CMWelbeViaArgs
import welbevia.CMWelbeViaViewModel
import welbevia.CMWelbeViaViewState
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import app.injection2.ViewModelFactory

class CMWelbeViaScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<CMWelbeViaViewModel>
    lateinit var viewModel: CMWelbeViaViewModel

    private val navArgs: CMWelbeViaArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The result is cast to the concrete view model. view is still null here because
        // onCreateView has not returned yet.
        viewModel = kotlin.jvm.internal.a_2.h(
            ViewModelProvider(this, viewModelFactory),
            CMWelbeViaViewModel::class.java,
            findNavController(),
            view,
        ) as CMWelbeViaViewModel
        val pridaTiaFlowData = navArgs.pridaTiaFlowData
        // The flow data is handed to the view model before the view state is seeded, so events
        // processed later can read the same beneficiary.
        viewModel.pridaTiaFlowData = pridaTiaFlowData
        val beneficiary = pridaTiaFlowData.beneficiary
        // The Scanner's isScanning is bound to isLoading, so it starts as false. With role
        // "collector", number 12 and name "Smith", the state gets "COLLECTOR" and "12 - Smith".
        viewModel.viewState = viewModel.viewState.copy(isLoading = false)
            .copy(beneficiaryRole = beneficiary.role.uppercase())
            .copy(beneficiaryFullName = beneficiary.fullName)
            .copy(householdInfo = "${beneficiary.householdNumber} - ${beneficiary.householdName}")

        return ComposeView(requireContext()).apply {
            setContent {
                // Every new state the view model emits recomposes the screen content.
                val viewState by viewModel.collectAsState()
                ScreenContentBlock(viewState)
            }
        }
    }

    @Composable
    fun ScreenContentBlock(viewState: CMWelbeViaViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ScreenTopBar(viewState, viewModel)
            },
            content = { contentPadding ->
                Card(
                    colors = CardDefaults.cardColors(containerColor = White),
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(contentPadding),
                ) {
                    // Scanned data and errors both go to the view model as events. Errors are
                    // tagged with SCANNER_VIEW so their source can be told apart.
                    Scanner(
                        isScanning = viewState.isLoading,
                        scanningHint = stringResource(R.string.please_scan_collector_ids),
                        onCardScanned = { scannedData, cardType ->
                            viewModel.process(AddCardsEvent.OnCardScanned(scannedData, cardType))
                        },
                        onError = {
                            viewModel.process(AddCardsEvent.OnError(it, AddCardsScannerSource.SCANNER_VIEW))
                        },
                    )
                }
            },
        )
    }
}
