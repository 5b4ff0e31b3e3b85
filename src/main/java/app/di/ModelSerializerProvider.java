/*
 * Maps an integer kind to one serializer or result, which invoke returns through the Action
 * interface. Most kinds give a ListSerializer around a model's element serializer, or an enum
 * serializer that WitnessesHelper builds from a qualified name and values(). Kind 11 takes its
 * element from Serializers.loginResponseItem. Kinds 5, 20 to 24 and every unlisted kind return
 * Unit. The kind is fixed at construction, so an instance behaves the same on every call.
 */
package app.di;

import kotlin.Unit;

import pl.velvenix.design.components.scanner.ScannerMethodType;
import pl.velvenix.network.countries.bf.models.BFBeneficiaryModel;
import pl.velvenix.network.countries.bf.models.BFHouseholdMembershipModel;
import pl.velvenix.network.countries.bf.models.BFItemsToDistributionModel;
import pl.velvenix.network.countries.bf.models.BFWitnessModel;
import pl.velvenix.network.countries.mz.models.MZBeneficiariesResponseModel;
import pl.velvenix.network.countries.mz.models.MZItemsResponseModel;
import pl.velvenix.network.countries.ne.model.NEVerificationDataModel;
import pl.velvenix.network.countries.ne.model.NEVerificationDataResponseModel;
import pl.velvenix.network.countries.pe.models.PEBeneficiariesResponseModel;
import pl.velvenix.network.countries.pe.models.PEBeneficiaryModel;
import pl.velvenix.network.countries.pe.models.PEItemModel;
import pl.velvenix.network.countries.pe.models.PEItemsResponseModel;
import pl.velvenix.wfppit.data.network.CGVerificationDataResponse;
import pl.velvenix.wfppit.data.network.ChangeCustodianshipRequest;
import pl.velvenix.wfppit.data.network.DisbursementTransactionsResponse;
import pl.velvenix.wfppit.data.network.DistributionBoxesResponse;
import pl.velvenix.wfppit.data.network.LoginResponse;
import pl.velvenix.wfppit.data.network.ReportAsLostRequest;
import pl.velvenix.wfppit.data.network.UpdateSimCardsRequest;
import pl.velvenix.wfppit.data.network.model.BeneficiaryModel;
import pl.velvenix.wfppit.data.network.model.DisbursementAllowanceModel;
import pl.velvenix.wfppit.data.network.model.DisbursementTransactionModel;
import pl.velvenix.wfppit.data.network.model.HouseholdMembershipModel;
import pl.velvenix.wfppit.data.network.model.LostItemsDataModel;
import pl.velvenix.wfppit.data.network.model.LostPaymentInstrumentModel;
import pl.velvenix.wfppit.data.network.model.SimCardUpdateModel;
import pl.velvenix.wfppit.data.network.model.countries.cg.CGVerificationDataModel;
import pl.velvenix.wfppit.domain.model.Document;
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType;
import pl.velvenix.wfppit.main.synchronization.SyncPhase;
import pl.velvenix.wfppit.session.BeneficiaryData;
import pl.velvenix.wfppit.session.BeneficiaryIdentificationScanningType;
import pl.velvenix.wfppit.session.CompoundFieldSearch;
import pl.velvenix.wfppit.session.ConfigurationModel;
import pl.velvenix.wfppit.session.FlowType;
import pl.velvenix.wfppit.session.NfcScanAvailable;
import pl.velvenix.wfppit.session.VerifyHouseholdName;
import pl.velvenix.wfppit.utils.Serializers;

import helpers.WitnessesHelper;
import functional.Action;
import codec.ListSerializer;
import codec.PEScreenInjector;

// Supplies, by kind, the serializer (or result) a lazily created value needs.
public final class ModelSerializerProvider implements Action {
   /**
    * Selects the branch taken in invoke. It is final and set once in the constructor, so the
    * result's shape never changes for one instance.
    */
   public final int kind;

   /**
    * No range check is made. Any value outside 0 to 28 reaches the default branch, so a kind of 29
    * or -1 returns Unit rather than failing.
    */
   public ModelSerializerProvider(int kind) {
      this.kind = kind;
   }

