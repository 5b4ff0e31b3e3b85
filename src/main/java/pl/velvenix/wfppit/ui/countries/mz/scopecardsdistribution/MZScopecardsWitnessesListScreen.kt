/*
 * The witnesses screen lists the witnesses held in the shared state. Each row can start a witness
 * ID verification, or, after confirmation, a removal, both launched through dravoDorLauncher. The
 * dravoDor button shows WitnessWarningDialog, whose fragment result moves on to choosing a witness
 * document type. Proceed goes either to project selection or to the collector search, depending on
 * whether ID documents for distribution exist. Going back clears the stored witness id.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.beneficiary.ui.WitnessAdapter
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import app.ui.binding.WitnessesListBinding as WitnessesListScreenBinding
import pl.velvenix.wfppit.productiontest.R
import androidx.navigation.ui.NavigationUI

class MZScopecardsWitnessesListScreen : BaseMZScopecardsDistributeFragment() {
    private var binding: WitnessesListScreenBinding? = null

    private var witnessesAdapter: WitnessAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WitnessesListScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The adapter is dropped together with the binding, so neither outlives the view.
        witnessesAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NavigationUI.setupWithNavController(binding!!.toolbar, findNavController(), appBarConfiguration)
        binding!!.toolbar.setNavigationOnClickListener {
            if(findNavController().currentBackStack.value.any {backStackEntry -> backStackEntry.destination.id == R.id.distributionFinishedScreen}) {
                findNavController().popBackStack(R.id.mzScopecardsStartScreen, false)
            } else {
                findNavController().navigateUp()
            }
        }
        // The configured witness count is passed as is, even when it is null. The verify lambda
        // stores the witness id in opGroup first and then reads it back with `!!`, so the launch
        // depends on updateData having already applied the change.
        WitnessAdapter(
            configuration.configuration.distribution.witnesses.count,
            verifyIdLambdaWrapper = { witness ->
                viewModel.updateData { logicUnit->
                    logicUnit.copy( opGroup = logicUnit.opGroup.copy(witnessId = witness.id) )
                }
                dravoDorLauncher.launch(OVRVerifyIdArgs.Builder(
                    OVRVerifyIdArgs.VerificationType.VERIFY_WITNESS
                ).setIdType(IdType.National).setReplacement(viewModel.value.opGroup.witnessId!!).build() )
            },
            documentHelper = documentHelper
        ) { _ ->
            showConfirmRemoveItemDialog {
                dravoDorLauncher.launch(OVRVerifyIdArgs.Builder(
                    OVRVerifyIdArgs.VerificationType.REMOVE_WITNESS
                ).build())
            }
        }.apply {
            binding!!.witnessesRecyclerView.adapter = this
            witnessesAdapter = this
        }
        // Proceeding past the warning (the dialog's result, also after both were recreated) records
        // WitnessesListScreen as fromPage. It also switches to the BENEFICIARY_DOCUMENT document and
        // sets sendUnmatchedPhotoToSalesforce to false before opening document-type selection.
        setFragmentResultListener(WitnessWarningDialog.REQUEST_KEY) { _, _ ->
            viewModel.updateData { logicUnit ->
                logicUnit.copy(
                    startNavigation = viewModel.value.startNavigation.copy(fromPage = StartNavigationParameters.Page.WitnessesListScreen()),
                    document = viewModel.idDocumentsRepository.getDocument("BENEFICIARY_DOCUMENT"),
                    sendUnmatchedPhotoToSalesforce = false,
                )
            }
            // Navigation happens only after the state holds the BENEFICIARY_DOCUMENT document,
            // with sendUnmatchedPhotoToSalesforce false and fromPage WitnessesListScreen.
            findNavController().navigate(MZScopecardsWitnessesListScreenDirections.actionMZScopecardsWitnessesListScreenToMZScopecardsSelectWitnessDocumentTypeScreen())
        }
        binding!!.dravoDorBtn.setOnClickListener {
            WitnessWarningDialog().show(parentFragmentManager, null)
        }
        binding!!.proceedBtn.setOnClickListener {
            // With ID documents present, the flow goes to project selection with collectors
            // cleared and fromPage Start. shouldRefreshBeneficiaries is set, so the search screen
            // reloads beneficiaries when its view is next created.
            if(viewModel.value.idDocumentsForDistribution.isNotEmpty()) {
                viewModel.updateData { logicUnit ->
                    logicUnit.copy(
                        showModifyIdIdScreen = false,
                        shouldRefreshBeneficiaries = true,
                        showProceedScreen = false,
                        startNavigation = viewModel.value.startNavigation.copy(fromPage = StartNavigationParameters.Page.Start()),
                        collectors = listOf()
                    )
                }
                findNavController().navigate(SelectProjectDestination())
                return@setOnClickListener
            }
            // Without ID documents, Proceed continues to the collector search.
            findNavController().navigate(MZScopecardsWitnessesListScreenDirections.actionMZScopecardsWitnessesListScreenToMZScopecardsSearchCollectorScreen())
        }
        // The message's plural form follows the configured witness count, or 1 when none is set.
        binding!!.witnessesListMessage.text = resources.getQuantityString(
            R.plurals.please_add_a_witness,
            configuration.configuration.distribution.witnesses.count ?: 1
        )

        observeData(viewModel.data, ::invalidateUiState)
    }

    /** The witnesses the form added, as rows. */
    override fun invalidateUiState(state: ScopecardsDistributeState) {
        witnessesAdapter?.submitList(state.witnesses)
    }

    override fun onNavigateBack() {
        super.onNavigateBack()
        // Only the witness id is cleared on back; the witnesses list in the state is left as it
        // is.
        viewModel.value = viewModel.value.withWitnessId(null)
    }

}
