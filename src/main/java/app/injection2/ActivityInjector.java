package app.injection2;

import android.content.Context;
import android.app.Activity;
import pl.velvenix.data.common.distribution.CanceledDistributionRepositoryImpl;
import pl.velvenix.domain.common.distribution.usecases.CommonDistributionUseCase;
import pl.velvenix.domain.common.distribution.usecases.SendCancelCardDistributionUseCase;
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.undodistribution.UndoDistributionInteractor;
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.undodistribution.UndoDistributionScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.undodistribution.UndoDistributionScreenViewModel;
import coroutines.CoroutinesScopes;
import kotlinx.coroutines.GlobalScope;
import pl.velvenix.domain.common.distribution.usecases.DecrementDeviceDailyCounterUseCaseImpl;
import pl.velvenix.domain.common.distribution.usecases.SaveReturnActionUseCase;
import pl.velvenix.domain.common.distribution.usecases.SendReturnActionsUseCase;
import pl.velvenix.domain.common.distribution.usecases.SetReturnedStateForItemsUseCase;
import pl.velvenix.wfppit.domain.interactors.returnitems.ReturnItemsInteractor;
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnselectoffice.interactors.ReturnItemsInteractorImpl;
import pl.velvenix.wfppit.ui.teldatix.returncards.ReturnCardsScreen;
import pl.velvenix.wfppit.ui.teldatix.returncards.ReturnCardsSharedViewModel;
import units.GetCachedCPUnitUseCase;
import java.util.Arrays;
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionBaseScreen;
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionBasketScreen;
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionByPersonalIdScreen;
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodTeldaTixViewModel;
import java.util.List;
import app.clicks.BaseDistributeFragment;
import app.clicks.DistributeFlowFragment;
import app.clicks.DocumentHelperImpl;
import pl.velvenix.wfppit.ui.teldatix.distribute.addcollector.AddCollectorScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.selectcollector.SelectCollectorScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.uniqueidentifier.UniqueIdentifierScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.DistributeCardsBeneficiaryScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.confirmation.ConfirmationScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchByScreen;
import lostinstruments.GetLostPIs;
import pl.velvenix.domain.common.distribution.usecases.IncrementDeviceDailyCounterUseCaseImpl;
import pl.velvenix.wfppit.data.BeneficiariesRepository;
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBackendCachedCollectors;
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries;
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiariesByHouseholdId;
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiariesByHouseholdName;
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaryAdditionalInfo;
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute;
import pl.velvenix.wfppit.domain.interactors.distribution.GetLastDistributionDate;
import pl.velvenix.wfppit.domain.interactors.finalcheck.AddFinalCheck;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByBarcode;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByHouseholdId;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByHouseholdName;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIStatus;
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.DefaultDistributeViewModel;
import pl.velvenix.wfppit.utils.ActivityStringResources;
import pl.velvenix.wfppit.utils.SoundEffectsPlayer;
import registry.ModifyIdScreenRegistry;
import remote.api.LocationsRepository;
import witness.DeleteWitness;

import java.util.Collections;
import java.util.Map;

import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.PagingData;

import app.gt.service.GtDistributionApi;
import app.network.sendandreceive.SendAndReceiveApi;
import app.ui.dialog.NotificationPermissionDialog;
import app.dispatch3.MeshViewModel;
import meshdisconnected.MeshDisconnectedViewModel;
import meshhubinitial.MeshHubInitialViewModel;
import pl.velvenix.wfppit.ui.common.screens.mesh.meshdiconnecteddialog.MeshDisconnectedDialog;
import pl.velvenix.wfppit.ui.common.screens.mesh.meshhubinitialscreen.MeshHubInitialScreen;
import pl.velvenix.wfppit.ui.common.screens.mesh.meshhubscreen.MeshHubScreen;

import app.teldatix.menu.CountryFlowSelector;
import app.teldatix.menu.DelegatingMenuItemHandler;
import app.teldatix.menu.MenuItemClickHandler;
import boxes.BoxDraft;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerCollections;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import pl.velvenix.data.common.sendandreceive.SendAndReceiveRepositoryImpl;
import pl.velvenix.data.countries.gt.GtBeneficiariesRepository;
import pl.velvenix.domain.countries.gt.usecase.HasBeneficiaryCollectedCardUseCase;
import pl.velvenix.domain.common.types.SendAndReceiveTab;
import navigation.FlowNavDirectionProvider;
import pl.velvenix.wfppit.data.network.OfficeHelper;
import pl.velvenix.wfppit.domain.interactors.login.LoginInteractor;
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems;
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker;
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.PagedSendAndReceiveUseCase;
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.PagedSendAndReceiveUseCaseImpl;
import pl.velvenix.wfppit.main.LanguageProvider;
import pl.velvenix.wfppit.main.MainActivity;
import pl.velvenix.wfppit.main.MainActivityViewModel;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.database.PIT2Database;
import pl.velvenix.wfppit.domain.interactors.box.GetForDistributionItemsAsBoxes;
import pl.velvenix.wfppit.domain.interactors.dailycounters.DailyCountersInteractor;
import pl.velvenix.wfppit.domain.interactors.dailycounters.GetDailyCounters;
import pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPaymentInstrumentsByBoxNumberAndTab;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreenViewModel;
import pl.velvenix.wfppit.ui.teldatix.cards.GetDistributedItemsFlow;
import pl.velvenix.wfppit.ui.teldatix.cards.GetReturnItemsFlow;
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.DistributedScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionBoxDetailsArgs;
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionBoxDetailsScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionBoxDetailsScreenViewModel;
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.returned.ReturnedScreen;
import pl.velvenix.wfppit.session.SessionStorage;
import pl.velvenix.wfppit.ui.common.screens.home.ChooseTypeScreen;
import pl.velvenix.wfppit.ui.common.screens.home.ChooseTypeScreenViewModel;
import pl.velvenix.wfppit.ui.common.screens.carddetails.CardDetailsScreen;
import pl.velvenix.wfppit.ui.common.screens.home.HomeScreen;
import pl.velvenix.wfppit.ui.common.screens.home.HomeScreenViewModel;
import pl.velvenix.wfppit.ui.common.screens.lockscreen.LockedScreen;
import pl.velvenix.wfppit.ui.common.screens.lockscreen.SecurityRequirementScreen;
import pl.velvenix.wfppit.ui.countries.gt.pridatia.searchbyname.GTSearchByNameScreen;
import pl.velvenix.wfppit.ui.countries.gt.pridatia.searchbyname.GTSearchByNameViewModel;
import pl.velvenix.wfppit.ui.countries.gt.pridatia.welbevia.GTWelbeViaScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFCardsScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFCardsViewModel;
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFListState;
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFLoader;
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFRefreshHelper;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.CardsHeldViewModel;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.SRFCardsHeldScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.SRFCardsHeldScreenData;
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.SRFHandedOverScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.SRFHandedOverScreenData;
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.SRFHandedOverSharedViewModel;
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceiveCardsScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceiveCardsScreenData;
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceiveCardsSharedViewModel;
import pl.velvenix.wfppit.ui.sendreceiveflow.addcards.SRFAddCardsSharedViewModel;
import pl.velvenix.wfppit.ui.teldatix.addcards.AddCardsScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.ChangeSiteScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.ChangeSiteScreenViewModel;
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.LocationSendAndReceiveUseCaseImpl;
import pl.velvenix.domain.common.distribution.usecases.GetLocationsUseCase;
import app.network.api.DistributionApi;
import pl.velvenix.wfppit.ui.common.screens.sendreceive.ChooseOfficeDialog;
import pl.velvenix.wfppit.ui.common.screens.chooselocation.simplesearch.SimpleSearchScreen;
import pl.velvenix.wfppit.ui.common.screens.chooselocation.simplesearch.SimpleSearchViewModel;
import pl.velvenix.wfppit.utils.ForceUpdateDialog;
import pl.velvenix.wfppit.utils.SecurityRequirementsChecker;
import pl.velvenix.wfppit.utils.SystemClock;
import sessionlist.SessionListViewModel;
import sessionlist.SessionListViewState;
// The scanners
import pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiInteractor;
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.acceptcardsscanner.AcceptCardsScannerViewModel;
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.acceptcardsscanner.SRFAcceptCardsScannerScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.AddCardsScannerViewModel;
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.scanner.CardsHeldScannerViewModel;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.scanner.SRFHandoverCardsScannerScreen;
import pl.velvenix.wfppit.ui.teldatix.addcards.scanner.AddCardsForDistributionScannerScreen;
import pl.velvenix.wfppit.ui.teldatix.addcards.scanner.ScannerViewModel;
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner.SRFHandedOverCardsScannerScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner.SRFHandedOverCardsScannerViewModel;
import pl.velvenix.wfppit.utils.SoundEffectsPlayer;
import pl.velvenix.wfppit.data.network.PaymentInstrumentApi;
import pl.velvenix.wfppit.main.BaseFragment;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.ReportViewModel;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.SRFReportBoxScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.SRFReportCardScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.handover.SRFHandOverScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.details.CardsHeldDetailsViewModel;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.details.SRFCardsHeldDetailsScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.details.SRFHandedOverDetailsScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.details.SRFReceiveCardsDetailsScreen;
import pl.velvenix.wfppit.ui.common.screens.noaccess.NoAccessScreen;
import pl.velvenix.wfppit.data.PSTransactionDiagnosticsRepository;
import pl.velvenix.wfppit.domain.interactors.diagnostics.ps.ObservePSTransactionDiagnosticsCounters;
import pl.velvenix.wfppit.domain.interactors.diagnostics.ps.ObservePSTransactionDiagnosticsList;
import pl.velvenix.wfppit.domain.interactors.diagnostics.ps.ResendPSTransactionDiagnostic;
import pl.velvenix.wfppit.domain.interactors.diagnostics.ps.SendPSTransactionDiagnosticLogs;
import pl.velvenix.wfppit.ui.common.screens.diagnostics.PSTransactionDiagnosticsScreen;
import pl.velvenix.wfppit.ui.common.screens.diagnostics.PSTransactionDiagnosticsViewModel;
import pl.velvenix.wfppit.ui.sendreceiveflow.handover.SRFHandOverSharedViewModel;
import app.witness3.HTDravoDorViewModel;
import pl.velvenix.wfppit.ui.countries.bf.pridatia.dravodor.BFDravoDorScreen;
import ui.witness.dravodor.DravoDorViewModel;
import mapper.WitnessesHelper;
import mappers.VerificationResultMapper;
import neremote.TdAuxApi;
import pl.velvenix.data.countries.ne.TdAuxRepository;
import pl.velvenix.domain.common.distribution.usecases.GetDistributionSiteNameByIdUseCase;
import pl.velvenix.domain.countries.ne.usecase.GetVerificationDataByCardNumberUseCase;
import pl.velvenix.domain.countries.ne.usecase.SaveVerificationResultUseCase;
import pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider;
import pl.velvenix.wfppit.ui.countries.ne.verification.addcomment.NEVerificationAddCommentDialog;
import pl.velvenix.wfppit.ui.countries.ne.verification.addcomment.NEVerificationAddCommentDialogViewModel;
import pl.velvenix.wfppit.ui.countries.ne.verification.cardlastfourscanner.NEVerificationCardLastFourScannerScreen;
import pl.velvenix.wfppit.ui.countries.ne.verification.cardscanner.NEVerificationCardScannerScreen;
import pl.velvenix.wfppit.ui.countries.ne.verification.cardscanner.NEVerificationCardScannerViewModel;
import pl.velvenix.wfppit.ui.countries.ne.verification.cardverification.NEScopecardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.ne.verification.cardverification.NEScopecardVerificationViewModel;
import pl.velvenix.wfppit.ui.countries.ne.verification.cardverified.NEScopecardVerifiedScreen;
import pl.velvenix.wfppit.ui.countries.ne.verification.cardverified.NEScopecardVerifiedViewModel;
import pl.velvenix.wfppit.ui.countries.ne.verification.confirmation.NEVerificationConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ne.verification.householdscanner.NEVerificationHouseholdScannerScreen;
import pl.velvenix.wfppit.ui.countries.ne.verification.householdscanner.NEVerificationHouseholdScannerViewModel;
import pl.velvenix.wfppit.ui.countries.ne.verification.interactor.NESendVerificationResultInteractorImpl;
import pl.velvenix.wfppit.ui.countries.ne.verification.nocard.NEVerificationNoCardScreen;
import pl.velvenix.wfppit.ui.countries.ne.verification.nocard.NEVerificationNoCardViewModel;
import pl.velvenix.wfppit.ui.countries.ne.verification.nohousehold.NENoHouseholdViewModel;
import pl.velvenix.wfppit.ui.countries.ne.verification.nohousehold.NEVerificationNoHouseholdScreen;
import pl.velvenix.wfppit.ui.countries.ne.verification.startingscreen.NEScopecardVerificationStartingScreen;
import app.network.rw.RWVerificationApi;
import ls.RwCardViewModel;
import app.network.sy.SYVerificationApi;
import confirmation.SYVerificationConfirmationViewModel;
import pl.velvenix.data.countries.sy.SYVerificationRepository;
import pl.velvenix.wfppit.ui.countries.sy.verification.confirmation.EvriTraConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.sy.verification.documentphotomatch.EvriTraDocumentPhotoMatchScreen;
import pl.velvenix.wfppit.ui.countries.sy.verification.documentphotomatch.EvriTraDocumentPhotoMatchViewModel;
import pl.velvenix.wfppit.ui.countries.sy.verification.documentscanner.EvriTraDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.sy.verification.documentscanner.EvriTraDocumentScannerViewModel;
import pl.velvenix.wfppit.ui.countries.sy.verification.fullnumbervailidation.cardvalidationresult.SYCardValidationResultScreen;
import pl.velvenix.wfppit.ui.countries.sy.verification.fullnumbervailidation.cardvalidationresult.SYCardValidationResultViewModel;
import pl.velvenix.wfppit.ui.countries.sy.verification.interactors.EvriTraInteractor;
import pl.velvenix.wfppit.ui.countries.sy.verification.lastfourvalidation.cardverification.CardVerificationLastFourViewModel;
import pl.velvenix.wfppit.ui.countries.sy.verification.lastfourvalidation.cardverification.EvriTraCardLastFourScreen;
import pl.velvenix.wfppit.ui.countries.sy.verification.startingscreen.EvriTraStartingScreen;
import pl.velvenix.wfppit.ui.countries.sy.verification.startingscreen.EvriTraStartingViewModel;
import app.network.so.SOVerificationApi;
import pl.velvenix.data.countries.so.SOVerificationRepository;
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.householdscanner.SOVerificationHouseholdScannerScreen;
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.householdscanner.SOVerificationHouseholdScannerViewModel;
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.requestotp.OTPViewModel;
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.requestotp.SOVerificationSimCardRequestOTPScreen;
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.verifyotp.SOVerificationSimCardVerifyOTPScreen;
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.verifyotp.SimCardVerifyOTPViewModel;
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.startingscreen.SOSimCardVerificationStartingScreen;
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.startingscreen.SOSimCardVerificationStartingViewModel;
import pl.velvenix.data.countries.rw.RWVerificationRepository;
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.cardverification.RWBankCardVerificationCardLastFourScreen;
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.cardverification.RWBankCardVerificationCardLastFourViewModel;
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.confirmation.RWBankCardVerificationConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.startingscreen.RWBankCardVerificationStartingScreen;
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.startingscreen.RWBankCardVerificationStartingScreenViewModel;
import pl.velvenix.wfppit.ui.countries.rw.verification.documentscanner.RWVerificationDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.rw.verification.documentscanner.RwDocumentScannerViewModel;
import pl.velvenix.wfppit.ui.countries.rw.verification.interactors.RWSendVerificationResultInteractorImpl;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDBeneficiaryDocumentMissingScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDChooseBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDConfirmationScreen;
import pl.velvenix.data.countries.cd.CdRepository;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDistributeScannerScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDistributeScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDModifyIdScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDPridaTiaCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDSearchByScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDWitnessesListScreen;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.dravodor.CMDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.ht.pridatia.dravodor.HTDravoDorScreen;
import pl.velvenix.wfppit.utils.DocumentHelper;
import pl.velvenix.wfppit.utils.StringResources;
import app.lb.beneficiary.LBBeneficiaryMapper;
import app.navigation.lb.LBEditPhoneNumberViewModel;
import app.provider2.ItemMapper;
import cardconfirmation.LBConfirmationViewModel;
import cardverification4.LBCardVerificationViewModel;
import distribution.api.LbDistributionApi;
import lq.LBLorraTraViewModel;
import pl.velvenix.data.countries.lb.LBBeneficiariesRepositoryImpl;
import pl.velvenix.data.countries.lb.LbDistributionRepository;
import pl.velvenix.domain.countries.lb.usecase.GetCardForDistributionUseCase;
import pl.velvenix.database.dao.BoxTabDao;
import pl.velvenix.domain.countries.lb.usecase.GetBeneficiariesByHouseholdUseCase;
import pl.velvenix.domain.countries.lb.usecase.GetBeneficiaryByIdNumberUseCase;
import pl.velvenix.wfppit.ui.common.interactor.GetScopecardErrorMsgInteractorImpl;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.cardscanner.LBCardScannerScreen;
import pl.velvenix.wfppit.ui.countries.lb.canceldistribution.scanner.LBCancelDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.lb.canceldistribution.scanner.LBCancelDistributionScannerViewModel;
import pl.velvenix.wfppit.domain.interactors.box.GetDistributedItemsUseCase;
import pl.velvenix.wfppit.domain.interactors.box.GetForDistributionItemsUseCase;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.cardscanner.LBCardScannerViewModel;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.documentscanner.LBDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.documentscanner.LBDocumentScannerViewModel;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.householdscanner.LBHouseholdScannerScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.householdscanner.LBHouseholdScannerViewModel;
import usecase.GetDistributionItemByUseCase;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.cardverification.LBCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.cardverificationsuccess.LBCardVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.confirmation.LBConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.documentverification.LBDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.dravodor.LBDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.duplicateidselection.LBDuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.duplicateidselection.LBDuplicateIdSelectionViewModel;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.editphonenumber.LBEditPhoneNumberScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.householdbeneficiaryselection.HouseholdBeneficiarySelectionViewModel;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.householdbeneficiaryselection.LBHouseholdBeneficiarySelectionScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.interactors.PridaTiaInteractors;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.lorratra.LBLorraTraScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.searchbyname.LBSearchByNameScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.searchbyname.LBSearchByNameViewModel;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.verificationmethod.LBVerificationMethodScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.welbevia.LBWelbeViaScreen;
import beneficiary.PeldaDorMapperImpl;
import pl.velvenix.domain.countries.template.usecase.GetCardForDistributionUseCaseImpl;
import pl.velvenix.wfppit.ui.countries.template.pridatia.searchbyname.TESearchByNameScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.searchbyname.TESearchByNameViewModel;
import pl.velvenix.wfppit.ui.countries.template.pridatia.welbevia.TEWelbeViaScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardverificationsuccess.TECardVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardverificationsuccess.TECardVerificationSuccessViewModel;
import pl.velvenix.wfppit.ui.countries.template.pridatia.confirmation.SynoNorScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.interactors.TEDistributeCardInteractorImpl;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.verificationmethod.TEGalroViaVerificationMethodScreen;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.verificationmethod.TEGalroViaVerificationMethodViewModel;
import app.verification.chooseType.VerificationChooseTypeViewModel;
import confirmation.TESimCardVerificationConfirmationViewModel;
import pl.velvenix.data.countries.template.TeVerificationRepository;
import pl.velvenix.domain.countries.template.usecase.RequestVerificationOtpUseCaseImpl;
import pl.velvenix.domain.countries.template.usecase.SendVerificationResultUseCaseImpl;
import pl.velvenix.domain.countries.template.usecase.VerifyOtpUseCaseImpl;
import pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider;
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.startingscreen.TEBankCardVerificationStartingScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.startingscreen.TEBankCardVerificationStartingScreenViewModel;
import pl.velvenix.wfppit.ui.countries.template.verification.choosetype.TEVerificationChooseTypeScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.interactors.TESendVerificationResultInteractorImpl;
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.startingscreen.TEScopecardVerificationStartingScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.startingscreen.TEScopecardVerificationStartingScreenViewModel;
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.confirmation.TESimCardVerificationConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch.DocumentPhotoMatchViewModel;
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch.TESimCardVerificationDocumentPhotoMatchScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.requestotp.TEVerificationSimCardRequestOTPScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.requestotp.TEVerificationSimCardRequestOTPViewModel;
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.startingscreen.TESimCardVerificationStartingScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.startingscreen.TESimCardVerificationStartingViewModel;
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.verifyotp.TEVerificationSimCardVerifyOTPScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.verifyotp.VerifyOTPViewModel;
import pl.velvenix.wfppit.domain.interactors.sync.common.SyncDistributionItemsUseCaseImpl;
import app.confirmation.TEZINLIConfirmationViewModel;
import app.dravito.WitnessFormViewModel;
import app.te.service.TeVerificationApi;
import cardverification3.CardVerificationViewModel;
import kotlinx.coroutines.Dispatchers;
import mapper.BeneficiaryMapper;
import pl.velvenix.data.countries.template.TeBeneficiariesRepository;
import pl.velvenix.data.countries.template.TeDistributionRepository;
import pl.velvenix.data.countries.template.TemplateRepository;
import pl.velvenix.domain.countries.template.usecase.CanReceiveCardUseCaseImpl;
import pl.velvenix.domain.countries.template.usecase.GetBeneficiariesUseCase;
import pl.velvenix.domain.countries.template.usecase.GetBeneficiaryByIdUseCase;
import pl.velvenix.domain.countries.template.usecase.SaveBeneficiaryDocumentUseCaseImpl;
import pl.velvenix.domain.countries.template.usecase.SaveCardDistributionLocallyUseCaseImpl;
import pl.velvenix.domain.countries.template.usecase.SendCardDistributionUseCaseImpl;
import pl.velvenix.domain.countries.template.usecase.SyncBeneficiariesUseCaseImpl;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverification.TEZINLICardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverificationsuccess.CardVerificationSuccessViewModel;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverificationsuccess.TEZINLICardVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.confirmation.TEZINLIConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentverification.TEZINLIDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.dravodor.TEZINLIDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.duplicateidselection.TEZINLIDuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.interactors.TEZINLIDistributeCardInteractorImpl;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.lorratra.TEZINLILorraTraScreen;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.searchbyname.TEZINLISearchByNameScreen;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.searchbyname.TEZINLISearchByNameViewModel;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.welbevia.TEZINLIWelbeViaScreen;
import prirotro.DocumentVerificationViewModel;
import welbeVia.WelbeViaViewModel;
import zinliaddeditid.TEZINLILorraTraViewModel;
import pl.velvenix.wfppit.domain.interactors.verification.cg.GetCGVerificationDataByIdNumberUseCase;
import pl.velvenix.wfppit.domain.interactors.verification.cg.SendCGVerificationResultUseCase;
import pl.velvenix.wfppit.ui.countries.cg.verification.CGScannerScreen;
import pl.velvenix.wfppit.ui.countries.cg.verification.CGVerificationAddCommentDialog;
import pl.velvenix.wfppit.ui.countries.cg.verification.CGVerificationConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.cg.verification.CGVerificationScreen;
import pl.velvenix.wfppit.ui.countries.cg.verification.CGVerificationViewModel;

/**
 * Injects a MainActivity and the screens it hosts. One is built per activity instance, so what it
 * scopes (the flow directions, the bottom navigation's handler) lives as long as the activity.
 */
public final class ActivityInjector implements AndroidInjector {
    public final ActivityInjector self = this;
    public final ActivityInjector activityInjector = this;

    public final AppComponent appComponent;

    public final Provider<FlowNavDirectionProvider> flowNavDirectionProvider;

    public final Provider<MenuItemClickHandler> menuItemClickHandlerProvider;

    /**
     * A new SessionConfig on every get(): each picks its preset from the session as it is then
     * (the user's country and last payment sub type).
     */
    public final di.Provider3<SessionConfig> sessionProvider;

    /**
     * One for the activity, so a change made on one send-and-receive list reloads the others.
     */
    public final Provider<SRFRefreshHelper> srfRefreshHelperProvider = DoubleCheck.provider(SRFRefreshHelper::new);

    /**
     * One each for the activity, shared by the send-and-receive tabs and their lists.
     */
    public final Provider<SRFLoader> srfLoaderProvider = DoubleCheck.provider(SRFLoader::new);
    public final Provider<SRFListState> srfListStateProvider = DoubleCheck.provider(SRFListState::new);

    /**
     * The activity this injector serves; the providers below that need a window or its resources use it.
     */
    public final Activity activity;

    /*
     * What the injectors read from the activity's component: the ID form's
     * registry (one for the activity), the document helper, and the distribute flow's view model;
     * typed as MLSimcardsInjector names them where it reads them.
     */
    public final di.Provider3<ModifyIdScreenRegistry> configProvider = DoubleCheck.provider(ModifyIdScreenRegistry::new)::get;
    public final di.Provider3<app.clicks.DocumentHelper> documentHelperProvider;
    public final Provider<pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.BaseDistributeViewModel> distributeSharedScannerVmProvider;
    public final Provider<Distribute> countryUseCaseProvider;
    public final Provider<GetPIByBarcode> cardUseCase;
    public final Provider<GetBeneficiaries> beneficiaryInteractor;
    public final di.Provider3<pl.velvenix.wfppit.utils.FeedbackSounds> feedbackSoundsProvider;
    public final di.Provider3<pl.velvenix.wfppit.utils.StringResources> stringResourcesProvider;
    // ScreenMembersInjector2's Madagascar and Lebanon screens, ScreenInjector4's Template ones and
    // ScreenMembersInjector5's Peru witness form: the ID document types the country's preset lists.
    public final di.Provider3<DocumentHelper> utilsProvider;
    // Jordan's SMS code request (SimCardSmsInjector): the verification result interactor.
    public final Provider<pl.velvenix.wfppit.ui.countries.jo.verification.interactors.JOVerificationInteractorImpl> dorleTraInteractorThree = this::joVerificationInteractor;
    // Mozambique's phone number update (DocumentVerificationInjector): the card scanner's view model.
    public final Provider<pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.cardscanner.MZPhoneNumberUpdateCardScannerScreenViewModel> mzPhoneNumberUpdateCardScannerVmProvider =
            () -> new MztdScreenInjectors(this).mzPhoneNumberUpdateCardScannerViewModel();

    public ActivityInjector(AppComponent appComponent, Activity activity) {
        this.appComponent = appComponent;
        this.activity = activity;
        this.documentHelperProvider = () -> new DocumentHelperImpl(activity);
        this.distributeSharedScannerVmProvider = () -> distributeViewModel(activity);
        this.countryUseCaseProvider = () -> new Distribute(appComponent.pit2DatabaseProvider.get().distributionDao(),
                new IncrementDeviceDailyCounterUseCaseImpl(appComponent.pit2DatabaseProvider.get().deviceDailyCounterDao()),
                appComponent.authSessionSourceProvider.get());
        this.cardUseCase = () -> new GetPIByBarcode(appComponent.pit2DatabaseProvider.get().boxTabDao(), null);
        this.beneficiaryInteractor = () -> new GetBeneficiaries(new BeneficiariesRepository(
                appComponent.pitDatabaseProvider.get().beneficiaryDao(), appComponent.pit2DatabaseProvider.get().distributionDao()));
        this.feedbackSoundsProvider = () -> new SoundEffectsPlayer(activity);
        this.stringResourcesProvider = () -> new ActivityStringResources(activity);
        this.flowNavDirectionProvider = DoubleCheck.provider(() -> new FlowNavDirectionProvider(new CountryFlowSelector(appComponent.authSessionSourceProvider.get()), appComponent.contextProvider.get()));
        this.menuItemClickHandlerProvider = DoubleCheck.provider(DelegatingMenuItemHandler::new);
        this.sessionProvider = () -> new SessionConfig(appComponent.authSessionSourceProvider.get(), appComponent.logoutHelperProvider.get());
        this.utilsProvider = () -> new DocumentHelper(sessionProvider.get());
    }

