/*
 * Checks that the person being served is one of the flow's beneficiaries, using the last digits of
 * two configured fields and a date of birth. onViewCreated gets two view models from the
 * distribute_flow_navigation graph's back stack entry, so other screens in that graph share them.
 * It resets this screen's check state to the shared model's beneficiaries. Suffix inputs go
 * straight to CheckBeneficiaryViewModel. Each change to day, month or year runs matchDateOfBirth,
 * which writes a matched flag and the matching beneficiaries back into the model. Observing that
 * state turns Continue on or off. Continue asks the model to proceed and hands the resulting
 * beneficiary's id to the shared model's performBeneficiaryValidation.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment as NavigationUtils
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.CheckBeneficiaryBinding
import functional.ValueCallback
import pl.velvenix.wfppit.mvvm.createViewModel
import com.google.android.material.button.MaterialButton
import formatting.DateFormats
import app.injection2.ViewModelFactory
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.IllegalFieldValueException
import org.joda.time.chrono.ISOChronology
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.common.customviews.DigitsInputView
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.BaseDistributeViewModel

internal class CheckBeneficiaryScreen : BaseFragment() {

    /**
     * Injected factory used to build the graph-scoped CheckBeneficiaryViewModel in onViewCreated.
     */
    @Inject
    internal lateinit var vmFactory: ViewModelFactory<CheckBeneficiaryViewModel>

    /**
     * Injected factory for the distribute flow's shared BaseDistributeViewModel.
     */
    @Inject
    internal lateinit var distributeSharedVMFactory: ViewModelFactory<BaseDistributeViewModel>

    /**
     * Assigned in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException,
     * and matchDateOfBirth reads it on every date edit.
     */
    lateinit var vm: CheckBeneficiaryViewModel
    private lateinit var distributeViewModel: BaseDistributeViewModel
    /**
     * Read-only access to the private shared view model.
     */
    val distributeSharedVM get() = distributeViewModel
    @Inject
    internal lateinit var configuration: SessionConfig
    /**
     * Non-null only between onCreateView and onDestroyView; every `binding!!` in this class,
     * including the companion's, assumes that window.
     */
    private var binding: CheckBeneficiaryBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.check_beneficiary_screen, parent, false)
        // Binds the layout's views, reporting the first one that is missing.
        var id = R.id.cancelBtn
        val cancelBtn = ViewBindings.findChildViewById(view, R.id.cancelBtn) as MaterialButton?
        if (cancelBtn != null) {
            id = R.id.compoundFieldContainer
            if ((ViewBindings.findChildViewById(view, R.id.compoundFieldContainer) as FrameLayout?) != null) {
                id = R.id.compoundFieldInput
                val compoundFieldInput = ViewBindings.findChildViewById(view, R.id.compoundFieldInput) as DigitsInputView?
                if (compoundFieldInput != null) {
                    id = R.id.compoundFieldLabel
                    val compoundFieldLabel = ViewBindings.findChildViewById(view, R.id.compoundFieldLabel) as TextView?
                    if (compoundFieldLabel != null) {
                        id = R.id.compoundFieldStatus
                        val compoundFieldStatus = ViewBindings.findChildViewById(view, R.id.compoundFieldStatus) as TextView?
                        if (compoundFieldStatus != null) {
                            id = R.id.continueBtn
                            val continueBtn = ViewBindings.findChildViewById(view, R.id.continueBtn) as MaterialButton?
                            if (continueBtn != null) {
                                id = R.id.dateOfBirthLabel
                                val dateOfBirthLabel = ViewBindings.findChildViewById(view, R.id.dateOfBirthLabel) as TextView?
                                if (dateOfBirthLabel != null) {
                                    id = R.id.dateOfBirthStatus
                                    val dateOfBirthStatus = ViewBindings.findChildViewById(view, R.id.dateOfBirthStatus) as TextView?
                                    if (dateOfBirthStatus != null) {
                                        id = R.id.dayEditText
                                        val dayEditText = ViewBindings.findChildViewById(view, R.id.dayEditText) as EditText?
                                        if (dayEditText != null) {
                                            id = R.id.documentIdContainer
                                            if ((ViewBindings.findChildViewById(view, R.id.documentIdContainer) as FrameLayout?) != null) {
                                                id = R.id.documentIdInput
                                                val documentIdInput =
                                                    ViewBindings.findChildViewById(view, R.id.documentIdInput) as DigitsInputView?
                                                if (documentIdInput != null) {
                                                    id = R.id.documentIdLabel
                                                    val documentIdLabel =
                                                        ViewBindings.findChildViewById(view, R.id.documentIdLabel) as TextView?
                                                    if (documentIdLabel != null) {
                                                        id = R.id.documentIdStatus
                                                        val documentIdStatus =
                                                            ViewBindings.findChildViewById(view, R.id.documentIdStatus) as TextView?
                                                        if (documentIdStatus != null) {
                                                            id = R.id.monthSpinner
                                                            val monthSpinner =
                                                                ViewBindings.findChildViewById(view, R.id.monthSpinner) as Spinner?
                                                            if (monthSpinner != null) {
                                                                id = R.id.progressBar
                                                                val progressBar =
                                                                    ViewBindings.findChildViewById(view, R.id.progressBar) as ProgressBar?
                                                                if (progressBar != null) {
                                                                    id = R.id.toolbar
                                                                    val toolbar =
                                                                        ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar?
                                                                    if (toolbar != null) {
                                                                        id = R.id.toolbarTitle
                                                                        if ((ViewBindings.findChildViewById(view, R.id.toolbarTitle) as TextView?) != null) {
                                                                            id = R.id.yearEditText
                                                                            val yearEditText =
                                                                                ViewBindings.findChildViewById(view, R.id.yearEditText) as EditText?
                                                                            if (yearEditText != null) {
                                                                                val root = view as ConstraintLayout
                                                                                binding = CheckBeneficiaryBinding(
                                                                                    root, cancelBtn, compoundFieldInput,
                                                                                    compoundFieldLabel, compoundFieldStatus,
                                                                                    continueBtn, dateOfBirthLabel,
                                                                                    dateOfBirthStatus, dayEditText,
                                                                                    documentIdInput, documentIdLabel,
                                                                                    documentIdStatus, monthSpinner,
                                                                                    progressBar, toolbar, yearEditText
                                                                                )
                                                                                return root
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // `id` names the view whose lookup failed. For example, if monthSpinner is absent, the
        // message names monthSpinner. The two containers and the toolbar title are checked here
        // but not kept in the binding.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy; the view models live on in the graph's
        // store.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = vmFactory
        // The lazy back stack entry is read at once through `.value`. Both view models therefore
        // come from the distribute_flow_navigation entry's store, not this fragment's store, so
        // they outlive this screen.
        val navController = NavigationUtils.findNavController(this)
        val rootView = this.view
        val backStackEntry = lazy {
            NavigationUtils.findNavController(this).getBackStackEntry(R.id.distribute_flow_navigation)
        }
        vm = createViewModel(
            ViewModelProvider(backStackEntry.value.viewModelStore, factory),
            CheckBeneficiaryViewModel::class.java,
            navController,
            rootView
        )
        val sharedFactory = distributeSharedVMFactory
        val sharedNavController = NavigationUtils.findNavController(this)
        val sharedRootView = this.view
        val sharedBackStackEntry = lazy {
            NavigationUtils.findNavController(this).getBackStackEntry(R.id.distribute_flow_navigation)
        }
        // Uses the same graph store as above, so this returns the BaseDistributeViewModel instance
        // the other distribute screens use.
        distributeViewModel = createViewModel(
            ViewModelProvider(sharedBackStackEntry.value.viewModelStore, sharedFactory),
            BaseDistributeViewModel::class.java,
            sharedNavController,
            sharedRootView
        )
        // The graph-scoped view model keeps its state between visits. Assigning a new
        // CheckBeneficiaryState makes each visit start unmatched and with no stored suffixes.
        // It holds the household's beneficiaries the flow found.
        vm.value = CheckBeneficiaryState(beneficiaries = distributeViewModel.value.beneficiaries)
        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration())

        val compoundFieldLabel = binding!!.compoundFieldLabel
        val compoundFieldLabelResIds: List<Int>? =
            configuration.configuration.verification.compoundField.labelResIds
        // Takes the first entry of the configured label list. If the list is empty, the name
        // falls back to an empty string.
        val compoundFieldName = compoundFieldLabelResIds?.firstOrNull()?.let { getString(it) } ?: ""
        // If the configuration has no label ids, the name becomes an empty string and is still
        // formatted into the label.
        compoundFieldLabel.text = getString(R.string.last_3_digits_of, compoundFieldName)

        val documentIdLabel = binding!!.documentIdLabel
        // A null documentId label id likewise gives an empty name.
        val documentIdName =
            configuration.configuration.verification.documentId.labelResId?.let { getString(it) } ?: ""
        documentIdLabel.text = getString(R.string.last_3_digits_of, documentIdName)

        // Item positions 0 to 11 hold "1" to "12", so matchDateOfBirth turns position p into month
        // p + 1.
        binding!!.monthSpinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item,
            (1..12).map { it.toString() })
        binding!!.monthSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Any selection, including one set by setSelection, re-runs the match. The match
            // returns early while day or year is blank.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                matchDateOfBirth(this@CheckBeneficiaryScreen)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding!!.cancelBtn.setOnClickListener { navigateUp() }
        // The one beneficiary the check fits is validated as if chosen.
        binding!!.continueBtn.setOnClickListener {
            // When proceed returns null, the click does nothing.
            vm.proceed()?.let { distributeViewModel.performBeneficiaryValidation(it.id) }
        }

        // A definite mismatch disables Continue and a match enables it again; null leaves the
        // button as it is.
        observe(vm.data) { state ->
            if (state.dateOfBirthMatched == false) {
                // Dimming and disabling go together here; the match branch below reverses both.
                disableContinueButton()
            } else if (state.dateOfBirthMatched == true) {
                // Restores the full opacity that disableContinueButton lowers.
                binding!!.continueBtn.alpha = 1f
                binding!!.continueBtn.isEnabled = true
            }
        }
        // Each change to a suffix field is written to the view model at once.
        binding!!.compoundFieldInput.onInputChanged = ValueCallback {
            vm.setCompoundFieldSuffix(it)
        }
        binding!!.documentIdInput.onInputChanged = ValueCallback {
            vm.setIdSuffix(it)
        }
        binding!!.dayEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only afterTextChanged is used, so each edit of the day re-runs the date match with
            // the text as it now stands.
            override fun afterTextChanged(s: Editable?) {
                matchDateOfBirth(this@CheckBeneficiaryScreen)
            }
        })
        binding!!.yearEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                matchDateOfBirth(this@CheckBeneficiaryScreen)
            }
        })
    }

    /**
     * Dims and disables the three date inputs, empties them and hides the date status.
     */
    fun disableDateOfBirth() {
        binding!!.dateOfBirthLabel.alpha = 0.5f
        binding!!.dayEditText.alpha = 0.5f
        binding!!.monthSpinner.alpha = 0.5f
        binding!!.yearEditText.alpha = 0.5f
        binding!!.dayEditText.isEnabled = false
        binding!!.monthSpinner.isEnabled = false
        binding!!.yearEditText.isEnabled = false
        // Day is cleared first. The watcher and the spinner listener fired by the next steps then
        // see a blank day and leave the state alone.
        binding!!.dayEditText.text.clear()
        binding!!.monthSpinner.setSelection(0)
        binding!!.yearEditText.text.clear()
        val dateOfBirthStatus = binding!!.dateOfBirthStatus
        dateOfBirthStatus.visibility = View.GONE
    }

    fun disableContinueButton() {
        // Half opacity marks the button as unavailable alongside isEnabled.
        binding!!.continueBtn.alpha = 0.5f
        binding!!.continueBtn.isEnabled = false
    }

    /**
     * Takes the screen as a parameter so the listeners can reach its binding and view model.
     */
    companion object {
        // Compares the entered date of birth with the beneficiaries' dates of birth and stores the matches.
        @JvmStatic
        fun matchDateOfBirth(screen: CheckBeneficiaryScreen) {
            val dayText = screen.binding!!.dayEditText.text
            // No match is attempted until both day and year have text, so a half-entered date
            // leaves the previous result in place.
            if (!dayText.isNullOrBlank()) {
                val yearText = screen.binding!!.yearEditText.text
                if (!yearText.isNullOrBlank()) {
                    val vm = screen.vm
                    val day = screen.binding!!.dayEditText.text.toString().toInt()
                    // Spinner position 2, for example, gives month 3.
                    val month = screen.binding!!.monthSpinner.selectedItemPosition + 1
                    val year = screen.binding!!.yearEditText.text.toString().toInt()
                    val state = try {
                        val datesOfBirth = vm.value.beneficiaries.map { it.birthDate }
                        // Builds midnight UTC in the ISO calendar and formats it with DATE_FORMAT,
                        // so the comparison is between strings. Day 5, position 2 and year 1990
                        // format 5 March 1990. A beneficiary then counts only if its birthDate
                        // string is identical.
                        val dateOfBirth = DateTime(year, month, day, 0, 0, ISOChronology.getInstance(DateTimeZone.UTC))
                            .toString(DateFormats.DATE_FORMAT)
                        // More than one beneficiary can share the date, and all of them are kept.
                        val matching = vm.value.beneficiaries.filter { it.birthDate == dateOfBirth }
                        if (datesOfBirth.contains(dateOfBirth) && matching.isNotEmpty()) {
                            // The matched list replaces whatever was stored before.
                            vm.value.withDateOfBirthMatched(true).withMatchingBeneficiaries(matching)
                        } else {
                            // On a valid date with no match, the flag turns false and the list is
                            // emptied.
                            vm.value.withDateOfBirthMatched(false).withMatchingBeneficiaries(emptyList())
                        }
                    } catch (e: IllegalFieldValueException) {
                        // Joda rejects out-of-range fields, such as day 31 with position 1
                        // (February) or day 0. The match is then marked false.
                        vm.value.withDateOfBirthMatched(false)
                    }
                    // Publishing the new state triggers the observer in onViewCreated, which
                    // enables or disables Continue.
                    vm.value = state
                }
            }
        }
    }
}
