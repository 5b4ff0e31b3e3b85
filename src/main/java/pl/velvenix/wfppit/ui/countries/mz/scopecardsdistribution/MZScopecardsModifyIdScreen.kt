/*
 * A form for adding or editing the chosen beneficiary's ID, with a spinner for the document type
 * and a field for the number. The entered values live in ModifyIdScreenRegistry rather than in the
 * views, so they survive the view being rebuilt. They are seeded from the current beneficiary only
 * when the registry holds no valid value. Cancel or back runs onNavigateBack, which writes the
 * registry values into the beneficiary and document in the shared view model. Save instead moves
 * the flow to the proceed screen. The registry is cleared when the view is destroyed with the
 * search screen on top of the back stack.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.ModifyIdScreenBinding as IdFormScreenBinding
import javax.inject.Inject
import pl.velvenix.wfppit.productiontest.R
import registry.ModifyIdScreenRegistry
import androidx.navigation.ui.NavigationUI

class MZScopecardsModifyIdScreen : BaseMZScopecardsDistributeFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so each `!!` in onViewCreated depends
     * on that window.
     */
    var binding: IdFormScreenBinding? = null
    private val navArgsLazy: NavArgsLazy<ModifyIdArgs> = navArgs()

    @Inject
    lateinit var modifyIdScreenRegistry: ModifyIdScreenRegistry

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IdFormScreenBinding.inflateModifyId(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The entered id is dropped once the flow is back on the search screen
        if (findNavController().currentBackStackEntry?.destination?.id == R.id.mzScopecardsSearchByScreen) {
            modifyIdScreenRegistry.clear()
        }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NavigationUI.setupWithNavController(binding!!.toolbar, findNavController(), appBarConfiguration)
        binding!!.toolbar.setNavigationOnClickListener {
            // Confirmation is asked only when the screen directly below is the search screen; from
            // anywhere else the arrow just pops up.
            if (findNavController().previousBackStackEntry?.destination?.id == R.id.mzScopecardsSearchByScreen) {
                showConfirmNavigateBackDialog()
            } else {
                findNavController().navigateUp()
            }
        }
        val spinnerAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, documentHelper.getDocumentNames(false))
        binding!!.documentTypeSpinner.adapter = spinnerAdapter
        binding!!.toolbarTitle.setText(
            when (navArgsLazy.value.idAction) {
                IdAction.ADD -> getString(R.string.add_id)
                IdAction.EDIT -> getString(R.string.edit_id)
            }
        )
        // The collector info block appears only when the search configuration's showVerification
        // is true.
        binding!!.collectorInfo.root.visibility = if(configuration.configuration.distribution.search.showVerification) { View.VISIBLE } else View.GONE
        binding!!.cancelBtn.setOnClickListener {
            onNavigateBack()
        }
        binding!!.saveBtn.setOnClickListener {
            // Records ModifyIdScreen as fromPage so the proceed step knows where the flow came
            // from. The state is updated before showProceedScreen is called.
            viewModel.updateData { logicUnit ->
                logicUnit.copy(
                    showModifyIdIdScreen = false,
                    showProceedScreen = true,
                    startNavigation = viewModel.value.startNavigation.copy(fromPage = StartNavigationParameters.Page.ModifyIdScreen()),
                )
            }
            showProceedScreen()
        }
        // Seeding only an invalid field keeps text already entered. A beneficiary that is missing,
        // or has no number or type, seeds an empty string; after ADD, where the collector screen
        // cleared the beneficiary, both fields start empty.
        if(!modifyIdScreenRegistry.documentNumber.isValid){
            modifyIdScreenRegistry.documentNumber.set(viewModel.value.beneficiary?.idNumber ?: "")
        }
        if(!modifyIdScreenRegistry.documentName.isValid) {
            modifyIdScreenRegistry.documentName.set(viewModel.value.beneficiary?.idType ?: "")
        }
        observeData(viewModel.data, ::invalidateUiState)
    }

    override fun onNavigateBack() {
        super.onNavigateBack()
        val documentNumber = modifyIdScreenRegistry.documentNumber.value
        val documentName = modifyIdScreenRegistry.documentName.value
        val logicUnit = viewModel.value
        // A changed ID drops any earlier ID verification. If there is no beneficiary, the safe
        // call yields null and the state keeps no beneficiary.
        val updatedLogicUnit = logicUnit.withIdVerification(null)
            .withBeneficiary(
                viewModel.value.beneficiary?.copy(
                    idNumber = documentNumber,
                    idType = documentName
                )
            )
        // `apply` renames the current document object and returns that same object. A null
        // document stays null, and a null name is applied as an empty string.
        val document = viewModel.value.document?.apply { updateName(documentName.orEmpty()) }
        // The cleared verification, the updated beneficiary and the document are published in one
        // assignment.
        viewModel.value = updatedLogicUnit.withDocument(document)
    }
}
