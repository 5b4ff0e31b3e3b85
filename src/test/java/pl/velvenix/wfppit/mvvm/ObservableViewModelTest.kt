/*
 * Hosts a minimal BaseFragment in a FragmentActivity. The fragment builds a
 * MeshNoDevicesFoundDialogViewModel through createViewModel, passing its own NavHostController and
 * view, and the tests check what reaches the screen. Screen records every isLoading value it
 * observes, so the order of loading flags can be asserted. Its two-destination graph lets a
 * navigate call be checked by destination id, and a string-resource message is checked by the text
 * found in the window. The second test checks that launchLoadingSingular runs a block only when no
 * earlier one is still running.
 */
package pl.velvenix.wfppit.mvvm

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.createGraph
import app.elteto.MeshNoDevicesFoundDialogViewModel
import app.elteto.MeshNoDevicesFoundDialogData
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import pl.velvenix.wfppit.forgetEarlierSnackbars
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.texts

/**
 * A view model of the tree, created for a screen by createViewModel: its state, loading flag,
 * navigation and messages reach the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ObservableViewModelTest.App::class)
class ObservableViewModelTest {

    /** Injects nothing: the screen below has no @Inject fields of its own. */
    class App : Application(), HasAndroidInjector {
        override fun androidInjector() = AndroidInjector<Any> { }
    }

    @Navigator.Name("screen")
    class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    class Screen : BaseFragment() {
        lateinit var viewModel: MeshNoDevicesFoundDialogViewModel
        lateinit var navController: NavHostController
        /**
         * Every isLoading value the observer receives, in arrival order. The first test expects
         * the value from before any loading as the first entry.
         */
        val loadingFlags = mutableListOf<Boolean>()

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(requireContext())

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // Built before createViewModel because that call takes both the controller and the
            // view.
            navController = navController(requireContext())
            viewModel = createViewModel(ViewModelProvider(this), MeshNoDevicesFoundDialogViewModel::class.java, navController, view)
            observe(viewModel.data) { loadingFlags += it.isLoading }
        }

        /**
         * The controller is not attached to any NavHostFragment. The navigator must be added
         * before the graph is built, because getNavigator looks it up in the provider.
         */
        private fun navController(context: Context) = NavHostController(context).apply {
            navigatorProvider.addNavigator(ScreenNavigator())
            // Destinations 1 and 2, starting at 1. Navigating with ActionOnlyNavDirections(2)
            // finds no action with id 2, so it goes to destination 2.
            graph = createGraph(startDestination = 1) {
                destination(NavDestinationBuilder(provider.getNavigator<ScreenNavigator>("screen"), 1))
                destination(NavDestinationBuilder(provider.getNavigator<ScreenNavigator>("screen"), 2))
            }
        }
    }

    /**
     * Each call builds a new activity and fragment. The media info provider is set before either
     * exists.
     */
    private fun screen(): Pair<FragmentActivity, Screen> {
        // The sound player reads its raw resources through MediaPlayer, which Robolectric only plays
        // back when told what the media is.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Set before the fragment is added, so the views created for the screen get a
        // MaterialComponents theme.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val screen = Screen()
        // commitNow runs the fragment up to onViewCreated before returning, so screen.viewModel
        // and screen.navController are already set when the pair is returned.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        return activity to screen
    }

    /**
     * Runs everything queued on Robolectric's main looper. The tests call it after completing work
     * so that anything posted to the main thread has run before they check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun stateLoadingNavigationAndMessagesReachTheScreen() {
        forgetEarlierSnackbars()
        val (activity, screen) = screen()
        val viewModel = screen.viewModel
        val work = CompletableDeferred<Unit>()

        // The block suspends on work, so the next line reads the flag while the block is still
        // running. The expected trace is false before the call, true while the block runs, then
        // false once work completes and the looper is idled.
        viewModel.launchLoadingSingular { work.await() }
        assertEquals(true, viewModel.value.isLoading)
        work.complete(Unit)
        idle()
        assertEquals(false, viewModel.value.isLoading)
        assertEquals(listOf(false, true, false), screen.loadingFlags)

        // Setting value directly reaches the observer with no idling, so the last recorded flag
        // becomes true.
        viewModel.value = MeshNoDevicesFoundDialogData(isLoading = true)
        assertEquals(true, screen.loadingFlags.last())

        viewModel.navigator.navigate(ActionOnlyNavDirections(2))
        assertEquals(2, screen.navController.currentDestination?.id)

        // The message is found by its English text in the decor view only after the looper is
        // idled.
        viewModel.messageDisplayer.showStringRes(R.string.something_went_wrong)
        idle()
        // The lambda supplies all the texts found as the failure message.
        assert("Something went wrong" in texts(activity.window.decorView)) { texts(activity.window.decorView) }
    }

    @Test
    fun launchLoadingSingularIgnoresCallsWhileOneRuns() {
        val (_, screen) = screen()
        val viewModel = screen.viewModel
        val work = CompletableDeferred<Unit>()
        var runs = 0

        // This block suspends on work, so it is still running when the next call arrives.
        viewModel.launchLoadingSingular { runs++; work.await() }
        viewModel.launchLoadingSingular { runs++ }
        // The second block was dropped, so runs is 1, not 2.
        assertEquals(1, runs)
        work.complete(Unit)
        idle()
        // The first run has ended after complete and idle, so a new call is accepted and runs goes
        // from 1 to 2.
        viewModel.launchLoadingSingular { runs++ }
        idle()
        assertEquals(2, runs)
        assertEquals(false, viewModel.value.isLoading)
    }
}
