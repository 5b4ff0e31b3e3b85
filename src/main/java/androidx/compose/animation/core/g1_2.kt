/*
 * Acts as a zero-argument factory: invoke switches on the code c given at construction and builds
 * a new object or returns a constant for that code, so one class can serve as many separate
 * lambdas. Nothing is cached between calls. Any code not listed, including negatives, returns an
 * array of thirty b_2 values.
 */
package androidx.compose.animation.core

import android.os.Handler
import android.os.Looper
import androidx.compose.material3.d2_2
import androidx.compose.material3.e2_2
import androidx.compose.material3.n1_2
import androidx.compose.material3.o3_2
import androidx.compose.runtime.mutableStateOf
import app.dispatch3.SwitchTransform
import com.google.android.gms.internal.mlkit_vision_common.wa_2
import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import identity.AddEditIdState
import database.schema.b_2
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.domain.common.types.SendAndReceiveTab
import pl.velvenix.network.common.distribution.models.GovernorateModel
import pl.velvenix.network.countries.co.models.COHouseholdMembershipModel
import pl.velvenix.network.countries.gt.models.GTBeneficiaryModel
import pl.velvenix.network.countries.gt.models.GTItemModel
import pl.velvenix.network.countries.ht.models.HTBeneficiaryModel
import pl.velvenix.network.countries.ht.models.HTItemModel
import pl.velvenix.network.countries.jo.model.JOVerificationDataModel
import pl.velvenix.network.countries.td.models.TDBeneficiaryModel
import pl.velvenix.network.countries.td.models.TDItemModel
import t1.b0_2
import t1.c0_2

/**
 * c is a val, so one instance gives the same kind of result on every invoke.
 */
class g1_2(val c:Int):() -> Any?{
    override fun invoke(): Any? {
        return when(c){
            // Gives o_2 an h1_2(0), which calls whatever function it receives and returns Unit,
            // then calls d() on the new object before returning it.
            0 -> androidx.compose.runtime.snapshots.o_2 ( h1_2(0)).also { it.d() }
            1 -> androidx.compose.ui.graphics.r0_2(wa_2.i(1308617531))
            2 -> f3.k_2(0L)
            // Codes 3 and 18 return null, 4 returns false and 27 returns Unit, so callers must
            // accept nullable, non-object results.
            3 -> null
            4 -> false
            5 -> n1_2 ()
            6 -> e2_2(d2_2.a,d2_2.b,d2_2.c,d2_2.d,d2_2.f,d2_2.e,d2_2.g,d2_2.h)
            7 -> c0_2.a
            // Passes the fifteen b0_2 values twice in the same order, giving thirty arguments.
            8 -> o3_2(
                b0_2.d,b0_2.e,b0_2.f,b0_2.g,b0_2.h,b0_2.i,b0_2.m,b0_2.n,b0_2.o,b0_2.a,b0_2.b,b0_2.c,b0_2.j,b0_2.k,b0_2.l,
                b0_2.d,b0_2.e,b0_2.f,b0_2.g,b0_2.h,b0_2.i,b0_2.m,b0_2.n,b0_2.o,b0_2.a,b0_2.b,b0_2.c,b0_2.j,b0_2.k,b0_2.l,
                )
            // The Handler is tied to the main looper, so work posted to it runs on the main thread
            // whichever thread calls invoke.
            9 ->  Handler(Looper.getMainLooper())
            // element serializers for list properties of the network models
            10 -> uc.e_2(COHouseholdMembershipModel.serializer())
            11 -> uc.e_2(TDBeneficiaryModel.serializer())
            12 -> uc.e_2(TDItemModel.serializer())
            13 -> uc.e_2(GTBeneficiaryModel.serializer())
            14 -> uc.e_2(GTItemModel.serializer())
            // Codes 15, 16, 21 and 22 all wrap the same uc.q1_2.a.
            15 -> uc.e_2(uc.q1_2.a)
            16 -> uc.e_2(uc.q1_2.a)
            17 -> e2.f_2(0)
            18 -> null
            19 -> uc.e_2(HTBeneficiaryModel.serializer())
            20 -> uc.e_2(HTItemModel.serializer())
            21 -> uc.e_2(uc.q1_2.a)
            22 -> uc.e_2(uc.q1_2.a)
            // Registers SwitchTransform(19) for the class g5.b_2.a_2 on a fresh builder and
            // returns what b() produces.
            23 -> {
                val builder = z4.c_2()
                builder.a(g5.b_2.a_2::class, SwitchTransform(19))
                builder.b()
            }
            // Built from the enum's fully qualified name and an array of all its entries in
            // declaration order.
            24 -> r8.a_2.f(
              "pl.velvenix.domain.common.types.SendAndReceiveTab",
                SendAndReceiveTab.entries.toTypedArray()
            )
            25 -> uc.e_2(GovernorateModel.serializer())
            26 -> uc.e_2(JOVerificationDataModel.serializer())
            27 -> Unit
            // Fixed sample state with one Passport option already selected and the number
            // 123456789 with no error. Edits reach h1_2(26), which prints each new number.
            28->
                AddEditIdState(
                    documentTypeDropdownField = DocumentDropdownState(
                        labelText = "Document Type",
                        hint = "Select document type",
                        options = listOf(DropdownItem("1", "Passport")),
                        selectedOption = mutableStateOf(
                            DropdownItem(
                                key = "1",
                                "Passport"
                            )
                        ),
                        onItemSelection = SwitchTransform(22)
                    ),
                    documentInputTextField = InputTextFieldState(
                        label = "Document Number",
                        value = mutableStateOf("123456789"),
                        isErrorState = mutableStateOf(false),
                        onValueChanged = h1_2(26)
                    )
                )
            else ->
                arrayOf<n5.a_2>(b_2.b,b_2.c,b_2.d,b_2.e,b_2.f,b_2.g,b_2.h,b_2.i, b_2.j,b_2.k,b_2.l,b_2.m,b_2.n,b_2.o,b_2.p,
                b_2.q,b_2.r,b_2.s, b_2.t,b_2.u, b_2.v,b_2.w,b_2.x,b_2.y,b_2.z,b_2.A,b_2.B,b_2.C,b_2.D, b_2.E,)
        }
    }
}
