/*
 * Hosts the send-and-receive lists as ViewPager pages under a TabLayout and puts the counts from
 * SRFCardsViewModel into the tab titles. onCreateView binds the required views by hand, and
 * onViewCreated relies on that binding with !! to wire the pager, tabs and toolbar and observe the
 * counts. While the view is at least STARTED, three shared sources are collected: SRFLoader
 * toggles the progress bar, a true SRFListState flag is cleared and reloads the counts, and each
 * SRFRefreshHelper event reloads them too.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import app.injection2.ViewModelFactory
import app.ui.binding.SrfCardsScreenBinding
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R

/**
 * The send-and-receive lists as tabs, with the counts of the handed-over and receive tabs and a
 * loader the lists show through SRFLoader.
 */
class SRFCardsScreen : BaseFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<SRFCardsViewModel>
    lateinit var vm: SRFCardsViewModel
    @Inject
    lateinit var loader: SRFLoader
    @Inject
    lateinit var listState: SRFListState
    @Inject
    lateinit var srfRefreshHelper: SRFRefreshHelper

    /**
     * Non-null only from onCreateView to onDestroyView; each !! below assumes it is read inside
     * that window.
     */
    var binding: SrfCardsScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.srf_cards_screen, container, false)
        // missingId is advanced before each lookup, so the exception names the first child view
        // that is absent.
        var missingId = R.id.toolbarTitle
        val title = ViewBindings.findChildViewById(view, R.id.toolbarTitle) as TextView?
        if (title != null) {
            missingId = R.id.tabLayout
            val tabLayout = ViewBindings.findChildViewById(view, R.id.tabLayout) as TabLayout?
            if (tabLayout != null) {
                missingId = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar?
                if (toolbar != null) {
                    missingId = R.id.viewPager
                    val viewPager = ViewBindings.findChildViewById(view, R.id.viewPager) as ViewPager?
                    if (viewPager != null) {
                        missingId = R.id.loader
                        val loaderView = ViewBindings.findChildViewById(view, R.id.loader) as ProgressBar?
                        if (loaderView != null) {
                            val root = view as LinearLayout
                            binding = SrfCardsScreenBinding(root, title, tabLayout, toolbar, viewPager, loaderView)
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to stop holding destroyed
        // views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept in the srf_cards_navigation graph entry, like the lists' shared view models.
        vm = createViewModel(
            ViewModelProvider(findNavController().getBackStackEntry(R.id.srf_cards_navigation), vmFactory),
            SRFCardsViewModel::class.java,
            findNavController(),
            this.view,
        )

        // The child fragment manager ties the page fragments to this fragment rather than to the
        // activity.
        binding!!.viewPager.adapter = SRFCardsPagerAdapter(requireContext(), childFragmentManager)
        // The tabs take their text from the adapter's page titles, which setTabCount reuses as the
        // part before the count.
        binding!!.tabLayout.setupWithViewPager(binding!!.viewPager)
        binding!!.toolbarTitle.text = getString(R.string.send_and_receive)
        NavigationUI.setupWithNavController(binding!!.toolbar, findNavController(), appBarConfiguration())
        binding!!.toolbar.elevation = 0f

        observe(vm.data) { state ->
            // A null count keeps the count already shown.
            state.firstTabCount?.let { setTabCount(1, it) }
            state.secondTabCount?.let { setTabCount(2, it) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors are cancelled on stop and relaunched on start, so refresh events
            // emitted while stopped never reach this screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // A StateFlow hands over its current set on each restart: a set holding
                    // srfCardsScreen shows the bar, and an empty set hides it.
                    loader.shownAt.collect { binding?.loader?.visibility = if (R.id.srfCardsScreen in it) View.VISIBLE else View.GONE }
                }
                launch {
                    listState.reloads.collect {
                        if (it) {
                            // Cleared before loading, and the resulting false is ignored, so one
                            // true gives one reload; a true set while stopped is still seen on
                            // restart.
                            listState.shouldReload = false
                            vm.loadCounts()
                        }
                    }
                }
                // refreshEvents keeps no replay, so this collector must be active when an event is
                // emitted; it is one of the subscribers SRFRefreshHelper waits for.
                launch {
                    // A change on one list changes the counts.
                    srfRefreshHelper.refreshEvents.collect { vm.loadCounts() }
                }
            }
        }
    }

    /**
     * Shows the count beside the title of the tab at this position.
     */
    fun setTabCount(position: Int, count: Int) {
        val adapter = binding!!.viewPager.adapter as SRFCardsPagerAdapter
        // The text is rebuilt from the page title each time, so counts don't pile up: with title
        // T, counts 4 then 5 give "T (5)", not "T (4) (5)". An out-of-range position gets null and
        // is skipped.
        binding!!.tabLayout.getTabAt(position)?.text = "${adapter.getPageTitle(position)} ($count)"
    }
}
