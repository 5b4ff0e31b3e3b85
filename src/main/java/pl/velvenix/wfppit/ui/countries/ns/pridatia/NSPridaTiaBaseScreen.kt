package pl.velvenix.wfppit.ui.countries.ns.pridatia

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.clicks.DocumentHelper
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.NavigationProvider
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig

/**
 * The base of Northwest Syria's card distribution screens: what their injectors set on each, and one
 * flow view model, kept in the flow's graph entry, shared by every step.
 */
abstract class NSPridaTiaBaseScreen : BaseFragment() {
    private lateinit var viewModel: PridaTiaPresenter

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PridaTiaPresenter>

    @Inject
    lateinit var documentHelper: DocumentHelper

    @Inject
    lateinit var authSessionSource: AuthSessionSource

    @Inject
    lateinit var sessionConfig: SessionConfig

    fun getViewModel() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val entry = NavigationProvider(this, R.id.showNortwestSyriaDistributionScreen)()
        viewModel = createViewModel(ViewModelProvider(entry.viewModelStore, viewModelFactory), PridaTiaPresenter::class.java,
            findNavController(), view)
    }
}
