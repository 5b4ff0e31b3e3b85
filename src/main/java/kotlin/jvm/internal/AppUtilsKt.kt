/*
 * Collects standalone helpers: feeding pointer positions into a velocity tracker, a small
 * least-squares polynomial fit, stepped-value snapping, bit extraction, view-tree lookups, and
 * conversions and checks for household, witness and beneficiary data. Most functions keep no state
 * of their own; any state lives in the objects passed in, such as the tracker that
 * updateVelocityTracker clears and refills across calls. polynomialFit builds on dotProduct, and
 * findSavedStateRegistryOwner reads the view tag that setSavedStateRegistryOwner writes.
 * toHouseholdEntity and toHousehold convert in opposite directions, and the latter throws when a
 * required name or id is null.
 */
package kotlin.jvm.internal

import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.core.CameraUnavailableException
import androidx.collection.n0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.work.WorkInfo
import app.dispatch2.VelocityTrackerHolder
import checks.Checks
import com.google.android.gms.internal.mlkit_vision_common.wa_2
import com.google.crypto.tink.KeyTemplate
import com.google.crypto.tink.Registry
import converters.StatusConverter
import converters.TypeConverter
import converters.UnitConverter
import database.HouseholdEntity
import database.HouseholdWithMemberships
import geometry.Offsets
import household.Household
import household.LinkedHousehold
import interop.ProcessorHelper
import interop.ProcessorHelperWrapper
import io.sentry.config.b_2
import items.Item
import modifiers.ComposedFactory
import okio.SegmentedByteString
import pl.velvenix.network.common.sendandreceive.models.SendAndReceiveDetailsItemModel
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.HouseholdMembership
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.DefaultNavigator
import pl.velvenix.wfppit.mvvm.MessageDisplayer
import pl.velvenix.wfppit.mvvm.Messages
import pl.velvenix.wfppit.mvvm.NoOpNavigator
import pl.velvenix.wfppit.mvvm.NullMessageDisplayer
import pl.velvenix.wfppit.mvvm.ViewMessageDisplayer
import pl.velvenix.wfppit.mvvm.ViewRef
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGWitnessFlowData
import pl.velvenix.wfppit.utils.SoundEffectsPlayer
import pl.velvenix.wfppit.utils.UseCaseException
import registration.HouseholdMemberData
import sendandreceive.SendAndReceiveDetails
import services.ServiceLocator
import services.ServiceProvider
import storage.ItemEntity
import widget.HintProvider
import witnesses.WitnessDetails
import java.security.GeneralSecurityException
import java.util.Collections
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/**
 * Meant to run once per pointer event, in order: tracker.c carries the previous call's eventTime
 * into the next call, and the entries of event.k are added before the event's own position.
 */
fun updateVelocityTracker(velocityTrackerHolder: VelocityTrackerHolder, event: PointerInputChange, offset: Long) {
    val tracker = velocityTrackerHolder.tracker
    val xVelocityTracker = tracker.a
    val yVelocityTracker = tracker.b
    val down = wa_2.s(event)
    val eventTime = event.b
    if (down) {
        /* reset tracker */
        xVelocityTracker.d.fill(null)
        xVelocityTracker.e = 0
        yVelocityTracker.d.fill(null)
        yVelocityTracker.e = 0
        tracker.c = 0L
    }
    if (!wa_2.u(event)) {
        // A null event.k counts as no entries, so only the event's own position is added.
        val changes = event.k ?: emptyList()
        val size = changes.size
        for (i in 0 until size) {
            val change = changes[i]
            tracker.addPosition(change.a, Offsets.toPosition(change.c, offset))
        }
        tracker.addPosition(eventTime, Offsets.toPosition(event.l, offset))
    }
    // Compares against the previous call's time before tracker.c is overwritten below: with the
    // previous event at 100 and this one at 150, the gap of 50 exceeds 40 and both axis trackers
    // are cleared, while 130 gives 30 and keeps their data.
    if (wa_2.u(event) && eventTime - tracker.c > 40L) {
        xVelocityTracker.d.fill(null)
        xVelocityTracker.e = 0
        yVelocityTracker.d.fill(null)
        yVelocityTracker.e = 0
        tracker.c = 0L
    }
    tracker.c = eventTime
}

fun requirePositiveParallelism(parallelism: Int) {
    require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
}

fun Modifier.wrapWithComposed(): Modifier = composed(factory = ComposedFactory(0))

class ServiceProviderImpl : ServiceProvider {
    override fun provide(serviceLocator: ServiceLocator): ProcessorHelperWrapper {
        return ProcessorHelperWrapper(serviceLocator.get(ProcessorHelper::class.java))
    }

