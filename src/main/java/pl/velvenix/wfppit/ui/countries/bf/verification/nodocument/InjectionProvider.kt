/*
 * Maps an integer index to one of twenty-one constructions. Each branch takes one object from the
 * delegate, casts it to the type that branch's constructor expects, and builds a view model. Any
 * index outside 0–19 builds an OfficeItemMapper instead. The delegate must supply the type that
 * matches the index, otherwise the cast throws ClassCastException. A few branches also create a
 * second constructor argument themselves rather than taking it from the delegate.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.nodocument

import auth.AuthSessionViewModel

import com.google.android.gms.internal.mlkit_vision_common.wa_2

import inject.DependencyProvider
import inject.InstanceProvider

import io.sentry.config.b_2
import io.sentry.hints.m_2

import kotlin.jvm.internal.a_2

import mapping.ItemMapper

import mesh.MeshViewModel

import item.mapping.OfficeItemMapper

import pl.velvenix.domain.countries.cg.usecase.CgUseCase
import pl.velvenix.domain.countries.ht.usecase.GetCardForDistributionUseCase
import pl.velvenix.domain.countries.jo.usecase.GetVerificationDataByIdNumberUseCase
import pl.velvenix.domain.countries.template.usecase.TEVerificationUseCase
import pl.velvenix.wfppit.data.network.OfficeHelper
import pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider
import pl.velvenix.wfppit.main.mesh.MeshManager
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.countries.bf.verification.interactor.SendVerificationResultInteractor
import pl.velvenix.wfppit.ui.countries.cg.pridatia.cardverificationsuccess.ZaldeRenSuccessViewModel
import pl.velvenix.wfppit.ui.countries.cg.pridatia.interactors.CGCardDistributionInteractor
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.duplicateidselection.CGDuplicateIdSelectionViewModel
import pl.velvenix.wfppit.ui.countries.co.pridatia.cardverificationsuccess.COCardVerificationSuccessViewModel
import pl.velvenix.wfppit.ui.countries.co.pridatia.interactors.COCardDistributionInteractor
import pl.velvenix.wfppit.ui.countries.gt.pridatia.cardverificationsuccess.RalmeNoSuccessViewModel
import pl.velvenix.wfppit.ui.countries.gt.pridatia.interactors.GTCardDistributionInteractor
import pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection.HTDuplicateIdSelectionViewModel
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardverificationsuccess.JOBankCardVerificationSuccessViewModel
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.interactors.JOBankCardDistributionInteractor
import pl.velvenix.wfppit.ui.countries.jo.verification.scanner.JOVerificationScannerViewModel
import pl.velvenix.wfppit.ui.countries.lb.pridatia.duplicateidselection.LBDuplicateIdSelectionViewModel
import pl.velvenix.wfppit.ui.countries.ne.verification.nohousehold.NENoHouseholdViewModel
import pl.velvenix.wfppit.ui.countries.ne.verification.startingscreen.NEScopecardVerificationStartingScreenViewModel
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.startingscreen.RWBankCardVerificationStartingScreenViewModel
import pl.velvenix.wfppit.ui.countries.ss.pridatia.cardverificationsuccess.SSCardVerificationSuccessViewModel
import pl.velvenix.wfppit.ui.countries.ss.pridatia.interactors.RenroDexInteractor
import pl.velvenix.wfppit.ui.countries.sy.verification.interactors.EvriTraInteractor
import pl.velvenix.wfppit.ui.countries.sy.verification.lastfourvalidation.cardverification.CardVerificationLastFourViewModel
import pl.velvenix.wfppit.ui.countries.template.pridatia.duplicateidselection.TEDuplicateIdSelectionViewModel
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.cardverificationsuccess.TESimcardsCardVerificationSuccessViewModel
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.interactors.TESimcardsDistributeCardInteractor
import pl.velvenix.wfppit.ui.countries.template.verification.householdscanner.TEHouseholdScannerViewModel
import pl.velvenix.wfppit.utils.ConfigurationViewModel

// Creates the instance selected by [index] from the dependency supplied by [delegate].
public class InjectionProvider(
  val delegate: DependencyProvider<Any>,
  val index: Int,
) : InstanceProvider<Any> {
  /**
   * This secondary constructor fixes the index at 17, so get() builds a ConfigurationViewModel and
   * the delegate must hand out a SessionConfig. The marker argument is not used.
   */
  public constructor(marker: a_2, delegate: DependencyProvider<Any>) : this(delegate, 17)

  /**
   * The index is fixed at construction, so one provider always yields the same kind of object.
   * Each call runs a constructor again, so two calls give two distinct instances.
   */
  override fun `get`(): Any = when(index) {
      0 ->
            DorleTraNoDocumentViewModel(delegate.get() as SendVerificationResultInteractor)
      1 ->
            ZaldeRenSuccessViewModel(delegate.get() as CGCardDistributionInteractor)
      // Besides the delegate's CgUseCase, this branch builds its own m_2(16) as the second
      // argument, and does so again on every call.
      2 -> CGDuplicateIdSelectionViewModel(delegate.get() as CgUseCase,
            m_2(16))
      3 ->
            COCardVerificationSuccessViewModel(delegate.get() as
            COCardDistributionInteractor)
      4 ->
            RalmeNoSuccessViewModel(delegate.get() as
            GTCardDistributionInteractor)
      // This GetCardForDistributionUseCase is the imported one from the ht package. Branches 8 and
      // 14 spell out their package because same-named classes exist elsewhere.
      5 -> HTDuplicateIdSelectionViewModel(delegate.get() as
            GetCardForDistributionUseCase, wa_2())
      6 ->
            JOBankCardVerificationSuccessViewModel(delegate.get() as
            JOBankCardDistributionInteractor)
      7 -> JOVerificationScannerViewModel(delegate.get() as
            GetVerificationDataByIdNumberUseCase, b_2())
      // This is fully qualified because it is the lb package's GetCardForDistributionUseCase,
      // which would clash with the imported ht class of the same simple name.
      8 -> LBDuplicateIdSelectionViewModel(delegate.get() as
            pl.velvenix.domain.countries.lb.usecase.GetCardForDistributionUseCase,
            ItemMapper(3))
      // This is also qualified: the ne SendVerificationResultInteractor is a different class from
      // the bf one that branch 0 expects, and supplying the wrong one fails the cast.
      9 ->
            NENoHouseholdViewModel(delegate.get() as
            pl.velvenix.wfppit.ui.countries.ne.verification.interactor.SendVerificationResultInteractor)
      // Branches 10 and 11 both expect a DistributionSiteNameProvider, so the same delegate type
      // can feed either view model and only the index decides which one is built.
      10 ->
            NEScopecardVerificationStartingScreenViewModel(delegate.get() as
            DistributionSiteNameProvider)
      11 ->
            RWBankCardVerificationStartingScreenViewModel(delegate.get() as
            DistributionSiteNameProvider)
      12 ->
            SSCardVerificationSuccessViewModel(delegate.get() as RenroDexInteractor)
      13 ->
            CardVerificationLastFourViewModel(delegate.get() as EvriTraInteractor)
      // This is qualified to the template package's GetCardForDistributionUseCase. It pairs with a
      // fresh b_2(), the same kind of second argument as branch 7.
      14 -> TEDuplicateIdSelectionViewModel(delegate.get() as
            pl.velvenix.domain.countries.template.usecase.GetCardForDistributionUseCase,
            b_2())
      15 ->
            TESimcardsCardVerificationSuccessViewModel(delegate.get() as
            TESimcardsDistributeCardInteractor)
      16 -> TEHouseholdScannerViewModel(delegate.get() as TEVerificationUseCase)
      // This branch is reached through the marker constructor as well as through an explicit index
      // of 17.
      17 -> ConfigurationViewModel(delegate.get() as SessionConfig)
      18 -> AuthSessionViewModel(delegate.get() as AuthSessionSource)
      // After this branch, every other index, including negative ones and those above 19, falls
      // through and builds an OfficeItemMapper from an OfficeHelper rather than a view model.
      19 -> MeshViewModel(delegate.get() as MeshManager)
      else -> OfficeItemMapper(delegate.get() as OfficeHelper)
    }
}
