/*
 * Maps an integer kind to one prebuilt object, which invoke returns through the Action interface.
 * Most kinds give a ListSerializer wrapped around an element serializer. Others give an enum
 * serializer that WitnessesHelper builds from an enum's qualified name and its values(), or a
 * companion's own serializer(). Kind 4 instead builds a screen state filled with fixed sample
 * values, and several kinds return Unit. The kind is fixed at construction, so each instance
 * answers the same way every time, and callers choose the result only through the number they pass
 * in.
 */
package app.di;

import androidx.compose.runtime.i_2;

import database.query.DocumentDropdownState;
import database.query.InputTextFieldState;

import app.ui.adapters.DatabaseFunction;

import kotlin.collections.n_2;
import kotlin.Unit;

import pl.velvenix.design.components.dropdown.DropdownItem;
import pl.velvenix.network.common.sendandreceive.types.ItemSubTypeModel;
import pl.velvenix.network.common.types.BoxTabModel;
import pl.velvenix.network.countries.bf.models.BFDistributableRequestsModel;
import pl.velvenix.network.countries.bf.models.BFItemsToDistributionModel;
import pl.velvenix.network.countries.bf.models.DorleTraDataModel;
import pl.velvenix.network.countries.bf.models.DorleTraDataResponseModel;
import pl.velvenix.network.countries.mz.models.MZBeneficiaryModel;
import pl.velvenix.network.countries.mz.models.MZHouseholdMembershipModel;
import pl.velvenix.network.countries.mz.models.MZItemsToDistributionModel;
import pl.velvenix.network.countries.mz.models.MZWitnessModel;
import pl.velvenix.network.countries.ne.model.NEVerificationDataResponseModel;
import pl.velvenix.wfppit.data.network.BeneficiariesResponse;
import pl.velvenix.wfppit.data.network.CancelDistributionRequest;
import pl.velvenix.wfppit.data.network.ChangeCustodianshipAction;
import pl.velvenix.wfppit.data.network.ChangeCustodianshipRequest;
import pl.velvenix.wfppit.data.network.DisbursementTransactionsResponse;
import pl.velvenix.wfppit.data.network.FinalCheckRequest;
import pl.velvenix.wfppit.data.network.PSAlreadyDistributedEventsResponse;
import pl.velvenix.wfppit.data.network.ReturnRequest;
import pl.velvenix.wfppit.data.network.model.BeneficiaryModel;
import pl.velvenix.wfppit.data.network.model.CancelledDistributionModel;
import pl.velvenix.wfppit.data.network.model.DisbursementAlreadyDistributedEventModel;
import pl.velvenix.wfppit.data.network.model.DisbursementBeneficiaryModel;
import pl.velvenix.wfppit.data.network.model.DisbursementTransactionModel;
import pl.velvenix.wfppit.data.network.model.FinalCheckModel;
import pl.velvenix.wfppit.data.network.model.PersonalDocumentModel;
import pl.velvenix.wfppit.data.network.model.ReturnItemModel;
import pl.velvenix.wfppit.domain.model.Document;
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType;
import pl.velvenix.wfppit.main.synchronization.SyncPhase;
import pl.velvenix.wfppit.main.synchronization.SyncProgress;
import pl.velvenix.wfppit.session.BeneficiaryData;
import pl.velvenix.wfppit.session.CardInformation;
import pl.velvenix.wfppit.session.CollectorTemplate;
import pl.velvenix.wfppit.session.CompoundFieldSearch;
import pl.velvenix.wfppit.session.ConfigurationModel;
import pl.velvenix.wfppit.session.Confirmation;
import pl.velvenix.wfppit.session.VerifyPreAssignedPI;

import app.ui.witnessform.DatabaseTask;
import screens.TESolteTiaLorraTraState;
import functional.Action;
import codec.ListSerializer;
import codec.DistributionDao2;
import codec.KeyValueMapSerializer;
import codec.PEScreenInjector;
import helpers.WitnessesHelper;

// Supplies, by kind, the serializer (or sample state) a lazily created value needs.
public final class DistributionSerializerProvider implements Action {
   /**
    * Selects the branch taken in invoke. It is final and set once by the constructor, so every
    * call on the same instance takes the same branch.
    */
   public final int kind;

   /**
    * Accepts any int with no range check. A value outside 0 to 28 is not rejected here; for
    * example, a kind of 29 or -1 falls through the switch and gets the list serializer for
    * DorleTraDataModel.
    */
   public DistributionSerializerProvider(int kind) {
      this.kind = kind;
   }

