/*
 * Fragment that builds its view model from an injected factory and draws its screen with Jetpack
 * Compose instead of an XML layout. onCreateView first resolves the view model, then returns a
 * ComposeView whose content is the full-screen scaffold from ScreenContent.
 */
package pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.verificationmethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider

import br.HTZINLIVerificationMethodViewModel

import javax.inject.Inject

import pl.velvenix.wfppit.main.BaseFragment

import di.ViewModelFactoryProvider

class HTZINLIVerificationMethodScreen() : BaseFragment() {
    /**
     * This must be injected before onCreateView runs, because reading this lateinit field earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactoryProvider<HTZINLIVerificationMethodViewModel>
    lateinit var viewModel: HTZINLIVerificationMethodViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A ViewModelProvider scoped to this fragment returns the stored instance across
        // configuration changes, so the factory only builds one when none exists.
        viewModel =
            ViewModelProvider(this, viewModelFactory)[HTZINLIVerificationMethodViewModel::class.java]
        return ComposeView(requireContext()).apply {
            setContent {
                ScreenContent()
            }
        }
    }

    @Composable
    fun ScreenContent() {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {}
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                horizontalAlignment = Alignment.Start
            ) {
            }
        }
    }
}
