/*
 * Lets the user pick one member of a household from a spinner. onCreateView binds the views by
 * hand: it checks each required child id in a fixed order and throws with the name of the first
 * one it can't find. onViewCreated links the toolbar to navigation, creates the view model and
 * seeds its state with the household identifier and beneficiary list from the navigation
 * arguments. Each state emission then sets the title and rebuilds the spinner's adapter and
 * selection listener.
 */
package pl.velvenix.wfppit.ui.countries.ss.pridatia.selectbeneficiary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBindings
import bindings.SSSelectBeneficiaryBinding
import di.ViewModelFactoryProvider
import pl.velvenix.wfppit.R
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.main.BaseFragment

class SSSelectBeneficiaryScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactoryProvider<SSSelectBeneficiaryViewModel>
    lateinit var viewModel: SSSelectBeneficiaryViewModel
    private val args: SSSelectBeneficiaryArgs by navArgs()

    private var binding: SSSelectBeneficiaryBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.ss_select_beneficiary, container, false)
        // Every required child view must be present, otherwise the missing id is reported
        var missingId = 2131361922
        if (ViewBindings.findChildViewById<ImageView>(view, missingId) != null) {
            missingId = 2131362424
            if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                missingId = 2131362428
                val title = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (title != null) {
                    missingId = 2131362959
                    if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                        missingId = R.id.spinner
                        val spinner = ViewBindings.findChildViewById<Spinner>(view, missingId)
                        if (spinner != null) {
                            missingId = 2131363454
                            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, missingId)
                            if (toolbar != null) {
                                missingId = 2131363456
                                if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                                    // Only the title, spinner and toolbar are kept in the binding.
                                    // The other four ids are checked for presence but never used.
                                    binding = SSSelectBeneficiaryBinding(
                                        view as ConstraintLayout,
                                        title,
                                        spinner,
                                        toolbar
                                    )
                                    return binding!!.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the spinner is absent, the
        // message carries the resource name of R.id.spinner.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is bound to the navigation controller using the app bar configuration
        // supplied by BaseFragment.
        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration())

        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            SSSelectBeneficiaryViewModel::class.java,
            findNavController(),
            this.view
        )

        val collectorFlowData = args.collectorFlowData
        // Loading is cleared, and the household identifier and beneficiaries are copied unchanged
        // from the collector flow data in the arguments.
        viewModel.setState(
            viewModel.state().copy(isLoading = false)
                .copy(householdIdentifier = collectorFlowData.householdIdentifier)
                .copy(beneficiaries = collectorFlowData.beneficiaries)
        )

        observe(viewModel.observableState()) { state ->
            binding!!.title.text = state.householdIdentifier


            // Each label joins title and full name with one space. For example, title "X" and full
            // name "Y Z" give "X Y Z".
            val beneficiaryIdentifiers = viewModel.state().beneficiaries.map {
                "${it.title} ${it.fullName}"
            }
            // One extra entry goes first, so the beneficiary at list index i sits at spinner
            // position i + 1. With two beneficiaries the adapter holds three items.
            val iterableIdentifiers = listOf("") + beneficiaryIdentifiers

            // Each item is drawn with the row layout, and its text goes into that layout's
            // R.id.title view.
            val adapter: ArrayAdapter<String> = ArrayAdapter(
                requireContext(),
                R.layout.ss_select_beneficiary_row,
                R.id.title,
                iterableIdentifiers
            )

            // A new adapter and listener are installed on every state emission, not just once.
            binding!!.spinner.adapter = adapter

            // The listener gets a reference to this fragment.
            binding!!.spinner.onItemSelectedListener =
                    BeneficiarySpinnerListener(this@SSSelectBeneficiaryScreen)
        }
    }
}
