/*
 * Shows the success step of card verification for one beneficiary. When its view is created it
 * builds the view model and hands it the flow data from the navigation arguments. It then fills
 * the view state from the beneficiary and card, and returns Compose content that follows the view
 * model's live state. The view model must be built and given the flow data before any content is
 * drawn.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverificationsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import app.ui.distribution.CardVerificationSuccessContent
import composeutils.Lowered
import java.util.Locale
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.setState

class HTCardVerificationSuccessScreen : BaseFragment() {
	/**
	 * Must be assigned before onCreateView runs: reading an unset lateinit throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var viewModelFactory: ViewModelFactory<HTCardVerificationSuccessViewModel>
	lateinit var viewModel: HTCardVerificationSuccessViewModel
	/**
	 * Read from the fragment's arguments through HTCardVerificationSuccessScreenArgs.fromBundle on
	 * first access, so a missing or null argument throws at that point.
	 */
	private val args: HTCardVerificationSuccessScreenArgs by navArgs()

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		// The result is cast to this screen's view model type; any other type throws
		// ClassCastException here.
		viewModel = createViewModel(
			ViewModelProvider(this, viewModelFactory),
			HTCardVerificationSuccessViewModel::class.java,
			findNavController(),
			view,
		) as HTCardVerificationSuccessViewModel
		// Must be stored on the view model before any tap on Distribute, because
		// `cardTeldaTixData` is lateinit and reading it unset throws.
		val flowData = args.haitiPridaTiaFlowData
		viewModel.cardTeldaTixData = flowData
		val beneficiary = flowData.beneficiary
		// Each copy returns a new state, and only the last one reaches setState. For example, role
		// "leader" becomes "LEADER", and household number 12 with name "North" gives "12 - North".
		// Locale.ROOT keeps the uppercasing the same whatever the device locale.
		viewModel.setState(
			viewModel.currentState()
				.copy(isLoading = false)
				.copy(beneficiaryRole = beneficiary.role.uppercase(Locale.ROOT))
				.copy(beneficiaryFullName = beneficiary.fullName)
				.copy(householdInfo = "${beneficiary.householdNumber} - ${beneficiary.householdName}")
				.copy(cardBoxNumber = flowData.card.boxNumber)
				.copy(distributeButtonEnabled = true)
		)
		// The state passed here is the one read when composition starts; later changes arrive
		// through observeAsState inside Content.
		return ComposeView(requireContext()).apply {
			setContent {
				Content(viewModel.currentState())
			}
		}
	}

	@Composable
	fun Content(
		state: HTCardVerificationSuccessViewState,
	) {
		// observeAsState(state) shows the passed state until the view model's LiveData emits, so
		// the first frame already has the beneficiary fields.
		Scaffold(
			modifier = Modifier.fillMaxSize(),
			topBar = {
				Toolbar(
					state = state,
					onBack = { },
					onExitFlow = { },
				)
			},
			// This screen's case of the lowered CardVerificationSuccessContent, over the state as it changes
			// (the photo match answer, the leave question).
			content = Lowered.composable(CardVerificationSuccessContent(screen = viewModel.data.observeAsState(state).value,
				screen2 = this@HTCardVerificationSuccessScreen)),
		)
	}
}
