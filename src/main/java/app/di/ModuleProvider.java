/*
 * Builds one of several values on demand, chosen by the integer given to the constructor. The
 * values are list serializers over model element serializers, enum serializers built from a
 * qualified name and the enum's constants, a summed status value, a sample add/edit ID state, and
 * a set of text styles. The index is stored once and never changes, so an instance always produces
 * the same kind of value. create() runs the switch afresh on every call, and most branches build
 * new objects each time. Indices 0 to 28 have their own branches, and every other index, including
 * negative ones, yields the text style set; callers get only Object and must cast to the type that
 * matches the index they chose.
 */
package app.di;

import androidx.compose.runtime.i_2;

import database.query.DocumentDropdownState;
import database.query.InputTextFieldState;

import database.queries.JsonConfig;

import app.util.AppHelpers;

import kotlin.collections.n_2;
import kotlin.r_2;

import functional.Action;

import pl.velvenix.design.components.dropdown.DropdownItem;
import pl.velvenix.network.common.sendandreceive.types.StateModel;
import pl.velvenix.network.common.units.types.UnitTypeModel;
import pl.velvenix.network.countries.bf.models.BFBeneficiariesResponseModel;
import pl.velvenix.network.countries.bf.models.BFItemsResponseModel;
import pl.velvenix.network.countries.bf.models.DorleTraResultBody;
import pl.velvenix.network.countries.bf.models.DorleTraResultDataModel;
import pl.velvenix.network.countries.cd.models.CDBeneficiariesResponseModel;
import pl.velvenix.network.countries.cd.models.CDItemsResponseModel;
import pl.velvenix.network.countries.mz.models.MZBeneficiariesResponseModel;
import pl.velvenix.network.countries.mz.models.MZBeneficiaryModel;
import pl.velvenix.network.countries.mz.models.MZItemModel;
import pl.velvenix.network.countries.mz.models.MZItemsResponseModel;
import pl.velvenix.network.countries.pe.models.PEDistributableRequestsModel;
import pl.velvenix.network.countries.pe.models.PEItemsToDistributionModel;
import pl.velvenix.wfppit.data.db.dao.DaoStatementFunction;
import pl.velvenix.wfppit.data.network.BoxPiDetailError;
import pl.velvenix.wfppit.data.network.BoxPiDetailResponse;
import pl.velvenix.wfppit.data.network.ChangeCustodianshipRequest;
import pl.velvenix.wfppit.data.network.ChangeDistributionSiteRequest;
import pl.velvenix.wfppit.data.network.DisbursementFinalCheckRequest;
import pl.velvenix.wfppit.data.network.DistributionBoxesResponse;
import pl.velvenix.wfppit.data.network.SyncErrorLogUploadRequest;
import pl.velvenix.wfppit.data.network.model.DisbursementAllowanceModel;
import pl.velvenix.wfppit.data.network.model.DisbursementDistributionModel;
import pl.velvenix.wfppit.data.network.model.DisbursementFinalCheckModel;
import pl.velvenix.wfppit.data.network.model.DistributionBoxModel;
import pl.velvenix.wfppit.data.network.model.DistributionModel;
import pl.velvenix.wfppit.data.network.model.SyncErrorLogModel;
import pl.velvenix.wfppit.data.network.model.WitnessModel;
import pl.velvenix.wfppit.main.synchronization.SyncStatus;
import pl.velvenix.wfppit.mvvm.ErrorCode;
import pl.velvenix.wfppit.session.BeneficiaryData;
import pl.velvenix.wfppit.session.BeneficiaryIdentification;
import pl.velvenix.wfppit.session.BeneficiaryIdentificationScanningType;
import pl.velvenix.wfppit.session.ConfigurationModel;
import pl.velvenix.wfppit.session.DistributionPagerElementScreenType;
import pl.velvenix.wfppit.session.Language;
import pl.velvenix.wfppit.session.NfcScanAvailable;
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType;
import pl.velvenix.wfppit.utils.FeatureFlagsSerializer;
import pl.velvenix.wfppit.utils.FeatureFlagsWrapper;

import serialization.WitnessesHelper;

import theme.FontFamilies;
import theme.WFPTextStyle;

import simcards.TESimcardsAddEditIdState;

import codec.ListSerializer;
import codec.PEScreenInjector;

import v2.TextStyleHolder;

/**
 * Creates lazily built values (serializers, preview state, typography), selected by index.
 */
