/*
 * Lets the user choose a household for a beneficiary. The fragment puts the beneficiary and the
 * collector flag from the navigation arguments into the view model's state, asks the view model to
 * load flow data, and rebuilds the household spinner on every state emission. onCreateView builds
 * the binding by checking each required child view in turn and throws with the resource name of
 * the first one that is missing. The binding exists only between onCreateView and onDestroyView.
 */
package pl.velvenix.wfppit.ui.countries.zw.pridatia.selecthousehold

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import databinding.ZWSelectHouseholdBinding
import di.ViewModelFactoryProvider
import javax.inject.Inject
import pl.velvenix.wfppit.R
import pl.velvenix.wfppit.data.ViewModelFactories
import pl.velvenix.wfppit.data.network.ViewFinder
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView

class ZWSelectHouseholdScreen : BaseFragment() {

	@Inject
	lateinit var viewModelFactory: ViewModelFactoryProvider<ZWSelectHouseholdViewModel>

	/**
	 * Not private, because the spinner listener receives this fragment and may reach the view
	 * model through it.
	 */
	lateinit var viewModel: ZWSelectHouseholdViewModel

	private var binding: ZWSelectHouseholdBinding? = null

	private val navArgs: ZWSelectHouseholdScreenArgs by navArgs()

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		(binding!!.toolbar as Toolbar).setupWithNavController(findNavController(), appBarConfiguration())

		val factory = viewModelFactory
		val navController = findNavController()
		// View model is scoped to the back stack entry of the navigation graph
		val backStackEntry by lazy { findNavController().getBackStackEntry(2131363551) }
		viewModel = ViewModelFactories.obtain(
			ViewModelProvider(backStackEntry.viewModelStore, factory),
			ZWSelectHouseholdViewModel::class.java,
			navController,
			requireView()
		)

		val flowData = navArgs.flowData
		val state = viewModel.currentState().copy(isLoading = false)
		viewModel.setState(
			state
				.copy(beneficiary = flowData.beneficiary)
				.copy(isCollector = flowData.isCollector)
		)

		// Runs after setState, so the beneficiary and collector flag from the arguments are
		// already in the current state when it starts.
		viewModel.loadFlowData()

		bindSuspend(viewModel.viewState) { state ->

			with(state.beneficiary) {
				// A null beneficiary leaves whatever name the view already shows.
				if (this != null) {
					(binding!!.beneficiaryInfo as BeneficiaryInfoView).setBeneficiaryName(this.name)
				}
			}

			// The first entry is an empty string, so household n appears at spinner position n and
			// position 0 means nothing is selected.
			val householdsList = mutableListOf("")

			// The households come from viewModel.currentState(), not from the emitted state, and
			// are numbered by their position among the keys, starting at 1.
			viewModel.currentState().household?.keys?.forEachIndexed { index, key ->
				var usersString = ""
				val users = viewModel.currentState().household?.get(key)
				// Family names are joined with ", " and the last one has no separator. For
				// example, ["Moyo", "Ncube"] gives "Moyo, Ncube" and ["Moyo"] gives "Moyo".
				users?.forEachIndexed { index, user ->
					usersString += when {
						users.size == 1 -> {
							user.familyName
						}
						index == users.size - 1 -> {
							user.familyName
						}
						else -> {
							"${user.familyName}, "
						}
					}
				}
				// The label is the household string followed by the number and the names, e.g.
				// "<household> #1: Moyo, Ncube".
				householdsList.add(
					"${viewModel.context.getString(R.string.household)} #${index + 1}: ${usersString}"
				)
			}

			// A new adapter and a new listener are installed on every emission, so the list always
			// reflects the latest households.
			val arrayAdapter = ArrayAdapter(
				requireContext(),
				androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
				android.R.id.text1,
				householdsList
			)

			(binding!!.householdSpinner as Spinner).adapter = arrayAdapter
			(binding!!.householdSpinner as Spinner).onItemSelectedListener = HouseholdSelectedListener(this)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Inflated without attaching to the container, because the fragment machinery adds the
		// returned view itself.
		val view = inflater.inflate(R.layout.z_w_select_household, container, false)
		// Id of the first required child view that is missing
		var missingId = 2131361925
		val beneficiaryInfo: BeneficiaryInfoView? = ViewFinder.findChildViewById(view, 2131361925)
		if (beneficiaryInfo != null) {
			missingId = 2131362955
			if (ViewFinder.findChildViewById<TextView>(view, 2131362955) != null) {
				missingId = 2131362956
				if (ViewFinder.findChildViewById<ConstraintLayout>(view, 2131362956) != null) {
					missingId = 2131362957
					val spinner: Spinner? = ViewFinder.findChildViewById(view, 2131362957)
					if (spinner != null) {
						missingId = 2131363446
						val toolbar: Toolbar? = ViewFinder.findChildViewById(view, 2131363446)
						if (toolbar != null) {
							missingId = 2131363448
							if (ViewFinder.findChildViewById<TextView>(view, 2131363448) != null) {
								val layout = view as ConstraintLayout
								// Built only after every required view has been found, so the
								// binding never holds a null child.
								binding = ZWSelectHouseholdBinding(layout, beneficiaryInfo, spinner, toolbar, 19)
								return layout
							}
						}
					}
				}
			}
		}
		// The resource name makes the exception say which view is absent, instead of showing a
		// bare number.
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}
}
