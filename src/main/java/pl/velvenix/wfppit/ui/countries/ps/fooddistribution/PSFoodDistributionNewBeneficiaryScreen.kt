/*
 * Form screen that collects a new beneficiary in the food distribution flow. It binds its layout
 * by hand in onCreateView. In onViewCreated it sends each change of the name, alternate name,
 * household size and phone fields into the new-beneficiary draft kept by the shared view model,
 * then refills those fields from that draft. Because the view model is scoped to the flow graph,
 * the draft survives this view being rebuilt until cancel clears it.
 */
package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged

import com.google.android.material.button.MaterialButton

import app.ui.binding.PsFoodDistributionNewBeneficiaryScreenBinding

import pl.velvenix.wfppit.productiontest.R

class PSFoodDistributionNewBeneficiaryScreen : PSFoodDistributionBaseScreen() {

    /**
     * Set only when onCreateView finds every view and cleared in onDestroyView; every later use
     * goes through !!, so it must run while the view exists.
     */
    var binding: PsFoodDistributionNewBeneficiaryScreenBinding? = null

    /**
     * Each lookup first moves missingId to the view it is about to find. When a lookup yields
     * null, return@run leaves the block with missingId naming that view, and execution falls
     * through to the throw. Views that are checked but not kept, such as the labels and radio
     * buttons, must still exist for the binding to be built.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.ps_food_distribution_new_beneficiary_screen, container, false)
        // Every view of the layout must be present; the first missing one is reported by its resource name
        var missingId = R.id.addBtn
        run {
            val addBtn = ViewBindings.findChildViewById(view, missingId) as MaterialButton? ?: return@run
            missingId = R.id.alternateNameEditText
            val alternateNameEditText = ViewBindings.findChildViewById(view, missingId) as EditText? ?: return@run
            missingId = R.id.alternateNameLabel
            ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.cancelBtn
            val cancelBtn = ViewBindings.findChildViewById(view, missingId) as MaterialButton? ?: return@run
            missingId = R.id.femaleBtn
            ViewBindings.findChildViewById(view, missingId) as RadioButton? ?: return@run
            missingId = R.id.genderLabel
            ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.genderRadioGroup
            val genderRadioGroup = ViewBindings.findChildViewById(view, missingId) as RadioGroup? ?: return@run
            missingId = R.id.householdSizeEditText
            val householdSizeEditText = ViewBindings.findChildViewById(view, missingId) as EditText? ?: return@run
            missingId = R.id.householdSizeLabel
            ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.maleBtn
            ViewBindings.findChildViewById(view, missingId) as RadioButton? ?: return@run
            missingId = R.id.nameEditText
            val nameEditText = ViewBindings.findChildViewById(view, missingId) as EditText? ?: return@run
            missingId = R.id.nameLabel
            ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.newBeneficiaryMessageLabel
            ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.phoneNumberEditText
            val phoneNumberEditText = ViewBindings.findChildViewById(view, missingId) as EditText? ?: return@run
            missingId = R.id.phoneNumberLabel
            ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById(view, missingId) as ProgressBar? ?: return@run
            missingId = R.id.toolbar
            ViewBindings.findChildViewById(view, missingId) as Toolbar? ?: return@run
            missingId = R.id.toolbarTitle
            val toolbarTitle = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@run

            // The layout's root must be a ConstraintLayout, otherwise this cast throws.
            val root = view as ConstraintLayout
            binding = PsFoodDistributionNewBeneficiaryScreenBinding(
                root,
                addBtn,
                alternateNameEditText,
                cancelBtn,
                genderRadioGroup,
                householdSizeEditText,
                nameEditText,
                phoneNumberEditText,
                progressBar,
                toolbarTitle
            )
            return root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Every resume starts with the progress bar hidden, whatever state it had when the screen was
     * left.
     */
    override fun onResume() {
        super.onResume()
        binding!!.progressBar.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbarTitle.text = getString(R.string.add_collector)

        observeFlow(disbursementTeldaTixVM.state, NewBeneficiaryCallback(this, 1))

        // updateNewBeneficiary takes a transform of the current draft, so each edit copies the
        // draft with only this field replaced.
        binding!!.nameEditText.doAfterTextChanged { text -> disbursementTeldaTixVM.updateNewBeneficiary { it.copy(name = text.toString()) } }
        binding!!.genderRadioGroup.setOnCheckedChangeListener(GenderCheckedChangeListener(this))
        binding!!.alternateNameEditText.doAfterTextChanged { text -> disbursementTeldaTixVM.updateNewBeneficiary { it.copy(alternateName = text.toString()) } }
        // Text that is not an integer stores 0: "" or "abc" gives householdSize 0, while "4" gives
        // 4.
        binding!!.householdSizeEditText.doAfterTextChanged { text -> disbursementTeldaTixVM.updateNewBeneficiary { it.copy(householdSize = text.toString().toIntOrNull() ?: 0) } }
        binding!!.phoneNumberEditText.doAfterTextChanged { text -> disbursementTeldaTixVM.updateNewBeneficiary { it.copy(phoneNumber = text.toString()) } }

        // Cancel uses case 3 of ScreenClickListener, which clears the draft and then navigates up.
        binding!!.cancelBtn.setOnClickListener(ScreenClickListener(this, 3))
        // addNewBeneficiary takes no field values; the typed text reaches the view model only
        // through the listeners above.
        binding!!.addBtn.setOnClickListener { disbursementTeldaTixVM.addNewBeneficiary() }

        // Restoring runs after the listeners are attached, so each setText fires
        // doAfterTextChanged and writes the same value back into the draft. A missing draft or a
        // null field leaves that field untouched.
        val beneficiaryWithName = disbursementTeldaTixVM.currentState().newBeneficiary
        if (beneficiaryWithName != null) {
            beneficiaryWithName.name?.let { binding!!.nameEditText.setText(it) }
        }

        val beneficiaryWithAlternateName = disbursementTeldaTixVM.currentState().newBeneficiary
        if (beneficiaryWithAlternateName != null) {
            beneficiaryWithAlternateName.alternateName?.let { binding!!.alternateNameEditText.setText(it) }
        }

        val beneficiaryWithHouseholdSize = disbursementTeldaTixVM.currentState().newBeneficiary
        if (beneficiaryWithHouseholdSize != null) {
            // Unlike the other fields, household size is written whenever a draft exists, so a
            // draft with household size 0 puts "0" in the field.
            val householdSize = beneficiaryWithHouseholdSize.householdSize
            binding!!.householdSizeEditText.setText(householdSize.toString())
        }

        val beneficiaryWithPhoneNumber = disbursementTeldaTixVM.currentState().newBeneficiary
        if (beneficiaryWithPhoneNumber != null) {
            beneficiaryWithPhoneNumber.phoneNumber?.let { binding!!.phoneNumberEditText.setText(it) }
        }
    }

    /**
     * The fragment can outlive its view, so the reference to the destroyed views is dropped here;
     * onCreateView sets it again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Registering with the fragment as lifecycle owner keeps the callback active only while the
     * fragment is at least started and removes it on destroy. Doing this in onCreate adds it once
     * per fragment rather than once per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dispatcher = requireActivity().onBackPressedDispatcher
        dispatcher.addCallback(this, onBackPressed = NewBeneficiaryCallback(this, 0))
    }
}