public final class ModuleProvider implements Action {
    /**
     * Stores the selector without a range check; an out-of-range value is not rejected and only
     * sends create() to the default branch.
     */
    public ModuleProvider(int index) {
        this.index = index;
    }
    /**
     * Selector read by create(); it is public and final, so it can be read but not reassigned
     * after construction.
     */
    public final int index;

    /**
     * The concrete type of the returned value depends entirely on index, so a caller that casts to
     * the wrong type fails only at run time with a ClassCastException.
     */
    @Override
    public final Object create() {

        // Each case returns directly, so no case falls through into the next; a new case needs its
        // own return.
        switch (index) {
            case 0: {
                // Reading a static Companion field makes Java initialize its owning class, if not
                // done yet, before the serializer below is built.
                DisbursementDistributionModel.Companion companion = DisbursementDistributionModel.Companion;
                // Wrapping the element serializer means the result handles a list of allowance
                // models rather than a single one.
                return new ListSerializer<>(DisbursementAllowanceModel.$serializer.INSTANCE);
            }
            case 1: {
                DistributionModel.Companion companion = DistributionModel.Companion;
                return new ListSerializer<>(WitnessModel.$serializer.INSTANCE);
            }
            case 2: {
                // values() returns a new array in declaration order on each call, and the
                // serializer receives the constants in that order.
                StateModel[] values = StateModel.values();

                // The qualified name is a literal string, so renaming or moving StateModel leaves
                // this text unchanged unless it is edited by hand.
                return WitnessesHelper.enumSerializer(
                        "pl.velvenix.network.common.sendandreceive.types.StateModel",
                        values
                );
            }
            case 3: {

                // Returns the static value r_2.a itself rather than a new object; index 20 returns
                // the same one.
                return r_2.a;
            }
            case 4: {
                MZBeneficiariesResponseModel.Companion companion = MZBeneficiariesResponseModel.Companion;
                // Result handles a list of MZ beneficiary models.
                return new ListSerializer<>(MZBeneficiaryModel.$serializer.INSTANCE);
            }
            case 5: {
                MZItemsResponseModel.Companion companion = MZItemsResponseModel.Companion;
                // Result handles a list of MZ item models.
                return new ListSerializer<>(MZItemModel.$serializer.INSTANCE);
            }
            case 6: {
                UnitTypeModel[] values = UnitTypeModel.values();

                // Same pattern as index 2, with UnitTypeModel's literal name and constants.
                return WitnessesHelper.enumSerializer(
                        "pl.velvenix.network.common.units.types.UnitTypeModel",
                        values
                );
            }
            case 7: {
                BoxPiDetailResponse.Companion companion = BoxPiDetailResponse.Companion;

                // The serializer is built from BoxPiDetailError constants, not from
                // BoxPiDetailResponse, whose companion is only read above.
                BoxPiDetailError[] values = BoxPiDetailError.values();

                return WitnessesHelper.enumSerializer(
                        "pl.velvenix.wfppit.data.network.BoxPiDetailError",
                        values
                );
            }
            case 8: {
                ChangeCustodianshipRequest.Companion companion = ChangeCustodianshipRequest.Companion;
                // PEScreenInjector.INSTANCE is the element serializer for indices 8, 9, 15, 22,
                // 23, 26 and 27; each call wraps it in a new list serializer, but a change to that
                // element serializer affects all seven.
                return new ListSerializer<>(PEScreenInjector.INSTANCE);
            }
            case 9: {
                ChangeDistributionSiteRequest.Companion companion = ChangeDistributionSiteRequest.Companion;
                return new ListSerializer<>(PEScreenInjector.INSTANCE);
            }
            case 10: {
                DisbursementFinalCheckRequest.Companion companion = DisbursementFinalCheckRequest.Companion;
                // Result handles a list of final-check models.
                return new ListSerializer<>(DisbursementFinalCheckModel.$serializer.INSTANCE);
            }
            case 11: {
                DistributionBoxesResponse.Companion companion = DistributionBoxesResponse.Companion;
                // Result handles a list of distribution box models.
                return new ListSerializer<>(DistributionBoxModel.$serializer.INSTANCE);
            }
            case 12: {
                SyncErrorLogUploadRequest.Companion companion = SyncErrorLogUploadRequest.Companion;
                // Result handles a list of sync error log models.
                return new ListSerializer<>(SyncErrorLogModel.$serializer.INSTANCE);
            }
            case 13: {
                // The sum starts at zero, so an empty entry list yields 0.
                int total = 0;

                // Entries are visited in their declared order through the cast collection.
                for (SyncStatus status : (kotlin.collections.c_2<SyncStatus>) SyncStatus.ENTRIES) {
                    // Adds each status's value; for example, entries valued 1, 2 and 4 give 7. The
                    // int sum wraps silently on overflow rather than failing.
                    total += status.getValue();
                }

                // The int is autoboxed to Integer because create() returns Object.
                return total;
            }
            case 14: {
                ErrorCode[] values = ErrorCode.values();

                // Same enum pattern, with ErrorCode's literal name and constants.
                return WitnessesHelper.enumSerializer(
                        "pl.velvenix.wfppit.mvvm.ErrorCode",
                        values
                );
            }
            case 15: {
                BeneficiaryData.Companion companion = BeneficiaryData.Companion;
                return new ListSerializer<>(PEScreenInjector.INSTANCE);
            }
            case 16: {
                BeneficiaryIdentification.Companion companion = BeneficiaryIdentification.Companion;

                // Constants for the scanning-type serializer, read after
                // BeneficiaryIdentification's companion.
                BeneficiaryIdentificationScanningType[] values = BeneficiaryIdentificationScanningType.values();

                return WitnessesHelper.enumSerializer(
                        "pl.velvenix.wfppit.session.BeneficiaryIdentificationScanningType",
                        values
                );
            }
            case 17: {
                ConfigurationModel.Companion companion = ConfigurationModel.Companion;

                Language[] values = Language.values();

                // Unlike the plain enum cases, the Language serializer is wrapped in a list
                // serializer, so the result handles a list of languages.
                return new ListSerializer<>(WitnessesHelper.enumSerializer(
                        "pl.velvenix.wfppit.session.Language",
                        values
                ));
            }
            case 18: {
                ConfigurationModel.Companion companion = ConfigurationModel.Companion;

                DistributionPagerElementScreenType[] values = DistributionPagerElementScreenType.values();

                // Likewise wrapped in a list serializer, so the result handles a list of pager
                // screen types.
                return new ListSerializer<>(WitnessesHelper.enumSerializer(
                        "pl.velvenix.wfppit.session.DistributionPagerElementScreenType",
                        values
                ));
            }
            case 19: {

                NfcScanAvailable.Companion companion = NfcScanAvailable.Companion;

                // The serializer is built over ScannerViewType constants, after NfcScanAvailable's
                // companion is read.
                ScannerViewType[] values = ScannerViewType.values();

                return WitnessesHelper.enumSerializer(
                        "pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType",
                        values
                );
            }
            case 20: {
                // Same shared value as index 3.
                return r_2.a;
            }
            case 21: {
                FeatureFlagsWrapper.Companion companion = FeatureFlagsWrapper.Companion;
                // Result handles a list whose elements go through FeatureFlagsSerializer.INSTANCE.
                return new ListSerializer<>(FeatureFlagsSerializer.INSTANCE);
            }
            case 22: {
                BFBeneficiariesResponseModel.Companion companion = BFBeneficiariesResponseModel.Companion;
                return new ListSerializer<>(PEScreenInjector.INSTANCE);
            }
            case 23: {
                BFItemsResponseModel.Companion companion = BFItemsResponseModel.Companion;
                return new ListSerializer<>(PEScreenInjector.INSTANCE);
            }
            case 24: {
                DorleTraResultBody.Companion companion = DorleTraResultBody.Companion;
                // Result handles a list of result data models.
                return new ListSerializer<>(DorleTraResultDataModel.$serializer.INSTANCE);
            }
            case 25: {
                PEDistributableRequestsModel.Companion companion = PEDistributableRequestsModel.Companion;
                // Result handles a list of items-to-distribution models.
                return new ListSerializer<>(PEItemsToDistributionModel.$serializer.INSTANCE);
            }
            case 26: {
                CDBeneficiariesResponseModel.Companion companion = CDBeneficiariesResponseModel.Companion;
                return new ListSerializer<>(PEScreenInjector.INSTANCE);
            }
            case 27: {
                CDItemsResponseModel.Companion companion = CDItemsResponseModel.Companion;
                return new ListSerializer<>(PEScreenInjector.INSTANCE);
            }
            // A DropdownItem with id "1" and label "Passport" is built twice, once passed to n_2.e
            // and once to i_2.e, as two separate objects. The number field receives "123456789"
            // and Boolean.FALSE through i_2.e.
            case 28: {
                // Sample state with a document type dropdown and a document number field
                return new TESimcardsAddEditIdState(
                        new DocumentDropdownState("Document Type", "Select document type",
                                n_2.e(new DropdownItem("1", "Passport")),
                                i_2.e(new DropdownItem("1", "Passport")), null,
                                new JsonConfig(23), 48),
                        new InputTextFieldState("Document Number", i_2.e("123456789"), i_2.e(Boolean.FALSE),
                                new DaoStatementFunction(17)),
                        391);
            }
            // Reached for every index outside 0 to 28, negatives included, so a mistyped index
            // yields the text style set instead of an error.
            default: {
                // The two font families come from FontFamilies; every style below uses one of
                // them.
                androidx.compose.ui.text.font.n_2 fontFamilyOpenSansRegular = FontFamilies.openSansRegular;
                androidx.compose.ui.text.font.n_2 fontFamilyOpenSansBold = FontFamilies.openSansBold;
                // The local names state the weights as written; the fields read are u_2.n, u_2.k
                // and u_2.o.
                androidx.compose.ui.text.font.u_2 FontWeight600 = androidx.compose.ui.text.font.u_2.n;
                androidx.compose.ui.text.font.u_2 FontWeight400 = androidx.compose.ui.text.font.u_2.k;
                androidx.compose.ui.text.font.u_2 FontWeight700 = androidx.compose.ui.text.font.u_2.o;
                // Each size is computed once with AppHelpers.fromInt and reused: fromIn14 appears
                // in five styles, fromInt16 and fromInt12 in three each, and 10, 22 and 18 in one
                // each.
                long fromInt22 = AppHelpers.fromInt(22);
                long fromInt10 = AppHelpers.fromInt(10);
                long fromIn14 = AppHelpers.fromInt(14);
                long fromInt12 = AppHelpers.fromInt(12);
                long fromInt16 = AppHelpers.fromInt(16);
                long fromInt18 = AppHelpers.fromInt(18);

                // WFPTextStyle takes fourteen TextStyleHolder arguments by position, so inserting
                // or reordering one shifts every later style into the wrong slot. The holders
                // differ only in size, weight and family, and their other arguments are identical.
                // For example, the first is size 10 with FontWeight400 and the regular family, and
                // the last is size 18 with FontWeight600 and the bold family.
                return new WFPTextStyle(
                        new TextStyleHolder(0L, fromInt10, FontWeight400, fontFamilyOpenSansRegular, 0L, 0, 0L, 16777177),
                        new TextStyleHolder(0L, fromInt16, FontWeight600, fontFamilyOpenSansRegular, 0L, 0, 0L, 16777177),
                        new TextStyleHolder(0L, fromIn14, FontWeight600, fontFamilyOpenSansRegular, 0L, 0, 0L, 16777177),
                        new TextStyleHolder(0L, fromInt16, FontWeight600, fontFamilyOpenSansBold, 0L, 0, 0L, 16777177),
                        new TextStyleHolder(0L, fromInt12, FontWeight400, fontFamilyOpenSansRegular, 0L, 0, 0L, 16777177),
                        new TextStyleHolder(0L, fromIn14, FontWeight400, fontFamilyOpenSansRegular, 0L, 0, 0L, 16777177),
                        new TextStyleHolder(0L, fromInt22, FontWeight400, fontFamilyOpenSansRegular, 0L, 0, 0L, 16777177),
                        new TextStyleHolder(0L, fromIn14, FontWeight600, fontFamilyOpenSansBold, 0L, 0, 0L, 16777177),
                        new TextStyleHolder(0L, fromInt12, FontWeight700, fontFamilyOpenSansRegular, 0L, 0, 0L, 16777177),
                        new TextStyleHolder(0L, fromInt16, FontWeight700, fontFamilyOpenSansBold, 0L, 0, 0L, 16777177),
                        new TextStyleHolder(0L, fromIn14, FontWeight700, fontFamilyOpenSansRegular, 0L, 0, 0L, 16777177),
                        new TextStyleHolder(0L, fromInt12, FontWeight700, fontFamilyOpenSansRegular, 0L, 0, 0L, 16777177),
                        new TextStyleHolder(0L, fromIn14, FontWeight700, fontFamilyOpenSansBold, 0L, 0, 0L, 16777177),
                        new TextStyleHolder(0L, fromInt18, FontWeight600, fontFamilyOpenSansBold, 0L, 0, 0L, 16777177));
            }
        }
    }
}
