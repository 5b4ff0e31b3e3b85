/*
 * Gives Dagger's Android injection a member injector for one screen or for MainActivity, chosen by
 * an integer fixed at construction. The three-argument constructor keeps the activity's
 * ActivityInjector and an index from 0 to 26. create() maps that index to one screen type: some
 * screens get the activity's own androidInjector(), others a new ScreenMembersInjector or
 * ScreenMembersInjector2 bound to the same ActivityInjector and a second, per-class index. The
 * one-argument constructor keeps the AppComponent and index 27, so create() takes its last branch
 * and builds a new ActivityInjector for the MainActivity it is given. Screen factories need an
 * ActivityInjector, and that branch is what produces one.
 */
package app.injection2

import dagger.android.AndroidInjector
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.ui.countries.gt.pridatia.dravodor.GTDravoDorScreen
import pl.velvenix.wfppit.ui.countries.gt.pridatia.cardverification.RalmeNoScreen
import pl.velvenix.wfppit.ui.countries.gt.pridatia.welbevia.GTWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.gt.pridatia.duplicateidselection.GTDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.gt.pridatia.verificationmethod.GTVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.dravodor.HTDravoDorScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverification.HTCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.welbevia.HTWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.verificationmethod.HTVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardverificationsuccess.BelneViaSuccessScreen
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.verificationmethod.JOVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.verificationmethod.JOPinVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.jo.verification.documentverification.JODocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.jo.verification.noidentity.JONoIdentityScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.dravodor.LBDravoDorScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.cardverificationsuccess.LBCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.documentverification.LBDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.editphonenumber.LBEditPhoneNumberScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.dravodor.MGDravoDorScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverification.MGCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.welbevia.MGWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.verificationmethod.MGVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.lorratra.MZLorraTraScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.cardverificationsuccess.MZCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentverification.MZDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.verificationmethod.MZVerificationMethodScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.itemdetails.ItemDetailsScreen

/**
 * Implementing AndroidInjector.Factory<Any> lets one class serve every target type, so type
 * checking rests only on the casts inside create().
 */
class ScreenInjectorFactory2 : AndroidInjector.Factory<Any> {

    /**
     * Picks the branch in create() and never changes after construction, so a factory always
     * yields the same kind of injector.
     */
    val screenIndex: Int

    /**
     * Typed Any because it holds an ActivityInjector for screen indexes and an AppComponent for
     * index 27; each branch of create() casts it back to the type its constructor stored.
     */
    val parentComponent: Any

    /**
     * Only activityInjector is kept as the parent, and screenIndex must lie in 0..26, because any
     * other value reaches the else branch, which casts the parent to AppComponent and the target
     * to MainActivity.
     */
    constructor(appComponent: AppComponent, activityInjector: ActivityInjector, screenIndex: Int) {
        this.screenIndex = screenIndex
        parentComponent = activityInjector
    }

    constructor(appComponent: AppComponent) {
        // 27 is one past the last screen case, so create() always takes the else branch for a
        // factory built this way.
        screenIndex = 27
        parentComponent = appComponent
    }

