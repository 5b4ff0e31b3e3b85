/*
 * Serves two unrelated jobs through one class whose five fields are all typed Object. bind builds
 * a view binding for the photo match layout, and three more constructors fill the same fields with
 * views of other layouts. The AppComponent and ActivityInjector constructor instead fills the
 * fields with dependency objects. inject then reads those objects back with casts to populate a
 * HomeScreen, so it expects an instance built by that constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.z_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import app.factory.InstanceFactory;
import app.injection2.ActivityInjector;
import app.injection2.AppComponent;
import app.injection2.ViewModelFactory;
import app.provision.CachingProviders;
import app.provision.Provider;
import app.provision.Providers;

import dagger.android.AndroidInjector;

import kotlin.collections.f0_2;

import app.di2.CompositeModuleFactory;
import app.di2.IndexedModuleFactory;
import app.di2.ModuleFactory;
import app.di2.ModuleValueFactory;
import pl.velvenix.wfppit.data.network.NetworkClient;
import pl.velvenix.wfppit.productiontest.R;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.session.SessionManager;
import pl.velvenix.wfppit.session.SessionStorage;
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem;
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView;
import pl.velvenix.wfppit.ui.common.screens.home.HomeScreen;
import pl.velvenix.wfppit.ui.common.screens.home.HomeViewModelFactory;
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.SimcardsDistributionFactory;
import pl.velvenix.wfppit.utils.NetworkMonitor;
import pl.velvenix.wfppit.utils.SyncHelper;

public final class PhotoMatchBinding implements AndroidInjector {
    /**
     * Typed Object so that the same field can hold a Chip from bind or an ActivityInjector from
     * the component constructor; readers must cast according to how the instance was built.
     */
    public final Object noChip;
    public final Object photoMatchPicker;
    /**
     * When built from the component, holds the HomeViewModelFactory that inject passes to each
     * HomeScreen it fills.
     */
    public final Object photoMatchTitle;
    public final Object rootLayout;
    public final Object yesChip;

    /**
     * Used by bind; stores the root and its four children as given.
     */
    public PhotoMatchBinding(ConstraintLayout rootView, Chip noChip2, ChipGroup photoMatchPicker2, TextView photoMatchTitle2, Chip yesChip2) {
        this.rootLayout = rootView;
        this.noChip = noChip2;
        this.photoMatchPicker = photoMatchPicker2;
        this.photoMatchTitle = photoMatchTitle2;
        this.yesChip = yesChip2;
    }

    /**
     * Uses plain findViewById, which also matches rootView itself, whereas
     * ViewBindings.findChildViewById searches only the children and their descendants.
     */
    public static PhotoMatchBinding bind(View rootView) {
        // Set only on a failing branch, to the ID whose lookup returned null. Checks run noChip,
        // photoMatchPicker, photoMatchTitle, then yesChip, so a layout lacking both the title and
        // yesChip reports photoMatchTitle.
        int i;
        Chip noChip2 = (Chip) rootView.findViewById(R.id.noChip);
        if (noChip2 != null) {
            ChipGroup photoMatchPicker2 = (ChipGroup) rootView.findViewById(R.id.photoMatchPicker);
            if (photoMatchPicker2 != null) {
                TextView photoMatchTitle2 = (TextView) rootView.findViewById(R.id.photoMatchTitle);
                if (photoMatchTitle2 != null) {
                    Chip yesChip2 = (Chip) rootView.findViewById(R.id.yesChip);
                    if (yesChip2 != null) {
                        // The root cast throws ClassCastException if rootView is not a
                        // ConstraintLayout, even when all four children are present.
                        return new PhotoMatchBinding((ConstraintLayout) rootView, noChip2, photoMatchPicker2, photoMatchTitle2, yesChip2);
                    }
                    i = R.id.yesChip;
                } else {
                    i = R.id.photoMatchTitle;
                }
            } else {
                i = R.id.photoMatchPicker;
            }
        } else {
            i = R.id.noChip;
        }
        String resourceName = rootView.getResources().getResourceName(i);
        StringBuilder sb = new StringBuilder("Missing required view with ID: ");
        sb.append(resourceName);
        throw new NullPointerException(sb.toString());
    }

    @Override
    public void inject(Object arg0) {
        // This cast runs first, so an argument of another type throws ClassCastException before
        // any HomeScreen field is set.
        HomeScreen homeScreen = (HomeScreen) arg0;
        // noChip and rootLayout are read back as the ActivityInjector and AppComponent that the
        // component constructor stored.
        ActivityInjector activityInjector = (ActivityInjector) this.noChip;
        homeScreen.androidInjector = activityInjector.androidInjector();
        // Creates a new ViewModelFactory on every call, each around the one HomeViewModelFactory
        // the constructor built.
        homeScreen.viewModelFactory = new ViewModelFactory<>(Providers.instance((HomeViewModelFactory) this.photoMatchTitle));
        homeScreen.mainActivityViewModelProvider = activityInjector.mainActivityViewModelProvider();
        AppComponent appComponent = (AppComponent) this.rootLayout;
        // Each remaining field takes a get() from a provider at injection time. sessionStorage is
        // the only one taken from the activity-level injector rather than from the app component.
        homeScreen.authSessionSource = appComponent.authSessionSourceProvider.get();
        homeScreen.sessionConfig = appComponent.sessionConfigProvider.get();
        homeScreen.networkMonitor = appComponent.networkMonitorProvider.get();
        homeScreen.sessionStorage = activityInjector.sessionProvider.get();
        homeScreen.simcardsDistributionPresenter = appComponent.simcardsDistributionPresenterProvider.get();
        homeScreen.syncHelper = appComponent.syncHelperProvider.get();
        homeScreen.workScheduler = appComponent.workSchedulerProvider.get();
    }

    /**
     * Fills the fields with another layout's views: the RecyclerView goes to noChip, the
     * SwipeRefreshLayout to photoMatchPicker and the MaterialButton to rootLayout.
     */
    public PhotoMatchBinding(ConstraintLayout rootView, TextView textView, MaterialButton materialButton, RecyclerView recyclerView, ProgressBar progressBar, SwipeRefreshLayout swipeRefreshLayout) {
        this.photoMatchTitle = textView;
        this.rootLayout = materialButton;
        this.noChip = recyclerView;
        this.yesChip = progressBar;
        this.photoMatchPicker = swipeRefreshLayout;
    }

    /**
     * Another set of views: the BasketView goes to rootLayout, the two buttons to noChip and
     * yesChip, and the ProgressBar to photoMatchPicker.
     */
    public PhotoMatchBinding(ConstraintLayout rootView, BasketView basketView, MaterialButton materialButton, MaterialButton materialButton2, TextView textView, ProgressBar progressBar) {
        this.rootLayout = basketView;
        this.noChip = materialButton;
        this.yesChip = materialButton2;
        this.photoMatchTitle = textView;
        this.photoMatchPicker = progressBar;
    }

    /**
     * Maps the two ConfirmationScreenItems to rootLayout and noChip, the MaterialButton to yesChip
     * and the two TextViews to photoMatchTitle and photoMatchPicker.
     */
    public PhotoMatchBinding(ConstraintLayout rootView, ConfirmationScreenItem confirmationScreenItem, ConfirmationScreenItem confirmationScreenItem2, TextView textView, MaterialButton materialButton, TextView textView2) {
        this.rootLayout = confirmationScreenItem;
        this.noChip = confirmationScreenItem2;
        this.photoMatchTitle = textView;
        this.yesChip = materialButton;
        this.photoMatchPicker = textView2;
    }

    // Builds the home screen's view model factory from the component's providers.
    public PhotoMatchBinding(AppComponent appComponent, ActivityInjector activityInjector) {
        // Stored as Object and cast back to AppComponent and ActivityInjector by inject.
        this.rootLayout = appComponent;
        this.noChip = activityInjector;
        f0_2 appModule = appComponent.appModule;
        // yesChip and photoMatchPicker must be assigned before the casts below read them back.
        // Both are passed into the composite provider, so it shares these same wrapped instances
        // rather than getting new ones.
        this.yesChip = CachingProviders.wrap(new ModuleFactory(appModule));
        this.photoMatchPicker = CachingProviders.wrap(new IndexedModuleFactory(0, appModule));
        Provider valueProvider = CachingProviders.wrap(new ModuleValueFactory(appModule));
        Provider moduleProvider = (Provider) this.yesChip;
        Provider indexedProvider = (Provider) this.photoMatchPicker;
        Provider compositeProvider = CachingProviders.wrap(new CompositeModuleFactory(appModule, moduleProvider, indexedProvider, valueProvider, 0));
        Provider<AuthSessionSource> authSessionSourceProvider = appComponent.authSessionSourceProvider;
        InstanceFactory leadingInstanceFactory = appComponent.leadingInstanceFactory;
        Provider<NetworkClient> networkClientProvider = appComponent.networkClientProvider;
        Provider<SessionManager> sessionManagerProvider = appComponent.sessionManagerProvider;
        Provider<SessionStorage> sessionStorageProvider = activityInjector.sessionProvider;
        Provider<SyncHelper> syncHelperProvider = appComponent.syncHelperProvider;
        SimcardsDistributionFactory simcardsDistributionFactory = appComponent.simcardsDistributionFactory;
        Provider<NetworkMonitor> networkMonitorProvider = appComponent.networkMonitorProvider;
        Provider<z_2> workManagerProvider = appComponent.workManagerProvider;
        InstanceFactory trailingInstanceFactory = appComponent.trailingInstanceFactory;
        // The providers and factories go in by position, mixing app-level sources with the
        // activity-level session provider. The result is what inject later casts back from
        // photoMatchTitle.
        this.photoMatchTitle = new HomeViewModelFactory(authSessionSourceProvider, leadingInstanceFactory, networkClientProvider, sessionManagerProvider, sessionStorageProvider, syncHelperProvider, simcardsDistributionFactory, networkMonitorProvider, workManagerProvider, compositeProvider, trailingInstanceFactory, 0);
    }
}
