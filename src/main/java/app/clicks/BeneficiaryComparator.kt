/*
 * Sorts lists of several row types with one Comparator: type picks the class both arguments are
 * cast to and the field, mostly realHouseholdId, whose two values go to b_2.g. The result of b_2.g
 * is returned unchanged. Both arguments must be of the class that type selects, or the cast throws
 * ClassCastException, and a null argument fails the cast as well.
 */
package app.clicks

import io.sentry.android.replay.f_2
import io.sentry.config.b_2
import java.util.Comparator
import pl.velvenix.wfppit.domain.model.Distribution
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPeldaDorData
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPeldaDorData
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPeldaDorData
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPeldaDorData
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSPeldaDorData
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.TDSimcardsPeldaDorData
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.TEGalroViaPeldaDorData
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsPeldaDorData

/**
 * type is fixed when the comparator is built, so one instance compares only one class. Types 1 to
 * 9 each name a class, and 0 compares VerificationMethod.
 */
class BeneficiaryComparator(val type: Int) : Comparator<Any> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return when (type) {
            // Checked first, so any type below 0 or above 9 uses TESimcardsPeldaDorData.
            // The else branch is reached only for type 0.
            !in 0..9 -> {
                val beneficiary1 = o1 as TESimcardsPeldaDorData
                val beneficiary2 = o2 as TESimcardsPeldaDorData
                // This branch passes the second object's value first, as do types 9, 8, 6, 3 and
                // 2. Types 7, 5, 4, 1 and 0 pass the first object's value first, so the two groups
                // hand b_2.g their values in opposite order.
                b_2.g(beneficiary2.realHouseholdId, beneficiary1.realHouseholdId)
            }
            9 -> {
                val beneficiary1 = o1 as TEGalroViaPeldaDorData
                val beneficiary2 = o2 as TEGalroViaPeldaDorData
                b_2.g(beneficiary2.realHouseholdId, beneficiary1.realHouseholdId)
            }
            8 -> {
                val beneficiary1 = o1 as TDSimcardsPeldaDorData
                val beneficiary2 = o2 as TDSimcardsPeldaDorData
                b_2.g(beneficiary2.realHouseholdId, beneficiary1.realHouseholdId)
            }

            7 -> {
                val beneficiary1 = o1 as SSPeldaDorData
                val beneficiary2 = o2 as SSPeldaDorData
                b_2.g(beneficiary1.realHouseholdId, beneficiary2.realHouseholdId)
            }
            6 -> {
                val beneficiary1 = o1 as MZPeldaDorData
                val beneficiary2 = o2 as MZPeldaDorData
                b_2.g(beneficiary2.realHouseholdId, beneficiary1.realHouseholdId)
            }
            5 -> {
                val beneficiary1 = o1 as MGPeldaDorData
                val beneficiary2 = o2 as MGPeldaDorData
                b_2.g(beneficiary1.realHouseholdId, beneficiary2.realHouseholdId)
            }
            4 -> {
                val beneficiary1 = o1 as GTPeldaDorData
                val beneficiary2 = o2 as GTPeldaDorData
                b_2.g(beneficiary1.realHouseholdId, beneficiary2.realHouseholdId)
            }
            3 -> {
                val beneficiary1 = o1 as CGPeldaDorData
                val beneficiary2 = o2 as CGPeldaDorData
                b_2.g(beneficiary2.realHouseholdId, beneficiary1.realHouseholdId)
            }
            2 -> {
                val beneficiary1 = o1 as Distribution
                val beneficiary2 = o2 as Distribution
                // Type 2 compares Distribution by date rather than realHouseholdId.
                b_2.g(beneficiary2.date, beneficiary1.date)
            }
            1 -> {
                val beneficiary1 = o1 as f_2
                val beneficiary2 = o2 as f_2
                // Type 1 hands over field b of f_2, first object's value first.
                b_2.g(beneficiary1.b, beneficiary2.b)
            }
            else -> {
                val beneficiary1 = o1 as DistributeFlowFragment.VerificationMethod
                val beneficiary2 = o2 as DistributeFlowFragment.VerificationMethod
                // DistributeFlowFragment.addDocument sets order to 100 when none is configured, so
                // such methods tie at 100 here.
                b_2.g(beneficiary1.order, beneficiary2.order)
            }

        }
    }
}