   /**
    * Builds the value on each call. Branches that use new return a fresh ListSerializer or state
    * object every time, so two calls give distinct but equally built objects.
    */
   @Override
   public final Object invoke() {
      // There is no default label, and every listed case returns. Only a kind missing from the
      // list reaches the code after the switch.
      switch(this.kind) {
         case 0: {
            // Reading the companion field makes the JVM initialize BeneficiaryModel first. The
            // other braced cases follow the same pattern: each touches the companion of its owning
            // model before building the serializer.
            BeneficiaryModel.Companion companion = BeneficiaryModel.Companion;
            return new ListSerializer(PersonalDocumentModel.$serializer.INSTANCE);
         }
         case 1: {
            DisbursementTransactionModel.Companion companion = DisbursementTransactionModel.Companion;
            return new ListSerializer(DisbursementBeneficiaryModel.$serializer.INSTANCE);
         }
         case 2: {
            ReturnItemModel.Companion companion = ReturnItemModel.Companion;
            // Kinds 2, 9 and 13 all use PEScreenInjector.INSTANCE as the element serializer. Their
            // results are built the same way and differ only in which owning class is touched
            // first.
            return new ListSerializer(PEScreenInjector.INSTANCE);
         }
         case 3:
            // The qualified-name string is passed together with values() of the same enum.
            // Renaming or moving the enum does not update this string unless it is edited too.
            return WitnessesHelper.createEnumSerializer("pl.velvenix.network.common.sendandreceive.types.ItemSubTypeModel", ItemSubTypeModel.values());
         case 4:
            // Returns a screen state rather than a serializer. Its document-type dropdown holds a
            // single Passport item in both its list and its selection, and its document-number
            // field is prefilled with 123456789 and a false flag. The trailing integers 48 and 391
            // pass unchanged to the constructors.
            return new TESolteTiaLorraTraState(new DocumentDropdownState("Document Type", "Select document type", n_2.e(new DropdownItem("1", "Passport")), i_2.e(new DropdownItem("1", "Passport")), null, new DatabaseFunction(4), 48), new InputTextFieldState("Document Number", i_2.e("123456789"), i_2.e(false), new DatabaseTask(12)), 391);
         case 5:
            // Kinds 5 and 23 to 27 return Unit, so a caller gets no serializer for them and must
            // not cast the result to one.
            return Unit.INSTANCE;
         case 6:
            return WitnessesHelper.createEnumSerializer("pl.velvenix.network.common.types.BoxTabModel", BoxTabModel.values());
         case 7: {
            MZBeneficiaryModel.Companion companion = MZBeneficiaryModel.Companion;
            return new ListSerializer(MZHouseholdMembershipModel.$serializer.INSTANCE);
         }
         case 8: {
            MZItemsToDistributionModel.Companion companion = MZItemsToDistributionModel.Companion;
            return new ListSerializer(MZWitnessModel.$serializer.INSTANCE);
         }
         case 9: {
            NEVerificationDataResponseModel.Companion companion = NEVerificationDataResponseModel.Companion;
            return new ListSerializer(PEScreenInjector.INSTANCE);
         }
         case 10: {
            BeneficiariesResponse.Companion companion = BeneficiariesResponse.Companion;
            return new ListSerializer(BeneficiaryModel.$serializer.INSTANCE);
         }
         case 11: {
            CancelDistributionRequest.Companion companion = CancelDistributionRequest.Companion;
            return new ListSerializer(CancelledDistributionModel.$serializer.INSTANCE);
         }
         case 12: {
            ChangeCustodianshipRequest.Companion companion = ChangeCustodianshipRequest.Companion;
            // The companion's own serializer() supplies the result directly, with no list wrapper
            // around it.
            return ChangeCustodianshipAction.Companion.serializer();
         }
         case 13: {
            DisbursementTransactionsResponse.Companion companion = DisbursementTransactionsResponse.Companion;
            return new ListSerializer(PEScreenInjector.INSTANCE);
         }
         case 14: {
            FinalCheckRequest.Companion companion = FinalCheckRequest.Companion;
            return new ListSerializer(FinalCheckModel.$serializer.INSTANCE);
         }
         case 15: {
            PSAlreadyDistributedEventsResponse.Companion companion = PSAlreadyDistributedEventsResponse.Companion;
            return new ListSerializer(DisbursementAlreadyDistributedEventModel.$serializer.INSTANCE);
         }
         case 16: {
            ReturnRequest.Companion companion = ReturnRequest.Companion;
            return new ListSerializer(ReturnItemModel.$serializer.INSTANCE);
         }
         case 17: {
            SyncProgress.Companion companion = SyncProgress.Companion;
            // Kind 17 returns the SyncPhase serializer itself, even though the companion touched
            // belongs to SyncProgress.
            return SyncPhase.Companion.serializer();
         }
         case 18: {
            BeneficiaryData.Companion companion = BeneficiaryData.Companion;
            // Builds the Document enum serializer first and then wraps it, so each list element is
            // encoded through that enum serializer.
            return new ListSerializer(WitnessesHelper.createEnumSerializer("pl.velvenix.wfppit.domain.model.Document", Document.values()));
         }
         case 19: {
            CompoundFieldSearch.Companion companion = CompoundFieldSearch.Companion;
            return new ListSerializer(DistributionDao2.INSTANCE);
         }
         case 20: {
            ConfigurationModel.Companion companion = ConfigurationModel.Companion;
            // Builds a key-value map serializer. Its keys go through the PaymentInstrumentSubType
            // enum serializer and its values through DistributionDao2.INSTANCE.
            return new KeyValueMapSerializer(WitnessesHelper.createEnumSerializer("pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType", PaymentInstrumentSubType.values()), DistributionDao2.INSTANCE);
         }
         case 21: {
            Confirmation.Companion companion = Confirmation.Companion;
            return WitnessesHelper.createEnumSerializer("pl.velvenix.wfppit.session.CollectorTemplate", CollectorTemplate.values());
         }
         case 22: {
            VerifyPreAssignedPI.Companion companion = VerifyPreAssignedPI.Companion;
            return new ListSerializer(WitnessesHelper.createEnumSerializer("pl.velvenix.wfppit.session.CardInformation", CardInformation.values()));
         }
         case 23:
            return Unit.INSTANCE;
         case 24:
            return Unit.INSTANCE;
         case 25:
            return Unit.INSTANCE;
         case 26:
            return Unit.INSTANCE;
         case 27:
            return Unit.INSTANCE;
         case 28: {
            BFDistributableRequestsModel.Companion companion = BFDistributableRequestsModel.Companion;
            return new ListSerializer(BFItemsToDistributionModel.$serializer.INSTANCE);
         }
      }

      // Reached only for kinds outside 0 to 28, so this serves as the implicit fallback branch.
      DorleTraDataResponseModel.Companion companion = DorleTraDataResponseModel.Companion;
      return new ListSerializer(DorleTraDataModel.$serializer.INSTANCE);
   }
}