   /**
    * Each call that reaches a new expression allocates a fresh ListSerializer, so repeated calls
    * return distinct objects built the same way.
    */
   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0: {
            // Reading the companion field makes the JVM initialize the owning model class before
            // the element serializer is used. The other braced cases repeat this pattern.
            BeneficiaryModel.Companion companion = BeneficiaryModel.Companion;
            return new ListSerializer(HouseholdMembershipModel.$serializer.INSTANCE);
         }
         case 1: {
            DisbursementTransactionModel.Companion companion = DisbursementTransactionModel.Companion;
            return new ListSerializer(DisbursementAllowanceModel.$serializer.INSTANCE);
         }
         case 2: {
            LostItemsDataModel.Companion companion = LostItemsDataModel.Companion;
            return new ListSerializer(LostPaymentInstrumentModel.$serializer.INSTANCE);
         }
         case 3: {
            MZBeneficiariesResponseModel.Companion companion = MZBeneficiariesResponseModel.Companion;
            // Kinds 3, 4, 8, 10 and 12 all wrap PEScreenInjector.INSTANCE. Their results are built
            // the same way and differ only in which companion is touched.
            return new ListSerializer(PEScreenInjector.INSTANCE);
         }
         case 4: {
            MZItemsResponseModel.Companion companion = MZItemsResponseModel.Companion;
            return new ListSerializer(PEScreenInjector.INSTANCE);
         }
         case 5:
            return Unit.INSTANCE;
         case 6: {
            NEVerificationDataResponseModel.Companion companion = NEVerificationDataResponseModel.Companion;
            return new ListSerializer(NEVerificationDataModel.$serializer.INSTANCE);
         }
         case 7: {
            CGVerificationDataResponse.Companion companion = CGVerificationDataResponse.Companion;
            return new ListSerializer(CGVerificationDataModel.$serializer.INSTANCE);
         }
         case 8: {
            ChangeCustodianshipRequest.Companion companion = ChangeCustodianshipRequest.Companion;
            return new ListSerializer(PEScreenInjector.INSTANCE);
         }
         case 9: {
            DisbursementTransactionsResponse.Companion companion = DisbursementTransactionsResponse.Companion;
            return new ListSerializer(DisbursementTransactionModel.$serializer.INSTANCE);
         }
         case 10: {
            DistributionBoxesResponse.Companion companion = DistributionBoxesResponse.Companion;
            return new ListSerializer(PEScreenInjector.INSTANCE);
         }
         case 11: {
            LoginResponse.Companion companion = LoginResponse.Companion;
            // Unlike the other list branches, this one reads its element serializer from the
            // static Serializers.loginResponseItem field instead of a model's $serializer.
            return new ListSerializer(Serializers.loginResponseItem);
         }
         case 12: {
            ReportAsLostRequest.Companion companion = ReportAsLostRequest.Companion;
            return new ListSerializer(PEScreenInjector.INSTANCE);
         }
         case 13: {
            UpdateSimCardsRequest.Companion companion = UpdateSimCardsRequest.Companion;
            return new ListSerializer(SimCardUpdateModel.$serializer.INSTANCE);
         }
         case 14:
            // Returns the bare SyncPhase enum serializer with no list around it. The
            // qualified-name string travels with values() of the same enum and must be edited by
            // hand if that enum moves.
            return WitnessesHelper.createEnumSerializer("pl.velvenix.wfppit.main.synchronization.SyncPhase", SyncPhase.values());
         case 15: {
            BeneficiaryData.Companion companion = BeneficiaryData.Companion;
            return new ListSerializer(WitnessesHelper.createEnumSerializer("pl.velvenix.wfppit.domain.model.Document", Document.values()));
         }
         case 16: {
            CompoundFieldSearch.Companion companion = CompoundFieldSearch.Companion;
            return new ListSerializer(WitnessesHelper.createEnumSerializer("pl.velvenix.wfppit.session.FlowType", FlowType.values()));
         }
         case 17: {
            ConfigurationModel.Companion companion = ConfigurationModel.Companion;
            // The PaymentInstrumentSubType enum serializer is wrapped in a plain list here.
            // DistributionSerializerProvider instead uses it as the key serializer of a map for
            // ConfigurationModel.
            return new ListSerializer(WitnessesHelper.createEnumSerializer("pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType", PaymentInstrumentSubType.values()));
         }
         case 18: {
            NfcScanAvailable.Companion companion = NfcScanAvailable.Companion;
            // Kinds 18 and 19 touch one model's companion but return an enum serializer for a
            // different enum type, unwrapped.
            return WitnessesHelper.createEnumSerializer("pl.velvenix.design.components.scanner.ScannerMethodType", ScannerMethodType.values());
         }
         case 19: {
            VerifyHouseholdName.Companion companion = VerifyHouseholdName.Companion;
            return WitnessesHelper.createEnumSerializer("pl.velvenix.wfppit.session.BeneficiaryIdentificationScanningType", BeneficiaryIdentificationScanningType.values());
         }
         case 20:
            // Kinds 20 to 24 return Unit, so the caller receives no serializer and must handle a
            // non-serializer result.
            return Unit.INSTANCE;
         case 21:
            return Unit.INSTANCE;
         case 22:
            return Unit.INSTANCE;
         case 23:
            return Unit.INSTANCE;
         case 24:
            return Unit.INSTANCE;
         case 25: {
            BFBeneficiaryModel.Companion companion = BFBeneficiaryModel.Companion;
            return new ListSerializer(BFHouseholdMembershipModel.$serializer.INSTANCE);
         }
         case 26: {
            BFItemsToDistributionModel.Companion companion = BFItemsToDistributionModel.Companion;
            return new ListSerializer(BFWitnessModel.$serializer.INSTANCE);
         }
         case 27: {
            PEBeneficiariesResponseModel.Companion companion = PEBeneficiariesResponseModel.Companion;
            return new ListSerializer(PEBeneficiaryModel.$serializer.INSTANCE);
         }
         case 28: {
            PEItemsResponseModel.Companion companion = PEItemsResponseModel.Companion;
            return new ListSerializer(PEItemModel.$serializer.INSTANCE);
         }
         default:
            // Unlisted kinds end here with Unit. In DistributionSerializerProvider, by contrast,
            // the fallthrough returns a DorleTraDataModel list serializer.
            return Unit.INSTANCE;
      }
   }
}
