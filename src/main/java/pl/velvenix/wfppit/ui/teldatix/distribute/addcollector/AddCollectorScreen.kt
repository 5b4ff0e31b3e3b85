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

import app.ui.binding.AddCollectorBinding
import app.clicks2.ActionClickListener
import app.dispatch3.ScreenClickListener
import navigation.ApiComponent
import app.clicks.BaseDistributeFragment
import app.clicks.ViewClickHandler

import com.google.android.gms.internal.mlkit_vision_barcode.th_2
import com.google.android.gms.internal.mlkit_vision_common.wa_2
import com.google.android.material.button.MaterialButton

import pl.velvenix.wfppit.productiontest.R

class AddCollectorScreen : BaseDistributeFragment() {
    private var binding: AddCollectorBinding? = null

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
        // Views not kept are still looked up, so a layout missing any of them fails here at view
        // creation rather than later.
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
        // The layout root must be a LinearLayout; any other root throws ClassCastException here.
        binding = AddCollectorBinding(view as LinearLayout, addBtn,
            cancelBtn, collectorsIdEditText, dayEditText, documentTypeSpinner, firstNameEditText, genderRadioGroup, lastNameEditText, monthSpinner, phoneNumberEditText, toolbar, yearEditText)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed views be released; the binding!! uses are valid
        // only between onCreateView and onDestroyView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        th_2.t(binding!!.toolbar, ApiComponent.getNavController(this), appBarConfiguration)
        binding!!.toolbar.setNavigationOnClickListener(ActionClickListener(0, this))
        // Set on every view creation; navigateToCollectorSelection resets it to false before
        // leaving.
        distributeSharedVm.setAddingCollector(true)
        (ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            documentHelper.getDocumentNames(true)
        )).also { adapter ->
            binding!!.documentTypeSpinner.adapter = adapter
        }
        binding!!.cancelBtn.setOnClickListener(ScreenClickListener(2, this))
        binding!!.addBtn.setOnClickListener(ViewClickHandler(2, this))
    }

    override fun cancelScan() {
        // Cancelling a scan returns to collector selection, resetting the adding flag.
        navigateToCollectorSelection()
    }

    fun navigateToCollectorSelection() {
        // Reset before popping, so the flag is already false when the selection screen is shown
        // again.
        distributeSharedVm.setAddingCollector(false)
        // With inclusive set to false, everything above selectCollectorScreen is popped and that
        // screen stays as the new top.
        this.distributeSharedVm.navigator.popBackStack(R.id.selectCollectorScreen, false)
    }
}