    fun toWitnessDetails(witness: CGWitnessFlowData): WitnessDetails {
        return WitnessDetails(witness.documentNumber, witness.documentType, witness.firstName, witness.lastName)
    }
}

/**
 * Reason codes 1 to 5 keep their value, 10001 becomes 6 and every other code becomes 0; the compat
 * exception itself is passed along as the second argument.
 */
internal fun CameraAccessExceptionCompat.toCameraUnavailableException(): CameraUnavailableException =
    CameraUnavailableException(
        when (this.reason) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            10001 -> 6
            else -> 0
        },
        this
    )

/**
 * Loops over the indices of x, so y must be at least as long as x; [1, 2] with [3, 4, 5] gives 11.
 */
fun dotProduct(x: FloatArray, y: FloatArray): Float {
    var s = 0.0f
    for (i in x.indices) {
        s += x[i] * y[i]
    }
    return s
}

/**
 * Least-squares fit through a QR factorization: degree is the number of samples read from x and y,
 * and the fit has min(2, degree - 1) + 1 coefficients, so 5 points give 3, 2 points a line and 1 a
 * constant. coef must hold that many entries and receives them lowest power first, since row j of
 * the matrix holds x to the power j; points (0, 1) and (1, 3) with degree 2 give coef = [1, 2],
 * meaning y = 1 + 2x.
 */
fun polynomialFit(x: FloatArray, y: FloatArray, degree: Int, coef: FloatArray) {
    if (degree == 0) Checks.fail("At least one point must be provided")
    val maxDegreeDiff = 2
    val effectiveDegree = min(maxDegreeDiff, degree - 1) + 1
    // The X matrix, with monomial coefficients.
    val x2dMatrix = Array(effectiveDegree) { FloatArray(degree) }
    for (i in 0 until degree) {
        x2dMatrix[0][i] = 1f
        for (j in 1 until effectiveDegree) {
            x2dMatrix[j][i] = x2dMatrix[j - 1][i] * x[i]
        }
    }
    // Apply Gram-Schmidt to create an orthogonal basis.
    val qt = Array(effectiveDegree) { FloatArray(degree) }
    val r = Array(effectiveDegree) { FloatArray(effectiveDegree) }
    for (i in 0 until effectiveDegree) {
        val qtI = qt[i]
        val x2dMatrixI = x2dMatrix[i]
        System.arraycopy(x2dMatrixI, 0, qtI, 0, degree)
        for (j in 0 until i) {
            val qtJ = qt[j]
            val proj = dotProduct(qtI, qtJ)
            for (k in qtI.indices) {
                qtI[k] -= qtJ[k] * proj
            }
        }
        val norm = sqrt(dotProduct(qtI, qtI))
        // Force the norm to at least 1e-6.
        val invNorm = 1f / max(1e-6f, norm)
        for (k in qtI.indices) {
            qtI[k] *= invNorm
        }
        val rI = r[i]
        for (j in 0 until effectiveDegree) {
            rI[j] = if (j < i) 0f else dotProduct(qtI, x2dMatrix[j])
        }
    }
    // Back-substitution solves r times coef equals qt times y from the highest coefficient down,
    // because each coef[i] subtracts the already solved higher terms.
    for (i in effectiveDegree - 1 downTo 0) {
        var sum = dotProduct(qt[i], y)
        val rI = r[i]
        for (j in effectiveDegree - 1 downTo i + 1) {
            sum -= rI[j] * coef[j]
        }
        coef[i] = sum / rI[i]
    }
}

/**
 * Shifts first, then keeps the low five bits, giving 0 to 31: 108 shifted by 2 is 27 and passes
 * unchanged, while 255 shifted by 2 is 63 and becomes 31.
 */
fun extractBits(value: Int, startBit: Int): Int {
    return value shr startBit and 0x1F
}

fun ItemEntity.toItem(): Item {
    return Item(id, name, type, value)
}

/**
 * For a positive step, a value at or above min returns min; otherwise the result is the largest
 * number not above min with the same remainder as value modulo step, so value 3, min 10, step 4
 * gives 10 - 3 = 7. Remainders are moved into 0 until step so negative inputs follow the same
 * rule.
 */
