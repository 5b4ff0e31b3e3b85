/*
 * Form screen for entering a new collector by hand in the distribution flow. onCreateView inflates
 * add_collector_screen, checks that each expected view exists and keeps the ones used later in an
 * AddCollectorBinding. onViewCreated wires the toolbar, fills the document-type spinner from
 * documentHelper and marks the shared view model as adding a collector. The add button turns the
 * fields into a Beneficiary for distributeSharedVm.onBeneficiaryChosen. The cancel button and
 * cancelScan both clear the adding flag and return to selectCollectorScreen.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.addcollector

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.AddCollectorBinding
import app.clicks2.ActionClickListener
import app.clicks.BaseDistributeFragment

import com.google.android.material.button.MaterialButton
import org.joda.time.DateTime
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.HouseholdMembership
import pl.velvenix.wfppit.domain.model.PersonalDocument
import pl.velvenix.wfppit.utils.formatIsoDateTime

import pl.velvenix.wfppit.productiontest.R

class AddCollectorScreen : BaseDistributeFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below assumes the view
     * exists, so calling addCollector outside that span throws.
     */
    var binding: AddCollectorBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.add_collector_screen, container, false)

        // Looks up a child of the inflated layout, failing with the missing view's resource name
        fun requireChild(id: Int): View =
            ViewBindings.findChildViewById(view, id) ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )

        val addBtn = requireChild(R.id.addBtn) as MaterialButton
        val cancelBtn = requireChild(R.id.cancelBtn) as MaterialButton
        val collectorsIdEditText = requireChild(R.id.collectorsIdEditText) as EditText
        // Labels and radio buttons are looked up only so that a missing one fails here; they are
        // not kept in the binding.
        requireChild(R.id.collectorsIdLabel) as TextView
        requireChild(R.id.dateOfBirthLabel) as TextView
        val dayEditText = requireChild(R.id.dayEditText) as EditText
        requireChild(R.id.documentTypeLabel) as TextView
        val documentTypeSpinner = requireChild(R.id.documentTypeSpinner) as Spinner
        requireChild(R.id.femaleBtn) as RadioButton
        val firstNameEditText = requireChild(R.id.firstNameEditText) as EditText
        requireChild(R.id.firstNameLabel) as TextView
        requireChild(R.id.genderLabel) as TextView
        val genderRadioGroup = requireChild(R.id.genderRadioGroup) as RadioGroup
        val lastNameEditText = requireChild(R.id.lastNameEditText) as EditText
        requireChild(R.id.lastNameLabel) as TextView
        requireChild(R.id.maleBtn) as RadioButton
        val monthSpinner = requireChild(R.id.monthSpinner) as Spinner
        val phoneNumberEditText = requireChild(R.id.phoneNumberEditText) as EditText
        requireChild(R.id.phoneNumberLabel) as TextView
        val toolbar = requireChild(R.id.toolbar) as Toolbar
        val yearEditText = requireChild(R.id.yearEditText) as EditText
        // The cast requires the layout's root to be a LinearLayout, or it throws
        // ClassCastException.
        binding = AddCollectorBinding(view as LinearLayout, addBtn,
            cancelBtn, collectorsIdEditText, dayEditText, documentTypeSpinner, firstNameEditText, genderRadioGroup, lastNameEditText, monthSpinner, phoneNumberEditText, toolbar, yearEditText)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the fragment from holding the destroyed views while it may
        // still live on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration())
        // Set after setupWithNavController, so it replaces the navigation click handling that the
        // setup installed.
        binding!!.toolbar.setNavigationOnClickListener(ActionClickListener(0, this))
        // navigateToCollectorSelection is what sets this back to false.
        distributeSharedVm.setAddingCollector(true)
        (ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            documentHelper.getDocumentNames(true)
        )).also { adapter ->
            binding!!.documentTypeSpinner.adapter = adapter
        }
        binding!!.cancelBtn.setOnClickListener { navigateToCollectorSelection() }
        binding!!.addBtn.setOnClickListener { addCollector() }
    }

    /**
     * The collector entered in the form, taken as the beneficiary of the household: the view model
     * checks the fields and goes on with them.
     */
    fun addCollector() {
        val binding = binding!!
        // A blank name part still keeps the space; for example, a first name of Ana with no last
        // name gives "Ana ".
        val fullName = binding.firstNameEditText.text.toString() + ' ' + binding.lastNameEditText.text.toString()
        val id = binding.genderRadioGroup.checkedRadioButtonId
        // With no button checked, the id is -1, which gives an empty sex.
        val sex = if (id == R.id.maleBtn) "male" else if (id == R.id.femaleBtn) "female" else ""
        // Any failure here gives an empty date: an empty or non-numeric year or day, or an
        // impossible date such as day 31 in April. Spinner positions start at 0 and months at 1.
        val dateOfBirth = try {
            // Builds midnight in the default time zone; for example, year 1990, month position 4
            // and day 12 give 12 May 1990.
            DateTime(binding.yearEditText.text.toString().toInt(), binding.monthSpinner.selectedItemPosition + 1,
                binding.dayEditText.text.toString().toInt(), 0, 0).formatIsoDateTime()
        } catch (e: Exception) {
            ""
        }
        val documentType = documentHelper.getDocumentTitle(binding.documentTypeSpinner.selectedItemPosition, true)
        val documentNumber = binding.collectorsIdEditText.text.toString()
        // When this is null, the membership list is empty; otherwise it holds one membership whose
        // other two fields are empty.
        val household = distributeSharedVm.value.householdId
        // The document type and number are stored both in their own fields and as the single entry
        // of the PersonalDocument list.
        distributeSharedVm.onBeneficiaryChosen(Beneficiary("", fullName, binding.firstNameEditText.text.toString(),
            binding.lastNameEditText.text.toString(), listOfNotNull(household?.let { HouseholdMembership(it, "", "") }), dateOfBirth,
            binding.phoneNumberEditText.text.toString(), sex, documentType, documentNumber,
            listOf(PersonalDocument(documentType, documentNumber)), null))
    }

    /**
     * Cancelling a scan leaves this screen the same way the cancel button does.
     */
    override fun cancelScan() {
        navigateToCollectorSelection()
    }

    fun navigateToCollectorSelection() {
        distributeSharedVm.setAddingCollector(false)
        // Because inclusive is false, selectCollectorScreen stays on the stack and is shown; the
        // adding flag is cleared before navigating.
        this.distributeSharedVm.navigator.popBackStack(R.id.selectCollectorScreen, false)
    }
}
