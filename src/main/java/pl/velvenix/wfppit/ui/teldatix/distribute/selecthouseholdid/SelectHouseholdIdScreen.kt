package pl.velvenix.wfppit.ui.teldatix.distribute.selecthouseholdid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.q0_2
import com.google.android.gms.internal.mlkit_vision_barcode.th_2
import com.google.android.material.button.MaterialButton
import app.clicks.DistributeViewState
import app.clicks.ViewClickHandler
import app.injection2.ViewModelFactory
import peltavo.HouseholdIdSelectionListener
import io.sentry.instrumentation.file.b_2
import javax.inject.Inject
import kotlin.jvm.internal.a_2
import navigation.NavigationUtils
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.NavigationProvider
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.BaseDistributeViewModel

/**
 * Extends BaseFragment rather than BaseDistributeFragment, so it builds its own view model from
 * the injected factory in onViewCreated.
 */
class SelectHouseholdIdScreen : BaseFragment() {
    /**
     * Must be injected before onViewCreated, or reading this lateinit throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var vmFactory: ViewModelFactory<BaseDistributeViewModel>

    lateinit var viewModel: BaseDistributeViewModel
    var binding: b_2? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = b_2.c(inflater, container)

        // Returns the root of the binding created just above. It stays valid only until the view
        // is destroyed.
        return binding!!.a as ConstraintLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val vmFactory = this.vmFactory
        val navController = NavigationUtils.findNavController(this)
        val rootView = this.view
        // The view model is scoped to the back stack entry of the distribute flow graph
        val backStackEntry = lazy(NavigationProvider(this, R.id.distribute_flow_navigation))
        viewModel = a_2.h(
            q0_2(backStackEntry.value.viewModelStore(), vmFactory, 0),
            BaseDistributeViewModel::class.java, navController, rootView
        ) as BaseDistributeViewModel

        th_2.t(binding!!.d as Toolbar, NavigationUtils.findNavController(this), appBarConfiguration())

        // An extra first entry is prepended, so household ids start at spinner position 1. For
        // example, two ids give three items.
        val items = listOf("").plus((viewModel.getState() as DistributeViewState).householdIds)

        val dataAdapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, items)
        (binding!!.c as Spinner).adapter = dataAdapter
        (binding!!.c as Spinner).setSelection(0, false)

        (binding!!.c as Spinner).onItemSelectedListener = HouseholdIdSelectionListener(this)

        (binding!!.b as MaterialButton).setOnClickListener(ViewClickHandler(12, this))
    }
}