fun nearestSteppedValue(value: Int, min: Int, step: Int): Int {
    if (step > 0) {
        if (value >= min) return min
        val minPosMod = (min % step).let { if (it < 0) it + step else it }
        val valuePosMod = (value % step).let { if (it < 0) it + step else it }
        val difference = (minPosMod - valuePosMod) % step
        return min - (if (difference < 0) difference + step else difference)
    }
    // A negative step mirrors this: a value at or below min returns min, otherwise the smallest
    // number not below min with value's remainder, so value 20, min 10, step -4 gives 10 + 2 = 12.
    if (step < 0) {
        if (value <= min) return min
        val stepAbs = -step
        val valuePosMod = (value % stepAbs).let { if (it < 0) it + stepAbs else it }
        val minPosMod = (min % stepAbs).let { if (it < 0) it + stepAbs else it }
        val difference = (valuePosMod - minPosMod) % stepAbs
        return min + (if (difference < 0) difference + stepAbs else difference)
    }
    throw IllegalArgumentException("Step is zero.")
}

/**
 * Reads the map while holding the lock on the Registry class; an unknown name throws
 * GeneralSecurityException naming it.
 */
fun getKeyTemplate(name: String): KeyTemplate {
    val templates = synchronized(Registry::class.java) {
        Collections.unmodifiableMap(Registry.d)
    }
    return templates[name] ?: throw GeneralSecurityException("cannot find key template: $name")
}

/**
 * Returns the owner tagged on the nearest view, starting with this one and moving up through
 * parents; a tag of another type is skipped by the safe cast, and the walk ends with null once the
 * next parent from b_2.m is not a View.
 */
fun View.findSavedStateRegistryOwner(): SavedStateRegistryOwner? {
    var view: View? = this
    while (view != null) {
        val owner = view.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner
        if (owner != null) {
            return owner
        }
        val parent = b_2.m(view)
        view = parent as? View
    }
    return null
}

fun addOrReplaceWitness(
    witnesses: List<Witness>?,
    documentType: String,
    firstName: String,
    lastName: String,
    documentNumber: String,
    index: Int,
): ArrayList<Witness> {
    // Document type is not checked; a blank first name, last name or document number throws before
    // the caller's list is copied.
    if (firstName.isBlank() || lastName.isBlank() || documentNumber.isBlank()) {
        throw UseCaseException(R.string.all_fields_are_required, null)
    }
    val witness = Witness(null, documentNumber, documentType, firstName, lastName)
    val updatedWitnesses = if (witnesses != null) ArrayList(witnesses) else ArrayList<Witness>()
    // -1 appends the witness, any other index replaces the witness at that position
    if (index != -1) {
        // Removing and then inserting at index keeps every other witness in place; an index
        // outside the list makes removeAt throw IndexOutOfBoundsException.
        updatedWitnesses.removeAt(index)
        updatedWitnesses.add(index, witness)
        return updatedWitnesses
    }
    updatedWitnesses.add(witness)
    return updatedWitnesses
}

fun mergeHouseholdBeneficiaries(
    selectedHouseholdBeneficiaries: List<Beneficiary>,
    householdMembers: List<HouseholdMemberData>?,
): ArrayList<Beneficiary> {
    // A selected beneficiary stays if any of name, date of birth or phone number is non-blank;
    // household members skip this filter.
    val identifiedBeneficiaries = selectedHouseholdBeneficiaries.filter {
        !it.name.isNullOrBlank() || !it.dateOfBirth.isNullOrBlank() || !it.phoneNumber.isNullOrBlank()
    }
    val memberBeneficiaries = householdMembers?.map { member ->
        val householdId = member.householdId
        val memberships = if (householdId != null) {
            listOf(HouseholdMembership(12, householdId, "", null))
        } else {
            emptyList()
        }
        Beneficiary(
            "",
            member.beneficiaryId ?: "",
            null,
            null,
            memberships,
            member.name,
            member.documentNumber,
            member.dateOfBirth,
            member.phoneNumber,
            member.gender,
            null,
            null,
            7180
        )
    } ?: emptyList()
    // Keep only the first beneficiary for each name, date of birth and phone number
    val seenKeys = HashSet<List<String?>>()
    val distinctBeneficiaries = ArrayList<Beneficiary>()
    // Selected beneficiaries come first, so they win over members with the same key; the key
    // compares values exactly, so a null phone number and an empty one count as different.
    for (beneficiary in identifiedBeneficiaries + memberBeneficiaries) {
        if (seenKeys.add(listOf(beneficiary.name, beneficiary.dateOfBirth, beneficiary.phoneNumber))) {
            distinctBeneficiaries.add(beneficiary)
        }
    }
    return distinctBeneficiaries
}

fun isAttachedToSyncScreen(info: WorkInfo, screenId: String?): Boolean {
    // Reads the SYNC_SCREEN_ATTACHED key through both info.d.a and info.e.a and drops null
    // results, so a null screenId never matches and yields false.
    return listOfNotNull(info.d.a("SYNC_SCREEN_ATTACHED"), info.e.a("SYNC_SCREEN_ATTACHED")).any { it == screenId }
}

