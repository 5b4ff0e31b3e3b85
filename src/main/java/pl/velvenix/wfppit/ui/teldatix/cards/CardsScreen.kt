/*
 * Shows distribution pages in a swipeable pager with tabs under a toolbar. onCreateView builds the
 * view binding by hand and throws if any required child view is missing. onViewCreated then gets a
 * view model scoped to the navigation graph, fills the pager from the session configuration, and
 * sets the toolbar title from the session flow. The view model's site name and today's count are
 * refreshed on every resume and whenever a swipe settles. binding must be set by onCreateView
 * before onViewCreated runs, and vm must be set by onViewCreated before onResume reads it.
 */
package pl.velvenix.wfppit.ui.teldatix.cards

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.viewpager.widget.ViewPager
import app.injection2.ViewModelFactory
import app.ui.binding.CardsScreenBinding
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.utils.ScrollableFitTabLayout

class CardsScreen : BaseFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<CardsScreenViewModel>
    /**
     * Assigned in onViewCreated; onResume relies on the lifecycle running that first.
     */
    private lateinit var vm: CardsScreenViewModel
    @Inject
    lateinit var sessionReader: AuthSessionSource
    @Inject
    lateinit var configuration: SessionConfig

    /**
     * Non-null only from a successful onCreateView until onDestroyView, so every binding!! below
     * assumes the view exists.
     */
    private var binding: CardsScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.cards_screen, container, false)
        // Each successful lookup moves missingId on to the next view, so a failure names the first
        // absent one; for example, if the title and tab layout are found but the toolbar is not,
        // the message names R.id.toolbar.
        var missingId = R.id.cardsToolbarTitle
        val title = ViewBindings.findChildViewById(view, R.id.cardsToolbarTitle) as TextView?
        if (title != null) {
            missingId = R.id.tabLayout
            val tabLayout = ViewBindings.findChildViewById(view, R.id.tabLayout) as ScrollableFitTabLayout?
            if (tabLayout != null) {
                missingId = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar?
                if (toolbar != null) {
                    missingId = R.id.viewPager
                    val viewPager = ViewBindings.findChildViewById(view, R.id.viewPager) as ViewPager?
                    if (viewPager != null) {
                        // The layout root must be a LinearLayout, or this cast throws.
                        val root = view as LinearLayout
                        binding = CardsScreenBinding(
                            root,
                            title,
                            tabLayout,
                            toolbar,
                            viewPager
                        )
                        return root
                    }
                }
            }
        }
        // A required child view is missing from the inflated layout
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy while the fragment itself may
        // live on.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here shows changes made while the screen was away.
        vm.updateTodayDistributionsCount()
        vm.updateCurrentDistributionSiteName()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = vmFactory
        val navController = findNavController()
        val rootView = this.view
        // The store is taken from the distribution_cards_navigation back stack entry rather than
        // from this fragment.
        val viewModelStore = findNavController().getBackStackEntry(R.id.distribution_cards_navigation).viewModelStore

        // Because the store belongs to the graph's back stack entry, every fragment in that graph
        // gets the same view model instance while the entry remains. getBackStackEntry throws if
        // the graph is not on the back stack.
        vm = createViewModel(
            ViewModelProvider(viewModelStore, factory),
            CardsScreenViewModel::class.java,
            navController,
            rootView
        )

        // The page list and the pit2Enabled flag both come from the session configuration.
        binding!!.viewPager.adapter = CardsPagerAdapter(
            requireContext(),
            childFragmentManager,
            configuration.configuration.distributionPagerElements,
            configuration.configuration.pit2Enabled
        )
        binding!!.tabLayout.setupWithViewPager(binding!!.viewPager)
        binding!!.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // On state 0 refresh the site name; page 1 also refreshes today's count
                if (state == 0) {
                    if (binding!!.viewPager.currentItem == 1) {
                        vm.updateTodayDistributionsCount()
                    }
                    vm.updateCurrentDistributionSiteName()
                }
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
        })
        val flowType = sessionReader.getFlow()
        // Flow type ordinal 2 shows cards, 3 shows pins, any other flow no title
        binding!!.cardsToolbarTitle.text = when (flowType.ordinal) {
            2 -> {
                sessionReader.getPaymentInstrumentSubType()
                // Quantity 2 picks the plural form for that count, which is the "other" form in
                // English.
                resources.getQuantityString(
                    R.plurals.cards,
                    2
                )
            }
            3 -> resources.getQuantityString(
                R.plurals.pins,
                2
            )
            else -> ""
        }
        // The toolbar's navigation icon and up action follow the current navigation destination.
        NavigationUI.setupWithNavController(binding!!.toolbar, findNavController(), appBarConfiguration())
        // Removes the toolbar's shadow.
        binding!!.toolbar.elevation = 0f
    }
}
