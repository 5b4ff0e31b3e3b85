package pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution

import android.os.Bundle
import android.view.View
import android.content.Context
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.clicks.DocumentHelper
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.Document

/**
 * viewModel is lateinit and is set only in onViewCreated, so any use before the view exists throws
 * UninitializedPropertyAccessException.
 */
abstract class MLScopecardsBaseScreen : BaseFragment() {
    @Inject
    lateinit var configuration: SessionConfig

    @Inject
    lateinit var documentHelper: DocumentHelper

    @get:JvmName("distributionViewModel")
    lateinit var viewModel: MLScopecardsDistributionViewModel

    @Inject
    lateinit var vmFactory: ViewModelFactory<MLScopecardsDistributionViewModel>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = vmFactory
        val navController = findNavController()
        val fragmentView = this.view
        // The view model is shared by all screens of the distribution flow navigation graph
        val backStackEntry = lazy { navController.getBackStackEntry(R.id.ml_scopecards_distribution_flow_navigation) }
        viewModel = createViewModel(
            ViewModelProvider(backStackEntry.value.viewModelStore, factory),
            MLScopecardsDistributionViewModel::class.java,
            navController,
            fragmentView
        )
    }

    /**
     * Final, so subclasses change back handling by overriding onBackPressed rather than
     * registering another callback.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dispatcher = requireActivity().onBackPressedDispatcher
        // A back press before onViewCreated throws, because onBackPressed reads the not-yet-set
        // viewModel.
        dispatcher.addCallback(this) {
            onBackPressed()
        }
    }

    /**
     * Overrides that still want to navigate back must call super.
     */
    open fun onBackPressed() {
        viewModel.navigator.navigateBack()
    }

    fun getViewModel(): MLScopecardsDistributionViewModel = viewModel

    fun viewModel(): MLScopecardsDistributionViewModel = viewModel

    fun documentHelper(): DocumentHelper = documentHelper

    /**
     * The toolbars' configuration: the flow's graph as the navigation shows it.
     */
    val operation get() = appBarConfiguration()

    /**
     * The ID the flow stands on found (the one given, else the one added or on record for who
     * collects, or, past the no-ID screen, witnesses who vouch for them), the flow goes on to the
     * card's scan; without one the ID form opens to add it (always from the no-ID screen's Add ID).
     */
    fun findDocAndProceed(viewModel: MLScopecardsDistributionViewModel, document: Document?, context: Context) {
        val state = viewModel.currentState()
        val found = document ?: state.beneficiaryDocument
        if (found == null && state.beneficiary?.idNumber.isNullOrBlank() &&
            (state.witnesses.isNullOrEmpty() || this is MLScopecardsBeneficiaryDocumentMissingScreen)) {
            viewModel.navigator.navigate(MLScopecardsNavigationActions.ShowMLScopecardsModifyIdScreen())
        } else {
            viewModel.startScan(pl.velvenix.wfppit.ui.teldatix.distribute.ScanType.CARD_SCAN, found ?: state.document)
        }
    }
}
