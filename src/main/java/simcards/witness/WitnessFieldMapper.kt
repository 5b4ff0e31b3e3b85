/*
 * Holds a set of conversions chosen by the index given at construction, so the same instance
 * always takes the same branch. Each call casts its single argument to the type that branch
 * expects and returns the converted value. An argument of another type throws ClassCastException,
 * and a null reached by !! throws NullPointerException. Any index outside 0 to 12 reads boxNumber
 * of a ReturnedItemsGroup.
 */
package simcards.witness

import androidx.compose.ui.node.m0_2
import descriptors.NullDescriptorSource
import e3.i_2
import e3.m_2
import app.util.p_2
import literals.LiteralDescriptorSource
import objects.ObjectDescriptorSource
import pl.velvenix.wfppit.utils.DescriptorSource
import returneditems.ui.ReturnedItemsGroup
import v2.f0_2
import v2.k0_2
import v2.o_2
import v2.w_2
import v2.y_2
import vc.k_2

class WitnessFieldMapper(
    private val index: Int
) : (Any?) -> Any? {
    override fun invoke(witnessJsonArray: Any?): Any? {
        return when(index) {

            // True only for the empty string; a string of spaces gives false.
            0 -> (witnessJsonArray as String).isEmpty()

            1 -> (witnessJsonArray as v2.b_2.a_2) !is o_2

            2 -> i_2(witnessJsonArray as Int)

            // Input 0, input 1 and any other value each pick one of three constants. For example,
            // 1 yields p_2(4294967296L), and 7 or null yields p_2(0L).
            3 -> {
                return when (witnessJsonArray) {
                    0 -> p_2(8589934592L)
                    1 -> p_2(4294967296L)
                    else -> p_2(0L)
                }
            }

            4 -> {
                val jsonWitnessList = witnessJsonArray as List<Any>
                // Entries are restored one by one in list order. An entry that is false or null
                // becomes null, and the !! after it then throws.
                val mappedWitnesses = ArrayList<a3.a_2>(jsonWitnessList.size)
                for (i in 0 until jsonWitnessList.size) {
                    val jsonWitness = jsonWitnessList[i]
                    val saver: m0_2 = w_2.z
                    val restored = if (jsonWitness != false && jsonWitness != null) {
                        (saver.m as (Any) -> Any?).invoke(jsonWitness) as a3.a_2
                    } else {
                        null
                    }
                    mappedWitnesses.add(restored!!)
                }
                a3.b_2(mappedWitnesses)
            }

            5 -> {
                val listTagObject = witnessJsonArray as List<Any?>
                // The list holds the key at position 0 and the saved value at position 1. The key
                // must not be null, while a false or null value is passed on as null.
                val key = listTagObject[0] as String?
                val json = listTagObject[1]
                val saver: m0_2 = w_2.i
                v2.g_2.a_2(
                    key!!,
                    if (json != false && json != null) (saver.m as (Any) -> Any?).invoke(json) as f0_2 else null
                )
            }

            6 -> k0_2((witnessJsonArray as String?)!!)

            7 -> {
                val intWitnessNumber = witnessJsonArray as Int
                v2.f_2(intWitnessNumber)
            }

            8 -> {
                val valueBooleanList = witnessJsonArray as List<Any>
                val first = valueBooleanList[0]
                val saver: m0_2 = y_2.e
                val restored = if (first != false && first != null) {
                    (saver.m as (Any) -> Any?).invoke(first) as m_2.a_2
                } else {
                    null
                }
                val restoredValue = restored!!.a
                val flag = valueBooleanList[1] as Boolean?
                m_2(restoredValue, flag!!)
            }

            9 -> {
                val builder = witnessJsonArray as sc.a_2
                // Registers five named entries on the builder and returns Unit, so callers get no
                // value from this branch.
                sc.a_2.a(builder, "JsonPrimitive", k_2(DescriptorSource(15)))
                sc.a_2.a(builder, "JsonNull", k_2(NullDescriptorSource(4)))
                sc.a_2.a(builder, "JsonLiteral", k_2(LiteralDescriptorSource(5)))
                sc.a_2.a(builder, "JsonObject", k_2(ObjectDescriptorSource(9)))
                sc.a_2.a(builder, "JsonArray", k_2(DescriptorSource(16)))
                Unit
            }

            // These three indexes run the same empty-string test as index 0.
            10 -> (witnessJsonArray as String).isEmpty()
            11 -> (witnessJsonArray as String).isEmpty()
            12 -> (witnessJsonArray as String).isEmpty()

            else -> (witnessJsonArray as ReturnedItemsGroup).boxNumber
        }
    }
}
