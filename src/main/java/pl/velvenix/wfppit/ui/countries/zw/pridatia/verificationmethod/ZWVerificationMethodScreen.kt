/*
 * Hosts a Compose screen in a fragment where the user picks how to verify: biometric, PIN or
 * voucher. Each option is a tappable row, and centred hint lines separate the rows. onCreateView
 * first builds the view model from the injected factory and the fragment's NavController. It then
 * returns a ComposeView whose content is Content. The biometric and PIN rows pass the view model's
 * address to their destinations, while the voucher row navigates with no arguments.
 */
package pl.velvenix.wfppit.ui.countries.zw.pridatia.verificationmethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import verification.ZWVerificationMethodViewModel

class ZWVerificationMethodScreen : BaseFragment() {

    /**
     * Injection must happen before onCreateView, which reads this factory to build the view model;
     * reading it unset throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ZWVerificationMethodViewModel>

    /**
     * This is assigned in onCreateView before the ComposeView is returned, so it is already set
     * when the click handlers in Content read the address.
     */
    lateinit var viewModel: ZWVerificationMethodViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The NavController is fetched up front and passed to createViewModel together with the
        // provider.
        val component = findNavController()
        // The provider is keyed to this fragment, so the view model lives in the fragment's
        // ViewModelStore rather than the activity's. The result is cast back to the concrete type
        // so getAddress can be called.
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            ZWVerificationMethodViewModel::class.java,
            component,
            view
        ) as ZWVerificationMethodViewModel
        // A ComposeView replaces an inflated layout; setContent is called once here, and Content
        // recomposes inside it.
        return ComposeView(requireContext()).apply {
            setContent {
                // The qualified this is needed because inside apply the receiver is the
                // ComposeView, while Content is a member of the fragment.
                this@ZWVerificationMethodScreen.Content()
            }
        }
    }

    @Composable
    fun Content() {
        // In the column below, Scaffold's padding is applied before the screen margin, so the
        // content first clears the top bar and then gets the standard inset.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                BaseToolbar(
                    title = stringResource(id = R.string.verification)
                )
            },
        ) { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues = padding)
                    .padding(AppTheme.dimens.screenMargin),
            ) {
                Text(
                    text = stringResource(id = R.string.verification_method_method),
                    style = AppTheme.typography.regularTitle,
                    color = AppTheme.colors.darkestGreyText,
                )

                Spacer(modifier = Modifier.height(AppTheme.dimens.spaceXXLarge))

                // Modifier order matters here. The 8dp horizontal padding sits outside the surface
                // and the click target, while the 16dp padding sits inside both. As a result, taps
                // on the inner padding still count, but the outer gap does not.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .surface(borderColor = null)
                        .clickable { navigate(ZWVerificationMethodScreenPlatformDestinations.showPhoneFingerprintScreen(address = viewModel.getAddress())) }
                        .padding(all = 16.dp)
                        .fillMaxWidth()
                ) {
                    Text(
                        text = stringResource(id = R.string.verification_method_biometric),
                        style = AppTheme.typography.h5Bold
                    )
                }

                Spacer(modifier = Modifier.height(AppTheme.dimens.spaceNormal))

                // This centred separator between the biometric and PIN rows uses the lighter grey
                // hint colour.
                Text(
                    text = stringResource(id = R.string.otp_verification_line_1),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.horizontalSeparatorText,
                    color = AppTheme.colors.lightGreyText,
                    modifier = Modifier.fillMaxWidth()
                )

                Spacer(modifier = Modifier.height(AppTheme.dimens.spaceNormal))

                // getAddress is called inside the click lambda, so each tap reads the address at
                // that moment rather than one captured during composition.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .surface(borderColor = null)
                        .clickable { navigate(ZWVerificationMethodScreenPlatformDestinations.showPinVerificationScreen(address = viewModel.getAddress())) }
                        .padding(all = 16.dp)
                        .fillMaxWidth()
                ) {
                    Text(
                        text = stringResource(id = R.string.button_enter_pin),
                        style = AppTheme.typography.h5Bold
                    )
                }

                Spacer(modifier = Modifier.height(AppTheme.dimens.spaceNormal))

                Text(
                    text = stringResource(id = R.string.otp_verification_line_2),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.horizontalSeparatorText,
                    color = AppTheme.colors.lightGreyText,
                    modifier = Modifier.fillMaxWidth()
                )

                Spacer(modifier = Modifier.height(AppTheme.dimens.spaceNormal))

                // Unlike the two rows above, the voucher row sends no address to its destination.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .surface(borderColor = null)
                        .clickable { navigate(ZWVerificationMethodScreenPlatformDestinations.showScannerScreen()) }
                        .padding(all = 16.dp)
                        .fillMaxWidth()
                ) {
                    Text(
                        text = stringResource(id = R.string.select_voucher),
                        style = AppTheme.typography.h5Bold
                    )
                }
            }
        }
    }
}
