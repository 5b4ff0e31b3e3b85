/*
 * Maps an integer variant to an injector factory for one screen type, using an ActivityInjector.
 * The constructor only stores the variant and component, and all work happens in get(). On each
 * call get() reads the component's appComponent and self and passes both, with a fixed id, to one
 * of several factory classes. The same factory class recurs under different variants with
 * different ids, so the class and the id together decide what is built. Three variants instead
 * return a lambda that hands back the activity's own injector, and any variant outside 0 to 28
 * falls to the default.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import di.Provider3;

public final class InjectorFactoryProvider implements Provider3 {

	// Selects which screen injector get() builds.
	public final int variant;
	/**
	 * Read only through its appComponent and self fields inside get(). Those fields are read at
	 * the time of each call, not at construction, so get() sees whatever they hold when it runs.
	 */
	public final ActivityInjector component;

	/**
	 * Does no validation: any int is accepted, and an unknown value shows up only in get() as the
	 * default branch, never as an error.
	 */
	public InjectorFactoryProvider(
		ActivityInjector component,
		int id
	) {
		this.variant = id;
		this.component = component;
	}

	/**
	 * Returns Object, so callers must cast to the factory type they expect. Nothing is cached, so
	 * for the constructor cases two calls with the same variant give two separate factory objects.
	 */
	@Override
	public Object get() {
		// Every branch repeats the same three reads (component, its appComponent, its self) and
		// differs only in the class it builds and the id it passes. Example: variant 3 builds
		// DistributionScreenInjectorFactory2 with id 9, while variant 2 builds the same class with
		// id 10. These ids are each factory's own argument and do not match the variant numbers
		// used here.
		switch (variant) {
			case 0:
                ActivityInjector component = this.component;
                AppComponent appComponent = component.appComponent;

                ActivityInjector selff = component.self;
                // Variants 0, 1 and 25 all use ScreenInjectorFactory13, passing ids 20, 25 and 5
                // respectively, so only the id tells these three apart.
                return new ScreenInjectorFactory13(
                    appComponent,
                    selff,
                    20
                );
			case 1:
                ActivityInjector component0 = this.component;
                AppComponent appComponent0 = component0.appComponent;
                ActivityInjector selff0 = component0.self;
                return new ScreenInjectorFactory13(
                    appComponent0,
                    selff0,
                    25
                );
			case 2:
                ActivityInjector component1 = this.component;
                AppComponent appComponent1 = component1.appComponent;
                ActivityInjector selff1 = component1.self;
                // DistributionScreenInjectorFactory2 is built for variants 2, 3 and 12, with ids
                // 10, 9 and 6.
                return new DistributionScreenInjectorFactory2(
                    appComponent1,
                    selff1,
                    10
                );
			case 3:
                ActivityInjector component2 = this.component;
                AppComponent appComponent2 = component2.appComponent;
                ActivityInjector selff2 = component2.self;
                return new DistributionScreenInjectorFactory2(
                    appComponent2,
                    selff2,
                    9
                );
			case 4:
                ActivityInjector component3 = this.component;
                AppComponent appComponent3 = component3.appComponent;
                ActivityInjector selff3 = component3.self;
                // ScreenInjectorFactory9 is reached from five variants: 4, 10, 18, 20 and 21 pass
                // ids 1, 8, 4, 5 and 0.
                return new ScreenInjectorFactory9(
                    appComponent3,
                    selff3,
                    1
                );
			case 5:
                ActivityInjector component4 = this.component;
                AppComponent appComponent4 = component4.appComponent;
                ActivityInjector selff4 = component4.self;
                // CountryScreenInjectorFactory serves variants 5, 6, 9, 14, 19 and 22 with ids 16,
                // 15, 26, 23, 19 and 29. Variant 19 passing 19 is the only case here where variant
                // and id match.
                return new CountryScreenInjectorFactory(
                    appComponent4,
                    selff4,
                    16
                );
			case 6:
                ActivityInjector component5 = this.component;
                AppComponent appComponent5 = component5.appComponent;
                ActivityInjector selff5 = component5.self;
                return new CountryScreenInjectorFactory(
                    appComponent5,
                    selff5,
                    15
                );
			case 7:
                ActivityInjector component6 = this.component;
                AppComponent appComponent6 = component6.appComponent;
                ActivityInjector selff6 = component6.self;
                // ScreenInjectorFactory10 takes ids 1, 15, 9, 10, 5 and 18 from variants 7, 8, 13,
                // 15, 17 and 23.
                return new ScreenInjectorFactory10(
                    appComponent6,
                    selff6,
                    1
                );
			case 8:
                ActivityInjector component7 = this.component;
                AppComponent appComponent7 = component7.appComponent;
                ActivityInjector selff7 = component7.self;
                return new ScreenInjectorFactory10(
                    appComponent7,
                    selff7,
                    15
                );
			case 9:
                ActivityInjector component8 = this.component;
                AppComponent appComponent8 = component8.appComponent;
                ActivityInjector selff8 = component8.self;
                return new CountryScreenInjectorFactory(
                    appComponent8,
                    selff8,
                    26
                );
			case 10:
                ActivityInjector component9 = this.component;
                AppComponent appComponent9 = component9.appComponent;
                ActivityInjector selff9 = component9.self;
                return new ScreenInjectorFactory9(
                    appComponent9,
                    selff9,
                    8
                );
			case 11:
                ActivityInjector component10 = this.component;
                AppComponent appComponent10 = component10.appComponent;
                ActivityInjector selff10 = component10.self;
                // Variants 11, 16 and 27 name a verification injector factory the build lacks (with 19,
                // 27 and 8): they hand the screen to the activity's injector.
                return (AndroidInjector.Factory<Object>) instance -> selff10.androidInjector();
			case 12:
                ActivityInjector component11 = this.component;
                AppComponent appComponent11 = component11.appComponent;
                ActivityInjector selff11 = component11.self;
                return new DistributionScreenInjectorFactory2(
                    appComponent11,
                    selff11,
                    6
                );
			case 13:
                ActivityInjector component12 = this.component;
                AppComponent appComponent12 = component12.appComponent;
                ActivityInjector selff12 = component12.self;
                return new ScreenInjectorFactory10(
                    appComponent12,
                    selff12,
                    9
                );
			case 14:
                ActivityInjector component13 = this.component;
                AppComponent appComponent13 = component13.appComponent;
                ActivityInjector selff13 = component13.self;
                return new CountryScreenInjectorFactory(
                    appComponent13,
                    selff13,
                    23
                );
			case 15:
                ActivityInjector component14 = this.component;
                AppComponent appComponent14 = component14.appComponent;
                ActivityInjector selff14 = component14.self;
                return new ScreenInjectorFactory10(
                    appComponent14,
                    selff14,
                    10
                );
			case 16:
                ActivityInjector component15 = this.component;
                AppComponent appComponent15 = component15.appComponent;
                ActivityInjector selff15 = component15.self;
                // The cast gives the lambda its target type, since get() returns Object and a
                // lambda needs a functional interface. The factory ignores the instance passed to
                // it and calls selff15.androidInjector() each time it is invoked.
                return (AndroidInjector.Factory<Object>) instance -> selff15.androidInjector();
			case 17:
                ActivityInjector component16 = this.component;
                AppComponent appComponent16 = component16.appComponent;
                ActivityInjector selff16 = component16.self;
                return new ScreenInjectorFactory10(
                    appComponent16,
                    selff16,
                    5
                );
			case 18:
                ActivityInjector component17 = this.component;
                AppComponent appComponent17 = component17.appComponent;
                ActivityInjector selff17 = component17.self;
                return new ScreenInjectorFactory9(
                    appComponent17,
                    selff17,
                    4
                );
			case 19:
                ActivityInjector component18 = this.component;
                AppComponent appComponent18 = component18.appComponent;
                ActivityInjector selff18 = component18.self;
                return new CountryScreenInjectorFactory(
                    appComponent18,
                    selff18,
                    19
                );
			case 20:
                ActivityInjector component19 = this.component;
                AppComponent appComponent19 = component19.appComponent;
                ActivityInjector selff19 = component19.self;
                return new ScreenInjectorFactory9(
                    appComponent19,
                    selff19,
                    5
                );
			case 21:
                ActivityInjector component20 = this.component;
                AppComponent appComponent20 = component20.appComponent;
                ActivityInjector selff20 = component20.self;
                return new ScreenInjectorFactory9(
                    appComponent20,
                    selff20,
                    0
                );
			case 22:
                ActivityInjector component21 = this.component;
                AppComponent appComponent21 = component21.appComponent;
                ActivityInjector selff21 = component21.self;
                return new CountryScreenInjectorFactory(
                    appComponent21,
                    selff21,
                    29
                );
			case 23:
                ActivityInjector component22 = this.component;
                AppComponent appComponent22 = component22.appComponent;
                ActivityInjector selff22 = component22.self;
                return new ScreenInjectorFactory10(
                    appComponent22,
                    selff22,
                    18
                );
			case 24:
                ActivityInjector component23 = this.component;
                AppComponent appComponent23 = component23.appComponent;
                ActivityInjector selff23 = component23.self;
                // Variants 24, 26 and 28 are the only users of ScreenInjectorFactory12,
                // ScreenInjectorFactory6 and ScreenInjectorFactory2 in this switch, with ids 2, 27
                // and 4.
                return new ScreenInjectorFactory12(
                    appComponent23,
                    selff23,
                    2
                );
			case 25:
                ActivityInjector component24 = this.component;
                AppComponent appComponent24 = component24.appComponent;
                ActivityInjector selff24 = component24.self;
                return new ScreenInjectorFactory13(
                    appComponent24,
                    selff24,
                    5
                );
			case 26:
                ActivityInjector component25 = this.component;
                AppComponent appComponent25 = component25.appComponent;
                ActivityInjector selff25 = component25.self;
                return new ScreenInjectorFactory6(
                    appComponent25,
                    selff25,
                    27
                );
			case 27:
                ActivityInjector component26 = this.component;
                AppComponent appComponent26 = component26.appComponent;
                ActivityInjector selff26 = component26.self;
                // Same shape as variants 11 and 16: whatever instance is passed, the returned
                // injector is the one selff26.androidInjector() gives at the moment the factory is
                // invoked.
                return (AndroidInjector.Factory<Object>) instance -> selff26.androidInjector();
			case 28:
                ActivityInjector component27 = this.component;
                AppComponent appComponent27 = component27.appComponent;
                ActivityInjector selff27 = component27.self;
                return new ScreenInjectorFactory2(
                    appComponent27,
                    selff27,
                    4
                );
			// Reached by variant 29 and above and by any negative value. All of these get
			// ScreenInjectorFactory14 with id 3, the only use of that class here, so a new variant
			// needs its own case or it will share this one without any error.
			default:
                ActivityInjector component28 = this.component;
                AppComponent appComponent28 = component28.appComponent;
                ActivityInjector selff28 = component28.self;
                return new ScreenInjectorFactory14(
                    appComponent28,
                    selff28,
                    3
                );
		}
	}
}
