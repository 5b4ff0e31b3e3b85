package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import app.ui.binding.PsFoodDistributionByPersonalIdScreenBinding
import pl.velvenix.wfppit.productiontest.R

/**
 * The food distribution's start: the mesh radio's state, the collector's personal ID (Search, once
 * one is typed) or the household's card to scan (the ID field is cleared on the way to the scanner).
 */
class PSFoodDistributionByPersonalIdScreen : PSFoodDistributionBaseScreen() {

    var binding: PsFoodDistributionByPersonalIdScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PsFoodDistributionByPersonalIdScreenBinding.bind(
            inflater.inflate(R.layout.ps_food_distribution_by_personal_id_screen, container, false))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbarTitle.text = getString(R.string.food_distribution)
        binding!!.scanCardBtn.setOnClickListener(ScreenClickListener(this, 1))
        binding!!.personalIdInput.doAfterTextChanged { updateSubmitButtonState() }
        binding!!.submitBtn.setOnClickListener {
            disbursementTeldaTixVM.findByPersonalId(binding!!.personalIdInput.text.toString().trim())
        }
        updateSubmitButtonState()
        observe(disbursementTeldaTixVM.events, ScreenStatusHandler(this, 1))
    }

    fun updateSubmitButtonState() {
        binding!!.submitBtn.isEnabled = !binding!!.personalIdInput.text.isNullOrBlank()
    }
}
