package pl.velvenix.wfppit.ui.teldatix.distribute.searchby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.IdFormScreenBinding
import app.clicks.BaseDistributeFragment
import pl.velvenix.wfppit.productiontest.R
import searchflow.ModifyIdScreenArgs
import searchflow.ModifyIdScreenRegistry

class ModifyIdScreen : BaseDistributeFragment() {

    var binding: IdFormScreenBinding? = null
    /**
     * Must be assigned before onViewCreated or onDestroyView reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var modifyIdScreenRegistry: ModifyIdScreenRegistry
    val navArgs: ModifyIdScreenArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IdFormScreenBinding.inflateModifyId(inflater, container)
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Returning to the search screen discards the edited values
        if (findNavController().currentBackStackEntry?.destination?.id == R.id.searchByScreen) {
            modifyIdScreenRegistry.clear()
        }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.setupWithNavController(findNavController(), getAppBarConfiguration())
        with(binding!!) {
            toolbar.setNavigationOnClickListener {
                // Pops every screen above the search screen and keeps the search screen itself,
                // since inclusive is false.
                findNavController().popBackStack(R.id.searchByScreen, false)
            }
        }

        binding!!.documentTypeSpinner.adapter =
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                getDocumentHelper().getDocumentNames(false)
            )

        // This when is used as a value, so every DistributeFlowMode must map to a title or the
        // code does not compile.
        binding!!.toolbarTitle.text = when (navArgs.mode) {
            DistributeFlowMode.ADD -> this.getString(R.string.add_id)
            DistributeFlowMode.EDIT -> this.getString(R.string.edit_id)
        }

        binding!!.collectorInfo.root.isVisible =
            distributeConfiguration.settings.searchSettings.showVerification
        binding!!.cancelBtn.setOnClickListener { findNavController().popBackStack() }
        binding!!.saveBtn.setOnClickListener {
            modifyIdScreenRegistry.idNumber.set(binding?.documentNumberEditText?.text.toString())
            modifyIdScreenRegistry.personalDocument.set(binding?.documentNumberEditText?.text.toString())
            findNavController().popBackStack(R.id.searchByScreen, false)
        }

        // Seeds the registry only when it holds no valid value, so a value set earlier is kept
        // when the view is recreated. With no selected beneficiary the seed is "".
        if (!modifyIdScreenRegistry.idNumber.isValid) {
            modifyIdScreenRegistry.idNumber.set(getDistributeSharedVm().value.selectedBeneficiary?.idNumber ?: "")
        }

        if (!modifyIdScreenRegistry.personalDocument.isValid) {
            modifyIdScreenRegistry.personalDocument.set(
                getDistributeSharedVm().value.selectedBeneficiary?.personalDocument ?: ""
            )
        }
        // Re-renders the beneficiary name on each state change and shows "" when none is selected.
        observe(getDistributeSharedVm().data) {
            binding?.collectorInfo?.beneficiaryInfo?.text =
                it.selectedBeneficiary?.displayName(distributeConfiguration.settings.searchSettings.nameDisplayType)
                    ?: ""
        }
    }

    /**
     * Copies the registry values into the selected beneficiary and the current document, and
     * clears the selected witness. With no selected beneficiary the copy is null, and a null
     * document stays null.
     */
    override fun cancelScan() {
        super.cancelScan()
        val sharedVm = getDistributeSharedVm()
        val idNumber: String? = modifyIdScreenRegistry.idNumber.value
        val personalDocument: String? = modifyIdScreenRegistry.personalDocument.value
        sharedVm.update(
            sharedVm.value.withSelectedWitness(null)
                .withSelectedBeneficiary(
                    sharedVm.value.selectedBeneficiary?.copy(
                        idNumber = idNumber,
                        personalDocument = personalDocument
                    )
                )
                .withDocument(sharedVm.value.document?.apply {
                    // The document is changed in place by apply; a null personal document is
                    // written as "".
                    updateNumber(personalDocument.orEmpty())
                })
        )
    }
}
