/*
 * Turns an integer id into a value on each invoke. Most cases build a fresh ListSerializer around
 * a model's generated serializer; others return shared static values, boxed constants, a new
 * adapter, or an enum serializer. Nothing is cached, so every call that reaches a new expression
 * returns a distinct object.
 */
package androidx.compose.foundation;

import app.ui.adapters.SelectableLostItemsAdapter;
import codec.ListSerializer;
import functional.Action;

import kotlin.KotlinNothingValueException;

import pl.velvenix.domain.common.types.UnitType;
import pl.velvenix.network.common.distribution.models.CanceledDistributionModel;
import pl.velvenix.network.common.distribution.models.DistributionSiteModel;
import pl.velvenix.network.common.sendandreceive.models.requests.BoxHandoverableRequestModel;
import pl.velvenix.network.common.sendandreceive.models.requests.BoxedItemHandoverableRequestModel;
import pl.velvenix.network.countries.co.models.COBeneficiaryModel;
import pl.velvenix.network.countries.co.models.COItemModel;
import pl.velvenix.network.countries.gt.models.GTHouseholdMembershipModel;
import pl.velvenix.network.countries.gt.models.GTWitnessModel;
import pl.velvenix.network.countries.ht.models.HTHouseholdMembershipModel;
import pl.velvenix.network.countries.ht.models.HTWitnessModel;
import pl.velvenix.network.countries.jo.model.JOItemModel;
import pl.velvenix.network.countries.jo.model.JOVerificationResultDataModel;
import pl.velvenix.network.countries.lb.models.LBHouseholdMembershipModel;
import pl.velvenix.network.countries.lb.models.LBWitnessModel;
import pl.velvenix.network.countries.mg.models.MGItemsToDistributionModel;
import pl.velvenix.network.countries.td.models.TDHouseholdMembershipModel;
import pl.velvenix.network.countries.td.models.TDWitnessModel;
import pl.velvenix.network.countries.template.models.TEItemsToDistributionModel;
import pl.velvenix.network.countries.template.models.TEVerificationDataModel;
import pl.velvenix.network.countries.zw.models.ZWItemsToDistributionModel;
import pl.velvenix.wfppit.domain.model.DisbursementAllowance;

// Merged no-argument factories; c selects which value is produced.
public final class h1_2 implements Action {
    /**
     * Ids 0 through 28 have their own cases; any other value, including 29 and negatives, falls
     * through to the default branch.
     */
    public final int c;

    public h1_2(int id) {
        c = id;
    }

    @Override
    public final Object invoke() {
        switch (this.c) {
            case 0:
                // A new l1_2 is built on every call, unlike cases 1 and 2, which hand back the
                // same static field each time.
                return new l1_2(0);
            case 1:
                return androidx.compose.foundation.text.selection.a1_2.b;
            case 2:
                return androidx.compose.material3.x_2.a;
            case 3:
                // Cases 3 and 5 both return Boolean.TRUE, the shared cached instance, so callers
                // cannot tell them apart by the result.
                return Boolean.TRUE;
            case 4:
                // Float.valueOf boxes 1.0f on each call; callers should compare the result with
                // equals, not by identity.
                return Float.valueOf(1.0f);
            case 5:
                return Boolean.TRUE;
            case 6:
                // If o_2.b returns normally, the throw that follows still stops case 6 from
                // yielding a value, so this id always ends in an exception.
                androidx.compose.runtime.o_2.b("Unexpected call to default provider");
                throw new KotlinNothingValueException();
            case 7:
                // Each list case wraps the element type's single serializer instance in a new
                // ListSerializer, so two calls with the same id give equal-behaving but distinct
                // serializers.
                return new ListSerializer<>(COBeneficiaryModel.$serializer.INSTANCE);
            case 8:
                return new ListSerializer<>(COItemModel.$serializer.INSTANCE);
            case 9:
                return new ListSerializer<>(TDHouseholdMembershipModel.$serializer.INSTANCE);
            case 10:
                return new ListSerializer<>(TDWitnessModel.$serializer.INSTANCE);
            case 11:
                // A fresh adapter is created per call, so no adapter state is shared between
                // callers.
                return new SelectableLostItemsAdapter();
            case 12:
                return new ListSerializer<>(GTHouseholdMembershipModel.$serializer.INSTANCE);
            case 13:
                return new ListSerializer<>(GTWitnessModel.$serializer.INSTANCE);
            case 14:
                return new ListSerializer<>(TEItemsToDistributionModel.$serializer.INSTANCE);
            case 15:
                return new ListSerializer<>(TEVerificationDataModel.$serializer.INSTANCE);
            case 16:
                return new ListSerializer<>(DisbursementAllowance.$serializer.INSTANCE);
            case 17:
                return new ListSerializer<>(HTHouseholdMembershipModel.$serializer.INSTANCE);
            case 18:
                return new ListSerializer<>(HTWitnessModel.$serializer.INSTANCE);
            case 19:
                return new ListSerializer<>(ZWItemsToDistributionModel.$serializer.INSTANCE);
            case 20:
                return new ListSerializer<>(CanceledDistributionModel.$serializer.INSTANCE);
            case 21:
                return new ListSerializer<>(DistributionSiteModel.$serializer.INSTANCE);
            case 22:
                return new ListSerializer<>(JOItemModel.$serializer.INSTANCE);
            case 23:
                return new ListSerializer<>(JOVerificationResultDataModel.$serializer.INSTANCE);
            case 24:
                // The enum serializer is built from the fully qualified type name and values(),
                // which returns a new array on every call.
                return serial.WitnessesHelper.createEnumSerializer("pl.velvenix.domain.common.types.UnitType", UnitType.values());
            case 25:
                return new ListSerializer<>(LBHouseholdMembershipModel.$serializer.INSTANCE);
            case 26:
                return new ListSerializer<>(LBWitnessModel.$serializer.INSTANCE);
            case 27:
                return new ListSerializer<>(BoxHandoverableRequestModel.$serializer.INSTANCE);
            case 28:
                return new ListSerializer<>(BoxedItemHandoverableRequestModel.$serializer.INSTANCE);
            default:
                // The default branch covers every unmatched id, so an out-of-range c quietly
                // yields this serializer instead of failing.
                return new ListSerializer<>(MGItemsToDistributionModel.$serializer.INSTANCE);
        }
    }
}
