/*
 * Acts as a zero-argument factory: the final field c, set once by the constructor, picks which
 * value a() returns, so one instance always yields the same kind of value. Most branches return a
 * uc.e_2 wrapping a model's $serializer INSTANCE, or uc.q1_2.a in three branches. Others return
 * composition-local defaults, fixed constants, a lifecycle object, an enum-based value from
 * r8.a_2.f, or the ordered database migrations. Branches that use new give a fresh object per
 * call, while those returning a static field hand back the same shared object each time.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.v2_2;

import database.DatabaseMigrations;
import pl.velvenix.domain.common.types.DesiredSendAndReceiveAction;
import pl.velvenix.network.common.distribution.models.DistributionSiteModel;
import pl.velvenix.network.common.distribution.models.PathModel;
import pl.velvenix.network.common.phonenumberupdate.models.PhoneNumberUpdateModel;
import pl.velvenix.network.common.phonenumberupdate.models.PhoneNumberUpdatesRequestModel;
import pl.velvenix.network.common.sendandreceive.models.SendAndReceiveTabBoxModel;
import pl.velvenix.network.common.sendandreceive.models.SendAndReceiveTabResponseModel;
import pl.velvenix.network.common.sendandreceive.models.requests.BoxedItemHandoverableRequestModel;
import pl.velvenix.network.common.sendandreceive.models.requests.HandoverablesRequestModel;
import pl.velvenix.network.countries.co.models.COBeneficiariesResponseModel;
import pl.velvenix.network.countries.co.models.COItemsResponseModel;
import pl.velvenix.network.countries.gt.models.GTDistributableRequestsModel;
import pl.velvenix.network.countries.gt.models.GTItemsToDistributionModel;
import pl.velvenix.network.countries.ht.models.HTDistributableRequestsModel;
import pl.velvenix.network.countries.ht.models.HTItemsToDistributionModel;
import pl.velvenix.network.countries.jo.model.JOItemsResponseModel;
import pl.velvenix.network.countries.lb.models.LBDistributableRequestsModel;
import pl.velvenix.network.countries.lb.models.LBItemsToDistributionModel;
import pl.velvenix.network.countries.mg.models.MGBeneficiariesResponseModel;
import pl.velvenix.network.countries.mg.models.MGBeneficiaryModel;
import pl.velvenix.network.countries.mg.models.MGItemModel;
import pl.velvenix.network.countries.mg.models.MGItemsResponseModel;
import pl.velvenix.network.countries.td.models.TDDistributableRequestsModel;
import pl.velvenix.network.countries.td.models.TDItemsToDistributionModel;
import pl.velvenix.network.countries.template.models.TEBeneficiariesResponseModel;
import pl.velvenix.network.countries.template.models.TEBeneficiaryModel;
import pl.velvenix.network.countries.template.models.TEItemModel;
import pl.velvenix.network.countries.template.models.TEItemsResponseModel;
import pl.velvenix.network.countries.template.models.TEVerificationResultBody;
import pl.velvenix.network.countries.template.models.TEVerificationResultDataModel;
import pl.velvenix.network.countries.zw.models.ZWBeneficiariesResponseModel;
import pl.velvenix.network.countries.zw.models.ZWBeneficiaryModel;
import pl.velvenix.network.countries.zw.models.ZWItemModel;
import pl.velvenix.network.countries.zw.models.ZWItemsResponseModel;

public final class n0_2
        implements zb.a_2
{
    /**
     * Indexes 0 to 28 each have their own case; any other value, including 29 or a negative
     * number, takes the default branch.
     */
    public final int c;

    /**
     * No range check is made here; an out-of-range index does not fail but falls to the default
     * branch when a() runs.
     */
    public n0_2(int index) {
        super();
        this.c = index;
    }

    @Override
    public final Object a() {
        switch (this.c) {
            case 0: {
                // The local read does not feed the result, but reading a static field of a class
                // type runs that class's static initialization if it has not yet run; the
                // Companion reads in the serializer branches work the same way.
                androidx.compose.runtime.i0_2 compositionLocal = p0_2.a;
                return DefaultDebugIndication.a;
            }
            case 1: {
                return new y0_2();
            }
            case 2: {
                float value = androidx.compose.foundation.gestures.m_2.a;
                // The float read leaves the result unaffected, which is always Boolean.TRUE.
                return Boolean.TRUE;
            }
            // Branches 3 and 6 return null, so callers must accept a null value from these
            // indexes.
            case 3: {
                v2_2 local = androidx.compose.foundation.text.v_2.a;
                return null;
            }
            case 4: {
                // Branch 4 builds a new f3.k_2 from 0L and branch 7 a new f3.f_2 from 48, so no
                // two calls share an instance.
                return new f3.k_2(0L);
            }
            case 5: {
                nc.b_2 dispatcher = kotlinx.coroutines.m0_2.a;
                // Returns the shared nc.a_2.m object rather than a new one; the dispatcher read
                // beforehand does not change it.
                return nc.a_2.m;
            }
            case 6: {
                androidx.compose.runtime.i0_2 compositionLocal = androidx.compose.foundation.text.selection.k0_2.a;
                return null;
            }
            case 7: {
                return new f3.f_2(48);
            }
            case 8: {
                COBeneficiariesResponseModel.Companion coBeneficiariesResponseModel = COBeneficiariesResponseModel.Companion;
                // Branches 8, 9 and 22 wrap uc.q1_2.a rather than a model serializer, each
                // allocating a new uc.e_2 per call.
                return new uc.e_2<>(uc.q1_2.a);
            }
            case 9: {
                COItemsResponseModel.Companion cOItemsResponseModel = COItemsResponseModel.Companion;
                return new uc.e_2<>(uc.q1_2.a);
            }
            case 10: {
                TDDistributableRequestsModel.Companion tDDistributableRequestsModel = TDDistributableRequestsModel.Companion;
                // The wrapped serializer belongs to a different class than the Companion read:
                // TDDistributableRequestsModel pairs with TDItemsToDistributionModel, and branches
                // 12, 16 and 24 follow the same pattern for GT, HT and LB.
                return new uc.e_2<>(TDItemsToDistributionModel.$serializer.INSTANCE);
            }
            case 11: {
                v2_2 local = c2.b_2.a;
                // Returns the shared c2.a_2.c value after reading the c2.b_2.a local.
                return c2.a_2.c;
            }
            case 12: {
                GTDistributableRequestsModel.Companion gTDistributableRequestsModel = GTDistributableRequestsModel.Companion;
                return new uc.e_2<>(GTItemsToDistributionModel.$serializer.INSTANCE);
            }
            case 13: {
                TEBeneficiariesResponseModel.Companion tEBeneficiariesResponseModel = TEBeneficiariesResponseModel.Companion;
                // Beneficiary-list branches 13, 17 and 28 wrap the matching BeneficiaryModel
                // serializer, while item branches 14, 18 and the default wrap the matching
                // ItemModel serializer.
                return new uc.e_2<>(TEBeneficiaryModel.$serializer.INSTANCE);
            }
            case 14: {
                TEItemsResponseModel.Companion tEItemsResponseModel = TEItemsResponseModel.Companion;
                return new uc.e_2<>(TEItemModel.$serializer.INSTANCE);
            }
            case 15: {
                TEVerificationResultBody.Companion tEVerificationResultBody = TEVerificationResultBody.Companion;
                // Wraps the data model serializer for the verification result body.
                return new uc.e_2<>(TEVerificationResultDataModel.$serializer.INSTANCE);
            }
            case 16: {
                HTDistributableRequestsModel.Companion hTDistributableRequestsModel = HTDistributableRequestsModel.Companion;
                return new uc.e_2<>(HTItemsToDistributionModel.$serializer.INSTANCE);
            }
            case 17: {
                ZWBeneficiariesResponseModel.Companion zWBeneficiariesResponseModel = ZWBeneficiariesResponseModel.Companion;
                return new uc.e_2<>(ZWBeneficiaryModel.$serializer.INSTANCE);
            }
            case 18: {
                ZWItemsResponseModel.Companion zWItemsResponseModel = ZWItemsResponseModel.Companion;
                return new uc.e_2<>(ZWItemModel.$serializer.INSTANCE);
            }
            case 19: {
                // A new androidx.lifecycle.j0_2 per call, built with no arguments.
                return new androidx.lifecycle.j0_2();
            }
            case 20: {
                // Passes the enum's fully qualified name and a fresh values() array to r8.a_2.f,
                // so adding or reordering DesiredSendAndReceiveAction constants changes what is
                // handed over.
                return r8.a_2.f("pl.velvenix.domain.common.types.DesiredSendAndReceiveAction", DesiredSendAndReceiveAction.values());
            }
            case 21: {
                DistributionSiteModel.Companion distributionSiteModel2 = DistributionSiteModel.Companion;
                // The DistributionSiteModel branch wraps PathModel's serializer, not a site
                // serializer.
                return new uc.e_2<>(PathModel.$serializer.INSTANCE);
            }
            case 22: {
                JOItemsResponseModel.Companion jOItemsResponseModel = JOItemsResponseModel.Companion;
                return new uc.e_2<>(uc.q1_2.a);
            }
            case 23: {
                PhoneNumberUpdatesRequestModel.Companion phoneNumberUpdatesRequestModel = PhoneNumberUpdatesRequestModel.Companion;
                // Wraps PhoneNumberUpdateModel's serializer for the updates request.
                return new uc.e_2<>(PhoneNumberUpdateModel.$serializer.INSTANCE);
            }
            case 24: {
                LBDistributableRequestsModel.Companion lBDistributableRequestsModel = LBDistributableRequestsModel.Companion;
                return new uc.e_2<>(LBItemsToDistributionModel.$serializer.INSTANCE);
            }
            case 25: {
                // Returns 68 migrations in ascending order, MIGRATION_1 through MIGRATION_68, in a
                // new array per call; a migration added to DatabaseMigrations appears here only
                // once it is listed in this array.
                return new n5.a_2[]{DatabaseMigrations.MIGRATION_1, DatabaseMigrations.MIGRATION_2, DatabaseMigrations.MIGRATION_3, DatabaseMigrations.MIGRATION_4, DatabaseMigrations.MIGRATION_5, DatabaseMigrations.MIGRATION_6, DatabaseMigrations.MIGRATION_7, DatabaseMigrations.MIGRATION_8, DatabaseMigrations.MIGRATION_9, DatabaseMigrations.MIGRATION_10, DatabaseMigrations.MIGRATION_11, DatabaseMigrations.MIGRATION_12, DatabaseMigrations.MIGRATION_13, DatabaseMigrations.MIGRATION_14, DatabaseMigrations.MIGRATION_15, DatabaseMigrations.MIGRATION_16, DatabaseMigrations.MIGRATION_17, DatabaseMigrations.MIGRATION_18, DatabaseMigrations.MIGRATION_19, DatabaseMigrations.MIGRATION_20, DatabaseMigrations.MIGRATION_21, DatabaseMigrations.MIGRATION_22, DatabaseMigrations.MIGRATION_23, DatabaseMigrations.MIGRATION_24, DatabaseMigrations.MIGRATION_25, DatabaseMigrations.MIGRATION_26, DatabaseMigrations.MIGRATION_27, DatabaseMigrations.MIGRATION_28, DatabaseMigrations.MIGRATION_29, DatabaseMigrations.MIGRATION_30, DatabaseMigrations.MIGRATION_31, DatabaseMigrations.MIGRATION_32, DatabaseMigrations.MIGRATION_33, DatabaseMigrations.MIGRATION_34, DatabaseMigrations.MIGRATION_35, DatabaseMigrations.MIGRATION_36, DatabaseMigrations.MIGRATION_37, DatabaseMigrations.MIGRATION_38, DatabaseMigrations.MIGRATION_39, DatabaseMigrations.MIGRATION_40, DatabaseMigrations.MIGRATION_41, DatabaseMigrations.MIGRATION_42, DatabaseMigrations.MIGRATION_43, DatabaseMigrations.MIGRATION_44, DatabaseMigrations.MIGRATION_45, DatabaseMigrations.MIGRATION_46, DatabaseMigrations.MIGRATION_47, DatabaseMigrations.MIGRATION_48, DatabaseMigrations.MIGRATION_49, DatabaseMigrations.MIGRATION_50, DatabaseMigrations.MIGRATION_51, DatabaseMigrations.MIGRATION_52, DatabaseMigrations.MIGRATION_53, DatabaseMigrations.MIGRATION_54, DatabaseMigrations.MIGRATION_55, DatabaseMigrations.MIGRATION_56, DatabaseMigrations.MIGRATION_57, DatabaseMigrations.MIGRATION_58, DatabaseMigrations.MIGRATION_59, DatabaseMigrations.MIGRATION_60, DatabaseMigrations.MIGRATION_61, DatabaseMigrations.MIGRATION_62, DatabaseMigrations.MIGRATION_63, DatabaseMigrations.MIGRATION_64, DatabaseMigrations.MIGRATION_65, DatabaseMigrations.MIGRATION_66, DatabaseMigrations.MIGRATION_67, DatabaseMigrations.MIGRATION_68};
            }
            case 26: {
                SendAndReceiveTabResponseModel.Companion sendAndReceiveTabResponseModel2 = SendAndReceiveTabResponseModel.Companion;
                // Wraps SendAndReceiveTabBoxModel's serializer; branch 27 likewise wraps
                // BoxedItemHandoverableRequestModel's serializer for HandoverablesRequestModel.
                return new uc.e_2<>(SendAndReceiveTabBoxModel.$serializer.INSTANCE);
            }
            case 27: {
                HandoverablesRequestModel.Companion handoverablesRequestModel = HandoverablesRequestModel.Companion;
                return new uc.e_2<>(BoxedItemHandoverableRequestModel.$serializer.INSTANCE);
            }
            case 28: {
                MGBeneficiariesResponseModel.Companion mGBeneficiariesResponseModel = MGBeneficiariesResponseModel.Companion;
                return new uc.e_2<>(MGBeneficiaryModel.$serializer.INSTANCE);
            }
            default: {
                // Reached for index 29 and every value outside 0 to 28, returning a new wrapper
                // around MGItemModel's serializer.
                MGItemsResponseModel.Companion mGItemsResponseModel = MGItemsResponseModel.Companion;
                return new uc.e_2<>(MGItemModel.$serializer.INSTANCE);
            }
        }
    }
}
