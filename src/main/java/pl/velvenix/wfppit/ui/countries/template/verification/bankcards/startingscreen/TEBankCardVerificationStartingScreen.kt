package pl.velvenix.wfppit.ui.countries.template.verification.bankcards.startingscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.q0_2
import eb.i_2
import javax.inject.Inject
import kotlin.jvm.internal.a_2
import app.injection2.a3_2
import pl.velvenix.wfppit.main.BaseFragment

/**
 * Fragment for the bank card verification starting screen; its UI is built in Compose instead of
 * an inflated layout.
 */
class TEBankCardVerificationStartingScreen : BaseFragment() {

    //region Injectable
    @Inject
    lateinit var viewModelFactory: a3_2<TEBankCardVerificationStartingScreenViewModel>
    //endregion

    //region View Model
    lateinit var viewModel: TEBankCardVerificationStartingScreenViewModel
    //endregion

    //region Fragment Methods START
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The unchecked cast throws ClassCastException if the returned object is not this view
        // model type.
        viewModel = a_2.h(
            q0_2(this, viewModelFactory),
            TEBankCardVerificationStartingScreenViewModel::class.java,
            i_2.q(this),
            container
        ) as TEBankCardVerificationStartingScreenViewModel
        // The view model must be assigned before setContent, because the composition reads
        // viewModel.value.
        return ComposeView(requireContext()).apply {
            setContent {
                Content(viewModel.value)
            }
        }
    }
    //endregion

    //region Compose
    @Composable
    fun Content(it: TEBankCardVerificationStartingScreenViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
            },
            content = {
            }
        )
    }
    //endregion
}
