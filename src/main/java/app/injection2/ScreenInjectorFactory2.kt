package app.injection2

import androidx.compose.material.ripple.f_2
import com.google.android.gms.internal.mlkit_vision_barcode.th_2
import dagger.android.AndroidInjector
import app.di2.ActivityModule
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
 * One factory class serves many injection targets. screenIndex, fixed at construction, decides
 * which target type create() accepts and which injector it returns, so each instance handles
 * exactly one target type.
 */
class ScreenInjectorFactory2 : AndroidInjector.Factory<Any> {

    val screenIndex: Int

    val parentComponent: AndroidInjector<*>

    /**
     * Screen constructor: parentComponent holds the activity injector, which every branch 0..26
     * casts back to ActivityInjector. An instance that must reach those branches has to be built
     * here.
     */
    constructor(appComponent: AppComponent, activityInjector: ActivityInjector, screenIndex: Int) {
        this.screenIndex = screenIndex
        parentComponent = activityInjector
    }

    constructor(appComponent: AppComponent) {
        // 27 lies outside 0..26, so an instance from this constructor always takes the else branch
        // and builds the MainActivity injector from the app component.
        screenIndex = 27
        parentComponent = appComponent
    }

    // Indexes 0..26 pick a screen injector of the activity subcomponent; anything else builds the MainActivity subcomponent.
    override fun create(target: Any): AndroidInjector<Any> {
        when (screenIndex) {

            0 -> {
                // This cast checks the target before any injector is built: passing a screen of
                // another type than the one tied to this index throws ClassCastException.
                val instance = target as GTDravoDorScreen

                // The number passed is its own sequence, not screenIndex: index 0 passes 14 and
                // index 1 passes 15. Moving a branch must keep its number with its screen type.
                return f_2(parentComponent as ActivityInjector, 14)
            }

            1 -> {
                val instance = target as RalmeNoScreen

                return f_2(parentComponent as ActivityInjector, 15)
            }

            2 -> {
                val instance = target as GTWelbeViaScreen

                // ScreenMembersInjector and ScreenMembersInjector2 number their cases separately.
                // Here index 2 passes 0, and index 16 also passes 0 but to ScreenMembersInjector2,
                // so a number only means something together with the class that receives it.
                return ScreenMembersInjector(parentComponent as ActivityInjector, 0)
            }

            3 -> {
                val instance = target as GTDuplicateIdSelectionScreen

                return f_2(parentComponent as ActivityInjector, 17)
            }

            4 -> {
                val instance = target as GTVerificationMethodScreen

                return ScreenMembersInjector(parentComponent as ActivityInjector, 1)
            }

            5 -> {
                val instance = target as HTDravoDorScreen

                return f_2(parentComponent as ActivityInjector, 18)
            }

            6 -> {
                val instance = target as HTCardVerificationScreen

                return f_2(parentComponent as ActivityInjector, 19)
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

                return ScreenMembersInjector(parentComponent as ActivityInjector, 4)
            }

            10 -> {
                val instance = target as BelneViaSuccessScreen

                return f_2(parentComponent as ActivityInjector, 24)
            }

            11 -> {
                val instance = target as JODocumentVerificationScreen

                return ScreenMembersInjector(parentComponent as ActivityInjector, 5)
            }

            12 -> {
                val instance = target as JONoIdentityScreen

                return f_2(parentComponent as ActivityInjector, 26)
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

                return f_2(parentComponent as ActivityInjector, 28)
            }

            16 -> {
                val instance = target as LBCardVerificationSuccessScreen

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

                // 11 is also passed to ScreenMembersInjector2 at index 23. Here it goes to the
                // other class, so the two calls do not collide.
                return ScreenMembersInjector(parentComponent as ActivityInjector, 11)
            }

            26 -> {
                val instance = target as MZVerificationMethodScreen

                return ScreenMembersInjector(parentComponent as ActivityInjector, 12)
            }

            else -> {
                // Only MainActivity is accepted here. Any other target, including a screen whose
                // index falls outside 0..26, throws ClassCastException at this cast.
                val instance = target as MainActivity

                // Expects parentComponent to be the AppComponent, which the single-argument
                // constructor guarantees. The MainActivity target goes in as the last argument.
                return ActivityInjector(
                    parentComponent as AppComponent,
                    th_2(13),
                    kotlin.jvm.internal.a_2(0),
                    MainActivityModule(),
                    ActivityModule(),
                    instance
                )
            }
        }
    }
}