    /**
     * A new dispatcher on every call; each maps a hosted screen to the injector below.
     */
    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        return androidInjector();
    }

    public final DispatchingAndroidInjector<Object> androidInjector() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories = DaggerCollections.newLinkedHashMapWithExpectedSize(10);
        injectorFactories.put(HomeScreen.class, () -> instance -> target -> injectHomeScreen((HomeScreen) target));
        injectorFactories.put(ChooseTypeScreen.class, () -> instance -> target -> injectChooseTypeScreen((ChooseTypeScreen) target));
        injectorFactories.put(NotificationPermissionDialog.class, () -> instance -> new ScreenMembersInjector4(this, 15));
        injectorFactories.put(LockedScreen.class, () -> instance -> target -> injectLockedScreen((LockedScreen) target));
        injectorFactories.put(SecurityRequirementScreen.class, () -> instance -> target -> ((SecurityRequirementScreen) target).androidInjector = androidInjector());
        injectorFactories.put(CardDetailsScreen.class, new ScreenInjectorProviderFactory(this, 17));
        injectorFactories.put(SRFCardsScreen.class, () -> instance -> target -> injectSRFCardsScreen((SRFCardsScreen) target));
        injectorFactories.put(SRFCardsHeldScreen.class, () -> instance -> target -> injectSRFCardsHeldScreen((SRFCardsHeldScreen) target));
        injectorFactories.put(SRFHandedOverScreen.class, () -> instance -> target -> injectSRFHandedOverScreen((SRFHandedOverScreen) target));
        injectorFactories.put(CardsScreen.class, () -> instance -> new CardsAndDistributedScreenInjector(appComponent, this, 0));
        injectorFactories.put(ForDistributionScreen.class, () -> instance -> target -> injectForDistributionScreen((ForDistributionScreen) target));
        injectorFactories.put(DistributedScreen.class, () -> instance -> new CardsAndDistributedScreenInjector(appComponent, this, 1));
        injectorFactories.put(ReturnedScreen.class, () -> new ScreenInjectorFactory8(appComponent, this, 26));
        injectorFactories.put(ForDistributionBoxDetailsScreen.class, () -> instance -> target -> injectForDistributionBoxDetailsScreen((ForDistributionBoxDetailsScreen) target));
        injectorFactories.put(GTSearchByNameScreen.class, () -> instance -> target -> injectGTSearchByNameScreen((GTSearchByNameScreen) target));
        injectorFactories.put(GTWelbeViaScreen.class, () -> new ScreenInjectorFactory2(appComponent, this, 2));
        // Guatemala's card distribution after the search.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.gt.pridatia.documentverification.GTDocumentVerificationScreen.class, () -> new ScreenInjectorFactory(appComponent, this, 2));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.gt.pridatia.documentscanner.GTDocumentScannerScreen.class, () -> instance -> target -> injectGTDocumentScannerScreen((pl.velvenix.wfppit.ui.countries.gt.pridatia.documentscanner.GTDocumentScannerScreen) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.gt.pridatia.lorratra.GTLorraTraScreen.class, () -> instance -> target -> injectGTLorraTraScreen((pl.velvenix.wfppit.ui.countries.gt.pridatia.lorratra.GTLorraTraScreen) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.gt.pridatia.cardverification.RalmeNoScreen.class, () -> instance -> target -> injectRalmeNoScreen((pl.velvenix.wfppit.ui.countries.gt.pridatia.cardverification.RalmeNoScreen) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.gt.pridatia.cardscanner.GTCardScannerScreen.class, () -> instance -> target -> injectGTCardScannerScreen((pl.velvenix.wfppit.ui.countries.gt.pridatia.cardscanner.GTCardScannerScreen) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.gt.pridatia.cardverificationsuccess.RalmeNoSuccessScreen.class, () -> instance -> target -> injectRalmeNoSuccessScreen((pl.velvenix.wfppit.ui.countries.gt.pridatia.cardverificationsuccess.RalmeNoSuccessScreen) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.gt.pridatia.confirmation.GTConfirmationScreen.class, () -> instance -> target -> injectGTConfirmationScreen((pl.velvenix.wfppit.ui.countries.gt.pridatia.confirmation.GTConfirmationScreen) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.gt.pridatia.verificationmethod.GTVerificationMethodScreen.class, new InjectorFactoryProvider(this, 28));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.gt.pridatia.duplicateidselection.GTDuplicateIdSelectionScreen.class, () -> instance -> target -> injectGTDuplicateIdSelectionScreen((pl.velvenix.wfppit.ui.countries.gt.pridatia.duplicateidselection.GTDuplicateIdSelectionScreen) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.gt.pridatia.dravodor.GTDravoDorScreen.class, () -> instance -> target -> injectGTDravoDorScreen((pl.velvenix.wfppit.ui.countries.gt.pridatia.dravodor.GTDravoDorScreen) target));
        injectorFactories.put(SRFReceiveCardsScreen.class, () -> instance -> target -> injectSRFReceiveCardsScreen((SRFReceiveCardsScreen) target));
        injectorFactories.put(AddCardsScreen.class, () -> new ScreenInjectorFactory13(appComponent, this, 24));
        injectorFactories.put(ChooseOfficeDialog.class, () -> instance -> target -> injectChooseOfficeDialog((ChooseOfficeDialog) target));
        injectorFactories.put(ChangeSiteScreen.class, () -> instance -> new ScreenInjector(appComponent, this, 23));
        // The scanners
        injectorFactories.put(SRFAcceptCardsScannerScreen.class, () -> new ScreenInjectorFactory13(appComponent, this, 23));
        injectorFactories.put(SRFAddCardsScannerScreen.class, () -> new DistributionScreenInjectorFactory2(appComponent, this, 0));
        injectorFactories.put(SRFHandedOverCardsScannerScreen.class, () -> new DistributionScreenInjectorFactory2(appComponent, this, 4));
        injectorFactories.put(AddCardsForDistributionScannerScreen.class, () -> instance -> target -> injectAddCardsForDistributionScannerScreen((AddCardsForDistributionScannerScreen) target));
        injectorFactories.put(SRFHandoverCardsScannerScreen.class, () -> new ScreenInjectorFactory13(appComponent, this, 29));
        injectorFactories.put(SimpleSearchScreen.class, () -> new ScreenInjectorFactory5(appComponent, this, 16));
        injectorFactories.put(pl.velvenix.wfppit.ui.teldatix.distribute.selecthouseholdid.SelectHouseholdIdScreen.class, () -> instance -> target -> injectSelectHouseholdIdScreen((pl.velvenix.wfppit.ui.teldatix.distribute.selecthouseholdid.SelectHouseholdIdScreen) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary.CheckBeneficiaryScreen.class, () -> new ScreenInjectorFactory6(appComponent, this, 13));
        injectorFactories.put(pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary.ChooseHouseholdIdScreen.class, () -> new ScreenInjectorFactory6(appComponent, this, 14));
        injectorFactories.put(MeshHubInitialScreen.class, () -> instance -> target -> injectMeshHubInitialScreen((MeshHubInitialScreen) target));
        injectorFactories.put(MeshHubScreen.class, () -> instance -> target -> injectMeshHubScreen((MeshHubScreen) target));
        injectorFactories.put(MeshDisconnectedDialog.class, () -> instance -> new ScreenInjector(appComponent, this, 24));
        injectorFactories.put(pl.velvenix.wfppit.ui.common.screens.mesh.meshsearchhubdialog.MeshSearchHubDialog.class, new InjectorFactoryProvider(this, 26));
        // Send-and-receive details, reports and hand-over, the no-access and diagnostics screens (p7srf).
        injectorFactories.put(SRFReportBoxScreen.class, () -> new DistributionScreenInjectorFactory2(appComponent, this, 7));
        injectorFactories.put(SRFReportCardScreen.class, () -> new ScreenInjectorFactory5(appComponent, this, 1));
        injectorFactories.put(SRFHandOverScreen.class, () -> instance -> target -> injectSRFHandOverScreen((SRFHandOverScreen) target));
        injectorFactories.put(SRFCardsHeldDetailsScreen.class, () -> new DistributionScreenInjectorFactory2(appComponent, this, 1));
        injectorFactories.put(PSTransactionDiagnosticsScreen.class, () -> instance -> target -> injectPSTransactionDiagnosticsScreen((PSTransactionDiagnosticsScreen) target));
        injectorFactories.put(SRFReceiveCardsDetailsScreen.class, () -> instance -> target -> injectSRFReceiveCardsDetailsScreen((SRFReceiveCardsDetailsScreen) target));
        injectorFactories.put(SRFHandedOverDetailsScreen.class, () -> new ScreenInjectorFactory13(appComponent, this, 28));
        injectorFactories.put(HTDravoDorScreen.class, () -> instance -> target -> injectHTDravoDorScreen((HTDravoDorScreen) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ht.pridatia.verificationmethod.HTVerificationMethodScreen.class, () -> new ScreenInjectorFactory2(appComponent, this, 8));
        // Haiti's household scanner, collector without an ID and ID check
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ht.pridatia.householdscanner.HTHouseholdScannerScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.ht.pridatia.householdscanner.HTHouseholdScannerScreen screen =
                    (pl.velvenix.wfppit.ui.countries.ht.pridatia.householdscanner.HTHouseholdScannerScreen) target;
            screen.androidInjector = androidInjector();
            screen.sessionManager = sessionProvider.get();
            screen.viewModelFactory = new ViewModelFactory<>(() -> {
                app.api.ht.HtDistributionApi api = appComponent.retrofitProvider.get().create(app.api.ht.HtDistributionApi.class);
                return new pl.velvenix.wfppit.ui.countries.ht.pridatia.householdscanner.HTHouseholdScannerViewModel(
                        new pl.velvenix.data.countries.ht.HtBeneficiariesRepository(api, appComponent.pit2DatabaseProvider.get().beneficiaryDao()),
                        new pl.velvenix.data.countries.ht.HtRepository(api, appComponent.pit2DatabaseProvider.get().boxTabDao()),
                        new ActivityStringResources(screen.requireActivity()));
            });
        });
        // Haiti's document scanner
        // Haiti's choice among those who hold one scanned ID (ripple.f_2 case 21, out, names it).
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection.HTDuplicateIdSelectionScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection.HTDuplicateIdSelectionScreen screen =
                    (pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection.HTDuplicateIdSelectionScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection.HTDuplicateIdSelectionViewModel(
                    new pl.velvenix.domain.countries.ht.usecase.GetCardForDistributionUseCase(new pl.velvenix.data.countries.ht.HtRepository(
                            appComponent.retrofitProvider.get().create(app.api.ht.HtDistributionApi.class), appComponent.pit2DatabaseProvider.get().boxTabDao())),
                    new pl.velvenix.wfppit.ui.countries.ht.pridatia.HTItemMapper()));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ht.pridatia.documentscanner.HTDocumentScannerScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.ht.pridatia.documentscanner.HTDocumentScannerScreen screen =
                    (pl.velvenix.wfppit.ui.countries.ht.pridatia.documentscanner.HTDocumentScannerScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> {
                app.api.ht.HtDistributionApi api = appComponent.retrofitProvider.get().create(app.api.ht.HtDistributionApi.class);
                StringResources stringResources = new ActivityStringResources(screen.requireActivity());
                return new pl.velvenix.wfppit.ui.countries.ht.pridatia.documentscanner.HTDocumentScannerViewModel(
                        new pl.velvenix.domain.countries.ht.usecase.GetBeneficiaryByIdNumberUseCase(
                                new pl.velvenix.data.countries.ht.HtBeneficiariesRepository(api, appComponent.pit2DatabaseProvider.get().beneficiaryDao())),
                        new pl.velvenix.domain.countries.ht.usecase.GetCardForDistributionUseCase(
                                new pl.velvenix.data.countries.ht.HtRepository(api, appComponent.pit2DatabaseProvider.get().boxTabDao())),
                        new app.distribution.PeldaDorMapperImpl(new DocumentHelper(sessionProvider.get()), stringResources),
                        new pl.velvenix.wfppit.ui.countries.ht.pridatia.HTItemMapper(), stringResources);
            });
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ht.pridatia.householdbeneficiaryselection.HTHouseholdBeneficiarySelectionScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.ht.pridatia.householdbeneficiaryselection.HTHouseholdBeneficiarySelectionScreen screen =
                    (pl.velvenix.wfppit.ui.countries.ht.pridatia.householdbeneficiaryselection.HTHouseholdBeneficiarySelectionScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.ht.pridatia.householdbeneficiaryselection.HTHouseholdBeneficiarySelectionViewModel(
                    new pl.velvenix.data.countries.ht.HtRepository(appComponent.retrofitProvider.get().create(app.api.ht.HtDistributionApi.class),
                            appComponent.pit2DatabaseProvider.get().boxTabDao())));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ht.pridatia.searchbyname.HTSearchByNameScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.ht.pridatia.searchbyname.HTSearchByNameScreen screen =
                    (pl.velvenix.wfppit.ui.countries.ht.pridatia.searchbyname.HTSearchByNameScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> {
                app.api.ht.HtDistributionApi api = appComponent.retrofitProvider.get().create(app.api.ht.HtDistributionApi.class);
                return new pl.velvenix.wfppit.ui.countries.ht.pridatia.searchbyname.HTSearchByNameViewModel(
                        new pl.velvenix.data.countries.ht.HtBeneficiariesRepository(api, appComponent.pit2DatabaseProvider.get().beneficiaryDao()),
                        new pl.velvenix.data.countries.ht.HtRepository(api, appComponent.pit2DatabaseProvider.get().boxTabDao()),
                        new ActivityStringResources(screen.requireActivity()));
            });
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ht.pridatia.welbevia.HTWelbeViaScreen.class, () -> new ScreenInjectorFactory2(appComponent, this, 7));
        // Haiti's card check, card scanner, success and confirmation
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ht.pridatia.lorratra.HTLorraTraScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.ht.pridatia.lorratra.HTLorraTraScreen screen =
                    (pl.velvenix.wfppit.ui.countries.ht.pridatia.lorratra.HTLorraTraScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new app.haiti.lorratra.HTLorraTraViewModel(
                    new DocumentHelper(sessionProvider.get()), new ActivityStringResources(screen.requireActivity())));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverification.HTCardVerificationScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverification.HTCardVerificationScreen screen =
                    (pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverification.HTCardVerificationScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new app.haiti.cardflow.HTCardVerificationViewModel(
                    new DocumentHelper(sessionProvider.get()), new ActivityStringResources(screen.requireActivity())));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ht.pridatia.cardscanner.HTCardScannerScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.ht.pridatia.cardscanner.HTCardScannerScreen screen =
                    (pl.velvenix.wfppit.ui.countries.ht.pridatia.cardscanner.HTCardScannerScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.ht.pridatia.cardscanner.HTCardScannerViewModel(
                    new ActivityStringResources(screen.requireActivity()),
                    new GetScopecardErrorMsgInteractorImpl(new usecase.GetDistributionItemByUseCase(appComponent.pit2DatabaseProvider.get().boxTabDao()))));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverificationsuccess.HTCardVerificationSuccessScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverificationsuccess.HTCardVerificationSuccessScreen screen =
                    (pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverificationsuccess.HTCardVerificationSuccessScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverificationsuccess.HTCardVerificationSuccessViewModel(
                    new pl.velvenix.wfppit.ui.countries.ht.pridatia.interactors.HTDistributeCardsInteractorImpl(
                            new pl.velvenix.data.countries.ht.HtDistributionsRepository(
                                    appComponent.retrofitProvider.get().create(app.api.ht.HtDistributionApi.class),
                                    appComponent.pit2DatabaseProvider.get().distributionDao()),
                            appComponent.sessionStorageProvider.get())));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ht.pridatia.confirmation.HTConfirmationScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.ht.pridatia.confirmation.HTConfirmationScreen screen =
                    (pl.velvenix.wfppit.ui.countries.ht.pridatia.confirmation.HTConfirmationScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new app.haiti.nav.HTConfirmationViewModel(appComponent.sessionStorageProvider.get()));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ht.pridatia.documentverification.HTDocumentVerificationScreen.class, () -> new ScreenInjectorFactory(appComponent, this, 5));
        // Haiti's ZINLI card distribution: its screens, which nothing in the app opens
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.verificationmethod.HTZINLIVerificationMethodScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.verificationmethod.HTZINLIVerificationMethodScreen screen = (pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.verificationmethod.HTZINLIVerificationMethodScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(br.HTZINLIVerificationMethodViewModel::new);
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.searchbyname.HTZINLISearchByNameScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.searchbyname.HTZINLISearchByNameScreen screen = (pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.searchbyname.HTZINLISearchByNameScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> {
                pl.velvenix.data.countries.ht.HtBeneficiariesRepository beneficiaries = new pl.velvenix.data.countries.ht.HtBeneficiariesRepository(
                        appComponent.retrofitProvider.get().create(app.api.ht.HtDistributionApi.class), appComponent.pit2DatabaseProvider.get().beneficiaryDao());
                return new pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.searchbyname.HTZINLISearchByNameViewModel(
                        new pl.velvenix.domain.countries.ht.usecase.GetBeneficiariesUseCase(beneficiaries),
                        new pl.velvenix.domain.countries.ht.usecase.GetBeneficiaryByIdUseCase(beneficiaries),
                        new pl.velvenix.domain.countries.ht.usecase.HasBeneficiaryCollectedCardUseCase(new pl.velvenix.data.countries.ht.HtDistributionsRepository(
                                appComponent.retrofitProvider.get().create(app.api.ht.HtDistributionApi.class), appComponent.pit2DatabaseProvider.get().distributionDao())),
                        new mappers.BeneficiaryFlowDataMapper(), new ActivityStringResources(screen.requireActivity()), kotlinx.coroutines.Dispatchers.getDefault());
            });
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.documentverification.HTZINLIDocumentVerificationScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.documentverification.HTZINLIDocumentVerificationScreen screen = (pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.documentverification.HTZINLIDocumentVerificationScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(verification.HTZINLIDocumentVerificationViewModel::new);
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.documentscanner.HTZINLIDocumentScannerScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.documentscanner.HTZINLIDocumentScannerScreen screen = (pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.documentscanner.HTZINLIDocumentScannerScreen) target;
            screen.androidInjector = androidInjector();
            screen.session = sessionProvider.get();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.documentscanner.HTZINLIDocumentScannerViewModel(new ActivityStringResources(screen.requireActivity())));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.welbevia.HTZINLIWelbeViaScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.welbevia.HTZINLIWelbeViaScreen screen = (pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.welbevia.HTZINLIWelbeViaScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(welbevia.HTZINLIWelbeViaViewModel::new);
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.dravodor.HTZINLIDravoDorScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.dravodor.HTZINLIDravoDorScreen screen = (pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.dravodor.HTZINLIDravoDorScreen) target;
            screen.androidInjector = androidInjector();
            screen.resourceProvider = new pl.velvenix.wfppit.utils.DocumentResolver(new DocumentHelper(sessionProvider.get()));
            screen.viewModelFactory = new ViewModelFactory<>(() -> new witness.AddWitnessViewModel(new DocumentHelper(sessionProvider.get()), new ActivityStringResources(screen.requireActivity())));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.lorratra.HTZINLILorraTraScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.lorratra.HTZINLILorraTraScreen screen = (pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.lorratra.HTZINLILorraTraScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.lorratra.LorraTraViewModel(
                    new pl.velvenix.wfppit.utils.HaitiDocumentsResolver(new DocumentHelper(sessionProvider.get())), new ActivityStringResources(screen.requireActivity())));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.cardverification.HTZINLICardVerificationScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.cardverification.HTZINLICardVerificationScreen screen = (pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.cardverification.HTZINLICardVerificationScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.cardverification.CardVerificationViewModel(
                    new pl.velvenix.wfppit.utils.DocumentResolver(new DocumentHelper(sessionProvider.get())), new ActivityStringResources(screen.requireActivity())));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.cardscanner.HTZINLICardScannerScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.cardscanner.HTZINLICardScannerScreen screen = (pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.cardscanner.HTZINLICardScannerScreen) target;
            screen.androidInjector = androidInjector();
            screen.configuration = sessionProvider.get();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.cardscanner.HTZINLICardScannerViewModel(new ActivityStringResources(screen.requireActivity()),
                    new pl.velvenix.data.countries.ht.HtRepository(appComponent.retrofitProvider.get().create(app.api.ht.HtDistributionApi.class), appComponent.pit2DatabaseProvider.get().boxTabDao())));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.cardverificationsuccess.HTZINLICardVerificationSuccessScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.cardverificationsuccess.HTZINLICardVerificationSuccessScreen screen = (pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.cardverificationsuccess.HTZINLICardVerificationSuccessScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.cardverificationsuccess.HTZINLICardVerificationSuccessViewModel(
                    new pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.interactors.TransferProductInteractor(new pl.velvenix.data.countries.ht.HtDistributionsRepository(
                            appComponent.retrofitProvider.get().create(app.api.ht.HtDistributionApi.class), appComponent.pit2DatabaseProvider.get().distributionDao()), appComponent.authSessionSourceProvider.get())));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.confirmation.HTZINLIConfirmationScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.confirmation.HTZINLIConfirmationScreen screen = (pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.confirmation.HTZINLIConfirmationScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new confirmation.HTZINLIConfirmationViewModel(appComponent.authSessionSourceProvider.get()));
        });
        injectorFactories.put(BFDravoDorScreen.class, () -> instance -> target -> injectBFDravoDorScreen((BFDravoDorScreen) target));
        injectorFactories.put(CMDravoDorScreen.class, () -> instance -> new injection.ScreenInjector(this, 11));
        injectorFactories.put(DistributeFlowFragment.class, () -> instance -> target -> injectDistributeFlowFragment((DistributeFlowFragment) target));
        putLebanonInjectors(injectorFactories);
        putMadagascarInjectors(injectorFactories);
        putMadagascarDuplicateIdInjector(injectorFactories);
        putBurkinaVerificationInjectors(injectorFactories);
        putMadagascarWitnessInjectors(injectorFactories);
        putMadagascarIdFormInjector(injectorFactories);
        putJordanBankCardInjectors(injectorFactories);
        putJordanPinInjectors(injectorFactories);
        putJordanVerificationInjectors(injectorFactories);
        putSyriaPinInjectors(injectorFactories);
        putSyriaScopecardInjectors(injectorFactories);
        putNorthwestSyriaPinInjectors(injectorFactories);
        putNorthwestSyriaCardInjectors(injectorFactories);
        injectorFactories.put(ReturnCardsScreen.class, () -> instance -> target -> injectReturnCardsScreen((ReturnCardsScreen) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.boxdetails.BoxDetailsScreen.class, () -> instance -> target -> injectBoxDetailsScreen((pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.boxdetails.BoxDetailsScreen) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.itemdetails.ItemDetailsScreen.class, () -> new ScreenInjectorFactory2(appComponent, this, 9));
        injectorFactories.put(pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.ReturnScannerScreen.class, () -> new ScreenInjectorFactory8(appComponent, this, 24));
        injectorFactories.put(pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnselectoffice.ReturnSelectOfficeScreen.class, () -> new ScreenInjectorFactory13(appComponent, this, 18));
        injectorFactories.put(UndoDistributionScreen.class, () -> instance -> new ScreenInjector(appComponent, this, 22));
        injectorFactories.put(pl.velvenix.wfppit.ui.teldatix.cards.distributed.canceldistribution.scanner.CancelDistributionScannerScreen.class, () -> new ScreenInjectorFactory6(appComponent, this, 10));
        // The for-distribution page's change-site scanner, through its injector (injection.ScreenInjector,
        // case 22, which ScreenInjectorFactory6's case 12 hands out).
        injectorFactories.put(pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.scanner.ChangeSiteScannerScreen.class, () -> new ScreenInjectorFactory6(appComponent, this, 12));
        // The returned tab's return scanner, through its injector (ScreenInjector5, case 12).
        injectorFactories.put(pl.velvenix.wfppit.ui.teldatix.cards.returned.scanner.ReturnCardsScannerScreen.class, () -> new ScreenInjectorFactory8(appComponent, this, 23));
        // The Template country's prirotro card distribution; its verification method's and duplicate-ID
        // choice's injector is TemplateZwScreenInjectorFactory (cases 1 and 0).
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.verificationmethod.TEZINLIVerificationMethodScreen.class, () -> new TemplateZwScreenInjectorFactory(appComponent, this, 1));
        injectorFactories.put(TEZINLISearchByNameScreen.class, () -> instance -> target -> injectTEZINLISearchByNameScreen((TEZINLISearchByNameScreen) target));
        injectorFactories.put(TEZINLIDocumentVerificationScreen.class, () -> new ScreenInjectorFactory12(appComponent, this, 3));
        injectorFactories.put(TEZINLIWelbeViaScreen.class, () -> instance -> target -> injectTEZINLIWelbeViaScreen((TEZINLIWelbeViaScreen) target));
        injectorFactories.put(TEZINLIDravoDorScreen.class, () -> new CountryScreenInjectorFactory(appComponent, this, 27));
        injectorFactories.put(TEZINLILorraTraScreen.class, () -> instance -> target -> injectTEZINLILorraTraScreen((TEZINLILorraTraScreen) target));
        injectorFactories.put(TEZINLIDuplicateIdSelectionScreen.class, () -> new TemplateZwScreenInjectorFactory(appComponent, this, 0));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardscanner.TEZINLICardScannerScreen.class, () -> instance -> target -> injectTEZINLICardScannerScreen((pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardscanner.TEZINLICardScannerScreen) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentscanner.TEZINLIDocumentScannerScreen.class, () -> instance -> target -> injectTEZINLIDocumentScannerScreen((pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentscanner.TEZINLIDocumentScannerScreen) target));
        injectorFactories.put(TEZINLICardVerificationScreen.class, () -> instance -> target -> injectTEZINLICardVerificationScreen((TEZINLICardVerificationScreen) target));
        injectorFactories.put(TEZINLICardVerificationSuccessScreen.class, () -> instance -> target -> injectTEZINLICardVerificationSuccessScreen((TEZINLICardVerificationSuccessScreen) target));
        injectorFactories.put(TEZINLIConfirmationScreen.class, () -> instance -> target -> injectTEZINLIConfirmationScreen((TEZINLIConfirmationScreen) target));
        // The Template country's verification (template).
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.template.verification.bankcards.noidentity.TEBankCardVerificationNoIdentityScreen.class, () -> new DistributionScreenInjectorFactory2(appComponent, this, 29));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.template.verification.scopecards.cardscanner.TEVerificationCardScannerScreen.class, () -> new ScreenInjectorFactory10(appComponent, this, 13));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.template.verification.householdscanner.TEVerificationHouseholdScannerScreen.class, () -> new ScreenInjectorFactory9(appComponent, this, 16));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.template.verification.documentscanner.TEVerificationDocumentScannerScreen.class, () -> instance -> target -> injectTEVerificationDocumentScannerScreen((pl.velvenix.wfppit.ui.countries.template.verification.documentscanner.TEVerificationDocumentScannerScreen) target));
        // Rwanda's scan-personal-ID dialog.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.rw.verification.scanpersonaliddialog.RWVerificationScanPersonalIdDialog.class, () -> instance -> target -> injectRWVerificationScanPersonalIdDialog((pl.velvenix.wfppit.ui.countries.rw.verification.scanpersonaliddialog.RWVerificationScanPersonalIdDialog) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.template.verification.scanpersonaliddialog.TEVerificationScanPersonalIdDialog.class, () -> instance -> target -> injectTEVerificationScanPersonalIdDialog((pl.velvenix.wfppit.ui.countries.template.verification.scanpersonaliddialog.TEVerificationScanPersonalIdDialog) target));
        injectorFactories.put(TEVerificationChooseTypeScreen.class, () -> instance -> target -> injectTEVerificationChooseTypeScreen((TEVerificationChooseTypeScreen) target));
        injectorFactories.put(TEScopecardVerificationStartingScreen.class, () -> new ScreenInjectorFactory10(appComponent, this, 7));
        injectorFactories.put(TEBankCardVerificationStartingScreen.class, () -> new ScreenInjectorFactory5(appComponent, this, 28));
        injectorFactories.put(TESimCardVerificationStartingScreen.class, () -> new ScreenInjectorFactory9(appComponent, this, 12));
        injectorFactories.put(TESimCardVerificationDocumentPhotoMatchScreen.class, () -> new ScreenInjectorFactory9(appComponent, this, 11));
        injectorFactories.put(TEVerificationSimCardRequestOTPScreen.class, () -> instance -> target -> injectTEVerificationSimCardRequestOTPScreen((TEVerificationSimCardRequestOTPScreen) target));
        injectorFactories.put(TEVerificationSimCardVerifyOTPScreen.class, () -> new ScreenInjectorFactory9(appComponent, this, 17));
        injectorFactories.put(TESimCardVerificationConfirmationScreen.class, () -> new ScreenInjectorFactory10(appComponent, this, 8));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.householdbeneficiaryselection.TESimcardsHouseholdBeneficiarySelectionScreen.class, new InjectorFactoryProvider(this, 20));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.template.verification.cardlastfourscanner.TEVerificationCardLastFourScannerScreen.class, () -> instance -> target -> injectTEVerificationCardLastFourScannerScreen((pl.velvenix.wfppit.ui.countries.template.verification.cardlastfourscanner.TEVerificationCardLastFourScannerScreen) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.template.verification.bankcards.cardverification.TEBankCardVerificationCardLastFourScreen.class, () -> instance -> new ScreenInjector2(this, 6));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.template.verification.bankcards.confirmation.TEBankCardVerificationConfirmationScreen.class, () -> new DistributionScreenInjectorFactory2(appComponent, this, 28));
        // The Template country's scope card distribution (template).
        injectorFactories.put(TESearchByNameScreen.class, () -> new ScreenInjectorFactory9(appComponent, this, 10));
        injectorFactories.put(TEWelbeViaScreen.class, () -> instance -> target -> injectTEWelbeViaScreen((TEWelbeViaScreen) target));
        // The scope card flow's witness and ID forms; the ID form through its injector (ScreenInjector2 case 5).
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.template.pridatia.dravodor.TEDravoDorScreen.class, new InjectorFactoryProvider(this, 6));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.template.pridatia.lorratra.TELorraTraScreen.class, () -> instance -> new ScreenInjector2(this, 5));
        // The scope card flow's choice among a household's members.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.template.pridatia.duplicateidselection.TEDuplicateIdSelectionScreen.class, () -> new ScreenInjectorFactory9(appComponent, this, 2));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.template.cardsreturn.scanner.TEReturnScannerScreen.class, () -> new ScreenInjectorFactory9(appComponent, this, 7));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.template.canceldistribution.scanner.TECancelDistributionScannerScreen.class, new InjectorFactoryProvider(this, 21));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.template.pridatia.documentscanner.TEDocumentScannerScreen.class, new InjectorFactoryProvider(this, 4));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.template.pridatia.householdscanner.TEHouseholdScannerScreen.class, () -> new ScreenInjectorFactory9(appComponent, this, 3));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.template.pridatia.cardverification.TECardVerificationScreen.class, new InjectorFactoryProvider(this, 5));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.template.pridatia.cardscanner.TECardScannerScreen.class, () -> new ScreenInjectorFactory5(appComponent, this, 29));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.template.pridatia.verificationmethod.TEVerificationMethodScreen.class, () -> new ScreenInjectorFactory12(appComponent, this, 0));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.template.pridatia.documentverification.TEDocumentVerificationScreen.class, () -> instance -> new ScreenMembersInjector4(this, 17));
        injectorFactories.put(TECardVerificationSuccessScreen.class, () -> instance -> new ScreenInjector2(this, 10));
        injectorFactories.put(SynoNorScreen.class, () -> new ScreenInjectorFactory10(appComponent, this, 0));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.documentscanner.TEGalroViaDocumentScannerScreen.class, () -> new ScreenInjectorFactory10(appComponent, this, 2));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverification.TEGalroViaVerificationScreen.class, () -> new CountryScreenInjectorFactory(appComponent, this, 20));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.TEGalroViaScannerScreen.class, () -> new ScreenInjectorFactory10(appComponent, this, 4));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverificationsuccess.TEGalroViaVerificationSuccessScreen.class, () -> instance -> new ScreenInjector2(this, 18));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.confirmation.TEGalroViaConfirmationScreen.class, new InjectorFactoryProvider(this, 18));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.searchbyname.TESimcardsSearchByNameScreen.class, () -> new ScreenInjectorFactory9(appComponent, this, 15));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.documentverification.TESimcardsDocumentVerificationScreen.class, () -> instance -> new ScreenMembersInjector4(this, 19));
        injectorFactories.put(TEGalroViaVerificationMethodScreen.class, () -> instance -> new ScreenMembersInjector4(this, 20));
        // tmpl4: the SIM card search's collector without an ID, the witness form, the ID form and the choice among holders of one ID.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.welbevia.TESimcardsWelbeViaScreen.class, () -> instance -> new ScreenMembersInjector4(this, 18));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection.TESimcardsDuplicateIdSelectionScreen.class, () -> new ScreenInjectorFactory9(appComponent, this, 14));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.lorratra.TESimcardsLorraTraScreen.class, () -> instance -> new ScreenInjector2(this, 24));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.dravodor.TEGalroViaDravoDorScreen.class, () -> new CountryScreenInjectorFactory(appComponent, this, 18));
        for (Class<?> screen : DISTRIBUTE_SCREENS) {
            injectorFactories.put(screen, () -> instance -> target -> injectDistributeScreen((BaseDistributeFragment) target));
        }
        // The screens TeldaTixInjector injects, each with its case.
        for (int i = 0; i < TELDATIX_INJECTOR_SCREENS.size(); i++) {
            int caseIndex = i;
            injectorFactories.put(TELDATIX_INJECTOR_SCREENS.get(i), () -> instance -> new TeldaTixInjector(appComponent, this, caseIndex));
        }
        // ScreenInjectorFactory13 hands out TeldaTixInjector's cases 7 and 8 for these two.
        injectorFactories.put(NoAccessScreen.class, () -> new ScreenInjectorFactory13(appComponent, this, 4));
        injectorFactories.put(pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.ReportAsLostBeneficiaryScreen.class, () -> new ScreenInjectorFactory13(appComponent, this, 16));
        // ScreenInjectorFactory10 hands out TeldaTixInjector's case 11 for this one.
        injectorFactories.put(UniqueIdentifierScreen.class, () -> new ScreenInjectorFactory10(appComponent, this, 19));
        // ScreenInjectorFactory5 hands out TeldaTixInjector's cases 9 and 10 for these two.
        injectorFactories.put(SearchByScreen.class, () -> new ScreenInjectorFactory5(appComponent, this, 14));
        injectorFactories.put(SelectCollectorScreen.class, () -> new ScreenInjectorFactory5(appComponent, this, 15));
        // WitnessScreenInjector's cases 2 and 4 (the distribute steps) set neither configuration nor documentHelper,
        // which those screens read: they stay injected by hand.
        injectorFactories.put(pl.velvenix.wfppit.ui.teldatix.distribute.searchby.DravoDorScreen.class, () -> instance -> new WitnessScreenInjector(appComponent, this, 0));
        injectorFactories.put(pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.DistributePinsBeneficiaryScreen.class, () -> new ScreenInjectorFactory6(appComponent, this, 16));
        injectorFactories.put(pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.EligibilityCheckBeneficiaryScreen.class, () -> new ScreenInjectorFactory6(appComponent, this, 26));
        injectorFactories.put(pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchByCollectorScreen.class, () -> new DistributionScreenInjectorFactory2(appComponent, this, 17));
        injectorFactories.put(pl.velvenix.wfppit.ui.teldatix.distribute.searchby.WitnessesListScreen.class, () -> new ScreenInjectorFactory9(appComponent, this, 19));
        // The Republic of Congo and Burkina Faso; ScreenInjectorFactory6 hands out the verification's injectors
        // and the search by name's (injection.ScreenInjector, case 10).
        injectorFactories.put(CGVerificationConfirmationScreen.class, () -> new ScreenInjectorFactory6(appComponent, this, 2));
        injectorFactories.put(CGVerificationScreen.class, () -> new ScreenInjectorFactory6(appComponent, this, 3));
        injectorFactories.put(CGScannerScreen.class, () -> instance -> new CgVerificationInjectorFactory(appComponent, this, 0));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cg.pridatia.searchbyname.CGSearchByNameScreen.class, () -> new ScreenInjectorFactory6(appComponent, this, 1));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cg.pridatia.householdscanner.CGHouseholdScannerScreen.class, () -> instance -> new injection.ScreenInjector(appComponent, this, 2));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cg.pridatia.documentverification.CGDocumentVerificationScreen.class, () -> new ScreenInjectorFactory4(appComponent, this, 14));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cg.pridatia.documentscanner.CGDocumentScannerScreen.class, () -> instance -> new injection.ScreenInjector(appComponent, this, 0));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cg.pridatia.welbevia.CGWelbeViaScreen.class, () -> instance -> target -> injectCGWelbeViaScreen((pl.velvenix.wfppit.ui.countries.cg.pridatia.welbevia.CGWelbeViaScreen) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cg.pridatia.cardverification.ZaldeRenScreen.class, () -> instance -> target -> injectZaldeRenScreen((pl.velvenix.wfppit.ui.countries.cg.pridatia.cardverification.ZaldeRenScreen) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cg.pridatia.cardscanner.CGCardScannerScreen.class, () -> instance -> new ScreenInjector(appComponent, this, 3));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cg.pridatia.cardverificationsuccess.ZaldeRenSuccessScreen.class, () -> new ScreenInjectorFactory4(appComponent, this, 13));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cg.pridatia.confirmation.VeldaTraScreen.class, () -> instance -> new ScreenInjector(appComponent, this, 5));
        injectorFactories.put(CGVerificationAddCommentDialog.class, () -> instance -> new CgVerificationInjectorFactory(appComponent, this, 1));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner.CGCancelDistributionScannerScreen.class, () -> instance -> new ScreenInjector(appComponent, this, 19));
        // The Republic of Congo's PIN distribution.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cg.pindistribution.verificationmethod.SelriTraMethodScreen.class, () -> new ScreenInjectorFactory4(appComponent, this, 20));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cg.pindistribution.documentscanner.CGPinDocumentScannerScreen.class, () -> instance -> new injection.ScreenInjector(appComponent, this, 5));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdscanner.CGPinHouseholdScannerScreen.class, () -> instance -> new injection.ScreenInjector(appComponent, this, 7));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cg.pindistribution.documentverification.CGPinDocumentVerificationScreen.class, () -> new ScreenInjectorFactory4(appComponent, this, 18));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cg.pindistribution.searchbyname.CGPinSearchByNameScreen.class, () -> instance -> new injection.ScreenInjector(appComponent, this, 8));
        // Burkina Faso's verification: the card check's scanner.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.bf.verification.cardlastfourscanner.DorleTraCardLastFourScannerScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.bf.verification.cardlastfourscanner.DorleTraCardLastFourScannerScreen screen = (pl.velvenix.wfppit.ui.countries.bf.verification.cardlastfourscanner.DorleTraCardLastFourScannerScreen) target;
            screen.androidInjector = androidInjector();
            screen.vmFactory = new ViewModelFactory<>(pl.velvenix.wfppit.ui.countries.bf.verification.cardlastfourscanner.DorleTraCardLastFourScannerViewModel::new);
        });
        // The Republic of Congo's scope cards: the choice among those who share a household card or ID.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cg.pridatia.householdbeneficiaryselection.CGHouseholdBeneficiarySelectionScreen.class, () -> instance -> new ScreenInjector(appComponent, this, 6));
        // The Republic of Congo's PINs: the choice among those who share a household card or ID.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdbeneficiaryselection.CGPinHouseholdBeneficiarySelectionScreen.class, () -> instance -> new ScreenInjector(appComponent, this, 11));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cg.pindistribution.welbevia.CGPinWelbeViaScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.cg.pindistribution.welbevia.CGPinWelbeViaScreen screen = (pl.velvenix.wfppit.ui.countries.cg.pindistribution.welbevia.CGPinWelbeViaScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(pincollector.CGPinWelbeViaViewModel::new);
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cg.pindistribution.dravodor.CGPinDravoDorScreen.class, () -> new ScreenInjectorFactory4(appComponent, this, 16));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cg.pindistribution.pincardverification.CGPinCardVerificationScreen.class, () -> new ScreenInjectorFactory4(appComponent, this, 17));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinbarcodescanner.CGPinScannerScreen.class, () -> new ScreenInjectorFactory4(appComponent, this, 15));
        // The Republic of Congo's PIN card check: the scope card's number against the PIN's, then the PIN's status on the server.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinscanner.CGPinScannerScreen.class, () -> instance -> new injection.ScreenInjector(appComponent, this, 3));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cg.pindistribution.pincardverificationresult.CGPinCardVerificationResultScreen.class, () -> instance -> new injection.ScreenInjector(appComponent, this, 4));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinmatched.CGPinMatchedScreen.class, () -> new ScreenInjectorFactory4(appComponent, this, 19));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cg.pindistribution.confirmation.CGPinConfirmationScreen.class, () -> instance -> new ScreenInjector(appComponent, this, 10));
        // The Republic of Congo's scope card witness form, through ScreenInjector (case 2).
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cg.pridatia.dravodor.CGDravoDorScreen.class, () -> new ScreenInjectorFactory4(appComponent, this, 12));
        // Niger's card distribution: its screens share one view model, kept in the flow graph's store; the
        // verification method through ScreenInjector (case 25).
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ne.carddistribution.NEPridaTiaVerifyMethodScreen.class, () -> instance -> new ScreenInjector(this, 25));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByBeneficiaryScreen.class, () -> instance -> target -> injectNESearchByBaseScreen(
                (pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByBaseScreen) target));
        // The name search, the collector and the scanner through NESearchScreenInjector,
        // the witness form, the ID form and the witness list through its NeSearchByInjectorFactory.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByBeneficiaryNameScreen.class, () -> instance -> new NESearchScreenInjector(this, 0));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByCollectorScreen.class, () -> instance -> new NESearchScreenInjector(this, 1));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByScannerScreen.class, () -> instance -> new NESearchScreenInjector(this, 2));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByDravoDorScreen.class, () -> instance -> new NeSearchByInjectorFactory(this, 0));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByModifyIdScreen.class, () -> instance -> new NeSearchByInjectorFactory(this, 1));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByWitnessesListScreen.class, () -> instance -> new NeSearchByInjectorFactory(this, 2));
        // Niger's card step and confirmation: the selection shown on the confirmation is kept in a
        // PridaTiaViewModel in the flow graph's store, built as gt.confirmation.ConfirmationViewModelFactory's case 2 builds it.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ne.carddistribution.NEPridaTiaConfirmationScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.ne.carddistribution.NEPridaTiaConfirmationScreen screen = (pl.velvenix.wfppit.ui.countries.ne.carddistribution.NEPridaTiaConfirmationScreen) target;
            screen.androidInjector = androidInjector();
            screen.documentHelper = new DocumentHelperImpl(screen.requireContext());
            screen.sessionReader = appComponent.sessionStorageProvider.get();
            screen.viewModelFactory = nePridaTiaViewModelFactory(screen.documentHelper);
        });
        // Niger's card distribution by personal ID: its screens share the view model PersonalIdFactory's
        // case 0 builds (the factory is DI glue left out), kept in the flow graph's store; the choice
        // among several through ScreenInjector (case 26).
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.NEPersonalIdMultipleBeneficiariesScreen.class, () -> instance -> new ScreenInjector(this, 26));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.NEPersonalIdVerifyScannerScreen.class, () -> instance -> new injection.ScreenInjector(this, 27));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.NEPersonalIdBeneficiaryScreen.class, () -> instance -> target -> injectNEPersonalIdScreen(
                (pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.NEPersonalIdBeneficiaryScreen) target));
        // Niger.
        injectorFactories.put(NEScopecardVerificationStartingScreen.class, () -> new ScreenInjectorFactory6(appComponent, this, 29));
        injectorFactories.put(NEVerificationHouseholdScannerScreen.class, () -> instance -> new ScreenMembersInjector5(appComponent, this, 1));
        injectorFactories.put(NEVerificationNoHouseholdScreen.class, () -> instance -> new ScreenMembersInjector5(this, 2));
        injectorFactories.put(NEScopecardVerificationScreen.class, () -> instance -> new ScreenInjector(this, 27));
        injectorFactories.put(NEVerificationCardLastFourScannerScreen.class, () -> instance -> target -> injectNEVerificationCardLastFourScannerScreen((NEVerificationCardLastFourScannerScreen) target));
        injectorFactories.put(NEVerificationCardScannerScreen.class, () -> instance -> new ScreenMembersInjector5(appComponent, this, 0));
        injectorFactories.put(NEScopecardVerifiedScreen.class, () -> instance -> new ScreenInjector(this, 28));
        injectorFactories.put(NEVerificationNoCardScreen.class, () -> instance -> new ScreenInjector5(this, 0));
        injectorFactories.put(NEVerificationAddCommentDialog.class, () -> instance -> new ScreenInjector(appComponent, this, 29));
        injectorFactories.put(NEVerificationConfirmationScreen.class, () -> new ScreenInjectorFactory8(appComponent, this, 0));
        // Rwanda.
        injectorFactories.put(RWBankCardVerificationStartingScreen.class, () -> new ScreenInjectorFactory8(appComponent, this, 21));
        injectorFactories.put(RWVerificationDocumentScannerScreen.class, () -> new ScreenInjectorFactory13(appComponent, this, 15));
        injectorFactories.put(RWBankCardVerificationCardLastFourScreen.class, () -> new CountryScreenInjectorFactory(appComponent, this, 3));
        injectorFactories.put(RWBankCardVerificationConfirmationScreen.class, () -> new ScreenInjectorFactory13(appComponent, this, 13));
        // Somalia.
        injectorFactories.put(SOSimCardVerificationStartingScreen.class, () -> new ScreenInjectorFactory13(appComponent, this, 21));
        injectorFactories.put(SOVerificationHouseholdScannerScreen.class, () -> new ScreenInjectorFactory8(appComponent, this, 28));
        injectorFactories.put(SOVerificationSimCardRequestOTPScreen.class, () -> new ScreenInjectorFactory13(appComponent, this, 22));
        injectorFactories.put(SOVerificationSimCardVerifyOTPScreen.class, new ScreenInjectorProviderFactory(this, 29));
        // Syria.
        injectorFactories.put(EvriTraStartingScreen.class, new ScreenInjectorProviderFactory(this, 16));
        injectorFactories.put(EvriTraDocumentScannerScreen.class, () -> new ScreenInjectorFactory5(appComponent, this, 12));
        injectorFactories.put(EvriTraDocumentPhotoMatchScreen.class, () -> new DistributionScreenInjectorFactory2(appComponent, this, 15));
        injectorFactories.put(EvriTraConfirmationScreen.class, () -> new ScreenInjectorFactory5(appComponent, this, 11));
        injectorFactories.put(SYCardValidationResultScreen.class, () -> new CountryScreenInjectorFactory(appComponent, this, 8));
        injectorFactories.put(EvriTraCardLastFourScreen.class, () -> instance -> new ScreenMembersInjector5(this, 26));
        // Chad's and Mozambique's flows.
        new MztdScreenInjectors(this).register(injectorFactories);
        // Mali's scope card distribution.
        new MlScreenInjectors(this).register(injectorFactories);
        // Zimbabwe's scope card distribution.
        new ZwScreenInjectors(this).register(injectorFactories);
        // Palestine's food distribution: the ID and scanner screens through
        // PsFoodDistributionInjector (ScreenInjectorFactory8's cases), the basket and new beneficiary's form through FoodDistributionScreenInjector;
        // the confirmation here (ScreenInjectorFactory8's case for it names a view holder, not an injector).
        injectorFactories.put(PSFoodDistributionByPersonalIdScreen.class, () -> new ScreenInjectorFactory8(appComponent, this, 14));
        injectorFactories.put(PSFoodDistributionScannerScreen.class, new ScreenInjectorProviderFactory(this, 11));
        injectorFactories.put(PSFoodDistributionBasketScreen.class, new ScreenInjectorProviderFactory(this, 10));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionNewBeneficiaryScreen.class, () -> new ScreenInjectorFactory13(appComponent, this, 8));
        injectorFactories.put(PSFoodDistributionConfirmationScreen.class, () -> instance -> target -> injectPSFoodDistributionScreen((PSFoodDistributionBaseScreen) target));
        // Palestine's choice of food or LNS and its LNS distribution: the choice through ScreenInjectorFactory8
        // (ScreenInjector5's case 7); DistributionScreenInjector injects four
        // LNS screens in its cases' order, DistributionScreenInjector2 the basket, confirmation and scanner (through ScreenInjectorFactory8).
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ps.PSChooseSubFlowScreen.class, () -> new ScreenInjectorFactory8(appComponent, this, 13));
        List<Class<?>> lnsScreens = Arrays.asList(pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixAddCollectorScreen.class,
                pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixByPersonalIdScreen.class, pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixEditBasketScreen.class,
                pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixUpdateInfoScreen.class);
        for (int i = 0; i < lnsScreens.size(); i++) {
            int caseIndex = i;
            injectorFactories.put(lnsScreens.get(i), () -> new ScreenInjectorFactory13(appComponent, this, 9 + caseIndex));
        }
        List<Class<?>> lnsScreens2 = Arrays.asList(pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixBasketScreen.class,
                pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixConfirmationScreen.class, pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixScannerScreen.class);
        for (int i = 0; i < lnsScreens2.size(); i++) {
            int caseIndex = i;
            injectorFactories.put(lnsScreens2.get(i), () -> new ScreenInjectorFactory8(appComponent, this, 17 + caseIndex));
        }
        // DR Congo's SIM cards: their injectors are injector dispatch hubs (ScreenInjectorFactory3/4).
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.verificationmethod.CDSimcardsVerificationMethodScreen.class, () -> new ScreenInjectorFactory4(appComponent, this, 8));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.documentscanner.CDSimcardsDocumentScannerScreen.class, () -> instance -> target -> injectCDSimcardsDocumentScannerScreen((pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.documentscanner.CDSimcardsDocumentScannerScreen) target));
        // DR Congo's SIM card check.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverification.CDSimcardsCardVerificationScreen.class, () -> instance -> target -> injectCDSimcardsCardVerificationScreen((pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverification.CDSimcardsCardVerificationScreen) target));
        // DR Congo's SIM cards: the choice among those who hold one ID.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.duplicateidselection.CDSimcardsDuplicateIdSelectionScreen.class, () -> instance -> target -> injectCDSimcardsDuplicateIdSelectionScreen((pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.duplicateidselection.CDSimcardsDuplicateIdSelectionScreen) target));
        // DR Congo's SIM cards: the card scanner, the receipt and the confirmation.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardscanner.CDSimcardsCardScannerScreen.class, () -> instance -> target -> injectCDSimcardsCardScannerScreen((pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardscanner.CDSimcardsCardScannerScreen) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverificationsuccess.CDSimcardsCardVerificationSuccessScreen.class, () -> instance -> target -> injectCDSimcardsCardVerificationSuccessScreen((pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverificationsuccess.CDSimcardsCardVerificationSuccessScreen) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.confirmation.CDSimcardsConfirmationScreen.class, () -> instance -> target -> injectCDSimcardsConfirmationScreen((pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.confirmation.CDSimcardsConfirmationScreen) target));
        for (int i = 0; i < CD_DISTRIBUTION_INJECTOR_SCREENS.size(); i++) {
            int caseIndex = i;
            injectorFactories.put(CD_DISTRIBUTION_INJECTOR_SCREENS.get(i), () -> instance -> new CDDistributionInjector(appComponent, this, caseIndex));
        }
        for (int i = 0; i < CD_DISTRIBUTION_SCREEN_INJECTOR_SCREENS.size(); i++) {
            int caseIndex = i;
            injectorFactories.put(CD_DISTRIBUTION_SCREEN_INJECTOR_SCREENS.get(i), () -> instance -> new CDDistributionScreenInjector(appComponent, this, caseIndex));
        }
        // Nigeria's distribution.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ng.distribution.NGDistributeScreen2.class, () -> new ScreenInjectorFactory8(appComponent, this, 2));
        // Cameroon's card distribution.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cm.pridatia.verificationmethod.CMVerificationMethodScreen.class, () -> instance -> target -> injectCMVerificationMethodScreen((pl.velvenix.wfppit.ui.countries.cm.pridatia.verificationmethod.CMVerificationMethodScreen) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cm.pridatia.searchbyname.CMSearchByNameScreen.class, () -> instance -> new ScreenInjector(appComponent, this, 18));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cm.pridatia.documentverification.BrineNixScreen.class, () -> new ScreenInjectorFactory4(appComponent, this, 24));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cm.pridatia.welbevia.CMWelbeViaScreen.class, () -> instance -> target -> injectCMWelbeViaScreen((pl.velvenix.wfppit.ui.countries.cm.pridatia.welbevia.CMWelbeViaScreen) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cm.pridatia.lorratra.CMLorraTraScreen.class, () -> new ScreenInjectorFactory4(appComponent, this, 22));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverification.CMCardVerificationScreen.class, () -> instance -> new injection.ScreenInjector(this, 12));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cm.pridatia.householdscanner.CMHouseholdScannerScreen.class, () -> new ScreenInjectorFactory6(appComponent, this, 6));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cm.pridatia.householdbeneficiaryselection.CMHouseholdBeneficiarySelectionScreen.class, () -> instance -> new ScreenInjector(appComponent, this, 17));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cm.pridatia.documentscanner.CMDocumentScannerScreen.class, () -> new ScreenInjectorFactory6(appComponent, this, 4));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cm.pridatia.cardscanner.CMCardScannerScreen.class, () -> instance -> new ScreenInjector(appComponent, this, 14));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverificationsuccess.CMCardVerificationSuccessScreen.class, () -> new ScreenInjectorFactory4(appComponent, this, 23));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cm.pridatia.confirmation.ValdaTroScreen.class, () -> instance -> new ScreenInjector(appComponent, this, 16));
        // Peru's card distribution.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.pe.pridatia.verificationmethod.PEVerificationMethodScreen.class, () -> instance -> new ScreenMembersInjector4(this, 14));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.pe.pridatia.documentscanner.PEDocumentScannerScreen.class, new InjectorFactoryProvider(this, 25));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.pe.pridatia.cardverification.PECardVerificationScreen.class, () -> instance -> new ScreenMembersInjector5(this, 4));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.peru.pridatia.duplicateidselection.PEDuplicateIdSelectionScreen.class, () -> instance -> new ScreenMembersInjector5(this, 6));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.pe.pridatia.confirmation.PEConfirmationScreen.class, () -> new ScreenInjectorFactory8(appComponent, this, 11));
        // Peru's search by name and the screens it opens.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.pe.pridatia.searchbyname.PESearchByNameScreen.class, () -> new ScreenInjectorFactory8(appComponent, this, 12));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.pe.pridatia.documentverification.PEDocumentVerificationScreen.class, () -> instance -> target -> injectPEDocumentVerificationScreen((pl.velvenix.wfppit.ui.countries.pe.pridatia.documentverification.PEDocumentVerificationScreen) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.pe.pridatia.welbevia.PEWelbeViaScreen.class, () -> instance -> new ScreenMembersInjector4(this, 13));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.pe.pridatia.dravodor.PEDravoDorScreen.class, () -> instance -> new ScreenMembersInjector5(this, 3));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.pe.pridatia.lorratra.PELorraTraScreen.class, () -> new CountryScreenInjectorFactory(appComponent, this, 0));
        // The Central African Republic's scope card distribution.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.bf.pridatia.verificationmethod.BFPridaTiaVerifyMethodScreen.class, () -> instance -> target -> injectBFPridaTiaVerifyMethodScreen((pl.velvenix.wfppit.ui.countries.bf.pridatia.verificationmethod.BFPridaTiaVerifyMethodScreen) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.bf.pridatia.documentscanner.BFDocumentScannerScreen.class, () -> instance -> target -> injectBFDocumentScannerScreen((pl.velvenix.wfppit.ui.countries.bf.pridatia.documentscanner.BFDocumentScannerScreen) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.bf.pridatia.cardscanner.BFCardScannerScreen.class, () -> instance -> target -> injectBFCardScannerScreen((pl.velvenix.wfppit.ui.countries.bf.pridatia.cardscanner.BFCardScannerScreen) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.bf.pridatia.cardverificationsuccess.BFCardVerificationSuccessScreen.class, () -> instance -> target -> injectBFCardVerificationSuccessScreen((pl.velvenix.wfppit.ui.countries.bf.pridatia.cardverificationsuccess.BFCardVerificationSuccessScreen) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.bf.pridatia.confirmation.BFPridaTiaConfirmationScreen.class, () -> instance -> target -> injectBFPridaTiaConfirmationScreen((pl.velvenix.wfppit.ui.countries.bf.pridatia.confirmation.BFPridaTiaConfirmationScreen) target));
        // Burkina Faso's household scanner and choice of collector, ID check and ID form, collector without an ID and name search.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.bf.pridatia.householdscanner.BFHouseholdScannerScreen.class, () -> instance -> target -> injectBFHouseholdScannerScreen((pl.velvenix.wfppit.ui.countries.bf.pridatia.householdscanner.BFHouseholdScannerScreen) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.bf.pridatia.documentverification.BFDocumentVerificationScreen.class, () -> new ScreenInjectorFactory4(appComponent, this, 2));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.bf.pridatia.welbevia.BFWelbeViaScreen.class, () -> new ScreenInjectorFactory4(appComponent, this, 1));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.bf.pridatia.searchbyname.BFSearchByNameScreen.class, () -> instance -> target -> injectBFSearchByNameScreen((pl.velvenix.wfppit.ui.countries.bf.pridatia.searchbyname.BFSearchByNameScreen) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.bf.pridatia.householdbeneficiaryselection.BFHouseholdBeneficiarySelectionScreen.class, () -> instance -> target -> injectBFHouseholdBeneficiarySelectionScreen((pl.velvenix.wfppit.ui.countries.bf.pridatia.householdbeneficiaryselection.BFHouseholdBeneficiarySelectionScreen) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.bf.pridatia.lorratra.BFLorraTraScreen.class, () -> instance -> target -> injectBFLorraTraScreen((pl.velvenix.wfppit.ui.countries.bf.pridatia.lorratra.BFLorraTraScreen) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cf.pridatia.verificationmethod.CFVerificationMethodScreen.class, () -> instance -> target -> injectCFVerificationMethodScreen((pl.velvenix.wfppit.ui.countries.cf.pridatia.verificationmethod.CFVerificationMethodScreen) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cf.pridatia.documentscanner.CFDocumentScannerScreen.class, () -> instance -> target -> injectCFDocumentScannerScreen((pl.velvenix.wfppit.ui.countries.cf.pridatia.documentscanner.CFDocumentScannerScreen) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cf.pridatia.duplicateidselection.CFDuplicateIdSelectionScreen.class, () -> instance -> target -> injectCFDuplicateIdSelectionScreen((pl.velvenix.wfppit.ui.countries.cf.pridatia.duplicateidselection.CFDuplicateIdSelectionScreen) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cf.pridatia.householdscanner.CFHouseholdScannerScreen.class, () -> instance -> target -> injectCFHouseholdScannerScreen((pl.velvenix.wfppit.ui.countries.cf.pridatia.householdscanner.CFHouseholdScannerScreen) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cf.pridatia.cardverification.CFCardVerificationScreen.class, () -> instance -> target -> injectCFCardVerificationScreen((pl.velvenix.wfppit.ui.countries.cf.pridatia.cardverification.CFCardVerificationScreen) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cf.pridatia.cardscanner.CFCardScannerScreen.class, () -> instance -> target -> injectCFCardScannerScreen((pl.velvenix.wfppit.ui.countries.cf.pridatia.cardscanner.CFCardScannerScreen) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cf.pridatia.confirmation.CFConfirmationScreen.class, () -> instance -> target -> injectCFConfirmationScreen((pl.velvenix.wfppit.ui.countries.cf.pridatia.confirmation.CFConfirmationScreen) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cf.pridatia.searchbyname.CFSearchByNameScreen.class, () -> instance -> new ScreenInjector(appComponent, this, 1));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cf.pridatia.welbevia.CFWelbeViaScreen.class, () -> instance -> target -> injectCFWelbeViaScreen((pl.velvenix.wfppit.ui.countries.cf.pridatia.welbevia.CFWelbeViaScreen) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cf.pridatia.documentverification.CFDocumentVerificationScreen.class, () -> new ScreenInjectorFactory4(appComponent, this, 11));
        // The Central African Republic's witness and ID forms of the collector without ID.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cf.pridatia.dravodor.CFDravoDorScreen.class, () -> instance -> target -> injectCFDravoDorScreen((pl.velvenix.wfppit.ui.countries.cf.pridatia.dravodor.CFDravoDorScreen) target));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cf.pridatia.lorratra.CFLorraTraScreen.class, () -> instance -> target -> injectCFLorraTraScreen((pl.velvenix.wfppit.ui.countries.cf.pridatia.lorratra.CFLorraTraScreen) target));
        // Its call capture: nothing injected but the screen's own injector.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.cf.pridatia.callcapture.CPCollectorCallCaptureScreen.class, () -> instance -> target -> ((pl.velvenix.wfppit.ui.countries.cf.pridatia.callcapture.CPCollectorCallCaptureScreen) target).androidInjector = androidInjector());
        // Colombia's card distribution.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.co.pridatia.verificationmethod.COVerificationMethodScreen.class, () -> new ScreenInjectorFactory4(appComponent, this, 27));
        // Colombia's personal ID scanner.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.co.pridatia.casenumberscanner.COCaseNumberScannerScreen.class, () -> instance -> target -> injectCOCaseNumberScannerScreen((pl.velvenix.wfppit.ui.countries.co.pridatia.casenumberscanner.COCaseNumberScannerScreen) target));
        // Colombia's card check.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.co.pridatia.cardverification.COCardVerificationScreen.class, () -> new ScreenInjectorFactory4(appComponent, this, 25));
        // Colombia's choice among those who hold one personal ID.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.co.pridatia.duplicateidselection.CODuplicateIdSelectionScreen.class, () -> new ScreenInjectorFactory4(appComponent, this, 26));
        // Colombia's card scanner, the card's success screen and the confirmation.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.co.pridatia.cardscanner.COCardScannerScreen.class, () -> new ScreenInjectorFactory6(appComponent, this, 7));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.co.pridatia.cardverificationsuccess.COCardVerificationSuccessScreen.class, () -> instance -> new injection.ScreenInjector(this, 17));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.co.pridatia.confirmation.COConfirmationScreen.class, () -> instance -> new ScreenInjector(appComponent, this, 21));
        // Ethiopia's ration card distribution.
        new EtScreenInjectors(this).register(injectorFactories);
        return DispatchingAndroidInjector_Factory.newInstance(Collections.unmodifiableMap(injectorFactories), Collections.emptyMap());
    }

    /**
     * Builds a new view model on every get(); ViewModelProvider keeps the one of the activity.
     */
    public final Provider<MainActivityViewModel> mainActivityViewModelProvider() {
        AppComponent appComponent = this.appComponent;
        return () -> {
            SessionStorage sessionStorage = appComponent.sessionStorageProvider.get();
            Context context = appComponent.contextProvider.get();
            LoginInteractor loginInteractor = new LoginInteractor(appComponent.loginApiHelperProvider.get(), sessionStorage);
            LanguageProvider languageProvider = new LanguageProvider(sessionProvider.get(), appComponent.localeHelperProvider.get());
            return new MainActivityViewModel(sessionStorage, loginInteractor, appComponent.logoutHelperProvider.get(),
                    appComponent.workManagerProvider.get(), new SecurityRequirementsChecker(context), new SystemClock(), languageProvider,
                    new SetForceSyncWorker(appComponent.workManagerProvider.get(), new CheckIfAnyUnsynchronizedItems(appComponent.pit2DatabaseProvider.get().distributionDao()), sessionStorage),
                    appComponent.syncHelperProvider.get());
        };
    }

    @Override
    public final void inject(Object target) {
        MainActivity instance = (MainActivity) target;
        instance.androidInjector = androidInjector();
        // The values are fetched from the providers on every inject call, not at construction.
        instance.userSessionReader = appComponent.authSessionSourceProvider.get();
        instance.loginApiHelper = appComponent.loginApiHelperProvider.get();
        instance.networkHelper = new OfficeHelper(appComponent.sessionStorageProvider.get());
        instance.vmFactory = new ViewModelFactory<>(mainActivityViewModelProvider());
        instance.logoutHelper = appComponent.logoutHelperProvider.get();
        instance.networkStatusHelper = appComponent.networkMonitorProvider.get();
        instance.workManager = appComponent.workManagerProvider.get();
        instance.appEnvironmentHelper = appComponent.appEnvironmentHelperProvider.get();
        instance.localeHelper = appComponent.localeHelperProvider.get();
        instance.configuration = sessionProvider.get();
        instance.flowNavDirectionProvider = flowNavDirectionProvider.get();
        instance.bottomNavigationObserver = menuItemClickHandlerProvider.get();
        instance.remoteAppVersionHelper = new ForceUpdateDialog(appComponent.sessionStorageProvider.get());
        instance.deviceLocalTimeVerificationHelper = appComponent.sessionInitializerProvider.get();
    }

    private void injectHomeScreen(HomeScreen homeScreen) {
        homeScreen.androidInjector = androidInjector();
        Provider<HomeScreenViewModel> homeScreenViewModelProvider =
                () -> new HomeScreenViewModel(appComponent.authSessionSourceProvider.get(), flowNavDirectionProvider.get(),
                        appComponent.countrySyncProvider.get(), appComponent.syncHelperProvider.get(),
                        new CheckIfAnyUnsynchronizedItems(appComponent.pit2DatabaseProvider.get().distributionDao()),
                        new pl.velvenix.wfppit.utils.HomeUtils());
        homeScreen.vmFactory = new ViewModelFactory<>(homeScreenViewModelProvider);
        homeScreen.mainActivityVMFactory = new ViewModelFactory<>(mainActivityViewModelProvider());
        homeScreen.sessionReader = appComponent.authSessionSourceProvider.get();
        homeScreen.networkApi = new OfficeHelper(appComponent.sessionStorageProvider.get());
        homeScreen.networkStatusHelper = appComponent.networkMonitorProvider.get();
        homeScreen.configuration = sessionProvider.get();
        homeScreen.appEnvironmentHelper = appComponent.appEnvironmentHelperProvider.get();
        homeScreen.syncHelper = appComponent.syncHelperProvider.get();
        homeScreen.preferenceStore = new ForceUpdateDialog(appComponent.sessionStorageProvider.get());
    }

    private void injectChooseTypeScreen(ChooseTypeScreen chooseTypeScreen) {
        chooseTypeScreen.androidInjector = androidInjector();
        Provider<ChooseTypeScreenViewModel> chooseTypeScreenViewModelProvider =
                () -> new ChooseTypeScreenViewModel(appComponent.authSessionSourceProvider.get(), appComponent.logoutHelperProvider.get(),
                        sessionProvider.get());
        chooseTypeScreen.vmFactory = new ViewModelFactory<>(chooseTypeScreenViewModelProvider);
        chooseTypeScreen.mainActivityVMFactory = new ViewModelFactory<>(mainActivityViewModelProvider());
        chooseTypeScreen.sessionReader = appComponent.authSessionSourceProvider.get();
        chooseTypeScreen.officeHelper = new OfficeHelper(appComponent.sessionStorageProvider.get());
        chooseTypeScreen.configuration = sessionProvider.get();
        chooseTypeScreen.syncHelper = appComponent.syncHelperProvider.get();
        chooseTypeScreen.networkStatusHelper = appComponent.networkMonitorProvider.get();
    }

    // The card details' view model (injection.ScreenInjector case 21): it starts with an empty state; the session
    // reader is set after construction.
    public SessionListViewModel cardDetailsViewModel() {
        SessionListViewModel viewModel = new SessionListViewModel(new SessionListViewState(false, Collections.emptyList(), 0, null));
        viewModel.sessionReader = appComponent.authSessionSourceProvider.get();
        return viewModel;
    }

    private void injectSRFCardsScreen(SRFCardsScreen screen) {
        screen.androidInjector = androidInjector();
        screen.vmFactory = new ViewModelFactory<>(() -> new SRFCardsViewModel(
                appComponent.retrofitProvider.get().create(SendAndReceiveApi.class), appComponent.authSessionSourceProvider.get(),
                sessionProvider.get()));
        screen.loader = srfLoaderProvider.get();
        screen.listState = srfListStateProvider.get();
        screen.srfRefreshHelper = srfRefreshHelperProvider.get();
    }

    /**
     * Both flows start empty and only one is replaced, so the screen gets either the
     * send-and-receive boxes of the new endpoints or the held boxes of the old ones. The old ones'
     * source (a BoxPagingRepository paging boxes by SRFBoxTab) is not in the build and no API or DAO
     * of the tree pages boxes by that tab, so with the old endpoints the list stays empty.
     */
    /**
     * Builds a new cards view model on every get() (CardsAndDistributedScreenInjector and CardsScreenInjector read it);
     * the cards screens keep one in the distribution_cards_navigation graph's store, so the tabs share it.
     */
    public final Provider<CardsScreenViewModel> cardsScreenViewModelProvider() {
        return () -> {
            PIT2Database database = appComponent.pit2DatabaseProvider.get();
            AuthSessionSource sessionReader = appComponent.authSessionSourceProvider.get();
            return new CardsScreenViewModel(sessionReader, new GetForDistributionItemsAsBoxes(database.boxTabDao()),
                    new GetDistributedItemsFlow(database.boxTabDao()), new GetReturnItemsFlow(database.boxTabDao()),
                    new DailyCountersInteractor(database.deviceDailyCounterDao(), sessionReader),
                    new GetDailyCounters(database.boxTabDao()), new DistributionSiteNameProvider(sessionReader),
                    new CountryFlowSelector(sessionReader), appComponent.countrySyncProvider.get(),
                    appComponent.syncHelperProvider.get());
        };
    }

    private void injectForDistributionScreen(ForDistributionScreen screen) {
        screen.androidInjector = androidInjector();
        screen.vmFactory = new ViewModelFactory<>(cardsScreenViewModelProvider());
        screen.sessionManager = appComponent.authSessionSourceProvider.get();
        screen.configuration = sessionProvider.get();
    }

    /**
     * The view model loads the box the screen was opened with.
     */
    private void injectForDistributionBoxDetailsScreen(ForDistributionBoxDetailsScreen screen) {
        screen.androidInjector = androidInjector();
        screen.vmFactory = new ViewModelFactory<>(() -> new ForDistributionBoxDetailsScreenViewModel(
                new GetPaymentInstrumentsByBoxNumberAndTab(appComponent.pit2DatabaseProvider.get().boxTabDao()),
                ForDistributionBoxDetailsArgs.fromBundle(screen.requireArguments())));
    }

    /**
     * One send-and-receive tab's boxes, paged from SendAndReceiveApi.
     */
    private Flow<PagingData<BoxDraft>> pagedTab(SendAndReceiveApi api, SessionConfig configuration, SendAndReceiveTab tab) {
        PagedSendAndReceiveUseCase pagedSendAndReceive = new PagedSendAndReceiveUseCaseImpl(
                new SendAndReceiveRepositoryImpl(api), appComponent.authSessionSourceProvider.get(), configuration);
        return pagedSendAndReceive.pagedSendAndReceive(tab);
    }

    private void injectSRFCardsHeldScreen(SRFCardsHeldScreen screen) {
        screen.androidInjector = androidInjector();
        screen.vmFactory = new ViewModelFactory<>(() -> {
            SessionConfig configuration = sessionProvider.get();
            CardsHeldViewModel viewModel = new CardsHeldViewModel(new SRFCardsHeldScreenData(false));
            viewModel.setBoxesFlow(FlowKt.emptyFlow());
            viewModel.setCardsFlow(FlowKt.emptyFlow());
            if (configuration.getConfiguration().getUseNewSendAndReceiveEndpoints()) {
                // Cached in the view model's scope, so the paging data survives re-collection and
                // ends when the view model is cleared.
                viewModel.setCardsFlow(CachedPagingDataKt.cachedIn(pagedTab(appComponent.retrofitProvider.get().create(SendAndReceiveApi.class),
                        configuration, SendAndReceiveTab.CARDS_HELD), ViewModelKt.getViewModelScope(viewModel)));
            }
            return viewModel;
        });
        screen.srfRefreshHelper = srfRefreshHelperProvider.get();
        screen.analyticsTracker = appComponent.logRelayProvider.get();
        screen.configuration = sessionProvider.get();
    }

    /**
     * The handed-over boxes come from send-and-receive's HANDED_OVER tab, the only source of them
     * in the tree.
     */
    private void injectSRFHandedOverScreen(SRFHandedOverScreen screen) {
        screen.androidInjector = androidInjector();
        screen.vmFactory = handedOverViewModelFactory();
        screen.srfRefreshHelper = srfRefreshHelperProvider.get();
        screen.configuration = sessionProvider.get();
        screen.logRelay = appComponent.logRelayProvider.get();
    }

    private ViewModelFactory<SRFHandedOverSharedViewModel> handedOverViewModelFactory() {
        return new ViewModelFactory<>(this::handedOverViewModel);
    }

    SRFHandedOverSharedViewModel handedOverViewModel() {
        SessionConfig configuration = sessionProvider.get();
        SendAndReceiveApi api = appComponent.retrofitProvider.get().create(SendAndReceiveApi.class);
        return new SRFHandedOverSharedViewModel(
                new SRFHandedOverScreenData(false, false, new OfficeHelper(appComponent.authSessionSourceProvider.get()).getOffices(),
                        Collections.emptyList(), null, false),
                pagedTab(api, configuration, SendAndReceiveTab.HANDED_OVER), api,
                appComponent.authSessionSourceProvider.get(), configuration, srfRefreshHelperProvider.get());
    }

    private void injectGTSearchByNameScreen(GTSearchByNameScreen screen) {
        screen.androidInjector = androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(() -> {
            GtBeneficiariesRepository beneficiariesRepository = new GtBeneficiariesRepository(
                    appComponent.retrofitProvider.get().create(GtDistributionApi.class), appComponent.pit2DatabaseProvider.get().beneficiaryDao());
            return new GTSearchByNameViewModel(beneficiariesRepository, new HasBeneficiaryCollectedCardUseCase(beneficiariesRepository));
        });
    }

    // Guatemala's card distribution after the search: no injector of these
    // screens compiles but the document check's (the R8-merged hubs name every country's screens).

    private GtBeneficiariesRepository gtBeneficiariesRepository() {
        return new GtBeneficiariesRepository(appComponent.retrofitProvider.get().create(GtDistributionApi.class),
                appComponent.pit2DatabaseProvider.get().beneficiaryDao());
    }

    private void injectGTDocumentScannerScreen(pl.velvenix.wfppit.ui.countries.gt.pridatia.documentscanner.GTDocumentScannerScreen screen) {
        screen.androidInjector = androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(() -> {
            GtBeneficiariesRepository beneficiariesRepository = gtBeneficiariesRepository();
            return new pl.velvenix.wfppit.ui.countries.gt.pridatia.documentscanner.GTDocumentScannerViewModel(
                    new pl.velvenix.domain.countries.gt.usecase.GetBeneficiaryByIdNumberUseCase(beneficiariesRepository),
                    new HasBeneficiaryCollectedCardUseCase(beneficiariesRepository), new app.provider2.BeneficiaryMapper(),
                    new ActivityStringResources(screen.requireActivity()));
        });
    }

    private void injectGTLorraTraScreen(pl.velvenix.wfppit.ui.countries.gt.pridatia.lorratra.GTLorraTraScreen screen) {
        screen.androidInjector = androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(() -> new lp.GTLorraTraViewModel(
                new pl.velvenix.wfppit.utils.DocumentHelper(sessionProvider.get()), new ActivityStringResources(screen.requireActivity())));
    }

    // The card check after the ID form, as ScreenInjectorFactory2's case 1 (out) injects it.
    private void injectRalmeNoScreen(pl.velvenix.wfppit.ui.countries.gt.pridatia.cardverification.RalmeNoScreen screen) {
        screen.androidInjector = androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(() -> new ralmeno.RalmeNoViewModel(
                new pl.velvenix.wfppit.utils.DocumentHelper(sessionProvider.get()), new ActivityStringResources(screen.requireActivity())));
    }

    private void injectGTCardScannerScreen(pl.velvenix.wfppit.ui.countries.gt.pridatia.cardscanner.GTCardScannerScreen screen) {
        screen.androidInjector = androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.gt.pridatia.cardscanner.GTCardScannerViewModel(
                new pl.velvenix.domain.countries.gt.usecase.GtCardUseCase(appComponent.pit2DatabaseProvider.get().boxTabDao(),
                        appComponent.pit2DatabaseProvider.get().distributionDao())));
    }

    private void injectRalmeNoSuccessScreen(pl.velvenix.wfppit.ui.countries.gt.pridatia.cardverificationsuccess.RalmeNoSuccessScreen screen) {
        screen.androidInjector = androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.gt.pridatia.cardverificationsuccess.RalmeNoSuccessViewModel(
                new pl.velvenix.wfppit.ui.countries.gt.pridatia.interactors.GTCardDistributionInteractor(
                        appComponent.pit2DatabaseProvider.get().distributionDao(), gtBeneficiariesRepository(),
                        appComponent.authSessionSourceProvider.get())));
    }

    private void injectGTConfirmationScreen(pl.velvenix.wfppit.ui.countries.gt.pridatia.confirmation.GTConfirmationScreen screen) {
        screen.androidInjector = androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(() -> new gt.confirmation.GTConfirmationViewModel(appComponent.authSessionSourceProvider.get()));
    }

    // Guatemala's duplicate-ID choice and witness form: their injectors
    // (ScreenInjectorFactory2 cases 0 and 3, through f_2) are out with the hubs.
    private void injectGTDuplicateIdSelectionScreen(pl.velvenix.wfppit.ui.countries.gt.pridatia.duplicateidselection.GTDuplicateIdSelectionScreen screen) {
        screen.androidInjector = androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.gt.pridatia.duplicateidselection.GTDuplicateIdSelectionViewModel(
                new HasBeneficiaryCollectedCardUseCase(gtBeneficiariesRepository())));
    }

    private void injectGTDravoDorScreen(pl.velvenix.wfppit.ui.countries.gt.pridatia.dravodor.GTDravoDorScreen screen) {
        screen.androidInjector = androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(() -> new gtaddwitness.GTDravoDorViewModel(
                new pl.velvenix.wfppit.utils.DocumentHelper(sessionProvider.get()), new ActivityStringResources(screen.requireActivity())));
    }

    /**
     * The boxes handed over to the office come from send-and-receive's RECEIVE tab, the only source
     * of them in the tree.
     */
    private void injectSRFReceiveCardsScreen(SRFReceiveCardsScreen screen) {
        screen.androidInjector = androidInjector();
        screen.vmFactory = receiveViewModelFactory();
        screen.srfRefreshHelper = srfRefreshHelperProvider.get();
        screen.configuration = sessionProvider.get();
        screen.sessionReader = appComponent.authSessionSourceProvider.get();
        screen.helper = appComponent.logRelayProvider.get();
    }

    /**
     * The receive tab's view model, kept in the srf_cards_navigation graph entry, which the box
     * details share.
     */
    private ViewModelFactory<SRFReceiveCardsSharedViewModel> receiveViewModelFactory() {
        return new ViewModelFactory<>(() -> {
            SessionConfig configuration = sessionProvider.get();
            SendAndReceiveApi api = appComponent.retrofitProvider.get().create(SendAndReceiveApi.class);
            SRFReceiveCardsScreenData initialValue = new SRFReceiveCardsScreenData(false,
                    new OfficeHelper(appComponent.authSessionSourceProvider.get()).getOffices(), Collections.emptyList(),
                    Collections.emptyList(), null, null, null);
            return new SRFReceiveCardsSharedViewModel(initialValue, pagedTab(api, configuration, SendAndReceiveTab.RECEIVE),
                    api, appComponent.authSessionSourceProvider.get(), configuration, srfRefreshHelperProvider.get(),
                    srfLoaderProvider.get(), srfListStateProvider.get());
        });
    }

    SRFAddCardsSharedViewModel addCardsViewModel() {
        return new SRFAddCardsSharedViewModel(appComponent.retrofitProvider.get().create(SendAndReceiveApi.class),
                appComponent.authSessionSourceProvider.get(), sessionProvider.get(), srfRefreshHelperProvider.get());
    }

    /**
     * The online change of site (ChangeDistributionSiteUseCase) has no implementer and no endpoint in
     * the tree; the configuration's default sends the change over send-and-receive's change-site.
     */
    ChangeSiteScreenViewModel changeSiteScreenViewModel() {
        AuthSessionSource sessionReader = appComponent.authSessionSourceProvider.get();
        DistributionApi api = appComponent.retrofitProvider.get().create(DistributionApi.class);
        return new ChangeSiteScreenViewModel(appComponent.countrySyncProvider.get(), new GetLocationsUseCase(api, sessionReader),
                (request, continuation) -> {
                    throw new IllegalStateException("No online change of distribution site");
                },
                new LocationSendAndReceiveUseCaseImpl(api, sessionReader, sessionProvider.get()), sessionProvider.get(),
                appComponent.syncHelperProvider.get(), sessionReader);
    }

    private void injectChooseOfficeDialog(ChooseOfficeDialog dialog) {
        dialog.androidInjector = androidInjector();
        dialog.vmFactory = new ViewModelFactory<>(() -> new SRFAddCardsSharedViewModel(
                appComponent.retrofitProvider.get().create(SendAndReceiveApi.class), appComponent.authSessionSourceProvider.get(),
                sessionProvider.get(), srfRefreshHelperProvider.get()));
        dialog.officeHelper = new OfficeHelper(appComponent.authSessionSourceProvider.get());
        dialog.configuration = sessionProvider.get();
    }

    // The generic distribute flow: its screens share one view model, kept in the flow graph's entry.

    private static final List<Class<?>> DISTRIBUTE_SCREENS = Arrays.asList(
            pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.FinalCheckBeneficiaryScreen.class);

    /**
     * The screens TeldaTixInjector injects, in the order of its cases.
     */
    private static final List<Class<?>> TELDATIX_INJECTOR_SCREENS = Arrays.asList(AddCollectorScreen.class,
            pl.velvenix.wfppit.ui.teldatix.distribute.BeneficiaryIdentificationScreen.class, ConfirmationScreen.class,
            DistributeCardsBeneficiaryScreen.class, pl.velvenix.wfppit.ui.teldatix.distribute.scanner.DistributeScannerScreen.class,
            pl.velvenix.wfppit.ui.teldatix.distribute.enterdigits.EnterDigitsScreen.class,
            pl.velvenix.wfppit.ui.teldatix.distribute.searchby.ModifyIdScreen.class, NoAccessScreen.class,
            pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.ReportAsLostBeneficiaryScreen.class, SearchByScreen.class,
            SelectCollectorScreen.class, UniqueIdentifierScreen.class);

    /**
     * A new view model on every get(): the pit database's beneficiaries, the pit-2 items waiting for
     * distribution, and the pit-2 distributions and daily counters the cards tab shows. No endpoint
     * in the tree reports instruments lost, so that step is refused.
     */
    public final DefaultDistributeViewModel distributeViewModel(Activity activity) {
        PIT2Database pit2 = appComponent.pit2DatabaseProvider.get();
        AuthSessionSource session = appComponent.authSessionSourceProvider.get();
        SessionConfig configuration = sessionProvider.get();
        BeneficiariesRepository beneficiaries = new BeneficiariesRepository(appComponent.pitDatabaseProvider.get().beneficiaryDao(), pit2.distributionDao());
        GetPIByHouseholdId getPIByHouseholdId = new GetPIByHouseholdId(pit2.boxTabDao());
        GetBeneficiariesByHouseholdName getBeneficiariesByHouseholdName = new GetBeneficiariesByHouseholdName(beneficiaries);
        return new DefaultDistributeViewModel(
                new GetPIByBarcode(pit2.boxTabDao(), null),
                new GetForDistributionPIByBarcode(pit2.boxTabDao()),
                getPIByHouseholdId,
                new GetPIByHouseholdName(getBeneficiariesByHouseholdName, getPIByHouseholdId),
                new Distribute(pit2.distributionDao(), new IncrementDeviceDailyCounterUseCaseImpl(pit2.deviceDailyCounterDao()), session),
                new AddFinalCheck(appComponent.pitDatabaseProvider.get()),
                new GetBeneficiariesByHouseholdId(beneficiaries),
                getBeneficiariesByHouseholdName,
                new GetBeneficiaryAdditionalInfo(beneficiaries,
                        new LocationsRepository(new GetLocationsUseCase(appComponent.retrofitProvider.get().create(DistributionApi.class), session))),
                new GetBackendCachedCollectors(beneficiaries),
                new GetBeneficiaries(beneficiaries),
                new GetLostPIs(beneficiaries, pit2.boxTabDao()),
                (request, continuation) -> {
                    throw new IllegalStateException("No endpoint reports instruments lost");
                },
                new ModifyIdScreenRegistry(),
                session,
                new DocumentHelperImpl(activity),
                configuration,
                configuration::getSupportedSubTypes,
                new GetLastDistributionDate(pit2.distributionDao()),
                new GetPIStatus(pit2.boxTabDao()),
                new DeleteWitness(),
                new SoundEffectsPlayer(activity),
                new ActivityStringResources(activity));
    }

    private void injectDistributeFlowFragment(DistributeFlowFragment screen) {
        screen.androidInjector = androidInjector();
        screen.distributeSharedVmFactory = new ViewModelFactory<>(() -> distributeViewModel(screen.requireActivity()));
        screen.configuration = sessionProvider.get();
        screen.documentHelper = new DocumentHelperImpl(screen.requireContext());
    }

    private void injectSelectHouseholdIdScreen(pl.velvenix.wfppit.ui.teldatix.distribute.selecthouseholdid.SelectHouseholdIdScreen screen) {
        screen.androidInjector = androidInjector();
        screen.vmFactory = new ViewModelFactory<>(() -> distributeViewModel(screen.requireActivity()));
    }

    private void injectDistributeScreen(BaseDistributeFragment screen) {
        screen.androidInjector = androidInjector();
        screen.distributeSharedScannerVmFactory = new ViewModelFactory<>(() -> distributeViewModel(screen.requireActivity()));
        screen.sessionReader = appComponent.authSessionSourceProvider.get();
        screen.configuration = sessionProvider.get();
        screen.documentHelper = new DocumentHelperImpl(screen.requireContext());
    }

    /*
     * DR Congo's card distribution: the screens of its two injectors, in the
     * order of their cases; they share one view model, kept in cd_distribute_flow_navigation's entry.
     */
    private static final List<Class<?>> CD_DISTRIBUTION_INJECTOR_SCREENS = Arrays.asList(CDBeneficiaryDocumentMissingScreen.class,
            CDChooseBeneficiaryScreen.class, CDDistributeScannerScreen.class, CDDocumentVerificationScreen.class, CDSearchByScreen.class,
            CDWitnessesListScreen.class);
    private static final List<Class<?>> CD_DISTRIBUTION_SCREEN_INJECTOR_SCREENS = Arrays.asList(CDDravoDorScreen.class,
            CDPridaTiaCardVerificationScreen.class, CDConfirmationScreen.class, CDDistributeScreen.class, CDModifyIdScreen.class);

    private void injectPSFoodDistributionScreen(PSFoodDistributionBaseScreen screen) {
        screen.androidInjector = androidInjector();
        screen.vmFactory = new ViewModelFactory<>(() -> new PSFoodTeldaTixViewModel(
                appComponent.pitDatabaseProvider.get().disbursementTransactionDao(), appComponent.meshApiProvider.get()));
        screen.configuration = sessionProvider.get();
    }

    private void injectCDSimcardsDocumentScannerScreen(pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.documentscanner.CDSimcardsDocumentScannerScreen screen) {
        screen.androidInjector = androidInjector();
        screen.configuration = sessionProvider.get();
        screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.documentscanner.CDSimcardsDocumentScannerViewModel(
                new pl.velvenix.domain.countries.cd.usecase.CDGetBeneficiaryByIdNumberUseCaseImpl(new CdRepository(appComponent.pit2DatabaseProvider.get().beneficiaryDao()))));
    }

    private void injectCDSimcardsCardVerificationScreen(pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverification.CDSimcardsCardVerificationScreen screen) {
        screen.androidInjector = androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverification.CDSimcardsCardVerificationViewModel(
                new ActivityStringResources(screen.requireActivity()), new pl.velvenix.wfppit.utils.DocumentHelper(sessionProvider.get()),
                new pl.velvenix.domain.countries.cd.usecase.CDGetForDistributionCardByHouseholdIdUseCaseImpl(new pl.velvenix.data.countries.cd.CdItemRepository(
                        appComponent.retrofitProvider.get().create(app.network.cd.CDDistributionApi.class), appComponent.pit2DatabaseProvider.get().boxTabDao()))));
    }

    private ViewModelFactory<distribution.documents.PridaTiaViewModel> nePridaTiaViewModelFactory(app.clicks.DocumentHelper documentHelper) {
        return new ViewModelFactory<>(() -> {
            distribution.documents.PridaTiaViewModel viewModel = new distribution.documents.PridaTiaViewModel(new distribution.state.CardsDistributionViewState());
            viewModel.documentHelper = documentHelper;
            return viewModel;
        });
    }

    private void injectNEPersonalIdScreen(pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.NEPersonalIdBeneficiaryScreen cardStep) {
        cardStep.androidInjector = androidInjector();
        cardStep.viewModelFactory = new ViewModelFactory<>(this::personalIdScreenViewModel);
        cardStep.cardsViewModelFactory = nePridaTiaViewModelFactory(new DocumentHelperImpl(activity));
    }

    public pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.PersonalIdScreenViewModel personalIdScreenViewModel() {
        PIT2Database pit2 = appComponent.pit2DatabaseProvider.get();
        AuthSessionSource session = appComponent.sessionStorageProvider.get();
        BeneficiariesRepository beneficiaries = new BeneficiariesRepository(appComponent.pitDatabaseProvider.get().beneficiaryDao(), pit2.distributionDao());
        return new pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.PersonalIdScreenViewModel(
                new GetBeneficiaries(beneficiaries), new GetBeneficiariesByHouseholdId(beneficiaries),
                new GetForDistributionPIByBarcode(pit2.boxTabDao()),
                new Distribute(pit2.distributionDao(), new IncrementDeviceDailyCounterUseCaseImpl(pit2.deviceDailyCounterDao()), session),
                new GetPIByHouseholdId(pit2.boxTabDao()), new DocumentHelperImpl(activity), new SoundEffectsPlayer(activity),
                new ActivityStringResources(activity), sessionProvider.get());
    }

    private void injectNESearchByBaseScreen(pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByBaseScreen screen) {
        screen.androidInjector = androidInjector();
        screen.vmFactory = new ViewModelFactory<>(new pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.FoodDistributionFactory(
                beneficiaryInteractor, appComponent.pit2DatabaseProvider, appComponent.sessionStorageProvider));
        if (screen instanceof pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByBeneficiaryScreen) {
            pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByBeneficiaryScreen cardStep = (pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByBeneficiaryScreen) screen;
            cardStep.documentHelper = new DocumentHelperImpl(screen.requireContext());
            cardStep.viewModelFactory = nePridaTiaViewModelFactory(cardStep.documentHelper);
        }
    }

    private void injectCDSimcardsDuplicateIdSelectionScreen(pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.duplicateidselection.CDSimcardsDuplicateIdSelectionScreen screen) {
        screen.androidInjector = androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.duplicateidselection.DuplicateIdSelectionViewModel::new);
    }

    private void injectCDSimcardsCardScannerScreen(pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardscanner.CDSimcardsCardScannerScreen screen) {
        screen.androidInjector = androidInjector();
        screen.configuration = sessionProvider.get();
        screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardscanner.CDSimcardsCardScannerViewModel(
                new ActivityStringResources(screen.requireActivity()),
                new pl.velvenix.domain.countries.cd.usecase.CDGetForDistributionCardByBarcodeUseCaseImpl(new pl.velvenix.data.countries.cd.CdItemRepository(
                        appComponent.retrofitProvider.get().create(app.network.cd.CDDistributionApi.class), appComponent.pit2DatabaseProvider.get().boxTabDao())),
                new app.distribution.model4.CardItemMapper()));
    }

    private void injectCDSimcardsCardVerificationSuccessScreen(pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverificationsuccess.CDSimcardsCardVerificationSuccessScreen screen) {
        screen.androidInjector = androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(() -> {
            PIT2Database pit2 = appComponent.pit2DatabaseProvider.get();
            AuthSessionSource session = appComponent.authSessionSourceProvider.get();
            app.network.cd.CDDistributionApi api = appComponent.retrofitProvider.get().create(app.network.cd.CDDistributionApi.class);
            return new pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverificationsuccess.CDSimcardsCardVerificationSuccessViewModel(
                    new pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.interactors.CDSimcardsDistributeCardInteractorImpl(
                            new pl.velvenix.domain.countries.cd.usecase.CDSaveCardDistributionLocallyUseCaseImpl(
                                    new pl.velvenix.data.countries.cd.CdDistributionRepository(api, pit2.distributionDao())),
                            new pl.velvenix.data.countries.cd.CdDistributedItemSync(pit2.boxTabDao()),
                            new IncrementDeviceDailyCounterUseCaseImpl(pit2.deviceDailyCounterDao()),
                            new pl.velvenix.domain.countries.cd.usecase.SendCardDistributionUseCase(api, pit2.distributionDao()),
                            new pl.velvenix.domain.countries.cd.usecase.CDSaveBeneficiaryDocumentUseCaseImpl(new CdRepository(pit2.beneficiaryDao())),
                            session,
                            new SetForceSyncWorker(appComponent.workManagerProvider.get(), new CheckIfAnyUnsynchronizedItems(pit2.distributionDao()), session),
                            document -> document,
                            witness -> new distribution.model.CDWitness(witness.getIdNumber(), witness.getIdType(), witness.getFirstName(), witness.getLastName()),
                            sessionProvider.get(),
                            appComponent.coroutinesScopesProvider.get()));
        });
    }

    private void injectCDSimcardsConfirmationScreen(pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.confirmation.CDSimcardsConfirmationScreen screen) {
        screen.androidInjector = androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(() -> new confirmation.CDSimcardsConfirmationViewModel(appComponent.authSessionSourceProvider.get()));
    }

    /*
     * Niger's scope card verification. Its screens are injected through
     * injection.ScreenInjector (the start and confirmation), app.injection2's ScreenInjector and
     * ScreenMembersInjector5; the view models below are what they hand them.
     */

    private TdAuxRepository neVerificationRepository() {
        PIT2Database pit2 = appComponent.pit2DatabaseProvider.get();
        return new TdAuxRepository(appComponent.retrofitProvider.get().create(TdAuxApi.class), pit2.verificationResultDao(), pit2.returnDao());
    }

    /**
     * The result kept on the device, then sent without being awaited (one not taken waits for the sync).
     */
    NESendVerificationResultInteractorImpl neSendVerificationResultInteractor() {
        TdAuxRepository repository = neVerificationRepository();
        AuthSessionSource session = appComponent.authSessionSourceProvider.get();
        return new NESendVerificationResultInteractorImpl(new SaveVerificationResultUseCase(repository),
                new pl.velvenix.domain.countries.ne.usecase.SendVerificationResultUseCase(repository, appComponent.logRelayProvider.get()),
                new pl.velvenix.domain.countries.ne.usecase.GetCurrentCycleUseCase(repository), new VerificationResultMapper(), session,
                new SetForceSyncWorker(appComponent.workManagerProvider.get(),
                        new CheckIfAnyUnsynchronizedItems(appComponent.pit2DatabaseProvider.get().distributionDao()), appComponent.sessionStorageProvider.get()),
                new CoroutinesScopes());
    }

    NEVerificationHouseholdScannerViewModel neVerificationHouseholdScannerViewModel() {
        return new NEVerificationHouseholdScannerViewModel(neVerificationRepository(), new WitnessesHelper());
    }

    NENoHouseholdViewModel neNoHouseholdViewModel() {
        return new NENoHouseholdViewModel(neSendVerificationResultInteractor());
    }

    private void injectNEVerificationCardLastFourScannerScreen(NEVerificationCardLastFourScannerScreen screen) {
        screen.androidInjector = androidInjector();
        screen.configuration = sessionProvider.get();
        screen.vmFactory = new ViewModelFactory<>(pl.velvenix.wfppit.ui.countries.ne.verification.cardlastfourscanner.ScannerViewModel::new);
    }

    NEVerificationCardScannerViewModel neVerificationCardScannerViewModel() {
        AuthSessionSource session = appComponent.authSessionSourceProvider.get();
        return new NEVerificationCardScannerViewModel(new GetVerificationDataByCardNumberUseCase(neVerificationRepository()),
                new WitnessesHelper(), session, new GetDistributionSiteNameByIdUseCase(
                        new GetLocationsUseCase(appComponent.retrofitProvider.get().create(DistributionApi.class), session)));
    }

    /*
     * Rwanda's bank card verification. Its screens' injectors go through
     * dispatcher hubs left out of the build; the screens get their view models here.
     */

    private RWVerificationRepository rwVerificationRepository() {
        PIT2Database pit2 = appComponent.pit2DatabaseProvider.get();
        return new RWVerificationRepository(appComponent.retrofitProvider.get().create(RWVerificationApi.class), pit2.verificationResultDao(), pit2.returnDao());
    }

    RwDocumentScannerViewModel rwDocumentScannerViewModel() {
        return new RwDocumentScannerViewModel(rwVerificationRepository(), stringResourcesProvider.get());
    }

    /**
     * The result kept on the device, then sent without being awaited (one not taken waits for the sync).
     */
    RWBankCardVerificationCardLastFourViewModel rwBankCardVerificationCardLastFourViewModel(StringResources stringResources) {
        RWVerificationRepository repository = rwVerificationRepository();
        return new RWBankCardVerificationCardLastFourViewModel(new RWSendVerificationResultInteractorImpl(
                new pl.velvenix.domain.countries.rw.usecase.SaveVerificationResultUseCase(repository),
                new pl.velvenix.domain.countries.rw.usecase.SendVerificationResultUseCase(repository, appComponent.logRelayProvider.get()),
                new pl.velvenix.domain.countries.rw.usecase.GetCurrentCycleUseCase(repository), appComponent.authSessionSourceProvider.get(),
                new SetForceSyncWorker(appComponent.workManagerProvider.get(),
                        new CheckIfAnyUnsynchronizedItems(appComponent.pit2DatabaseProvider.get().distributionDao()), appComponent.sessionStorageProvider.get()),
                new CoroutinesScopes()), stringResources);
    }

    RwCardViewModel rwCardViewModel() {
        return new RwCardViewModel(appComponent.authSessionSourceProvider.get(), stringResourcesProvider.get());
    }

    /*
     * Somalia's SIM card verification. Its screens' injectors go through
     * dispatcher hubs left out of the build; the screens get their view models here.
     */

    SOSimCardVerificationStartingViewModel soSimCardVerificationStartingViewModel() {
        return new SOSimCardVerificationStartingViewModel(new DistributionSiteNameProvider(appComponent.authSessionSourceProvider.get()));
    }

    SOVerificationRepository soVerificationRepository() {
        return new SOVerificationRepository(appComponent.retrofitProvider.get().create(SOVerificationApi.class),
                appComponent.pit2DatabaseProvider.get().verificationResultDao());
    }


    /*
     * Syria's verification. Its screens' injectors go through dispatcher hubs
     * left out of the build; the screens get their view models here.
     */

    SYVerificationRepository syVerificationRepository() {
        PIT2Database pit2 = appComponent.pit2DatabaseProvider.get();
        return new SYVerificationRepository(appComponent.retrofitProvider.get().create(SYVerificationApi.class), pit2.verificationResultDao(), pit2.returnDao());
    }

    EvriTraStartingViewModel evriTraStartingViewModel() {
        return new EvriTraStartingViewModel(new DistributionSiteNameProvider(appComponent.authSessionSourceProvider.get()));
    }

    EvriTraDocumentScannerViewModel evriTraDocumentScannerViewModel() {
        return new EvriTraDocumentScannerViewModel(syVerificationRepository(), stringResourcesProvider.get());
    }

    SYVerificationConfirmationViewModel syVerificationConfirmationViewModel() {
        return new SYVerificationConfirmationViewModel(activity, appComponent.authSessionSourceProvider.get());
    }

    CardVerificationLastFourViewModel evriTraCardLastFourViewModel() {
        return new CardVerificationLastFourViewModel(new EvriTraInteractor(syVerificationRepository(), appComponent.authSessionSourceProvider.get()));
    }

    // The cards tab's returns, exchanges and additions.

    /**
     * Returns the items to an office over the distribution's return, after moving them to the
     * returned tab on the device; the send runs in the app's scope.
     */
    private ReturnItemsInteractor returnItemsInteractor() {
        PIT2Database pit2 = appComponent.pit2DatabaseProvider.get();
        AuthSessionSource session = appComponent.authSessionSourceProvider.get();
        return new ReturnItemsInteractorImpl(new SaveReturnActionUseCase(), new SetReturnedStateForItemsUseCase(pit2.boxTabDao()),
                new SendReturnActionsUseCase(appComponent.retrofitProvider.get().create(DistributionApi.class)),
                new DecrementDeviceDailyCounterUseCaseImpl(pit2.deviceDailyCounterDao()), new GetCachedCPUnitUseCase(session), session,
                new SetForceSyncWorker(appComponent.workManagerProvider.get(), new CheckIfAnyUnsynchronizedItems(pit2.distributionDao()),
                        appComponent.sessionStorageProvider.get()),
                new CoroutinesScopes(GlobalScope.INSTANCE));
    }

    /**
     * The undo of a distribution cancels the pit-2 distribution: kept, counted down and sent.
     */
    /**
     * The cancel-distribution scanner's view model (injection.ScreenInjector case 20).
     */
    public pl.velvenix.wfppit.ui.teldatix.cards.distributed.canceldistribution.scanner.CancelDistributionScannerViewModel cancelDistributionScannerViewModel() {
        return new pl.velvenix.wfppit.ui.teldatix.cards.distributed.canceldistribution.scanner.CancelDistributionScannerViewModel(
                appComponent.pit2DatabaseProvider.get().boxTabDao(), new SoundEffectsPlayer(activity), new ActivityStringResources(activity));
    }

    UndoDistributionScreenViewModel undoDistributionScreenViewModel() {
        PIT2Database pit2 = appComponent.pit2DatabaseProvider.get();
        AuthSessionSource session = appComponent.authSessionSourceProvider.get();
        CanceledDistributionRepositoryImpl canceled = new CanceledDistributionRepositoryImpl(pit2.canceledDistributionDao(),
                appComponent.retrofitProvider.get().create(DistributionApi.class), session);
        UndoDistributionInteractor undo = new UndoDistributionInteractor(new CommonDistributionUseCase(canceled),
                new SendCancelCardDistributionUseCase(canceled), new DecrementDeviceDailyCounterUseCaseImpl(pit2.deviceDailyCounterDao()),
                pit2.boxTabDao(), session);
        return new UndoDistributionScreenViewModel(pit2.boxTabDao(), pit2.distributionDao(),
                new BeneficiariesRepository(appComponent.pitDatabaseProvider.get().beneficiaryDao(), pit2.distributionDao()),
                sessionProvider.get(), undo, undo);
    }

    /**
     * The injectors of the two pit-2 return screens (ScreenInjectorFactory3,
     * ScreenInjectorFactory13) inject many screens of later parts each and do not compile yet;
     * ScreenMembersInjector5 injects the office choice.
     */
    private void injectBoxDetailsScreen(pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.boxdetails.BoxDetailsScreen screen) {
        screen.androidInjector = androidInjector();
        screen.vmFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.boxdetails.BoxDetailsViewModel(
                new pl.velvenix.domain.common.distribution.usecases.GetReturnedItemsByUseCase(appComponent.pit2DatabaseProvider.get().boxTabDao()),
                new mappers.DistributionItemMapper()));
    }

    pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnselectoffice.ReturnSelectOfficeViewModel returnSelectOfficeViewModel() {
        return new pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnselectoffice.ReturnSelectOfficeViewModel(
                returnItemsInteractor(), appComponent.pit2DatabaseProvider.get().boxTabDao(), sessionProvider.get(),
                appComponent.authSessionSourceProvider.get());
    }

    private void injectReturnCardsScreen(ReturnCardsScreen screen) {
        screen.androidInjector = androidInjector();
        screen.vmFactory = new ViewModelFactory<>(() -> new ReturnCardsSharedViewModel(returnItemsInteractor(),
                appComponent.pit2DatabaseProvider.get().boxTabDao(), sessionProvider.get()));
        screen.officeHelper = new OfficeHelper(appComponent.authSessionSourceProvider.get());
        screen.session = sessionProvider.get();
    }

    private void injectLockedScreen(LockedScreen lockedScreen) {
        lockedScreen.androidInjector = androidInjector();
        lockedScreen.userSessionReader = appComponent.authSessionSourceProvider.get();
        lockedScreen.vmFactory = new ViewModelFactory<>(mainActivityViewModelProvider());
    }

    // The scanners: their injectors ScreenInjector5 and ScreenMembersInjector5
    // take boxPiInteractor and the view models below; the others' injectors are hubs that cannot compile.

    BoxPiInteractor boxPiInteractor(SendAndReceiveApi api) {
        return new BoxPiInteractor(api, appComponent.authSessionSourceProvider.get(), sessionProvider.get());
    }

    AcceptCardsScannerViewModel acceptCardsScannerViewModel() {
        SendAndReceiveApi api = appComponent.retrofitProvider.get().create(SendAndReceiveApi.class);
        return new AcceptCardsScannerViewModel(sessionProvider.get(), boxPiInteractor(api), stringResourcesProvider.get(),
                feedbackSoundsProvider.get(), api, appComponent.authSessionSourceProvider.get(), srfRefreshHelperProvider.get());
    }

    private void injectAddCardsForDistributionScannerScreen(AddCardsForDistributionScannerScreen screen) {
        screen.androidInjector = androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(() -> new ScannerViewModel(sessionProvider.get(),
                boxPiInteractor(appComponent.retrofitProvider.get().create(SendAndReceiveApi.class)),
                new ActivityStringResources(screen.requireActivity()), new SoundEffectsPlayer(screen.requireContext())));
        screen.sessionConfig = sessionProvider.get();
    }

    CardsHeldScannerViewModel cardsHeldScannerViewModel() {
        return new CardsHeldScannerViewModel(sessionProvider.get(), boxPiInteractor(appComponent.retrofitProvider.get().create(SendAndReceiveApi.class)),
                stringResourcesProvider.get(), feedbackSoundsProvider.get());
    }

    // The mesh hub: its entry screen, the hub over the app's mesh processor, the dialog shown when the mesh drops.
    private void injectMeshHubInitialScreen(MeshHubInitialScreen screen) {
        screen.androidInjector = androidInjector();
        screen.vmFactory = new ViewModelFactory<>(MeshHubInitialViewModel::new);
    }

    private void injectMeshHubScreen(MeshHubScreen screen) {
        screen.androidInjector = androidInjector();
        screen.vmFactory = new ViewModelFactory<>(() -> new MeshViewModel(appComponent.meshProcessorProvider.get()));
        screen.bottomNavigationObserver = menuItemClickHandlerProvider.get();
    }

    // Send-and-receive details, reports and hand-over, the no-access and diagnostics screens (p7srf).

    /**
     * A report screen's view model, over the payment instruments' custody at the server.
     */
    ReportViewModel reportViewModel() {
        return new ReportViewModel(appComponent.retrofitProvider.get().create(PaymentInstrumentApi.class),
                appComponent.authSessionSourceProvider.get(), sessionProvider.get(), srfRefreshHelperProvider.get());
    }

    private void injectSRFHandOverScreen(SRFHandOverScreen screen) {
        screen.androidInjector = androidInjector();
        screen.vmFactory = new ViewModelFactory<>(() -> new SRFHandOverSharedViewModel(
                appComponent.retrofitProvider.get().create(SendAndReceiveApi.class), appComponent.authSessionSourceProvider.get(),
                sessionProvider.get(), srfRefreshHelperProvider.get()));
        screen.officeHelper = new OfficeHelper(appComponent.authSessionSourceProvider.get());
        screen.configuration = sessionProvider.get();
    }

    /*
     * The shared flow screens. Their injectors go through dispatcher hubs
     * that are left out (HTDravoDorScreen: ScreenInjectorFactory2 and androidx.compose.material.ripple.f_2;
     * BFDravoDorScreen: VerificationScreenInjectorFactory and androidx.compose.ui.node.m0_2;
     * CMDravoDorScreen: VerificationScreenInjectorFactory).
     */

    private void injectHTDravoDorScreen(HTDravoDorScreen screen) {
        screen.androidInjector = androidInjector();
        DocumentHelper documentHelper = new DocumentHelper(sessionProvider.get());
        StringResources stringResources = new ActivityStringResources(screen.requireActivity());
        screen.documentProvider = documentHelper;
        screen.viewModelFactory = new ViewModelFactory<>(() -> new HTDravoDorViewModel(documentHelper, stringResources));
    }

    private void injectBFDravoDorScreen(BFDravoDorScreen screen) {
        screen.androidInjector = androidInjector();
        DocumentHelper documentHelper = new DocumentHelper(sessionProvider.get());
        StringResources stringResources = new ActivityStringResources(screen.requireActivity());
        screen.documentHelper = documentHelper;
        screen.viewModelFactory = new ViewModelFactory<>(() -> new DravoDorViewModel(documentHelper, stringResources));
    }

    // Madagascar's scope card distribution: no injector of these screens but the verification
    // method's (ScreenMembersInjector), the document check's (DocumentVerificationInjector) and the scanners', card
    // check's and choice among duplicate IDs' (ScreenMembersInjector2) compile (the hubs name
    // every country's screens).

    private void putMadagascarInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.mg.pridatia.verificationmethod.MGVerificationMethodScreen.class, () -> new ScreenInjectorFactory2(appComponent, this, 22));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.mg.pridatia.householdscanner.MGHouseholdScannerScreen.class, () -> new ScreenInjectorFactory15(appComponent, this, 18));
        // The ID document scanner and the search by name.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.mg.pridatia.documentscanner.MGDocumentScannerScreen.class, () -> new ScreenInjectorFactory15(appComponent, this, 16));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.mg.pridatia.searchbyname.MGSearchByNameScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.mg.pridatia.searchbyname.MGSearchByNameScreen screen =
                    (pl.velvenix.wfppit.ui.countries.mg.pridatia.searchbyname.MGSearchByNameScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.mg.pridatia.searchbyname.MGSearchByNameViewModel(
                    mgBeneficiariesRepository(), mgCardToDistributionUseCase(), new pl.velvenix.wfppit.ui.countries.mg.pridatia.MGItemMapper(),
                    new ActivityStringResources(screen.requireActivity())));
        });
        // The choice of who collects, the ID and card checks and the confirmation.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.mg.pridatia.householdbeneficiaryselection.MGHouseholdBeneficiarySelectionScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.mg.pridatia.householdbeneficiaryselection.MGHouseholdBeneficiarySelectionScreen screen =
                    (pl.velvenix.wfppit.ui.countries.mg.pridatia.householdbeneficiaryselection.MGHouseholdBeneficiarySelectionScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.mg.pridatia.householdbeneficiaryselection.HouseholdBeneficiarySelectionViewModel(
                    mgCardToDistributionUseCase(),
                    new pl.velvenix.wfppit.ui.countries.mg.pridatia.MGItemMapper(),
                    new ActivityStringResources(screen.requireActivity())));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.mg.pridatia.documentverification.MGDocumentVerificationScreen.class, () -> new ScreenInjectorFactory(appComponent, this, 19));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverification.MGCardVerificationScreen.class, () -> new ScreenInjectorFactory2(appComponent, this, 20));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.mg.pridatia.cardscanner.MGCardScannerScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.mg.pridatia.cardscanner.MGCardScannerScreen screen =
                    (pl.velvenix.wfppit.ui.countries.mg.pridatia.cardscanner.MGCardScannerScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.mg.pridatia.cardscanner.MGCardScannerViewModel(
                    new ActivityStringResources(screen.requireActivity()),
                    new GetScopecardErrorMsgInteractorImpl(new GetDistributionItemByUseCase(appComponent.pit2DatabaseProvider.get().boxTabDao()))));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverificationsuccess.MGCardVerificationSuccessScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverificationsuccess.MGCardVerificationSuccessScreen screen =
                    (pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverificationsuccess.MGCardVerificationSuccessScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverificationsuccess.MGCardVerificationSuccessViewModel(
                    new pl.velvenix.wfppit.ui.countries.mg.pridatia.interactors.MGPridaTiaInteractorImpl(mgRepository(), appComponent.sessionStorageProvider.get())));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.mg.pridatia.confirmation.MGConfirmationScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.mg.pridatia.confirmation.MGConfirmationScreen screen =
                    (pl.velvenix.wfppit.ui.countries.mg.pridatia.confirmation.MGConfirmationScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new confirmation.ConfirmationViewModel(appComponent.sessionStorageProvider.get()));
        });
    }

    private void putMadagascarDuplicateIdInjector(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2.MGDuplicateIdSelectionScreen.class, () -> new ScreenInjectorFactory15(appComponent, this, 17));
    }

    /**
     * Jordan's bank card distribution. The injector of these screens
     * (ScreenInjectorFactory) names c_2, which the build lacks, for them; ScreenMembersInjector
     * injects the verification method.
     */
    private void putJordanBankCardInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.verificationmethod.JOVerificationMethodScreen.class, () -> new ScreenInjectorFactory2(appComponent, this, 14));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.casenumberscanner.JOCaseNumberScannerScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.casenumberscanner.JOCaseNumberScannerScreen screen =
                    (pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.casenumberscanner.JOCaseNumberScannerScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.casenumberscanner.JOCaseNumberScannerViewModel(
                    appComponent.pit2DatabaseProvider.get().boxTabDao()));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardverification.BelneViaScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardverification.BelneViaScreen screen =
                    (pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardverification.BelneViaScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new app.belnevia.BelneViaViewModel(
                    new pl.velvenix.wfppit.utils.DocumentHelper(sessionProvider.get()), new ActivityStringResources(screen.requireActivity())));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardscanner.JOCardScannerScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardscanner.JOCardScannerScreen screen =
                    (pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardscanner.JOCardScannerScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardscanner.JOCardScannerViewModel(
                    new ActivityStringResources(screen.requireActivity()),
                    new GetScopecardErrorMsgInteractorImpl(new GetDistributionItemByUseCase(appComponent.pit2DatabaseProvider.get().boxTabDao()))));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardverificationsuccess.BelneViaSuccessScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardverificationsuccess.BelneViaSuccessScreen screen =
                    (pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardverificationsuccess.BelneViaSuccessScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardverificationsuccess.BelneViaSuccessViewModel(
                    new pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.interactors.JOBankPridaTiaInteractorImpl(
                            new pl.velvenix.data.countries.jo.JoRepository(appComponent.retrofitProvider.get().create(api.jo.JoApi.class),
                                    appComponent.pit2DatabaseProvider.get().distributionDao()),
                            appComponent.sessionStorageProvider.get())));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.confirmation.JOConfirmationScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.confirmation.JOConfirmationScreen screen =
                    (pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.confirmation.JOConfirmationScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(app.screens.ScreenViewModel::new);
        });
    }

    /** Jordan's PIN distribution; its injectors are the same DI hubs, ScreenMembersInjector aside. */
    private void putJordanPinInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.jo.pindistribution.verificationmethod.JOPinVerificationMethodScreen.class, () -> new ScreenInjectorFactory2(appComponent, this, 13));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.jo.pindistribution.casenumberscanner.JOPinCaseNumberScannerScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.jo.pindistribution.casenumberscanner.JOPinCaseNumberScannerScreen screen =
                    (pl.velvenix.wfppit.ui.countries.jo.pindistribution.casenumberscanner.JOPinCaseNumberScannerScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.jo.pindistribution.casenumberscanner.JOPinCaseNumberScannerViewModel(
                    appComponent.pit2DatabaseProvider.get().boxTabDao()));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.jo.pindistribution.cardverificationsuccess.JOPinVerificationSuccessScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.jo.pindistribution.cardverificationsuccess.JOPinVerificationSuccessScreen screen =
                    (pl.velvenix.wfppit.ui.countries.jo.pindistribution.cardverificationsuccess.JOPinVerificationSuccessScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.jo.pindistribution.cardverificationsuccess.JOPinVerificationSuccessViewModel(
                    new pl.velvenix.wfppit.ui.countries.jo.pindistribution.interactors.JOPinDistributionInteractorImpl(
                            new pl.velvenix.data.countries.jo.JoRepository(appComponent.retrofitProvider.get().create(api.jo.JoApi.class),
                                    appComponent.pit2DatabaseProvider.get().distributionDao()),
                            appComponent.sessionStorageProvider.get())));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.jo.pindistribution.confirmation.JOPinConfirmationScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.jo.pindistribution.confirmation.JOPinConfirmationScreen screen =
                    (pl.velvenix.wfppit.ui.countries.jo.pindistribution.confirmation.JOPinConfirmationScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(app.screens.ScreenViewModel::new);
        });
    }

    /**
     * Jordan's verification. Its hubs (ScreenInjectorFactory14, SwitchingProvider8) name
     * injectors the build lacks or are left out; the code request and its comment dialog share one view model, kept in the flow graph's back stack entry.
     */
    private void putJordanVerificationInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.jo.verification.documentverification.JODocumentVerificationScreen.class, () -> new ScreenInjectorFactory2(appComponent, this, 11));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.jo.verification.scanner.JODocumentScannerScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.jo.verification.scanner.JODocumentScannerScreen screen =
                    (pl.velvenix.wfppit.ui.countries.jo.verification.scanner.JODocumentScannerScreen) target;
            screen.androidInjector = androidInjector();
            screen.vmFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.jo.verification.scanner.JODocumentScannerViewModel(
                    new pl.velvenix.domain.countries.jo.usecase.GetVerificationDataByIdNumberUseCase(joVerificationRepository())));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.jo.verification.noidentity.JONoIdentityScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.jo.verification.noidentity.JONoIdentityScreen screen =
                    (pl.velvenix.wfppit.ui.countries.jo.verification.noidentity.JONoIdentityScreen) target;
            screen.androidInjector = androidInjector();
            screen.vmFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.jo.verification.noidentity.JOVerificationNoIdentityViewModel(
                    joVerificationInteractor()));
        });
        // The code request and its comment dialog: their injector, each with its case.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscoderequest.JOSimCardSMSCodeRequestScreen.class,
                () -> new ScreenInjectorFactory15(appComponent, this, 9));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscoderequest.JOSimCardSmsCodeRequestAddCommentDialog.class,
                () -> new ScreenInjectorFactory15(appComponent, this, 10));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscodeverification.JOSimCardSMSCodeVerificationScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscodeverification.JOSimCardSMSCodeVerificationScreen screen =
                    (pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscodeverification.JOSimCardSMSCodeVerificationScreen) target;
            screen.androidInjector = androidInjector();
            screen.vmFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscodeverification.JOSimCardSMSCodeVerificationViewModel(
                    new pl.velvenix.wfppit.ui.countries.jo.verification.interactors.GetHiddenPhoneNumberInteractor(), joVerificationRepository(), joVerificationInteractor()));
        });
        // The bank card check: its injector (ScreenInjectorFactory's case) names c_2, which the build lacks.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.jo.verification.bankcardverification.JOBankCardVerificationScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.jo.verification.bankcardverification.JOBankCardVerificationScreen screen =
                    (pl.velvenix.wfppit.ui.countries.jo.verification.bankcardverification.JOBankCardVerificationScreen) target;
            screen.androidInjector = androidInjector();
            screen.vmFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.jo.verification.bankcardverification.JOBankCardVerificationViewModel(
                    joVerificationInteractor()));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.jo.verification.confirmation.JOVerificationConfirmationScreen.class,
                () -> instance -> target -> ((pl.velvenix.wfppit.main.BaseFragment) target).androidInjector = androidInjector());
    }

    private pl.velvenix.data.countries.jo.JoVerificationRepository joVerificationRepository() {
        PIT2Database pit2 = appComponent.pit2DatabaseProvider.get();
        return new pl.velvenix.data.countries.jo.JoVerificationRepository(appComponent.retrofitProvider.get().create(api.jo.JoApi.class),
                pit2.verificationResultDao(), pit2.returnDao());
    }

    private pl.velvenix.wfppit.ui.countries.jo.verification.interactors.JOVerificationInteractorImpl joVerificationInteractor() {
        return new pl.velvenix.wfppit.ui.countries.jo.verification.interactors.JOVerificationInteractorImpl(joVerificationRepository(),
                appComponent.authSessionSourceProvider.get());
    }

    /**
     * Syria's scope card PIN distribution: the five screens of sy_distribute_scopecards_pins_flow_navigation
     * through PinsDistributionInjector and PinsDistributionScreenInjector, with their cases.
     */
    private void putSyriaPinInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.sy.scopecards.pinsdistribution.SYPinsDistributionConfirmationScreen.class, () -> new ScreenInjectorFactory5(appComponent, this, 6));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.sy.scopecards.pinsdistribution.SYPinsDistributionScanPinScreen.class, () -> new ScreenInjectorFactory5(appComponent, this, 7));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.sy.scopecards.pinsdistribution.SYPinsDistributionStartScreen.class, () -> new ScreenInjectorFactory5(appComponent, this, 8));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.sy.scopecards.pinsdistribution.SYPinsDistributionScanCardScreen.class, () -> new DistributionScreenInjectorFactory2(appComponent, this, 11));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.sy.scopecards.pinsdistribution.SYPinsDistributionScannerScreen.class, new ScreenInjectorProviderFactory(this, 15));
    }

    /**
     * Syria's scope card distribution: SYScopecardsDistributionInjector injects the
     * beneficiary and scanner screens of sy_distribute_scopecards_flow_navigation (its cases 0 and 1); the start
     * and confirmation, whose injector (ScreenInjectorFactory5's) the build lacks, are injected
     * here with the same presenter. The four share one view model.
     */
    private void putSyriaScopecardInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.sy.scopecards.pridatia.SYScopecardsDistributionBeneficiaryScreen.class, new ScreenInjectorProviderFactory(this, 14));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.sy.scopecards.pridatia.SYScopecardsDistributionScannerScreen.class, () -> new DistributionScreenInjectorFactory2(appComponent, this, 14));
        for (Class<?> screenClass : new Class<?>[]{
                pl.velvenix.wfppit.ui.countries.sy.scopecards.pridatia.SYScopecardsDistributionScreen.class,
                pl.velvenix.wfppit.ui.countries.sy.scopecards.pridatia.SYScopecardsDistributionConfirmationScreen.class}) {
            injectorFactories.put(screenClass, () -> instance -> target -> {
                pl.velvenix.wfppit.ui.countries.sy.scopecards.pridatia.SYScopecardsDistributionBaseScreen screen =
                        (pl.velvenix.wfppit.ui.countries.sy.scopecards.pridatia.SYScopecardsDistributionBaseScreen) target;
                screen.androidInjector = androidInjector();
                screen.configuration = sessionProvider.get();
                screen.documentHelper = documentHelperProvider.get();
                screen.vmFactory = new ViewModelFactory<>(new pl.velvenix.wfppit.ui.countries.sy.scopecards.pridatia.SYScopecardsDistributionPresenter(
                        beneficiaryInteractor, appComponent.pit2DatabaseProvider, countryUseCaseProvider,
                        appComponent.authSessionSourceProvider, stringResourcesProvider));
            });
        }
    }

    /**
     * Northwest Syria's PIN distribution: the five screens of ns_pins_distribution_navigation through the
     * PinsDistributionInjectorFactory (confirmation, PIN step, start) and NSPinsDistributionScannersInjector
     * (card step, scanner), with their cases.
     */
    private void putNorthwestSyriaPinInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionConfirmationScreen.class, () -> new ScreenInjectorFactory8(appComponent, this, 7));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScanPinScreen.class, new ScreenInjectorProviderFactory(this, 9));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScreen.class, () -> new ScreenInjectorFactory8(appComponent, this, 9));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScanCardScreen.class, () -> new ScreenInjectorFactory13(appComponent, this, 2));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScannerScreen.class, () -> new ScreenInjectorFactory13(appComponent, this, 3));
    }

    /**
     * Northwest Syria's card distribution: the four screens of ns_distribution_navigation through the
     * NSPridaTiaInjector (card step, start) and PridaTiaInjectorFactory (confirmation, scanner),
     * with their cases; they share one view model in the flow graph's store.
     */
    private void putNorthwestSyriaCardInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ns.pridatia.NSPridaTiaBeneficiaryScreen.class, () -> new ScreenInjectorFactory8(appComponent, this, 5));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ns.pridatia.NSPridaTiaScreen.class, () -> new ScreenInjectorFactory8(appComponent, this, 6));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ns.pridatia.NSPridaTiaConfirmationScreen.class, new ScreenInjectorProviderFactory(this, 8));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ns.pridatia.NSDistributionScannerScreen.class, () -> new ScreenInjectorFactory13(appComponent, this, 1));
    }

    /**
     * Northwest Syria's card distribution view model, a new one on every get() (NSPridaTiaInjector and
     * PridaTiaInjectorFactory read it).
     */
    public final Provider<pl.velvenix.wfppit.ui.countries.ns.pridatia.PridaTiaPresenter> pridaTiaPresenterProvider = this::pridaTiaPresenter;

    private pl.velvenix.wfppit.ui.countries.ns.pridatia.PridaTiaPresenter pridaTiaPresenter() {
        return new pl.velvenix.wfppit.ui.countries.ns.pridatia.PridaTiaPresenter(beneficiaryInteractor.get(),
                new GetForDistributionPIByBarcode(appComponent.pit2DatabaseProvider.get().boxTabDao()), countryUseCaseProvider.get(),
                appComponent.authSessionSourceProvider.get());
    }

    private void putMadagascarIdFormInjector(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.mg.pridatia.lorratra.MGLorraTraScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.mg.pridatia.lorratra.MGLorraTraScreen screen =
                    (pl.velvenix.wfppit.ui.countries.mg.pridatia.lorratra.MGLorraTraScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new lorratra.LorraTraViewModel(
                    new pl.velvenix.wfppit.utils.DocumentHelper(sessionProvider.get()), new ActivityStringResources(screen.requireActivity())));
        });
    }

    private void putMadagascarWitnessInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.mg.pridatia.welbevia.MGWelbeViaScreen.class, () -> new ScreenInjectorFactory2(appComponent, this, 21));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.mg.pridatia.dravodor.MGDravoDorScreen.class, () -> new ScreenInjectorFactory2(appComponent, this, 19));
    }

    // Madagascar's screens that ScreenMembersInjector2 injects: their view models, as its cases take them.
    pl.velvenix.wfppit.ui.countries.mg.pridatia.householdscanner.MGHouseholdScannerViewModel mgHouseholdScannerViewModel() {
        return new pl.velvenix.wfppit.ui.countries.mg.pridatia.householdscanner.MGHouseholdScannerViewModel(mgBeneficiariesRepository(),
                stringResourcesProvider.get());
    }

    pl.velvenix.wfppit.ui.countries.mg.pridatia.documentscanner.MGDocumentScannerViewModel mgDocumentScannerViewModel() {
        return new pl.velvenix.wfppit.ui.countries.mg.pridatia.documentscanner.MGDocumentScannerViewModel(mgBeneficiariesRepository(),
                mgCardToDistributionUseCase(), new pl.velvenix.wfppit.ui.countries.mg.pridatia.MGItemMapper(), stringResourcesProvider.get());
    }

    app.madagascar.cardverification.MGCardVerificationViewModel mgCardVerificationViewModel() {
        return new app.madagascar.cardverification.MGCardVerificationViewModel(utilsProvider.get(), stringResourcesProvider.get());
    }

    pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2.MGDuplicateIdSelectionViewModel mgDuplicateIdSelectionViewModel() {
        return new pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2.MGDuplicateIdSelectionViewModel(mgCardToDistributionUseCase(),
                new pl.velvenix.wfppit.ui.countries.mg.pridatia.MGItemMapper());
    }

    app.madagascar.witness.MGDravoDorViewModel mgDravoDorViewModel() {
        return new app.madagascar.witness.MGDravoDorViewModel(utilsProvider.get(), stringResourcesProvider.get());
    }

    private pl.velvenix.domain.countries.mg.usecase.GetCardToDistributionUseCase mgCardToDistributionUseCase() {
        return new pl.velvenix.domain.countries.mg.usecase.GetCardToDistributionUseCase(
                new pl.velvenix.data.countries.mg.MgDistributionRepository(mgDistributionApi(), appComponent.pit2DatabaseProvider.get().boxTabDao()),
                mgRepository());
    }

    private pl.velvenix.data.countries.mg.MgBeneficiariesRepository mgBeneficiariesRepository() {
        return new pl.velvenix.data.countries.mg.MgBeneficiariesRepository(mgDistributionApi(), appComponent.pit2DatabaseProvider.get().beneficiaryDao());
    }

    private app.distribution.api.MgDistributionApi mgDistributionApi() {
        return appComponent.retrofitProvider.get().create(app.distribution.api.MgDistributionApi.class);
    }

    private pl.velvenix.data.countries.mg.MgRepository mgRepository() {
        return new pl.velvenix.data.countries.mg.MgRepository(mgDistributionApi(), appComponent.pit2DatabaseProvider.get().distributionDao());
    }

    // Lebanon's scope card light distribution. The injectors of these screens
    // (ScreenInjectorFactory, ScreenInjectorFactory14) are DI hubs over other countries'
    // screens too, so each screen is injected here; ScreenMembersInjector injects the ID check, DocumentVerificationInjector
    // (through ScreenInjectorFactory) the collector without an ID and the verification method, ScreenMembersInjector2 the household scanner, name
    // search, phone number edit, card success and confirmation.

    /**
     * Burkina Faso's verification: its injectors (InjectionProvider and the dispatch
     * hubs) are left out.
     */
    private void putBurkinaVerificationInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.bf.verification.startingscreen.DorleTraStartingScreen.class, () -> instance -> target ->
                ((BaseFragment) target).androidInjector = androidInjector());
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.bf.verification.documentscanner.DorleTraDocumentScannerScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.bf.verification.documentscanner.DorleTraDocumentScannerScreen screen =
                    (pl.velvenix.wfppit.ui.countries.bf.verification.documentscanner.DorleTraDocumentScannerScreen) target;
            screen.androidInjector = androidInjector();
            screen.session = sessionProvider.get();
            screen.vmFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.bf.verification.documentscanner.DorleTraDocumentScannerViewModel(
                    new pl.velvenix.domain.countries.bf.usecase.GetVerificationDataByDocumentIdUseCase(bfVerificationRepository()),
                    new network.bf.SerializationUtils(), new ActivityStringResources(screen.requireActivity()),
                    appComponent.authSessionSourceProvider.get()));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.bf.verification.photocheck.DorleTraPhotoCheckScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.bf.verification.photocheck.DorleTraPhotoCheckScreen screen =
                    (pl.velvenix.wfppit.ui.countries.bf.verification.photocheck.DorleTraPhotoCheckScreen) target;
            screen.androidInjector = androidInjector();
            screen.vmFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.bf.verification.photocheck.DorleTraPhotoCheckViewModel(
                    bfVerificationInteractor(), new ActivityStringResources(screen.requireActivity())));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.bf.verification.cardverification.BFCardVerificationScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.bf.verification.cardverification.BFCardVerificationScreen screen =
                    (pl.velvenix.wfppit.ui.countries.bf.verification.cardverification.BFCardVerificationScreen) target;
            screen.androidInjector = androidInjector();
            screen.vmFactory = new ViewModelFactory<>(() -> {
                pl.velvenix.wfppit.ui.countries.bf.verification.cardverification.BFCardVerificationViewModel viewModel =
                        new pl.velvenix.wfppit.ui.countries.bf.verification.cardverification.BFCardVerificationViewModel(bfVerificationInteractor());
                viewModel.feedback = new pl.velvenix.wfppit.utils.SoundEffectsPlayer(screen.requireContext());
                return viewModel;
            });
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.bf.verification.nodocument.DorleTraNoDocumentScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.bf.verification.nodocument.DorleTraNoDocumentScreen screen =
                    (pl.velvenix.wfppit.ui.countries.bf.verification.nodocument.DorleTraNoDocumentScreen) target;
            screen.androidInjector = androidInjector();
            screen.vmFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.bf.verification.nodocument.DorleTraNoDocumentViewModel(
                    bfVerificationInteractor()));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.bf.verification.addcomment.DorleTraAddCommentDialog.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.bf.verification.addcomment.DorleTraAddCommentDialog dialog =
                    (pl.velvenix.wfppit.ui.countries.bf.verification.addcomment.DorleTraAddCommentDialog) target;
            dialog.androidInjector = androidInjector();
            dialog.vmFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.bf.verification.addcomment.DorleTraAddCommentViewModel(
                    bfVerificationInteractor()));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.bf.verification.confirmation.DorleTraConfirmationScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.bf.verification.confirmation.DorleTraConfirmationScreen screen =
                    (pl.velvenix.wfppit.ui.countries.bf.verification.confirmation.DorleTraConfirmationScreen) target;
            screen.androidInjector = androidInjector();
            screen.vmFactory = new ViewModelFactory<>(() -> new confirmation.ConfirmationViewModel(appComponent.authSessionSourceProvider.get()));
        });
    }

    private pl.velvenix.data.countries.bf.DorleTraDataRepository bfVerificationRepository() {
        PIT2Database pit2 = appComponent.pit2DatabaseProvider.get();
        return new pl.velvenix.data.countries.bf.DorleTraDataRepository(appComponent.retrofitProvider.get().create(network.bf.BfApi.class),
                pit2.verificationResultDao(), pit2.returnDao());
    }

    private pl.velvenix.wfppit.ui.countries.bf.verification.interactor.DorleTraInteractor bfVerificationInteractor() {
        return new pl.velvenix.wfppit.ui.countries.bf.verification.interactor.DorleTraInteractorImpl(bfVerificationRepository(),
                appComponent.authSessionSourceProvider.get());
    }

    private void putLebanonInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        injectorFactories.put(LBVerificationMethodScreen.class, () -> new ScreenInjectorFactory(appComponent, this, 16));
        injectorFactories.put(LBSearchByNameScreen.class, () -> new ScreenInjectorFactory15(appComponent, this, 14));
        injectorFactories.put(LBHouseholdBeneficiarySelectionScreen.class, () -> instance -> target -> {
            LBHouseholdBeneficiarySelectionScreen screen = (LBHouseholdBeneficiarySelectionScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new HouseholdBeneficiarySelectionViewModel(
                    lebanonCardForDistribution(), new ItemMapper(), new ActivityStringResources(screen.requireActivity())));
        });
        injectorFactories.put(LBDuplicateIdSelectionScreen.class, () -> instance -> target -> {
            LBDuplicateIdSelectionScreen screen = (LBDuplicateIdSelectionScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new LBDuplicateIdSelectionViewModel(lebanonCardForDistribution(), new ItemMapper()));
        });
        injectorFactories.put(LBDocumentVerificationScreen.class, () -> new ScreenInjectorFactory2(appComponent, this, 17));
        injectorFactories.put(LBWelbeViaScreen.class, () -> new ScreenInjectorFactory(appComponent, this, 15));
        injectorFactories.put(LBLorraTraScreen.class, () -> instance -> target -> {
            LBLorraTraScreen screen = (LBLorraTraScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new LBLorraTraViewModel(new DocumentHelper(sessionProvider.get()),
                    new ActivityStringResources(screen.requireActivity())));
        });
        injectorFactories.put(LBDravoDorScreen.class, () -> instance -> target -> {
            LBDravoDorScreen screen = (LBDravoDorScreen) target;
            screen.androidInjector = androidInjector();
            DocumentHelper documentHelper = new DocumentHelper(sessionProvider.get());
            screen.documentProvider = documentHelper;
            screen.viewModelFactory = new ViewModelFactory<>(() -> new dravodor.DravoDorViewModel(documentHelper,
                    new ActivityStringResources(screen.requireActivity())));
        });
        injectorFactories.put(LBCardVerificationScreen.class, () -> instance -> target -> {
            LBCardVerificationScreen screen = (LBCardVerificationScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new LBCardVerificationViewModel(new DocumentHelper(sessionProvider.get()),
                    new ActivityStringResources(screen.requireActivity())));
        });
        injectorFactories.put(LBEditPhoneNumberScreen.class, () -> new ScreenInjectorFactory2(appComponent, this, 18));
        injectorFactories.put(LBCardVerificationSuccessScreen.class, () -> new ScreenInjectorFactory2(appComponent, this, 16));
        injectorFactories.put(LBConfirmationScreen.class, () -> new ScreenInjectorFactory15(appComponent, this, 12));
        injectorFactories.put(LBHouseholdScannerScreen.class, () -> new ScreenInjectorFactory15(appComponent, this, 13));
        injectorFactories.put(LBDocumentScannerScreen.class, () -> instance -> target -> {
            LBDocumentScannerScreen screen = (LBDocumentScannerScreen) target;
            screen.androidInjector = androidInjector();
            screen.configuration = sessionProvider.get();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new LBDocumentScannerViewModel(new GetBeneficiaryByIdNumberUseCase(lebanonBeneficiaries()),
                    lebanonCardForDistribution(), lebanonBeneficiaryMapper(screen), new ItemMapper(),
                    new ActivityStringResources(screen.requireActivity())));
        });
        // Lebanon's return scanner: its injector goes through the dispatch hubs.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.lb.cardsreturn.scanner.LBReturnScannerScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.lb.cardsreturn.scanner.LBReturnScannerScreen screen = (pl.velvenix.wfppit.ui.countries.lb.cardsreturn.scanner.LBReturnScannerScreen) target;
            screen.androidInjector = androidInjector();
            screen.configuration = sessionProvider.get();
            screen.vmFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.lb.cardsreturn.scanner.LBReturnScannerViewModel(
                    new pl.velvenix.domain.common.distribution.usecases.GetCardToReturnUseCase(appComponent.pit2DatabaseProvider.get().boxTabDao(), new mapping.DistributionItemMapper()),
                    new mappers.DistributionItemMapper(), sessionProvider.get(), new SoundEffectsPlayer(screen.requireContext())));
        });
        injectorFactories.put(LBCancelDistributionScannerScreen.class, () -> instance -> target -> {
            LBCancelDistributionScannerScreen screen = (LBCancelDistributionScannerScreen) target;
            screen.androidInjector = androidInjector();
            screen.configuration = sessionProvider.get();
            BoxTabDao boxTabDao = appComponent.pit2DatabaseProvider.get().boxTabDao();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new LBCancelDistributionScannerViewModel(new GetForDistributionItemsUseCase(boxTabDao),
                    new GetDistributedItemsUseCase(boxTabDao), screen.configuration, new SoundEffectsPlayer(screen.requireContext()),
                    new ActivityStringResources(screen.requireActivity())));
        });
        // Burundi's cancel and return scanners: no injector names them.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.bi.canceldistribution.scanner.BICancelDistributionScannerScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.bi.canceldistribution.scanner.BICancelDistributionScannerScreen screen = (pl.velvenix.wfppit.ui.countries.bi.canceldistribution.scanner.BICancelDistributionScannerScreen) target;
            screen.androidInjector = androidInjector();
            screen.configuration = sessionProvider.get();
            BoxTabDao boxTabDao = appComponent.pit2DatabaseProvider.get().boxTabDao();
            screen.vmFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.bi.canceldistribution.scanner.BICancelDistributionScannerViewModel(
                    new GetForDistributionItemsUseCase(boxTabDao), new GetDistributedItemsUseCase(boxTabDao), screen.configuration,
                    new SoundEffectsPlayer(screen.requireContext()), new ActivityStringResources(screen.requireActivity())));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.bi.cardsreturn.scanner.BIReturnScannerScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.bi.cardsreturn.scanner.BIReturnScannerScreen screen = (pl.velvenix.wfppit.ui.countries.bi.cardsreturn.scanner.BIReturnScannerScreen) target;
            screen.androidInjector = androidInjector();
            screen.configuration = sessionProvider.get();
            screen.vmFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.bi.cardsreturn.scanner.BIReturnScannerViewModel(
                    new pl.velvenix.domain.common.distribution.usecases.GetCardToReturnUseCase(appComponent.pit2DatabaseProvider.get().boxTabDao(), new mapping.DistributionItemMapper()),
                    new mappers.DistributionItemMapper(), sessionProvider.get(), new SoundEffectsPlayer(screen.requireContext())));
        });
        injectorFactories.put(LBCardScannerScreen.class, () -> instance -> target -> {
            LBCardScannerScreen screen = (LBCardScannerScreen) target;
            screen.androidInjector = androidInjector();
            screen.configuration = sessionProvider.get();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new LBCardScannerViewModel(new ActivityStringResources(screen.requireActivity()),
                    new GetScopecardErrorMsgInteractorImpl(new GetDistributionItemByUseCase(appComponent.pit2DatabaseProvider.get().boxTabDao()))));
        });
        // MR and BI card distribution screens: no injector names them. The collectors
        // without an ID get their view model from the provider alone: its navigator is the screen's.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.mr.pridatia.verificationmethod.MRVerificationMethodScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.mr.pridatia.verificationmethod.MRVerificationMethodScreen screen = (pl.velvenix.wfppit.ui.countries.mr.pridatia.verificationmethod.MRVerificationMethodScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(mrverificationmethod.MRVerificationMethodViewModel::new);
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.mr.pridatia.welbevia.MRWelbeViaScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.mr.pridatia.welbevia.MRWelbeViaScreen screen = (pl.velvenix.wfppit.ui.countries.mr.pridatia.welbevia.MRWelbeViaScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> navigatingWith(screen, new mrcollectoridmissing.WelbeViaViewModel()));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.mr.pridatia.confirmation.MRConfirmationScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.mr.pridatia.confirmation.MRConfirmationScreen screen = (pl.velvenix.wfppit.ui.countries.mr.pridatia.confirmation.MRConfirmationScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> navigatingWith(screen,
                    new mrconfirmation.ConfirmationViewModel(appComponent.authSessionSourceProvider.get())));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.mr.pridatia.documentverification.MRDocumentVerificationScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.mr.pridatia.documentverification.MRDocumentVerificationScreen screen = (pl.velvenix.wfppit.ui.countries.mr.pridatia.documentverification.MRDocumentVerificationScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(verification.MRDocumentVerificationViewModel::new);
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.mr.pridatia.lorratra.MRLorraTraScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.mr.pridatia.lorratra.MRLorraTraScreen screen = (pl.velvenix.wfppit.ui.countries.mr.pridatia.lorratra.MRLorraTraScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new lorratra.MRLorraTraViewModel(new DocumentHelper(sessionProvider.get()),
                    new ActivityStringResources(screen.requireActivity())));
        });
        // MR's witnesses form: the witness form's view model Haiti's ZINLI flow has; the card verified; the household's choice.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.mr.pridatia.dravodor.MRDravoDorScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.mr.pridatia.dravodor.MRDravoDorScreen screen = (pl.velvenix.wfppit.ui.countries.mr.pridatia.dravodor.MRDravoDorScreen) target;
            screen.androidInjector = androidInjector();
            screen.helper = new pl.velvenix.wfppit.utils.DocumentResolver(new DocumentHelper(sessionProvider.get()));
            screen.viewModelFactory = new ViewModelFactory<>(() -> new witness.AddWitnessViewModel(new DocumentHelper(sessionProvider.get()), new ActivityStringResources(screen.requireActivity())));
        });
        // BI's witnesses form, document scanner and household beneficiary choice.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.bi.pridatia.dravodor.BIDravoDorScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.bi.pridatia.dravodor.BIDravoDorScreen screen = (pl.velvenix.wfppit.ui.countries.bi.pridatia.dravodor.BIDravoDorScreen) target;
            screen.androidInjector = androidInjector();
            screen.stringFormatter = new pl.velvenix.wfppit.utils.DocumentResolver(new DocumentHelper(sessionProvider.get()));
            screen.viewModelFactory = new ViewModelFactory<>(() -> new io.BIDravoDorViewModel(new DocumentHelper(sessionProvider.get()), screen.requireContext()));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.bi.pridatia.documentscanner.BIDocumentScannerScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.bi.pridatia.documentscanner.BIDocumentScannerScreen screen = (pl.velvenix.wfppit.ui.countries.bi.pridatia.documentscanner.BIDocumentScannerScreen) target;
            screen.androidInjector = androidInjector();
            screen.sessionConfiguration = sessionProvider.get();
            screen.viewModelFactory = new ViewModelFactory<>(pl.velvenix.wfppit.ui.countries.bi.pridatia.documentscanner.BIDocumentScannerViewModel::new);
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.bi.pridatia.householdbeneficiaryselection.BIHouseholdBeneficiarySelectionScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.bi.pridatia.householdbeneficiaryselection.BIHouseholdBeneficiarySelectionScreen screen = (pl.velvenix.wfppit.ui.countries.bi.pridatia.householdbeneficiaryselection.BIHouseholdBeneficiarySelectionScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> navigatingWith(screen,
                    new pl.velvenix.wfppit.ui.countries.bi.pridatia.householdbeneficiaryselection.BIHouseholdBeneficiarySelectionViewModel(new ActivityStringResources(screen.requireActivity()),
                            new pl.velvenix.domain.countries.bi.usecase.SearchPaymentInstrumentUseCase(new GetDistributionItemByUseCase(appComponent.pit2DatabaseProvider.get().boxTabDao())),
                            new pl.velvenix.wfppit.mvvm.ToastController(screen.requireContext()))));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.mr.pridatia.cardverification.MRCardVerificationScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.mr.pridatia.cardverification.MRCardVerificationScreen screen = (pl.velvenix.wfppit.ui.countries.mr.pridatia.cardverification.MRCardVerificationScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new cardverification.MRCardVerificationViewModel(
                    new pl.velvenix.wfppit.utils.DocumentResolver(new DocumentHelper(sessionProvider.get())), new ActivityStringResources(screen.requireActivity())));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.mr.pridatia.duplicateidselection.MRDuplicateIdSelectionScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.mr.pridatia.duplicateidselection.MRDuplicateIdSelectionScreen screen = (pl.velvenix.wfppit.ui.countries.mr.pridatia.duplicateidselection.MRDuplicateIdSelectionScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.mr.pridatia.duplicateidselection.MRDuplicateIdSelectionViewModel(
                    new pl.velvenix.domain.countries.mr.usecase.MRGetCardForDistributionUseCaseImpl(new GetDistributionItemByUseCase(appComponent.pit2DatabaseProvider.get().boxTabDao())),
                    new pl.velvenix.wfppit.mvvm.ViewMessageDisplayer(new pl.velvenix.wfppit.mvvm.ViewRef(screen.requireActivity().findViewById(android.R.id.content)),
                            new SoundEffectsPlayer(screen.requireContext()))));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.mr.pridatia.cardverificationsuccess.MRCardVerificationSuccessScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.mr.pridatia.cardverificationsuccess.MRCardVerificationSuccessScreen screen = (pl.velvenix.wfppit.ui.countries.mr.pridatia.cardverificationsuccess.MRCardVerificationSuccessScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.mr.pridatia.cardverificationsuccess.MRCardVerificationSuccessViewModel(
                    new pl.velvenix.wfppit.ui.countries.mr.pridatia.interactors.MRPridaTiaInteractor(appComponent.pit2DatabaseProvider.get().distributionDao(), appComponent.authSessionSourceProvider.get())));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.mr.pridatia.householdbeneficiaryselection.MRHouseholdBeneficiarySelectionScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.mr.pridatia.householdbeneficiaryselection.MRHouseholdBeneficiarySelectionScreen screen = (pl.velvenix.wfppit.ui.countries.mr.pridatia.householdbeneficiaryselection.MRHouseholdBeneficiarySelectionScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> navigatingWith(screen,
                    new pl.velvenix.wfppit.ui.countries.mr.pridatia.householdbeneficiaryselection.MRHouseholdBeneficiarySelectionViewModel(new ActivityStringResources(screen.requireActivity()),
                            new pl.velvenix.domain.countries.mr.usecase.MRGetCardForDistributionUseCaseImpl(new GetDistributionItemByUseCase(appComponent.pit2DatabaseProvider.get().boxTabDao())),
                            new pl.velvenix.wfppit.mvvm.ViewMessageDisplayer(new pl.velvenix.wfppit.mvvm.ViewRef(screen.requireActivity().findViewById(android.R.id.content)),
                                    new SoundEffectsPlayer(screen.requireContext())))));
        });
        // MR's card and ID document scanners and its search by name.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.mr.pridatia.cardscanner.MRCardScannerScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.mr.pridatia.cardscanner.MRCardScannerScreen screen = (pl.velvenix.wfppit.ui.countries.mr.pridatia.cardscanner.MRCardScannerScreen) target;
            screen.androidInjector = androidInjector();
            screen.configuration = sessionProvider.get();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.mr.pridatia.cardscanner.MRCardScannerViewModel(screen.getResources(),
                    new pl.velvenix.domain.countries.mr.usecase.MRGetCardForDistributionUseCaseImpl(new GetDistributionItemByUseCase(appComponent.pit2DatabaseProvider.get().boxTabDao())),
                    appComponent.networkMonitorProvider.get()));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.mr.pridatia.documentscanner.MRDocumentScannerScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.mr.pridatia.documentscanner.MRDocumentScannerScreen screen = (pl.velvenix.wfppit.ui.countries.mr.pridatia.documentscanner.MRDocumentScannerScreen) target;
            screen.androidInjector = androidInjector();
            screen.configuration = sessionProvider.get();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.mr.pridatia.documentscanner.MRDocumentScannerViewModel(screen.getResources()));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.mr.pridatia.searchbyname.MRSearchByNameScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.mr.pridatia.searchbyname.MRSearchByNameScreen screen = (pl.velvenix.wfppit.ui.countries.mr.pridatia.searchbyname.MRSearchByNameScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.mr.pridatia.searchbyname.MRSearchByNameViewModel(appComponent.pit2DatabaseProvider.get().beneficiaryDao(),
                    new pl.velvenix.domain.countries.mr.usecase.MRGetCardForDistributionUseCaseImpl(new GetDistributionItemByUseCase(appComponent.pit2DatabaseProvider.get().boxTabDao())),
                    new ActivityStringResources(screen.requireActivity())));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.bi.pridatia.verificationmethod.BIVerificationMethodScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.bi.pridatia.verificationmethod.BIVerificationMethodScreen screen = (pl.velvenix.wfppit.ui.countries.bi.pridatia.verificationmethod.BIVerificationMethodScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(verification.VerificationMethodViewModel::new);
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.bi.pridatia.welbevia.BIWelbeViaScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.bi.pridatia.welbevia.BIWelbeViaScreen screen = (pl.velvenix.wfppit.ui.countries.bi.pridatia.welbevia.BIWelbeViaScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(collectorid.BICollectorIdMissingViewModel::new);
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.bi.pridatia.documentverification.BIDocumentVerificationScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.bi.pridatia.documentverification.BIDocumentVerificationScreen screen = (pl.velvenix.wfppit.ui.countries.bi.pridatia.documentverification.BIDocumentVerificationScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(verification.BIDocumentVerificationViewModel::new);
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.bi.pridatia.searchbyname.BISearchByNameScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.bi.pridatia.searchbyname.BISearchByNameScreen screen = (pl.velvenix.wfppit.ui.countries.bi.pridatia.searchbyname.BISearchByNameScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> navigatingWith(screen,
                    new pl.velvenix.wfppit.ui.countries.bi.pridatia.searchbyname.BISearchByNameViewModel(appComponent.pit2DatabaseProvider.get().beneficiaryDao())));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.bi.pridatia.confirmation.BIConfirmationScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.bi.pridatia.confirmation.BIConfirmationScreen screen = (pl.velvenix.wfppit.ui.countries.bi.pridatia.confirmation.BIConfirmationScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> navigatingWith(screen,
                    new cardconfirmation.BIConfirmationViewModel(appComponent.authSessionSourceProvider.get())));
        });
        // BI's card scanner, card check, card verified and duplicate-ID choice.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.bi.pridatia.cardscanner.BICardScannerScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.bi.pridatia.cardscanner.BICardScannerScreen screen = (pl.velvenix.wfppit.ui.countries.bi.pridatia.cardscanner.BICardScannerScreen) target;
            screen.androidInjector = androidInjector();
            screen.configuration = sessionProvider.get();
            screen.viewModelFactory = new ViewModelFactory<>(() -> navigatingWith(screen, new pl.velvenix.wfppit.ui.countries.bi.pridatia.cardscanner.BICardScannerViewModel(
                    new ActivityStringResources(screen.requireActivity()), new GetDistributionItemByUseCase(appComponent.pit2DatabaseProvider.get().boxTabDao()))));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.bi.pridatia.cardverification.BICardVerificationScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.bi.pridatia.cardverification.BICardVerificationScreen screen = (pl.velvenix.wfppit.ui.countries.bi.pridatia.cardverification.BICardVerificationScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> navigatingWith(screen, new verification.BICardVerificationViewModel(
                    new pl.velvenix.wfppit.utils.DocumentResolver(new DocumentHelper(sessionProvider.get())), new ActivityStringResources(screen.requireActivity()))));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.bi.pridatia.cardverificationsuccess.BICardVerificationSuccessScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.bi.pridatia.cardverificationsuccess.BICardVerificationSuccessScreen screen = (pl.velvenix.wfppit.ui.countries.bi.pridatia.cardverificationsuccess.BICardVerificationSuccessScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> navigatingWith(screen, new pl.velvenix.wfppit.ui.countries.bi.pridatia.cardverificationsuccess.BICardVerificationSuccessViewModel(
                    new pl.velvenix.wfppit.ui.countries.bi.pridatia.interactors.DistributeCardsUseCase(appComponent.pit2DatabaseProvider.get().distributionDao(), appComponent.authSessionSourceProvider.get()))));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.bi.pridatia.duplicateidselection.BIDuplicateIdSelectionScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.bi.pridatia.duplicateidselection.BIDuplicateIdSelectionScreen screen = (pl.velvenix.wfppit.ui.countries.bi.pridatia.duplicateidselection.BIDuplicateIdSelectionScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> {
                pl.velvenix.wfppit.ui.countries.bi.pridatia.duplicateidselection.BIDuplicateIdSelectionViewModel viewModel = navigatingWith(screen,
                        new pl.velvenix.wfppit.ui.countries.bi.pridatia.duplicateidselection.BIDuplicateIdSelectionViewModel(new pl.velvenix.domain.countries.bi.usecase.BIGetCardForDistributionUseCaseImpl(
                                new pl.velvenix.domain.countries.bi.usecase.SearchPaymentInstrumentUseCase(new GetDistributionItemByUseCase(appComponent.pit2DatabaseProvider.get().boxTabDao())))));
                viewModel.setMessageDisplayer(new pl.velvenix.wfppit.mvvm.ViewMessageDisplayer(new pl.velvenix.wfppit.mvvm.ViewRef(screen.requireActivity().findViewById(android.R.id.content)),
                        new SoundEffectsPlayer(screen.requireContext())));
                return viewModel;
            });
        });
        // South Sudan's card distribution.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ss.pridatia.verificationmethod.SSPridaTiaVerifyMethodScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.ss.pridatia.verificationmethod.SSPridaTiaVerifyMethodScreen screen = (pl.velvenix.wfppit.ui.countries.ss.pridatia.verificationmethod.SSPridaTiaVerifyMethodScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(app.screens.ScreenViewModel::new);
        });
        // South Sudan's card read, its distribution, confirmation and a card already received.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ss.pridatia.documentscanner.SSDocumentScannerScreen.class, () -> new ScreenInjectorFactory5(appComponent, this, 3));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ss.pridatia.cardverification.SSCardVerificationScreen.class, () -> new CountryScreenInjectorFactory(appComponent, this, 6));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ss.pridatia.cardverificationsuccess.SSCardVerificationSuccessScreen.class, () -> instance -> new ScreenMembersInjector5(this, 22));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ss.pridatia.confirmation.SSConfirmationScreen.class, () -> new DistributionScreenInjectorFactory2(appComponent, this, 8));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ss.pridatia.selecthousehold.SSSelectHouseholdScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.ss.pridatia.selecthousehold.SSSelectHouseholdScreen screen = (pl.velvenix.wfppit.ui.countries.ss.pridatia.selecthousehold.SSSelectHouseholdScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.ss.pridatia.selecthousehold.SSSelectHouseholdViewModel(
                    new pl.velvenix.domain.countries.ss.usecase.ValidateBeneficiaryUseCase(southSudan()),
                    new pl.velvenix.wfppit.ui.countries.ss.pridatia.selecthousehold.SSBeneficiaryMapper(),
                    new pl.velvenix.wfppit.ui.countries.ss.pridatia.selecthousehold.SSCardMapper(
                            new GetDistributionItemByUseCase(appComponent.pit2DatabaseProvider.get().boxTabDao()))));
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ss.pridatia.selectbeneficiary.SSSelectBeneficiaryScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.ss.pridatia.selectbeneficiary.SSSelectBeneficiaryScreen screen = (pl.velvenix.wfppit.ui.countries.ss.pridatia.selectbeneficiary.SSSelectBeneficiaryScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.ss.pridatia.selectbeneficiary.SSSelectBeneficiaryViewModel(southSudan(),
                    new pl.velvenix.wfppit.ui.countries.ss.pridatia.selecthousehold.SSCardMapper(
                            new GetDistributionItemByUseCase(appComponent.pit2DatabaseProvider.get().boxTabDao()))));
        });
        // South Sudan's card scanner.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ss.pridatia.cardscanner.SSCardScannerScreen.class, () -> new ScreenInjectorFactory5(appComponent, this, 2));
        // South Sudan's verification method of the other version: its injector
        // (ScreenMembersInjector4 case 16) builds the view model through ServiceFactory.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ss.pridatia.verificationmethod.SSVerificationMethodScreen.class, () -> instance -> new ScreenMembersInjector4(this, 16));
        // South Sudan's household scanner and choice among the household, through their injectors
        // (ScreenMembersInjector5, ScreenInjector5 case 25).
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ss.pridatia.householdscanner.SSHouseholdScannerScreen.class, () -> new ScreenInjectorFactory5(appComponent, this, 5));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ss.pridatia.householdbeneficiaryselection.SSHouseholdBeneficiarySelectionScreen.class, new InjectorFactoryProvider(this, 3));
        // South Sudan's search by name.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ss.pridatia.searchbyname.SSSearchByNameScreen.class, new InjectorFactoryProvider(this, 2));
        // South Sudan's distribution confirmation of another version's args.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ss.pridatia.distributionconfirmation.SSPridaTiaConfirmationScreen.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.ss.pridatia.distributionconfirmation.SSPridaTiaConfirmationScreen screen = (pl.velvenix.wfppit.ui.countries.ss.pridatia.distributionconfirmation.SSPridaTiaConfirmationScreen) target;
            screen.androidInjector = androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.ss.pridatia.distributionconfirmation.SSPridaTiaConfirmationViewModel(
                    new pl.velvenix.wfppit.ui.countries.ss.pridatia.distributionconfirmation.SSDistributionSummaryRepository(new ActivityStringResources(screen.requireActivity()))));
        });
        // South Sudan's collector ID form.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.ss.pridatia.lorratra.SSLorraTraScreen.class, () -> new CountryScreenInjectorFactory(appComponent, this, 5));
    }

    /*
     * South Sudan's card scanner, ID scanner, card received and household scanner: the view models
     * ScreenMembersInjector5 (cases 21, 23, 22, 25) hands these screens.
     */
    pl.velvenix.wfppit.ui.countries.ss.pridatia.cardscanner.SSCardScannerViewModel ssCardScannerViewModel() {
        return new pl.velvenix.wfppit.ui.countries.ss.pridatia.cardscanner.SSCardScannerViewModel(
                new GetDistributionItemByUseCase(appComponent.pit2DatabaseProvider.get().boxTabDao()), southSudan(), activity.getResources());
    }

    pl.velvenix.wfppit.ui.countries.ss.pridatia.documentscanner.SSDocumentScannerViewModel ssDocumentScannerViewModel() {
        return new pl.velvenix.wfppit.ui.countries.ss.pridatia.documentscanner.SSDocumentScannerViewModel(
                new GetDistributionItemByUseCase(appComponent.pit2DatabaseProvider.get().boxTabDao()), southSudan(), activity.getResources());
    }

    pl.velvenix.wfppit.ui.countries.ss.pridatia.cardverificationsuccess.SSCardVerificationSuccessViewModel ssCardVerificationSuccessViewModel() {
        return new pl.velvenix.wfppit.ui.countries.ss.pridatia.cardverificationsuccess.SSCardVerificationSuccessViewModel(
                new pl.velvenix.wfppit.ui.countries.ss.pridatia.interactors.DistributeCardInteractor(southSudan(), appComponent.sessionStorageProvider.get()));
    }

    pl.velvenix.wfppit.ui.countries.ss.pridatia.householdscanner.SSHouseholdScannerViewModel ssHouseholdScannerViewModel() {
        return new pl.velvenix.wfppit.ui.countries.ss.pridatia.householdscanner.SSHouseholdScannerViewModel(southSudan(),
                new pl.velvenix.wfppit.ui.countries.ss.pridatia.selecthousehold.SSCardMapper(
                        new GetDistributionItemByUseCase(appComponent.pit2DatabaseProvider.get().boxTabDao())));
    }

    pl.velvenix.data.countries.ss.SsRepository southSudan() {
        return new pl.velvenix.data.countries.ss.SsRepository(appComponent.retrofitProvider.get().create(app.api.ss.SsDistributionApi.class),
                appComponent.pit2DatabaseProvider.get().boxTabDao(), appComponent.pit2DatabaseProvider.get().beneficiaryDao(),
                appComponent.pit2DatabaseProvider.get().distributionDao());
    }

    /** A view model the screen gets from its provider alone, navigating with the screen's controller. */
    private static <T extends pl.velvenix.wfppit.mvvm.BaseViewModel> T navigatingWith(androidx.fragment.app.Fragment screen, T viewModel) {
        viewModel.setNavigator(new pl.velvenix.wfppit.mvvm.DefaultNavigator(androidx.navigation.fragment.NavHostFragment.findNavController(screen)));
        return viewModel;
    }

    // Lebanon's screens that ScreenMembersInjector2 injects: their view models, as its cases take them.
    LBSearchByNameViewModel lbSearchByNameViewModel() {
        return new LBSearchByNameViewModel(lebanonBeneficiaries(), lebanonCardForDistribution(), lebanonBeneficiaryMapper(), new ItemMapper());
    }

    LBEditPhoneNumberViewModel lbEditPhoneNumberViewModel() {
        return new LBEditPhoneNumberViewModel(stringResourcesProvider.get());
    }

    pl.velvenix.wfppit.ui.countries.lb.pridatia.cardverificationsuccess.CardVerificationSuccessViewModel lbCardVerificationSuccessViewModel() {
        return new pl.velvenix.wfppit.ui.countries.lb.pridatia.cardverificationsuccess.CardVerificationSuccessViewModel(new PridaTiaInteractors(
                lebanonDistributions(), new IncrementDeviceDailyCounterUseCaseImpl(appComponent.pit2DatabaseProvider.get().deviceDailyCounterDao()),
                appComponent.authSessionSourceProvider.get()));
    }

    LBConfirmationViewModel lbConfirmationViewModel() {
        return new LBConfirmationViewModel(appComponent.authSessionSourceProvider.get());
    }

    LBHouseholdScannerViewModel lbHouseholdScannerViewModel() {
        return new LBHouseholdScannerViewModel(lebanonCardForDistribution(), new GetBeneficiariesByHouseholdUseCase(lebanonBeneficiaries()),
                lebanonBeneficiaryMapper(), new ItemMapper(), stringResourcesProvider.get());
    }

    private LBBeneficiariesRepositoryImpl lebanonBeneficiaries() {
        return new LBBeneficiariesRepositoryImpl(appComponent.retrofitProvider.get().create(LbDistributionApi.class),
                appComponent.pit2DatabaseProvider.get().beneficiaryDao());
    }

    private LbDistributionRepository lebanonDistributions() {
        PIT2Database pit2 = appComponent.pit2DatabaseProvider.get();
        return new LbDistributionRepository(appComponent.retrofitProvider.get().create(LbDistributionApi.class),
                pit2.distributionDao(), pit2.boxTabDao());
    }

    private GetCardForDistributionUseCase lebanonCardForDistribution() {
        return new GetCardForDistributionUseCase(lebanonDistributions());
    }

    private LBBeneficiaryMapper lebanonBeneficiaryMapper(BaseFragment screen) {
        return new LBBeneficiaryMapper(new DocumentHelper(sessionProvider.get()), new ActivityStringResources(screen.requireActivity()));
    }

    private LBBeneficiaryMapper lebanonBeneficiaryMapper() {
        return new LBBeneficiaryMapper(utilsProvider.get(), stringResourcesProvider.get());
    }

    /**
     * The handed-over list's view model, kept in the srf_cards_navigation graph entry, which the
     * details share.
     */

    private void injectPSTransactionDiagnosticsScreen(PSTransactionDiagnosticsScreen screen) {
        screen.androidInjector = androidInjector();
        screen.vmFactory = new ViewModelFactory<>(() -> {
            PSTransactionDiagnosticsRepository repository = appComponent.psTransactionDiagnosticsRepositoryProvider.get();
            return new PSTransactionDiagnosticsViewModel(new ObservePSTransactionDiagnosticsCounters(repository),
                    new ObservePSTransactionDiagnosticsList(repository), new SendPSTransactionDiagnosticLogs(repository),
                    new ResendPSTransactionDiagnostic(repository));
        });
    }

    // The Template country's screens (template).

    TeBeneficiariesRepository teBeneficiariesRepository() {
        return new TeBeneficiariesRepository(appComponent.retrofitProvider.get().create(TeVerificationApi.class),
                appComponent.pit2DatabaseProvider.get().beneficiaryDao());
    }

    GetCardForDistributionUseCaseImpl teGetCardForDistribution() {
        return new GetCardForDistributionUseCaseImpl(new TemplateRepository(appComponent.retrofitProvider.get().create(TeVerificationApi.class),
                appComponent.pit2DatabaseProvider.get().boxTabDao()));
    }

    private void injectTEZINLISearchByNameScreen(TEZINLISearchByNameScreen screen) {
        screen.androidInjector = androidInjector();
        StringResources stringResources = new ActivityStringResources(screen.requireActivity());
        screen.viewModelFactory = new ViewModelFactory<>(() -> new TEZINLISearchByNameViewModel(
                new GetBeneficiariesUseCase(teBeneficiariesRepository()), new GetBeneficiaryByIdUseCase(teBeneficiariesRepository()),
                new CanReceiveCardUseCaseImpl(), new BeneficiaryMapper(), stringResources, Dispatchers.getDefault()));
    }

    private void injectTEZINLIWelbeViaScreen(TEZINLIWelbeViaScreen screen) {
        screen.androidInjector = androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(WelbeViaViewModel::new);
    }

    private void injectTEZINLILorraTraScreen(TEZINLILorraTraScreen screen) {
        screen.androidInjector = androidInjector();
        DocumentHelper documentHelper = new DocumentHelper(sessionProvider.get());
        StringResources stringResources = new ActivityStringResources(screen.requireActivity());
        screen.viewModelFactory = new ViewModelFactory<>(() -> new TEZINLILorraTraViewModel(documentHelper, stringResources));
    }

    private void injectTEZINLICardScannerScreen(pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardscanner.TEZINLICardScannerScreen screen) {
        screen.androidInjector = androidInjector();
        screen.configuration = sessionProvider.get();
        StringResources stringResources = new ActivityStringResources(screen.requireActivity());
        screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardscanner.TEZINLICardScannerViewModel(
                new pl.velvenix.domain.countries.template.usecase.GetCardByBarcodeUseCaseImpl(new TemplateRepository(
                        appComponent.retrofitProvider.get().create(TeVerificationApi.class), appComponent.pit2DatabaseProvider.get().boxTabDao())),
                stringResources));
    }

    private void injectTEZINLIDocumentScannerScreen(pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentscanner.TEZINLIDocumentScannerScreen screen) {
        screen.androidInjector = androidInjector();
        screen.sessionManager = sessionProvider.get();
        StringResources stringResources = new ActivityStringResources(screen.requireActivity());
        screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentscanner.TEZINLIDocumentScannerViewModel(
                new GetBeneficiariesUseCase(teBeneficiariesRepository()), new mapper.BeneficiaryMapper(), stringResources));
    }

    private void injectTEZINLICardVerificationScreen(TEZINLICardVerificationScreen screen) {
        screen.androidInjector = androidInjector();
        DocumentHelper documentHelper = new DocumentHelper(sessionProvider.get());
        StringResources stringResources = new ActivityStringResources(screen.requireActivity());
        screen.viewModelFactory = new ViewModelFactory<>(() -> new CardVerificationViewModel(documentHelper, stringResources));
    }

    private void injectTEZINLICardVerificationSuccessScreen(TEZINLICardVerificationSuccessScreen screen) {
        screen.androidInjector = androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(() -> {
            PIT2Database pit2 = appComponent.pit2DatabaseProvider.get();
            AuthSessionSource session = appComponent.authSessionSourceProvider.get();
            TeVerificationApi api = appComponent.retrofitProvider.get().create(TeVerificationApi.class);
            TeDistributionRepository distributions = new TeDistributionRepository(api, pit2.distributionDao());
            return new CardVerificationSuccessViewModel(new TEZINLIDistributeCardInteractorImpl(
                    new SaveCardDistributionLocallyUseCaseImpl(distributions),
                    new IncrementDeviceDailyCounterUseCaseImpl(pit2.deviceDailyCounterDao()),
                    new SendCardDistributionUseCaseImpl(distributions, appComponent.logRelayProvider.get()),
                    new SaveBeneficiaryDocumentUseCaseImpl(teBeneficiariesRepository()),
                    new SyncDistributionItemsUseCaseImpl<>(new TemplateRepository(api, pit2.boxTabDao()), session, appComponent.logRelayProvider.get()),
                    new SyncBeneficiariesUseCaseImpl(teBeneficiariesRepository(), session, appComponent.logRelayProvider.get()),
                    session,
                    new SetForceSyncWorker(appComponent.workManagerProvider.get(), new CheckIfAnyUnsynchronizedItems(pit2.distributionDao()), session),
                    appComponent.coroutinesScopesProvider.get()));
        });
    }

    private void injectTEZINLIConfirmationScreen(TEZINLIConfirmationScreen screen) {
        screen.androidInjector = androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(() -> new TEZINLIConfirmationViewModel(appComponent.authSessionSourceProvider.get()));
    }

    private void injectTEVerificationDocumentScannerScreen(pl.velvenix.wfppit.ui.countries.template.verification.documentscanner.TEVerificationDocumentScannerScreen screen) {
        screen.androidInjector = androidInjector();
        screen.vmFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.template.verification.documentscanner.TEVerificationDocumentScannerViewModel(
                new pl.velvenix.domain.countries.template.usecase.TEVerificationUseCaseImpl(teVerificationRepository())));
    }

    private void injectRWVerificationScanPersonalIdDialog(pl.velvenix.wfppit.ui.countries.rw.verification.scanpersonaliddialog.RWVerificationScanPersonalIdDialog dialog) {
        dialog.androidInjector = androidInjector();
        dialog.vmFactory = new ViewModelFactory<>(app.scanpersonalid.ScanPersonalIdViewModel::new);
    }

    private void injectTEVerificationScanPersonalIdDialog(pl.velvenix.wfppit.ui.countries.template.verification.scanpersonaliddialog.TEVerificationScanPersonalIdDialog dialog) {
        dialog.androidInjector = androidInjector();
        dialog.vmFactory = new ViewModelFactory<>(() -> new app.template.verification.TEVerificationViewModel(
                appComponent.authSessionSourceProvider.get(), new ActivityStringResources(dialog.requireActivity())));
    }

    private void injectTEVerificationCardLastFourScannerScreen(pl.velvenix.wfppit.ui.countries.template.verification.cardlastfourscanner.TEVerificationCardLastFourScannerScreen screen) {
        screen.androidInjector = androidInjector();
        screen.session = sessionProvider.get();
        screen.vmFactory = new ViewModelFactory<>(pl.velvenix.wfppit.ui.countries.template.verification.cardlastfourscanner.TEVerificationCardLastFourScannerViewModel::new);
    }

    TeVerificationRepository teVerificationRepository() {
        PIT2Database pit2 = appComponent.pit2DatabaseProvider.get();
        return new TeVerificationRepository(appComponent.retrofitProvider.get().create(TeVerificationApi.class),
                pit2.verificationResultDao(), pit2.returnDao());
    }

    TESendVerificationResultInteractorImpl teSendVerificationResultInteractor() {
        TeVerificationRepository repository = teVerificationRepository();
        return new TESendVerificationResultInteractorImpl(repository,
                new SendVerificationResultUseCaseImpl(repository, appComponent.logRelayProvider.get()),
                appComponent.authSessionSourceProvider.get(), appComponent.coroutinesScopesProvider.get());
    }

    private void injectTEVerificationChooseTypeScreen(TEVerificationChooseTypeScreen screen) {
        screen.androidInjector = androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(VerificationChooseTypeViewModel::new);
    }

    private void injectTEVerificationSimCardRequestOTPScreen(TEVerificationSimCardRequestOTPScreen screen) {
        screen.androidInjector = androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(() -> new TEVerificationSimCardRequestOTPViewModel(
                new RequestVerificationOtpUseCaseImpl(teVerificationRepository()), teSendVerificationResultInteractor(),
                appComponent.networkMonitorProvider.get()));
    }

    private void injectTEWelbeViaScreen(TEWelbeViaScreen screen) {
        screen.androidInjector = androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(tecollectoridmissing.WelbeViaViewModel::new);
    }

    // The change-site scanner's view model (injection.ScreenInjector case 22).
    public pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.scanner.ChangeSiteScannerViewModel changeSiteScannerViewModel() {
        pl.velvenix.database.dao.BoxTabDao boxTabDao = appComponent.pit2DatabaseProvider.get().boxTabDao();
        return new pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.scanner.ChangeSiteScannerViewModel(
                boxPiInteractor(appComponent.retrofitProvider.get().create(SendAndReceiveApi.class)),
                new pl.velvenix.wfppit.domain.interactors.box.GetForDistributionItemsUseCase(boxTabDao),
                new pl.velvenix.wfppit.domain.interactors.box.ForDistributionBoxByNumberInteractor(boxTabDao),
                new pl.velvenix.wfppit.domain.interactors.box.GetDistributedItemsUseCase(boxTabDao),
                () -> sessionProvider.get().getSupportedSubTypes(), sessionProvider.get(),
                new SoundEffectsPlayer(activity), new ActivityStringResources(activity));
    }

    // ScreenInjector2 case 10: the scope card's success, which hands the card out.
    TECardVerificationSuccessViewModel teCardVerificationSuccessViewModel() {
        PIT2Database pit2 = appComponent.pit2DatabaseProvider.get();
        AuthSessionSource session = appComponent.authSessionSourceProvider.get();
        TeVerificationApi api = appComponent.retrofitProvider.get().create(TeVerificationApi.class);
        TeDistributionRepository distributions = new TeDistributionRepository(api, pit2.distributionDao());
        return new TECardVerificationSuccessViewModel(new TEDistributeCardInteractorImpl(
                new SaveCardDistributionLocallyUseCaseImpl(distributions),
                new IncrementDeviceDailyCounterUseCaseImpl(pit2.deviceDailyCounterDao()),
                new SendCardDistributionUseCaseImpl(distributions, appComponent.logRelayProvider.get()),
                new SaveBeneficiaryDocumentUseCaseImpl(teBeneficiariesRepository()),
                session,
                new SetForceSyncWorker(appComponent.workManagerProvider.get(), new CheckIfAnyUnsynchronizedItems(pit2.distributionDao()), session),
                appComponent.coroutinesScopesProvider.get()));
    }

    // ScreenInjector2 cases 18 and 26: the not-personalised card's success, which hands the card out.
    pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverificationsuccess.TEGalroViaVerificationSuccessViewModel teGalroViaVerificationSuccessViewModel() {
        PIT2Database pit2 = appComponent.pit2DatabaseProvider.get();
        AuthSessionSource session = appComponent.authSessionSourceProvider.get();
        TeVerificationApi api = appComponent.retrofitProvider.get().create(TeVerificationApi.class);
        TeDistributionRepository distributions = new TeDistributionRepository(api, pit2.distributionDao());
        return new pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverificationsuccess.TEGalroViaVerificationSuccessViewModel(new pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.interactors.TEGalroViaDistributeInteractorImpl(
                new SaveCardDistributionLocallyUseCaseImpl(distributions),
                new pl.velvenix.data.countries.template.TeDistributedItemSync(teBeneficiariesRepository()),
                new IncrementDeviceDailyCounterUseCaseImpl(pit2.deviceDailyCounterDao()),
                new SendCardDistributionUseCaseImpl(distributions, appComponent.logRelayProvider.get()),
                new SaveBeneficiaryDocumentUseCaseImpl(teBeneficiariesRepository()),
                session,
                new SetForceSyncWorker(appComponent.workManagerProvider.get(), new CheckIfAnyUnsynchronizedItems(pit2.distributionDao()), session),
                document -> new dalvalin.TEBeneficiaryDocument(document.getIdNumber(), document.getIdType(),
                        pl.velvenix.domain.common.types.BeneficiaryDocumentOperationType.valueOf(document.getType().name())),
                witness -> new dalvalin.TEWitness(witness.getIdNumber(), witness.getIdType(), witness.getFirstName(), witness.getLastName()),
                sessionProvider.get(),
                appComponent.meshProcessorProvider.get(),
                appComponent.coroutinesScopesProvider.get()));
    }

    private void injectSRFReceiveCardsDetailsScreen(SRFReceiveCardsDetailsScreen screen) {
        screen.androidInjector = androidInjector();
        screen.vmFactory = receiveViewModelFactory();
    }

    // The Republic of Congo and Burkina Faso: the verification view model as the
    // injectors of its screens (CGVerificationScreenInjector, CgVerificationInjectorFactory) read it, a new
    // one on every get(); the screens share one in the flow's graph.
    public final Provider<CGVerificationViewModel> cgVerificationViewModelProvider = this::cgVerificationViewModel;

    private CGVerificationViewModel cgVerificationViewModel() {
        pl.velvenix.wfppit.data.VerificationDataRepository repository = new pl.velvenix.wfppit.data.VerificationDataRepository(
                appComponent.pitDatabaseProvider.get().verificationDataDao(),
                appComponent.retrofitProvider.get().create(pl.velvenix.wfppit.data.network.CGVerificationApi.class));
        return new CGVerificationViewModel(new GetCGVerificationDataByIdNumberUseCase(repository),
                new SendCGVerificationResultUseCase(appComponent.pitDatabaseProvider.get().documentDao(), appComponent.authSessionSourceProvider.get()),
                new cycle.GetCurrentCycleUseCase(repository), appComponent.authSessionSourceProvider.get(), feedbackSoundsProvider.get());
    }

    /**
     * The Republic of Congo's items, beneficiaries and distributions (pit-2) over its API.
     */
    /**
     * The Republic of Congo's cancel scanner's view model (ScreenInjector case 19).
     */
    pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner.CGCancelDistributionScannerViewModel cgCancelDistributionScannerViewModel() {
        pl.velvenix.database.dao.BoxTabDao boxTabDao = appComponent.pit2DatabaseProvider.get().boxTabDao();
        return new pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner.CGCancelDistributionScannerViewModel(
                new GetForDistributionItemsUseCase(boxTabDao), new GetDistributedItemsUseCase(boxTabDao), sessionProvider.get(),
                new SoundEffectsPlayer(activity), new ActivityStringResources(activity));
    }

    public pl.velvenix.data.countries.cg.CgRepository cgRepository() {
        PIT2Database pit2 = appComponent.pit2DatabaseProvider.get();
        return new pl.velvenix.data.countries.cg.CgRepository(appComponent.retrofitProvider.get().create(valrirel.ValriRelService.class),
                pit2.boxTabDao(), pit2.beneficiaryDao(), pit2.distributionDao());
    }

    private app.cards.beneficiary.PeldaDorMapper cgBeneficiaryMapper() {
        return new app.cards.beneficiary.PeldaDorMapperImpl(new DocumentHelper(sessionProvider.get()), new ActivityStringResources(activity));
    }

    // The Republic of Congo's scope card distribution: the view models of the search by name and the
    // scanners that injection.ScreenInjector's cases 10, 2 and 0 hand their screens.
    public pl.velvenix.wfppit.ui.countries.cg.pridatia.searchbyname.CGSearchByNameViewModel cgSearchByNameViewModel() {
        return new pl.velvenix.wfppit.ui.countries.cg.pridatia.searchbyname.CGSearchByNameViewModel(
                cgRepository(), new pl.velvenix.domain.countries.cg.usecase.GetCardForDistributionUseCaseImpl(cgRepository()), cgBeneficiaryMapper());
    }

    public pl.velvenix.wfppit.ui.countries.cg.pridatia.householdscanner.CGHouseholdScannerViewModel cgHouseholdScannerViewModel() {
        return new pl.velvenix.wfppit.ui.countries.cg.pridatia.householdscanner.CGHouseholdScannerViewModel(
                new pl.velvenix.domain.countries.cg.usecase.GetCardForDistributionUseCaseImpl(cgRepository()),
                new pl.velvenix.domain.countries.cg.usecase.GetBeneficiariesByHouseholdUseCaseImpl(cgRepository()),
                cgBeneficiaryMapper(), new ActivityStringResources(activity));
    }

    public pl.velvenix.wfppit.ui.countries.cg.pridatia.documentscanner.CGDocumentScannerViewModel cgDocumentScannerViewModel() {
        return new pl.velvenix.wfppit.ui.countries.cg.pridatia.documentscanner.CGDocumentScannerViewModel(
                new pl.velvenix.domain.countries.cg.usecase.GetBeneficiaryByIdNumberUseCaseImpl(cgRepository()),
                new pl.velvenix.domain.countries.cg.usecase.GetCardForDistributionUseCaseImpl(cgRepository()),
                cgBeneficiaryMapper(), new ActivityStringResources(activity));
    }

    private void injectCGWelbeViaScreen(pl.velvenix.wfppit.ui.countries.cg.pridatia.welbevia.CGWelbeViaScreen screen) {
        screen.androidInjector = androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(cgcollectoridmissing.WelbeViaViewModel::new);
    }

    private void injectZaldeRenScreen(pl.velvenix.wfppit.ui.countries.cg.pridatia.cardverification.ZaldeRenScreen screen) {
        screen.androidInjector = androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(() -> new app.zalderen.ZaldeRenViewModel(
                new DocumentHelper(sessionProvider.get()), new ActivityStringResources(screen.requireActivity())));
    }

    pl.velvenix.wfppit.ui.countries.cg.pridatia.cardverificationsuccess.ZaldeRenSuccessViewModel zaldeRenSuccessViewModel() {
        PIT2Database pit2 = appComponent.pit2DatabaseProvider.get();
        AuthSessionSource session = appComponent.authSessionSourceProvider.get();
        return new pl.velvenix.wfppit.ui.countries.cg.pridatia.cardverificationsuccess.ZaldeRenSuccessViewModel(
                new pl.velvenix.wfppit.ui.countries.cg.pridatia.interactors.CGDistributeCardInteractorImpl(
                        new pl.velvenix.domain.countries.cg.usecase.SaveCardDistributionLocallyUseCaseImpl(cgRepository()),
                        new IncrementDeviceDailyCounterUseCaseImpl(pit2.deviceDailyCounterDao()),
                        new pl.velvenix.domain.countries.cg.usecase.CGSendCardDistributionUseCaseImpl(cgRepository(), appComponent.logRelayProvider.get()),
                        session,
                        new SetForceSyncWorker(appComponent.workManagerProvider.get(), new CheckIfAnyUnsynchronizedItems(pit2.distributionDao()), session),
                        kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO())));
    }

    // The Republic of Congo's PIN distribution: the view models that its screens' injectors
    // (injection.ScreenInjector, app.injection2.ScreenInjector) hand them.
    public pl.velvenix.wfppit.ui.countries.cg.pindistribution.documentscanner.CGPinDocumentScannerViewModel cgPinDocumentScannerViewModel() {
        return new pl.velvenix.wfppit.ui.countries.cg.pindistribution.documentscanner.CGPinDocumentScannerViewModel(
                new pl.velvenix.domain.countries.cg.usecase.GetBeneficiaryByIdNumberUseCaseImpl(cgRepository()),
                new pl.velvenix.domain.countries.cg.usecase.GetPinForDistributionUseCaseImpl(cgRepository()),
                cgBeneficiaryMapper(), new ActivityStringResources(activity));
    }

    public pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdscanner.CGPinHouseholdScannerViewModel cgPinHouseholdScannerViewModel() {
        return new pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdscanner.CGPinHouseholdScannerViewModel(
                new pl.velvenix.domain.countries.cg.usecase.GetPinForDistributionUseCaseImpl(cgRepository()),
                new pl.velvenix.domain.countries.cg.usecase.GetBeneficiariesByHouseholdUseCaseImpl(cgRepository()),
                cgBeneficiaryMapper(), new ActivityStringResources(activity));
    }

    public pl.velvenix.wfppit.ui.countries.cg.pindistribution.searchbyname.CGPinSearchByNameViewModel cgPinSearchByNameViewModel() {
        return new pl.velvenix.wfppit.ui.countries.cg.pindistribution.searchbyname.CGPinSearchByNameViewModel(
                cgRepository(), new pl.velvenix.domain.countries.cg.usecase.GetPinForDistributionUseCaseImpl(cgRepository()), cgBeneficiaryMapper());
    }

    // The PIN card check: the scope card's number against the PIN's, then the PIN's status on the server.
    public pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinscanner.CGPinScannerViewModel cgPinScannerViewModel() {
        return new pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinscanner.CGPinScannerViewModel(new ActivityStringResources(activity),
                new GetScopecardErrorMsgInteractorImpl(new GetDistributionItemByUseCase(appComponent.pit2DatabaseProvider.get().boxTabDao())));
    }

    public pl.velvenix.wfppit.ui.countries.cg.pindistribution.pincardverificationresult.CGPinCardVerificationResultViewModel cgPinCardVerificationResultViewModel() {
        return new pl.velvenix.wfppit.ui.countries.cg.pindistribution.pincardverificationresult.CGPinCardVerificationResultViewModel(
                new ActivityStringResources(activity), new DocumentHelper(sessionProvider.get()),
                new pl.velvenix.domain.countries.cg.usecase.GetPinDistributionStatusUseCase(cgRepository()));
    }

    pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinmatched.PinMatchedViewModel pinMatchedViewModel() {
        PIT2Database pit2 = appComponent.pit2DatabaseProvider.get();
        AuthSessionSource session = appComponent.authSessionSourceProvider.get();
        return new pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinmatched.PinMatchedViewModel(
                new pl.velvenix.wfppit.ui.countries.cg.pindistribution.interactors.CGDistributePinInteractorImpl(
                        new pl.velvenix.domain.countries.cg.usecase.SaveCardDistributionLocallyUseCaseImpl(cgRepository()),
                        new IncrementDeviceDailyCounterUseCaseImpl(pit2.deviceDailyCounterDao()),
                        new pl.velvenix.domain.countries.cg.usecase.CGSendPinDistributionUseCaseImpl(cgRepository(), appComponent.logRelayProvider.get()),
                        session,
                        new SetForceSyncWorker(appComponent.workManagerProvider.get(), new CheckIfAnyUnsynchronizedItems(pit2.distributionDao()), session),
                        new coroutines.CoroutinesScopes()),
                new ActivityStringResources(activity), new DocumentHelper(sessionProvider.get()));
    }

    // Cameroon's card distribution. The injectors of these screens
    // (ScreenInjectorFactory4, VerificationScreenInjectorFactory) are reached only
    // through the dispatch hubs and build their view models through factories the build lacks.
    private void injectCMVerificationMethodScreen(pl.velvenix.wfppit.ui.countries.cm.pridatia.verificationmethod.CMVerificationMethodScreen screen) {
        screen.androidInjector = androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(app.screens.ScreenViewModel::new);
    }

    pl.velvenix.wfppit.ui.countries.cm.pridatia.searchbyname.CMSearchByNameViewModel cmSearchByNameViewModel() {
        pl.velvenix.data.countries.cm.CmRepository repository = appComponent.cmRepositoryProvider.get();
        StringResources stringResources = new ActivityStringResources(activity);
        DocumentHelper documentHelper = new DocumentHelper(sessionProvider.get());
        return new pl.velvenix.wfppit.ui.countries.cm.pridatia.searchbyname.CMSearchByNameViewModel(
                new pl.velvenix.domain.countries.cm.usecase.CMGetBeneficiariesUseCaseImpl(repository),
                new pl.velvenix.domain.countries.cm.usecase.CMGetBeneficiaryUseCaseImpl(repository),
                new pl.velvenix.domain.countries.cm.usecase.CMGetCardForDistributionUseCaseImpl(repository),
                new pridatia.DefaultPeldaDorMapper(documentHelper, stringResources), stringResources);
    }

    private void injectCMWelbeViaScreen(pl.velvenix.wfppit.ui.countries.cm.pridatia.welbevia.CMWelbeViaScreen screen) {
        screen.androidInjector = androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(welbevia.CMWelbeViaViewModel::new);
    }

    public pl.velvenix.wfppit.ui.countries.cm.pridatia.householdscanner.CMHouseholdScannerViewModel cmHouseholdScannerViewModel() {
        pl.velvenix.data.countries.cm.CmRepository repository = appComponent.cmRepositoryProvider.get();
        return new pl.velvenix.wfppit.ui.countries.cm.pridatia.householdscanner.CMHouseholdScannerViewModel(
                new pl.velvenix.domain.countries.cm.usecase.CMGetBeneficiariesByHouseholdUseCaseImpl(repository),
                new pl.velvenix.domain.countries.cm.usecase.CMGetCardForDistributionUseCaseImpl(repository),
                new pridatia.DefaultPeldaDorMapper(new DocumentHelper(sessionProvider.get()), new ActivityStringResources(activity)));
    }

    public pl.velvenix.wfppit.ui.countries.cm.pridatia.householdbeneficiaryselection.CMHouseholdBeneficiarySelectionViewModel cmHouseholdBeneficiarySelectionViewModel() {
        pl.velvenix.data.countries.cm.CmRepository repository = appComponent.cmRepositoryProvider.get();
        DocumentHelper documentHelper = new DocumentHelper(sessionProvider.get());
        StringResources stringResources = new ActivityStringResources(activity);
        return new pl.velvenix.wfppit.ui.countries.cm.pridatia.householdbeneficiaryselection.CMHouseholdBeneficiarySelectionViewModel(
                new pl.velvenix.domain.countries.cm.usecase.CMGetBeneficiariesByHouseholdUseCaseImpl(repository),
                new pl.velvenix.domain.countries.cm.usecase.CMGetCardForDistributionUseCaseImpl(repository),
                new pridatia.DefaultPeldaDorMapper(documentHelper, stringResources), stringResources);
    }

    public pl.velvenix.wfppit.ui.countries.cm.pridatia.documentscanner.CMDocumentScannerViewModel cmDocumentScannerViewModel() {
        pl.velvenix.data.countries.cm.CmRepository repository = appComponent.cmRepositoryProvider.get();
        return new pl.velvenix.wfppit.ui.countries.cm.pridatia.documentscanner.CMDocumentScannerViewModel(
                new pl.velvenix.domain.countries.cm.usecase.CMGetBeneficiaryUseCaseImpl(repository),
                new pl.velvenix.domain.countries.cm.usecase.CMGetCardForDistributionUseCaseImpl(repository),
                new pridatia.DefaultPeldaDorMapper(new DocumentHelper(sessionProvider.get()), new ActivityStringResources(activity)));
    }

    pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverificationsuccess.CMCardVerificationSuccessViewModel cmCardVerificationSuccessViewModel() {
        PIT2Database pit2 = appComponent.pit2DatabaseProvider.get();
        AuthSessionSource session = appComponent.authSessionSourceProvider.get();
        pl.velvenix.data.countries.cm.CmRepository repository = appComponent.cmRepositoryProvider.get();
        return new pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverificationsuccess.CMCardVerificationSuccessViewModel(
                new pl.velvenix.wfppit.ui.countries.cm.pridatia.interactors.CMPridaTiaInteractor(repository,
                        new IncrementDeviceDailyCounterUseCaseImpl(pit2.deviceDailyCounterDao()),
                        new pl.velvenix.domain.countries.cm.usecase.CMSendCardDistributionUseCaseImpl(repository, appComponent.logRelayProvider.get()),
                        new SyncDistributionItemsUseCaseImpl<>(repository, session, appComponent.logRelayProvider.get()),
                        new pl.velvenix.domain.countries.cm.usecase.CMSyncBeneficiariesUseCaseImpl(repository, session, appComponent.logRelayProvider.get()),
                        session,
                        new SetForceSyncWorker(appComponent.workManagerProvider.get(), new CheckIfAnyUnsynchronizedItems(pit2.distributionDao()), session),
                        appComponent.coroutinesScopesProvider.get()));
    }

    // Peru's card distribution: the view models ScreenMembersInjector5 hands its document scanner,
    // card check and duplicate-ID choice.
    pl.velvenix.wfppit.ui.countries.pe.pridatia.documentscanner.PEDocumentScannerViewModel peDocumentScannerViewModel() {
        pl.velvenix.database.dao.BeneficiaryDao beneficiaryDao = appComponent.pit2DatabaseProvider.get().beneficiaryDao();
        return new pl.velvenix.wfppit.ui.countries.pe.pridatia.documentscanner.PEDocumentScannerViewModel(
                new pl.velvenix.domain.countries.pe.usecase.GetBeneficiaryByIdNumberUseCase(beneficiaryDao),
                new pl.velvenix.domain.countries.pe.usecase.HasBeneficiaryCollectedCardUseCase(beneficiaryDao),
                new mapper.BeneficiaryMapper(), stringResourcesProvider.get());
    }

    pl.velvenix.wfppit.ui.countries.pe.pridatia.cardverification.PECardVerificationViewModel peCardVerificationViewModel() {
        PIT2Database pit2 = appComponent.pit2DatabaseProvider.get();
        return new pl.velvenix.wfppit.ui.countries.pe.pridatia.cardverification.PECardVerificationViewModel(pit2.boxTabDao(),
                new GetScopecardErrorMsgInteractorImpl(new usecase.GetDistributionItemByUseCase(pit2.boxTabDao())),
                new pl.velvenix.wfppit.ui.countries.pe.pridatia.interactors.PEPridaTiaInteractorImpl(pit2.distributionDao(),
                        appComponent.authSessionSourceProvider.get()));
    }

    pl.velvenix.wfppit.ui.countries.peru.pridatia.duplicateidselection.PEDuplicateIdSelectionViewModel peDuplicateIdSelectionViewModel() {
        return new pl.velvenix.wfppit.ui.countries.peru.pridatia.duplicateidselection.PEDuplicateIdSelectionViewModel(
                new pl.velvenix.domain.countries.pe.usecase.HasBeneficiaryCollectedCardUseCase(appComponent.pit2DatabaseProvider.get().beneficiaryDao()));
    }

    // Peru's search by name (its view model, which ScreenInjector5 case 6 hands the screen), ID check, ID form
    // and witness forms; ScreenMembersInjector5 takes the witness form's below.
    pl.velvenix.wfppit.ui.countries.pe.pridatia.searchbyname.PESearchByNameViewModel peSearchByNameViewModel() {
        pl.velvenix.database.dao.BeneficiaryDao beneficiaryDao = appComponent.pit2DatabaseProvider.get().beneficiaryDao();
        return new pl.velvenix.wfppit.ui.countries.pe.pridatia.searchbyname.PESearchByNameViewModel(
                new pl.velvenix.domain.countries.pe.usecase.GetBeneficiariesByNameUseCase(beneficiaryDao),
                new pl.velvenix.domain.countries.pe.usecase.NameFilterUseCase(), new mapper.BeneficiaryMapper(),
                new pl.velvenix.domain.countries.pe.usecase.HasBeneficiaryCollectedCardUseCase(beneficiaryDao), stringResourcesProvider.get());
    }

    private void injectPEDocumentVerificationScreen(pl.velvenix.wfppit.ui.countries.pe.pridatia.documentverification.PEDocumentVerificationScreen screen) {
        screen.androidInjector = androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(verification.PEDocumentVerificationViewModel::new);
    }

    pewitness.PEDravoDorViewModel peDravoDorViewModel() {
        return new pewitness.PEDravoDorViewModel(utilsProvider.get(), stringResourcesProvider.get());
    }

    // The Central African Republic's scope card distribution. The injectors of
    // these screens (VerificationScreenInjectorFactory, ScreenInjectorFactory3) are DI hubs that stay out.
    pl.velvenix.data.countries.cf.CfRepository cfRepository() {
        PIT2Database pit2 = appComponent.pit2DatabaseProvider.get();
        return new pl.velvenix.data.countries.cf.CfRepository(appComponent.retrofitProvider.get().create(app.api.cf.CfDistributionApi.class),
                pit2.boxTabDao(), pit2.beneficiaryDao(), pit2.distributionDao());
    }

    private void injectCFVerificationMethodScreen(pl.velvenix.wfppit.ui.countries.cf.pridatia.verificationmethod.CFVerificationMethodScreen screen) {
        screen.androidInjector = androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(pl.velvenix.wfppit.ui.countries.cf.pridatia.verificationmethod.CFVerificationMethodViewModel::new);
    }

    private void injectCFDocumentScannerScreen(pl.velvenix.wfppit.ui.countries.cf.pridatia.documentscanner.CFDocumentScannerScreen screen) {
        screen.androidInjector = androidInjector();
        StringResources stringResources = new ActivityStringResources(screen.requireActivity());
        screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.cf.pridatia.documentscanner.CFDocumentScannerViewModel(
                new pl.velvenix.domain.countries.cf.usecase.GetBeneficiaryByIdNumberUseCaseImpl(cfRepository()),
                new pl.velvenix.domain.countries.cf.usecase.CardForDistribution(cfRepository()),
                new mapper.BeneficiaryMapper(), new app.witness2.CFItemMapper(), stringResources));
    }

    private void injectCFDuplicateIdSelectionScreen(pl.velvenix.wfppit.ui.countries.cf.pridatia.duplicateidselection.CFDuplicateIdSelectionScreen screen) {
        screen.androidInjector = androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.cf.pridatia.duplicateidselection.CFDuplicateIdSelectionViewModel(
                new pl.velvenix.domain.countries.cf.usecase.CardForDistribution(cfRepository()), new app.witness2.CFItemMapper()));
    }

    private void injectCFHouseholdScannerScreen(pl.velvenix.wfppit.ui.countries.cf.pridatia.householdscanner.CFHouseholdScannerScreen screen) {
        screen.androidInjector = androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.cf.pridatia.householdscanner.CFHouseholdScannerViewModel(
                new pl.velvenix.domain.countries.cf.usecase.GetBeneficiariesByHouseholdUseCaseImpl(cfRepository()),
                new pl.velvenix.domain.countries.cf.usecase.CardForDistribution(cfRepository()), new mapper.BeneficiaryMapper(),
                new app.witness2.CFItemMapper()));
    }

    private void injectCFCardVerificationScreen(pl.velvenix.wfppit.ui.countries.cf.pridatia.cardverification.CFCardVerificationScreen screen) {
        screen.androidInjector = androidInjector();
        StringResources stringResources = new ActivityStringResources(screen.requireActivity());
        screen.viewModelFactory = new ViewModelFactory<>(() -> new cardverification.CardVerificationViewModel(
                new DocumentHelper(sessionProvider.get()), stringResources));
    }

    private void injectCFCardScannerScreen(pl.velvenix.wfppit.ui.countries.cf.pridatia.cardscanner.CFCardScannerScreen screen) {
        screen.androidInjector = androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.cf.pridatia.cardscanner.CFCardScannerViewModel(
                new pl.velvenix.domain.countries.cf.usecase.SaveCardDistributionLocallyUseCaseImpl(cfRepository(),
                        appComponent.authSessionSourceProvider.get()), appComponent.authSessionSourceProvider.get()));
    }

    private void injectCFConfirmationScreen(pl.velvenix.wfppit.ui.countries.cf.pridatia.confirmation.CFConfirmationScreen screen) {
        screen.androidInjector = androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(() -> new confirmation.CFConfirmationViewModel(appComponent.authSessionSourceProvider.get()));
    }

    // The Central African Republic's search by name and collector without ID: ScreenInjector (case 1) reads
    // the search's view model; the collector's injectors (VerificationScreenInjectorFactory and
    // SearchByNameViewModelFactory) are DI hubs that stay out.
    pl.velvenix.wfppit.ui.countries.cf.pridatia.searchbyname.CFSearchByNameViewModel cfSearchByNameViewModel() {
        return new pl.velvenix.wfppit.ui.countries.cf.pridatia.searchbyname.CFSearchByNameViewModel(
                cfRepository(), new pl.velvenix.domain.countries.cf.usecase.CardForDistribution(cfRepository()), new mapper.BeneficiaryMapper(),
                new app.witness2.CFItemMapper());
    }

    private void injectCFWelbeViaScreen(pl.velvenix.wfppit.ui.countries.cf.pridatia.welbevia.CFWelbeViaScreen screen) {
        screen.androidInjector = androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(app.cardverification.CFWelbeViaFragment::new);
    }

    // The Central African Republic's witness and ID forms: the injectors
    // (VerificationScreenInjectorFactory, ScreenInjectorFactory4 with DependencyBinder and m0_2) are DI
    // and R8 hubs whose injectors stay out; they give each form a view model factory, as here.
    private void injectCFDravoDorScreen(pl.velvenix.wfppit.ui.countries.cf.pridatia.dravodor.CFDravoDorScreen screen) {
        screen.androidInjector = androidInjector();
        StringResources stringResources = new ActivityStringResources(screen.requireActivity());
        screen.viewModelFactory = new ViewModelFactory<>(() -> new zn.WitnessViewModel(new DocumentHelper(sessionProvider.get()), stringResources));
    }

    private void injectCFLorraTraScreen(pl.velvenix.wfppit.ui.countries.cf.pridatia.lorratra.CFLorraTraScreen screen) {
        screen.androidInjector = androidInjector();
        StringResources stringResources = new ActivityStringResources(screen.requireActivity());
        screen.viewModelFactory = new ViewModelFactory<>(() -> new yn.ObserverCallback(new DocumentHelper(sessionProvider.get()), stringResources));
    }

    // Burkina Faso's scope card distribution. The injectors of these screens go
    // through VerificationScreenInjectorFactory, a DI hub that stays out.
    private pl.velvenix.data.countries.bf.BfDistributionRepository bfDistributionRepository() {
        PIT2Database pit2 = appComponent.pit2DatabaseProvider.get();
        return new pl.velvenix.data.countries.bf.BfDistributionRepository(appComponent.retrofitProvider.get().create(network.bf.BfApi.class),
                pit2.boxTabDao(), pit2.beneficiaryDao(), pit2.distributionDao());
    }

    private void injectBFPridaTiaVerifyMethodScreen(pl.velvenix.wfppit.ui.countries.bf.pridatia.verificationmethod.BFPridaTiaVerifyMethodScreen screen) {
        screen.androidInjector = androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(verifymethod.BFCardsDistributionVerifyMethodViewModel::new);
    }

    private void injectBFDocumentScannerScreen(pl.velvenix.wfppit.ui.countries.bf.pridatia.documentscanner.BFDocumentScannerScreen screen) {
        screen.androidInjector = androidInjector();
        StringResources stringResources = new ActivityStringResources(screen.requireActivity());
        screen.session = sessionProvider.get();
        screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.bf.pridatia.documentscanner.BFDocumentScannerViewModel(
                new pl.velvenix.domain.countries.bf.usecase.GetBeneficiaryByIdNumberUseCaseImpl(bfDistributionRepository()),
                new pl.velvenix.domain.countries.bf.usecase.GetCardForDistributionUseCaseImpl(bfDistributionRepository()),
                new app.beneficiary.mapping.DefaultPeldaDorMapper(new DocumentHelper(sessionProvider.get()), stringResources),
                new pl.velvenix.wfppit.ui.countries.bf.pridatia.BFItemMapper(), stringResources, appComponent.authSessionSourceProvider.get()));
    }

    private void injectBFCardScannerScreen(pl.velvenix.wfppit.ui.countries.bf.pridatia.cardscanner.BFCardScannerScreen screen) {
        screen.androidInjector = androidInjector();
        screen.configuration = sessionProvider.get();
        StringResources stringResources = new ActivityStringResources(screen.requireActivity());
        screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.bf.pridatia.cardscanner.BFCardScannerViewModel(stringResources,
                new GetScopecardErrorMsgInteractorImpl(new GetDistributionItemByUseCase(appComponent.pit2DatabaseProvider.get().boxTabDao()))));
    }

    private void injectBFCardVerificationSuccessScreen(pl.velvenix.wfppit.ui.countries.bf.pridatia.cardverificationsuccess.BFCardVerificationSuccessScreen screen) {
        screen.androidInjector = androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.bf.pridatia.cardverificationsuccess.CardVerificationSuccessViewModel(
                new pl.velvenix.wfppit.ui.countries.bf.pridatia.interactors.BFPridaTiaInteractorImpl(new pl.velvenix.domain.countries.bf.usecase.SaveCardDistributionLocallyUseCaseImpl(
                        bfDistributionRepository(), appComponent.authSessionSourceProvider.get()), appComponent.authSessionSourceProvider.get())));
    }

    private void injectBFPridaTiaConfirmationScreen(pl.velvenix.wfppit.ui.countries.bf.pridatia.confirmation.BFPridaTiaConfirmationScreen screen) {
        screen.androidInjector = androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(() -> new distributionconfirmation.PridaTiaConfirmationViewModel(
                appComponent.authSessionSourceProvider.get()));
    }

    // Burkina Faso's household scanner and choice of collector, ID check, collector without an ID and name
    // search. The injectors of these screens (DependencyBinder, ScreenInjectorFactory3/4)
    // are DI hubs whose injectors for them stay out.
    private void injectBFHouseholdScannerScreen(pl.velvenix.wfppit.ui.countries.bf.pridatia.householdscanner.BFHouseholdScannerScreen screen) {
        screen.androidInjector = androidInjector();
        screen.session = sessionProvider.get();
        StringResources stringResources = new ActivityStringResources(screen.requireActivity());
        screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.bf.pridatia.householdscanner.BFHouseholdScannerViewModel(
                new pl.velvenix.domain.countries.bf.usecase.GetBeneficiariesByHouseholdUseCaseImpl(bfDistributionRepository()),
                new pl.velvenix.domain.countries.bf.usecase.GetCardForDistributionUseCaseImpl(bfDistributionRepository()),
                new app.beneficiary.mapping.DefaultPeldaDorMapper(new DocumentHelper(sessionProvider.get()), stringResources),
                new pl.velvenix.wfppit.ui.countries.bf.pridatia.BFItemMapper()));
    }

    private void injectBFSearchByNameScreen(pl.velvenix.wfppit.ui.countries.bf.pridatia.searchbyname.BFSearchByNameScreen screen) {
        screen.androidInjector = androidInjector();
        StringResources stringResources = new ActivityStringResources(screen.requireActivity());
        screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.bf.pridatia.searchbyname.BFSearchByNameViewModel(
                bfDistributionRepository(), new pl.velvenix.domain.countries.bf.usecase.GetCardForDistributionUseCaseImpl(bfDistributionRepository()),
                new app.beneficiary.mapping.DefaultPeldaDorMapper(new DocumentHelper(sessionProvider.get()), stringResources),
                new pl.velvenix.wfppit.ui.countries.bf.pridatia.BFItemMapper(), stringResources));
    }

    private void injectBFHouseholdBeneficiarySelectionScreen(pl.velvenix.wfppit.ui.countries.bf.pridatia.householdbeneficiaryselection.BFHouseholdBeneficiarySelectionScreen screen) {
        screen.androidInjector = androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.bf.pridatia.householdbeneficiaryselection.BFHouseholdBeneficiarySelectionViewModel(
                new pl.velvenix.domain.countries.bf.usecase.GetCardForDistributionUseCaseImpl(bfDistributionRepository()),
                new pl.velvenix.wfppit.ui.countries.bf.pridatia.BFItemMapper()));
    }

    private void injectBFLorraTraScreen(pl.velvenix.wfppit.ui.countries.bf.pridatia.lorratra.BFLorraTraScreen form) {
        // The parameter is not named screen: the view model's package is.
        form.androidInjector = androidInjector();
        StringResources stringResources = new ActivityStringResources(form.requireActivity());
        form.viewModelFactory = new ViewModelFactory<>(() -> new screen.ScreenCloser(new DocumentHelper(sessionProvider.get()), stringResources));
    }

    // Colombia's personal ID scanner, which no other injector names.
    private void injectCOCaseNumberScannerScreen(pl.velvenix.wfppit.ui.countries.co.pridatia.casenumberscanner.COCaseNumberScannerScreen screen) {
        screen.androidInjector = androidInjector();
        screen.vmFactory = new ViewModelFactory<>(() -> new pl.velvenix.wfppit.ui.countries.co.pridatia.casenumberscanner.COCaseNumberScannerViewModel(
                new pl.velvenix.data.countries.co.CoDistributionRepository(appComponent.retrofitProvider.get().create(app.providers.co.CoDistributionApi.class),
                        appComponent.pit2DatabaseProvider.get().distributionDao()),
                appComponent.authSessionSourceProvider.get(), new ActivityStringResources(screen.requireActivity())));
    }

    // Colombia's card scanner and card success screen: the view models injection.ScreenInjector's cases 16 and 17 hand them.
    public pl.velvenix.wfppit.ui.countries.co.pridatia.cardscanner.COCardScannerViewModel coCardScannerViewModel() {
        return new pl.velvenix.wfppit.ui.countries.co.pridatia.cardscanner.COCardScannerViewModel(
                new pl.velvenix.domain.countries.co.usecase.GetCardForDistributionUseCase(
                        new pl.velvenix.data.countries.co.CoDistributionRepository(appComponent.retrofitProvider.get().create(app.providers.co.CoDistributionApi.class),
                                appComponent.pit2DatabaseProvider.get().distributionDao()),
                        appComponent.authSessionSourceProvider.get()),
                new app.distribution.model4.CardItemMapper(), new ActivityStringResources(activity),
                new GetScopecardErrorMsgInteractorImpl(new GetDistributionItemByUseCase(appComponent.pit2DatabaseProvider.get().boxTabDao())));
    }

    public pl.velvenix.wfppit.ui.countries.co.pridatia.cardverificationsuccess.COCardVerificationSuccessViewModel coCardVerificationSuccessViewModel() {
        return new pl.velvenix.wfppit.ui.countries.co.pridatia.cardverificationsuccess.COCardVerificationSuccessViewModel(
                new pl.velvenix.wfppit.ui.countries.co.pridatia.interactors.COCardDistributionInteractor(
                        appComponent.pit2DatabaseProvider.get().distributionDao(), appComponent.authSessionSourceProvider.get()));
    }
}