    // Indexes 0..26 pick a screen injector of the activity subcomponent; anything else builds the MainActivity subcomponent.
    override fun create(target: Any): AndroidInjector<Any> {
        // Example: screenIndex 25 returns ScreenMembersInjector(parent, 11), while 23 returns
        // ScreenMembersInjector2(parent, 11). The injector index repeats across the two classes
        // and differs from screenIndex (9 gives ScreenMembersInjector slot 4), so a change to a
        // case must keep the class and its index in step with that screen.
        when (screenIndex) {

            0 -> {
                // The cast checks that Dagger passed the screen this index expects and throws
                // ClassCastException if it did not; the cast value itself is not used, here or in
                // any other screen branch.
                val instance = target as GTDravoDorScreen

                // Here and where the injector named is out, the activity's injector injects the screen
                // as its map holds it (by hand), so the map must not hold such a case for that screen.
                return (parentComponent as ActivityInjector).androidInjector()
            }

            1 -> {
                val instance = target as RalmeNoScreen

                return (parentComponent as ActivityInjector).androidInjector()
            }

            2 -> {
                val instance = target as GTWelbeViaScreen

                // A new injector object is made on every create() call; ScreenMembersInjector
                // slots run in case order, 0 through 12, across the cases below.
                return ScreenMembersInjector(parentComponent as ActivityInjector, 0)
            }

            3 -> {
                val instance = target as GTDuplicateIdSelectionScreen

                return (parentComponent as ActivityInjector).androidInjector()
            }

            4 -> {
                val instance = target as GTVerificationMethodScreen

                return ScreenMembersInjector(parentComponent as ActivityInjector, 1)
            }

            5 -> {
                val instance = target as HTDravoDorScreen

                return (parentComponent as ActivityInjector).androidInjector()
            }

            6 -> {
                val instance = target as HTCardVerificationScreen

                return (parentComponent as ActivityInjector).androidInjector()
            }

            7 -> {
                val instance = target as HTWelbeViaScreen

                return ScreenMembersInjector(parentComponent as ActivityInjector, 2)
            }

            8 -> {
                val instance = target as HTVerificationMethodScreen

                return ScreenMembersInjector(parentComponent as ActivityInjector, 3)
            }

            9 -> {
                val instance = target as ItemDetailsScreen

                // ItemDetailsScreen sits between the HT and JO screens in this numbering although
                // its package differs, so inserting a screen means renumbering around it too.
                return ScreenMembersInjector(parentComponent as ActivityInjector, 4)
            }

            10 -> {
                val instance = target as BelneViaSuccessScreen

                return (parentComponent as ActivityInjector).androidInjector()
            }

            11 -> {
                val instance = target as JODocumentVerificationScreen

                return ScreenMembersInjector(parentComponent as ActivityInjector, 5)
            }

            12 -> {
                val instance = target as JONoIdentityScreen

                return (parentComponent as ActivityInjector).androidInjector()
            }

            13 -> {
                val instance = target as JOPinVerificationMethodScreen

                return ScreenMembersInjector(parentComponent as ActivityInjector, 6)
            }

            14 -> {
                val instance = target as JOVerificationMethodScreen

                return ScreenMembersInjector(parentComponent as ActivityInjector, 7)
            }

            15 -> {
                val instance = target as LBDravoDorScreen

                return (parentComponent as ActivityInjector).androidInjector()
            }

            16 -> {
                val instance = target as LBCardVerificationSuccessScreen

                // ScreenMembersInjector2 indexes here are 0, 2, 6, 7, 11 and 13 in case order,
                // with gaps, so they follow neither screenIndex nor a count of cases.
                return ScreenMembersInjector2(parentComponent as ActivityInjector, 0)
            }

            17 -> {
                val instance = target as LBDocumentVerificationScreen

                return ScreenMembersInjector(parentComponent as ActivityInjector, 8)
            }

            18 -> {
                val instance = target as LBEditPhoneNumberScreen

                return ScreenMembersInjector2(parentComponent as ActivityInjector, 2)
            }

            19 -> {
                val instance = target as MGDravoDorScreen

                return ScreenMembersInjector2(parentComponent as ActivityInjector, 6)
            }

            20 -> {
                val instance = target as MGCardVerificationScreen

                return ScreenMembersInjector2(parentComponent as ActivityInjector, 7)
            }

            21 -> {
                val instance = target as MGWelbeViaScreen

                return ScreenMembersInjector(parentComponent as ActivityInjector, 9)
            }

            22 -> {
                val instance = target as MGVerificationMethodScreen

                return ScreenMembersInjector(parentComponent as ActivityInjector, 10)
            }

            23 -> {
                val instance = target as MZLorraTraScreen

                return ScreenMembersInjector2(parentComponent as ActivityInjector, 11)
            }

            24 -> {
                val instance = target as MZCardVerificationSuccessScreen

                return ScreenMembersInjector2(parentComponent as ActivityInjector, 13)
            }

            25 -> {
                val instance = target as MZDocumentVerificationScreen

                return ScreenMembersInjector(parentComponent as ActivityInjector, 11)
            }

            26 -> {
                val instance = target as MZVerificationMethodScreen

                return ScreenMembersInjector(parentComponent as ActivityInjector, 12)
            }

            else -> {
                // Reached by index 27 from the one-argument constructor, and the only branch whose
                // cast target is used: it is the activity the new ActivityInjector is built for.
                val instance = target as MainActivity

                // A new ActivityInjector on each call, parented by the AppComponent; screen
                // factories later cast their stored parent back to this type.
                return ActivityInjector(
                    parentComponent as AppComponent,
                    instance
                )
            }
        }
    }
}
