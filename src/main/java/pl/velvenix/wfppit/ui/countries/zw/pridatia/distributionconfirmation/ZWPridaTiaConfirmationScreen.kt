/*
 * Shows the confirmation summary of a distribution for one beneficiary, filling the view model's
 * state from the navigation arguments and the signed-in user, then redrawing the beneficiary, bank
 * account, user name and optional witness each time the state changes. The binding is created in
 * onCreateView, used in onViewCreated and cleared in onDestroyView, so every binding!! access has
 * to run while the view exists. The view model is kept in the view model store of a navigation
 * back stack entry, so it outlives this fragment's view.
 */
package pl.velvenix.wfppit.ui.countries.zw.pridatia.distributionconfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ZwPridaTiaConfirmationBinding
import com.google.android.material.button.MaterialButton
import decoration.DividerDecoration
import di.ViewModelFactoryProvider
import javax.inject.Inject
import pl.velvenix.wfppit.R
import pl.velvenix.wfppit.data.ViewModelFactories
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardverification.ConfirmButtonClickListener
import app.clicks.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.confirmation.ConfirmationWitnessesAdapter

class ZWPridaTiaConfirmationScreen : BaseFragment() {

	@Inject
	lateinit var viewModelFactory: ViewModelFactoryProvider<ZWPridaTiaConfirmationViewModel>
	private lateinit var viewModel: ZWPridaTiaConfirmationViewModel
	/**
	 * Null outside the onCreateView to onDestroyView window; the non-null assertions below rely on
	 * that window.
	 */
	private var binding: ZwPridaTiaConfirmationBinding? = null
	private val navArgs: ZWPridaTiaConfirmationScreenArgs by navArgs()

	@Inject
	lateinit var documentHelper: DocumentHelper
	private lateinit var adapter: ConfirmationWitnessesAdapter

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val factory = viewModelFactory
		val navController = findNavController()
		// View model is scoped to the back stack entry of the navigation graph
		val backStackEntry by lazy { findNavController().getBackStackEntry(2131363551) }
		// Passing the back stack entry's store to the provider, instead of the fragment's own
		// store, is what ties the view model's lifetime to that entry.
		viewModel = ViewModelFactories.obtain(
			ViewModelProvider(backStackEntry.viewModelStore, factory),
			ZWPridaTiaConfirmationViewModel::class.java,
			navController,
			requireView()
		)

		val flowData = navArgs.flowData
		val beneficiary = flowData.beneficiary
		val fspNumber = beneficiary.fspNumber
		// Each copy sets one field, starting from the current state. A blank FSP number is turned
		// into null, so "" and "  " both become null, "123" stays "123", and null stays null.
		val state = viewModel.currentState()
			.copy(isLoading = false)
			.copy(beneficiary = beneficiary.name)
			.copy(beneficiaryFspNumber = if (fspNumber != null && fspNumber.isBlank()) null else fspNumber)
			.copy(beneficiaryFspTitle = beneficiary.fspTitle)
			.copy(beneficiaryBankAccount = flowData.card.accountNumber)
		// user may be null; userName is then null, so the name line is hidden.
		val user = viewModel.userRepository.user.value
		// The state is set once with everything, so the first emission is already complete. A user
		// with first name Ann and last name Lee gives "Ann Lee".
		viewModel.setState(
			state
				.copy(userName = user?.let { "${it.firstName} ${it.lastName}" })
				.copy(witnesses = flowData.witness)
		)

		(binding!!.d as TextView).text = getString(R.string.collect_cards)

		(binding!!.g as RecyclerView).addItemDecoration(
			DividerDecoration(
				ContextCompat.getDrawable(
					requireContext(),
					R.drawable.distribute_flow_recycler_view_divider
				)
			)
		)
		// The adapter is created before bindSuspend starts, so submitList in the state collector
		// always has an adapter to update.
		adapter = ConfirmationWitnessesAdapter(documentHelper,1)
		(binding!!.g as RecyclerView).adapter = adapter


		// Runs for every emitted state and rewrites all the fields, so the view always matches the
		// latest state and never a mix of old and new values.
		bindSuspend(viewModel.viewState) {
			binding!!.run {
				(binding!!.b as ConfirmationScreenItem).run {
					setBeneficiaryName(it.beneficiary)
					setTitle(it.beneficiaryFspTitle, it.beneficiaryFspNumber)
					setTitle(
						requireContext().getString(R.string.bank_acc_number),
						it.beneficiaryBankAccount
					)
				}
				(binding!!.c as ConfirmationScreenItem).setBeneficiaryName(it.userName)
				// There is at most one witness, which becomes a one-element list. With no witness
				// the list is hidden rather than emptied.
				val witness = it.witnesses
				if (witness != null) {
					adapter.submitList(listOf(witness.toWitness()))
					(binding!!.g as RecyclerView).visibility = View.VISIBLE
				} else {
					(binding!!.g as RecyclerView).visibility = View.GONE
				}
			}
		}

		(binding!!.e as MaterialButton).setOnClickListener(ConfirmButtonClickListener(3, this))
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// This callback will only be called when this fragment is at least Started.
		requireActivity().onBackPressedDispatcher.addCallback(
			this
		) {
			// The inclusive flag is false, so the target destination stays on the stack and is
			// shown again, instead of the plain previous screen.
			viewModel.navController.popBackStack(2131363545, false)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = ZwPridaTiaConfirmationBinding.inflate(inflater, container)
		// The binding root is returned as the fragment's view, which makes requireView() in
		// onViewCreated point at this layout.
		return binding!!.root as ConstraintLayout
	}
}
