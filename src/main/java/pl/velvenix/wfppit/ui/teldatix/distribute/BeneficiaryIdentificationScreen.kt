package pl.velvenix.wfppit.ui.teldatix.distribute

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.clicks.BaseDistributeFragment
import app.ui.binding.BeneficiaryIdentificationScreenBinding

/**
 * The document the beneficiary is identified by, typed in rather than scanned (identification by
 * TEXT): opened by the shared view model with the document under selected_item_key.
 */
class BeneficiaryIdentificationScreen : BaseDistributeFragment() {
    var binding: BeneficiaryIdentificationScreenBinding? = null

    val document: Document? get() = arguments?.getSerializable("selected_item_key") as Document?

    /**
     * The kind of document the number is of, as the search is asked for it.
     */
    val identifierType: String? get() = document?.type

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BeneficiaryIdentificationScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.toolbar.setupWithNavController(findNavController(), appBarConfiguration())
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.documentLabel.text = document?.label.orEmpty()
        binding.confirmBtn.isEnabled = false
        // Confirm waits for a number of the configured form; blank text never passes.
        binding.documentNumberInput.doAfterTextChanged { editable ->
            val regex = configuration.configuration.verification.beneficiaryId.regex
            binding.confirmBtn.isEnabled = editable != null && !editable.isBlank() &&
                (regex == null || Regex(regex).matches(editable.toString()))
        }
        binding.confirmBtn.setOnClickListener {
            distributeSharedVm.submitCode(binding.documentNumberInput.text.toString().trim(), document)
            activity?.onUserInteraction()
        }
        binding.cancelBtn.setOnClickListener { onBackPressed() }
        observe(distributeSharedVm.data) { state ->
            binding.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        }
    }

    /**
     * Leaving drops the scan the flow was at.
     */
    override fun onBackPressed() {
        cancelScan()
        super.onBackPressed()
    }
}
