/*
 * Action that builds one of many objects, chosen by the integer kind given at construction. Most
 * kinds return a ListSerializer that wraps an element serializer, or an enum serializer from
 * WitnessesHelper. The others return a spacing scale, an existing singleton, a reflected
 * SQLiteDatabase method or null, or they throw. Each call creates a new ListSerializer or
 * WFPSpacing for those kinds, while kinds 15 and 16 return the same INSTANCE objects every time.
 */
package pl.velvenix.wfppit.utils;

import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Method;

import codec.ListSerializer;
import codec.PEScreenInjector;
import functional.Action;
import helpers.WitnessesHelper;
import pl.velvenix.network.countries.bf.models.BFBeneficiariesResponseModel;
import pl.velvenix.network.countries.bf.models.BFBeneficiaryModel;
import pl.velvenix.network.countries.bf.models.BFItemModel;
import pl.velvenix.network.countries.bf.models.BFItemsResponseModel;
import pl.velvenix.network.countries.bf.models.DorleTraDataResponseModel;
import pl.velvenix.network.countries.cd.models.CDBeneficiariesResponseModel;
import pl.velvenix.network.countries.cd.models.CDBeneficiaryModel;
import pl.velvenix.network.countries.cd.models.CDItemModel;
import pl.velvenix.network.countries.cd.models.CDItemsResponseModel;
import pl.velvenix.network.countries.cf.models.CFBeneficiariesResponseModel;
import pl.velvenix.network.countries.cf.models.CFItemsResponseModel;
import pl.velvenix.network.countries.cg.models.CGBeneficiaryModel;
import pl.velvenix.network.countries.cg.models.CGHouseholdMembershipModel;
import pl.velvenix.network.countries.cg.models.CGItemsToDistributionModel;
import pl.velvenix.network.countries.cg.models.CGWitnessModel;
import pl.velvenix.network.countries.cm.models.CMDistributableRequestsModel;
import pl.velvenix.network.countries.cm.models.CMItemsToDistributionModel;
import pl.velvenix.network.countries.pe.models.PEBeneficiaryModel;
import pl.velvenix.network.countries.pe.models.PEHouseholdMembershipModel;
import pl.velvenix.network.countries.pe.models.PEItemsToDistributionModel;
import pl.velvenix.network.countries.pe.models.PEWitnessModel;
import pl.velvenix.network.countries.rw.models.RWVerificationResultBody;
import pl.velvenix.network.countries.rw.models.RWVerificationResultDataModel;
import pl.velvenix.network.countries.so.models.SOVerificationDataModel;
import pl.velvenix.network.countries.so.models.SOVerificationDataResponseModel;
import pl.velvenix.network.countries.ss.models.SSDistributableRequestsModel;
import pl.velvenix.network.countries.ss.models.SSItemsToDistributionModel;
import pl.velvenix.network.countries.sy.models.EvriTraDataModel;
import pl.velvenix.network.countries.sy.models.EvriTraDataResponseModel;
import pl.velvenix.wfppit.domain.model.DisbursementAllowance;
import pl.velvenix.wfppit.domain.model.DisbursementNewBeneficiary;
import pl.velvenix.wfppit.domain.model.Gender;
import pl.velvenix.wfppit.domain.model.LNSUpdatedTransaction;
import pl.velvenix.wfppit.domain.model.Status;
import pl.velvenix.wfppit.domain.model.SyncErrorLog;
import pl.velvenix.wfppit.domain.model.SyncErrorLogType;
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationResult;
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationUnsuccessfulReason;
import pl.velvenix.wfppit.domain.model.countries.ps.PSDisbursementDistribution;

import shared.CommonInstance;
import shared.SharedInstance;
import theme.WFPSpacing;

public final class SerializerFactory implements Action {
    /**
     * Fixed at construction with no way to change it, so one instance always yields the same kind
     * of result. Cases 0 to 25 are explicit, and every other value, negative ones included, falls
     * to the default.
     */
    public final int kind;

