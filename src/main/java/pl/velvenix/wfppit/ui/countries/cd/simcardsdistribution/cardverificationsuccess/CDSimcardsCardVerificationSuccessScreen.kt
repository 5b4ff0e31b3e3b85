/*
 * Shows the success screen after a SIM card is verified, as a fragment that hosts Compose content.
 * onCreateView creates the view model, hands it the TeldaTix data from the navigation arguments,
 * and seeds its state with the beneficiary's role, full name and household info. The Compose tree
 * then redraws from the view model's LiveData. Button and dialog callbacks are small action
 * classes that hold this screen and reach into its view model, so viewModel must be set before any
 * of them runs.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverificationsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.setState
import androidx.navigation.fragment.findNavController
import pl.velvenix.wfppit.productiontest.R

class CDSimcardsCardVerificationSuccessScreen : BaseFragment() {
    /**
     * It is read in onCreateView, so it has to be assigned before the view is created.
     */
    lateinit var viewModelFactory: ViewModelFactory<CDSimcardsCardVerificationSuccessViewModel>
    lateinit var viewModel: CDSimcardsCardVerificationSuccessViewModel
    /**
     * navArgs reads this lazily from the fragment's arguments Bundle on first access.
     */
    private val args: CDSimcardsCardVerificationSuccessScreenArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        viewModel = createViewModel(
            ViewModelProvider(this@CDSimcardsCardVerificationSuccessScreen, viewModelFactory),
            CDSimcardsCardVerificationSuccessViewModel::class.java,
            findNavController(),
            this@CDSimcardsCardVerificationSuccessScreen.view,
        ) as CDSimcardsCardVerificationSuccessViewModel
        // This is set before any action can run, because the distribute action reads
        // cardTeldaTixData from the view model.
        viewModel.cardTeldaTixData = args.cdSimcardsTeldaTixData
        // Copies the current state and replaces only these fields, so other flags such as
        // isExitFlowDialogVisible keep their values. The role is uppercased here; for example, a
        // role of "head" is stored as "HEAD".
        viewModel.setState(viewModel.currentState().copy(
            isLoading = false,
            beneficiaryRole = args.cdSimcardsTeldaTixData.beneficiary.beneficiaryRole.uppercase(),
            beneficiaryFullName = args.cdSimcardsTeldaTixData.beneficiary.beneficiaryFullName,
            householdInfo = args.cdSimcardsTeldaTixData.beneficiary.householdInfo,
        ))
        setContent {
            // observeAsState starts from viewModel.value and recomposes on each LiveData emission.
            // The non-null assertion throws if the initial value or an emitted value is null.
            renderContent(viewModel.data.observeAsState(viewModel.value).value!!)
        }
    }

    @Composable
    fun renderContent(state: CardVerificationSuccessViewState) {
        // Scaffold puts the distribute button in the top bar and the summary below it, padded by
        // innerPadding so the summary is not drawn under the bar.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                Row(Modifier.padding(bottom = 16.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
                    // Each composition builds a new action object; it only stores the screen and
                    // looks up viewModel when clicked.
                    Button(onClick = CardVerificationDistributeAction(this@CDSimcardsCardVerificationSuccessScreen)){
                        Text("Distribute Simcard")
                    }
                }
            },
            content = { innerPadding ->
                Column(Modifier.padding(innerPadding)) {
                    Row(modifier = Modifier.padding(16.dp)) {
                        Icon(modifier = Modifier.width(50.dp), painter = painterResource(R.drawable.ic_check_white_24px), contentDescription = null, tint = colorResource(R.color.colorRed))
                        Column(Modifier.padding(horizontal = 16.dp)) {
                            Text(fontSize = 22.sp, fontWeight = FontWeight.SemiBold, color = colorResource(R.color.colorRed), text = state.beneficiaryRole.uppercase())
                            Text(text = state.beneficiaryFullName)
                            Text(text = state.householdInfo)
                        }
                    }

                    // The image is a fixed 160 dp square with 42 dp of padding on each side, which
                    // leaves 76 dp of width for the placeholder.
                    Box(contentAlignment= Alignment.Center) {
                        Image(
                            modifier = Modifier
                                .size(160.dp, 160.dp)
                                .padding(start = 42.dp, end = 42.dp),
                            painter = painterResource(R.drawable.cd_simcard_distribution_success_placeholder), contentDescription = "completed success")
                    }

                    Column(modifier = Modifier.padding(16.dp)) {
                        Text(text = "Simcard Distribution Completed!")
                        Text(text = "Proceed to end the Simcard Distribution Activity")
                    }
                }

                if (state.isExitFlowDialogVisible) {
                    // Shown only while isExitFlowDialogVisible is true. Back, an outside tap or No
                    // all clear the flag through the same dismiss action, while Yes navigates back
                    // without clearing it.
                    AlertDialog(
                        onDismissRequest = CardVerificationDismissExitFlowDialogAction(this@CDSimcardsCardVerificationSuccessScreen),
                        confirmButton = {
                            TextButton(onClick = CardVerificationLeaveAction(this@CDSimcardsCardVerificationSuccessScreen)) {
                                Text(text = "Yes")
                            }
                        },
                        dismissButton = {
                            TextButton(onClick = CardVerificationDismissExitFlowDialogAction(this@CDSimcardsCardVerificationSuccessScreen)) {
                                Text(text = "No")
                            }
                        },
                        title = {
                            Text(text = "Stop Simcard Distribution?")
                        },
                        text = {
                            Text(text = "Do you want to stop the Simcard Distribution Activity?")
                        }
                    )
                }

                if (state.isLoading) {
                    // A blocking spinner shown while isLoading is true. Back and outside taps are
                    // disabled and onDismissRequest does nothing, so only a state change removes
                    // it.
                    Dialog(
                        onDismissRequest = { },
                        DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
                    ) {
                        CircularProgressIndicator()
                    }
                }
            }
        )
    }
}