fun <E> fromArray(array: Array<E>): n0_2<E> {
    return n0_2(array)
}

fun setHintFromParent(connection: InputConnection?, info: EditorInfo, view: TextView) {
    // Fills the hint only when a connection exists and the editor has none yet; the first
    // HintProvider among the View parents supplies it, and with none found hintText stays null.
    if (connection != null && info.hintText == null) {
        var parent = view.parent
        while (parent is View) {
            if (parent is HintProvider) {
                info.hintText = parent.hint
                return
            }
            parent = parent.parent
        }
    }
}

fun SegmentedByteString.findSegment(pos: Int): Int {
    // Binary search for pos + 1; when absent, the insertion point is returned.
    val value = pos + 1
    var low = 0
    // The range is bounded by the size of n while values come from o, so o must be ascending over
    // those entries; with o starting [3, 7, 10], pos 5 searches for 6 and returns 1, and pos 6
    // finds 7 at index 1 as well.
    var high = n.size - 1
    while (low <= high) {
        val mid = (low + high) ushr 1
        val midValue = o[mid]
        when {
            midValue < value -> low = mid + 1
            midValue > value -> high = mid - 1
            else -> return mid
        }
    }
    return low
}

fun View.setSavedStateRegistryOwner(owner: SavedStateRegistryOwner?) {
    setTag(R.id.view_tree_saved_state_registry_owner, owner)
}

fun toHouseholdEntity(household: Household): HouseholdEntity {
    return HouseholdEntity(
        household.id,
        household.code,
        household.address,
        household.isActive,
        household.status,
        household.householdName,
        household.realHouseholdId,
        household.region,
        household.district,
        household.village,
        household.createdAt,
        household.updatedAt
    )
}

fun HouseholdWithMemberships.toHousehold(): Household {
    val entity = household
    // A null household name or real household id, on the household or on any membership, throws
    // IllegalArgumentException and no Household is built.
    val householdName = entity.householdName
        ?: throw IllegalArgumentException("Household Name can not be null")
    val realHouseholdId = entity.realHouseholdId
        ?: throw IllegalArgumentException("Real Household ID can not be null")
    val linkedHouseholds = memberships.map { membership ->
        val membershipHouseholdName = membership.householdName
            ?: throw IllegalArgumentException("Household Name can not be null")
        val membershipRealHouseholdId = membership.realHouseholdId
            ?: throw IllegalArgumentException("Real Household ID can not be null")
        LinkedHousehold(membership.id, membershipHouseholdName, membershipRealHouseholdId)
    }
    return Household(
        entity.id,
        entity.code,
        entity.address,
        entity.isActive,
        entity.status,
        householdName,
        realHouseholdId,
        entity.region,
        entity.district,
        entity.village,
        linkedHouseholds,
        entity.createdAt,
        entity.updatedAt,
        16
    )
}

fun SendAndReceiveDetailsItemModel.toSendAndReceiveDetails(): SendAndReceiveDetails {
    return SendAndReceiveDetails(
        id,
        name,
        code,
        quantity,
        TypeConverter.convert(type),
        StatusConverter.convert(status),
        date,
        UnitConverter.convert(unit)
    )
}

/**
 * Checks run in a fixed order and stop at the first failure, so exactly one message is shown and
 * false returned; gender must equal male or female exactly, so null or other casing fails.
 */
fun validateBeneficiary(beneficiary: Beneficiary, messenger: MessageDisplayer): Boolean {
    if (beneficiary.documentNumber.isNullOrBlank()) {
        Messages.show(messenger, R.string.you_must_enter_a_document_number, arrayOf<Any>(), null, 28)
        return false
    }
    if (beneficiary.name.isNullOrBlank()) {
        Messages.show(messenger, R.string.name_cannot_be_blank, arrayOf<Any>(), null, 28)
        return false
    }
    val gender = beneficiary.gender
    if (gender != "male" && gender != "female") {
        Messages.show(messenger, R.string.you_must_choose_gender, arrayOf<Any>(), null, 28)
        return false
    }
    if (beneficiary.dateOfBirth.isNullOrBlank()) {
        Messages.show(messenger, R.string.date_of_birth_is_invalid, arrayOf<Any>(), null, 28)
        return false
    }
    if (beneficiary.phoneNumber.isNullOrBlank()) {
        Messages.show(messenger, R.string.phone_number_cannot_be_blank, arrayOf<Any>(), null, 28)
        return false
    }
    return true
}