    public SerializerFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                PermissionWrapper.Companion companion = PermissionWrapper.Companion;
                // Each list case reads a model companion and then wraps an element serializer in a
                // new ListSerializer, so kind 2, for example, yields a ListSerializer over
                // BFBeneficiaryModel's serializer.
                return new ListSerializer<>(WorkStateConverter.INSTANCE);
            case 1:
                // invoke for kind 1 always throws IllegalStateException, with a message that names
                // a missing LocalSavedStateRegistryOwner CompositionLocal.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present".toString());
            case 2:
                BFBeneficiariesResponseModel.Companion companion2 = BFBeneficiariesResponseModel.Companion;
                return new ListSerializer<>(BFBeneficiaryModel.$serializer.INSTANCE);
            case 3:
                BFItemsResponseModel.Companion companion3 = BFItemsResponseModel.Companion;
                return new ListSerializer<>(BFItemModel.$serializer.INSTANCE);
            case 4:
                DorleTraDataResponseModel.Companion companion4 = DorleTraDataResponseModel.Companion;
                // Kinds 4, 17 and 18 all wrap the same PEScreenInjector.INSTANCE element
                // serializer, each after reading a different companion.
                return new ListSerializer<>(PEScreenInjector.INSTANCE);
            case 5:
                PEBeneficiaryModel.Companion companion5 = PEBeneficiaryModel.Companion;
                return new ListSerializer<>(PEHouseholdMembershipModel.$serializer.INSTANCE);
            case 6:
                PEItemsToDistributionModel.Companion companion6 = PEItemsToDistributionModel.Companion;
                return new ListSerializer<>(PEWitnessModel.$serializer.INSTANCE);
            case 7:
                CDBeneficiariesResponseModel.Companion companion7 = CDBeneficiariesResponseModel.Companion;
                return new ListSerializer<>(CDBeneficiaryModel.$serializer.INSTANCE);
            case 8:
                CDItemsResponseModel.Companion companion8 = CDItemsResponseModel.Companion;
                return new ListSerializer<>(CDItemModel.$serializer.INSTANCE);
            case 9:
                RWVerificationResultBody.Companion companion9 = RWVerificationResultBody.Companion;
                return new ListSerializer<>(RWVerificationResultDataModel.$serializer.INSTANCE);
            case 10:
                // Twenty-one values in order: the multiples of 4 from 4 to 80, then 96.
                return new WFPSpacing(4, 8, 12, 16, 20, 24, 28, 32, 36, 40, 44, 48, 52, 56, 60, 64, 68, 72, 76, 80, 96);
            case 11:
                DisbursementNewBeneficiary.Companion companion10 = DisbursementNewBeneficiary.Companion;
                // The enum class name is written out here as a string that repeats the enum's
                // fully qualified name, so it does not follow a rename or move of the enum on its
                // own. Every constant from values() is passed along with it.
                return WitnessesHelper.enumSerializer("pl.velvenix.wfppit.domain.model.Gender", Gender.values());
            case 12:
                LNSUpdatedTransaction.Companion companion11 = LNSUpdatedTransaction.Companion;
                return WitnessesHelper.enumSerializer("pl.velvenix.wfppit.domain.model.Status", Status.values());
            case 13:
                SyncErrorLog.Companion companion12 = SyncErrorLog.Companion;
                return WitnessesHelper.enumSerializer("pl.velvenix.wfppit.domain.model.SyncErrorLogType", SyncErrorLogType.values());
            case 14:
                try {
                    // Looks up the parameterless getThreadSession method declared on
                    // SQLiteDatabase and makes it accessible before returning it.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable ignored) {
                    return null;
                }
            case 15:
                // Kinds 15 and 16 build nothing and return singletons that already exist.
                return SharedInstance.INSTANCE;
            case 16:
                return CommonInstance.INSTANCE;
            case 17:
                CFBeneficiariesResponseModel.Companion companion13 = CFBeneficiariesResponseModel.Companion;
                return new ListSerializer<>(PEScreenInjector.INSTANCE);
            case 18:
                CFItemsResponseModel.Companion companion14 = CFItemsResponseModel.Companion;
                return new ListSerializer<>(PEScreenInjector.INSTANCE);
            case 19:
                SOVerificationDataResponseModel.Companion companion15 = SOVerificationDataResponseModel.Companion;
                return new ListSerializer<>(SOVerificationDataModel.$serializer.INSTANCE);
            case 20:
                CGVerificationResult.Companion companion16 = CGVerificationResult.Companion;
                // Builds the enum serializer from the string name and all constants of
                // CGVerificationUnsuccessfulReason.
                return WitnessesHelper.enumSerializer("pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationUnsuccessfulReason", CGVerificationUnsuccessfulReason.values());
            case 21:
                PSDisbursementDistribution.Companion companion17 = PSDisbursementDistribution.Companion;
                // Wraps DisbursementAllowance's serializer in a new ListSerializer.
                return new ListSerializer<>(DisbursementAllowance.$serializer.INSTANCE);
            case 22:
                CGBeneficiaryModel.Companion companion18 = CGBeneficiaryModel.Companion;
                // Kinds 22 to 25 follow the same list pattern, each with its own model's element
                // serializer.
                return new ListSerializer<>(CGHouseholdMembershipModel.$serializer.INSTANCE);
            case 23:
                CGItemsToDistributionModel.Companion companion19 = CGItemsToDistributionModel.Companion;
                return new ListSerializer<>(CGWitnessModel.$serializer.INSTANCE);
            case 24:
                SSDistributableRequestsModel.Companion companion20 = SSDistributableRequestsModel.Companion;
                return new ListSerializer<>(SSItemsToDistributionModel.$serializer.INSTANCE);
            case 25:
                CMDistributableRequestsModel.Companion companion21 = CMDistributableRequestsModel.Companion;
                return new ListSerializer<>(CMItemsToDistributionModel.$serializer.INSTANCE);
            default:
                // The default covers kind 26 and every value outside 0 to 25, and returns a
                // ListSerializer over EvriTraDataModel's serializer.
                EvriTraDataResponseModel.Companion companion22 = EvriTraDataResponseModel.Companion;
                return new ListSerializer<>(EvriTraDataModel.$serializer.INSTANCE);
        }
    }
}
