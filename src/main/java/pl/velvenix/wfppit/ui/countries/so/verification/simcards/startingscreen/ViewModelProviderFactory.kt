/*
 * Builds one view model per call to get(), chosen by the id fixed at construction. Each branch
 * reads a single dependency from provider and casts it to the type the chosen view model needs.
 * The new instance is returned typed as Any. Ids 0 to 3 take a DistributionSiteNameProvider, 4 and
 * 5 take their card distribution interactors, and 7 takes StringResources. Ids 6, 8, 9 and 10 take
 * an AuthSessionSource, and so does any other id.
 */
package pl.velvenix.wfppit.ui.countries.so.verification.simcards.startingscreen

import confirmation.ConfirmationViewModel
import app.navigation.lb.LBEditPhoneNumberViewModel
import app.haiti.nav.HTConfirmationViewModel
import app.cg.pinconfirmation.CGPinConfirmationViewModel
import pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.startingscreen.TEBankCardVerificationStartingScreenViewModel
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.startingscreen.TEScopecardVerificationStartingScreenViewModel
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.startingscreen.TESimCardVerificationStartingViewModel
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverificationsuccess.CardVerificationSuccessViewModel
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.interactors.PrirotroPridaTiaInteractor
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardverificationsuccess.ZWCardVerificationSuccessViewModel
import pl.velvenix.wfppit.ui.countries.zw.pridatia.interactors.ZWPridaTiaInteractor
import pl.velvenix.wfppit.utils.StringResources
import sessionlist.SessionListViewModel
import sessionlist.SessionListViewState
import sessionreader.SessionReaderViewModel

class ViewModelProviderFactory(val provider: mb.d_2<*>, val id: Int) : mb.b_2<Any> {
  override fun get(): Any {
    // An id outside 0 to 10, for example 11 or -1, falls to the else branch and yields an
    // HTConfirmationViewModel. A provider value of the wrong type fails at its cast with a
    // ClassCastException.
    return when (id) {
      0 -> SOSimCardVerificationStartingViewModel(provider.get() as DistributionSiteNameProvider)
      1 -> TEBankCardVerificationStartingScreenViewModel(provider.get() as DistributionSiteNameProvider)
      2 -> TEScopecardVerificationStartingScreenViewModel(provider.get() as DistributionSiteNameProvider)
      3 -> TESimCardVerificationStartingViewModel(provider.get() as DistributionSiteNameProvider)
      4 -> CardVerificationSuccessViewModel(provider.get() as PrirotroPridaTiaInteractor)
      5 -> ZWCardVerificationSuccessViewModel(provider.get() as ZWPridaTiaInteractor)
      6 -> CGPinConfirmationViewModel(provider.get() as AuthSessionSource)
      7 -> LBEditPhoneNumberViewModel(provider.get() as StringResources)
      8 -> {
        val sessionReader = provider.get() as AuthSessionSource
        // This view model gets its dependency after construction: it starts from a state built
        // with false, an empty list, 0 and null. sessionReader is assigned before the instance is
        // returned.
        val viewModel = SessionListViewModel(SessionListViewState(false, emptyList(), 0, null))
        viewModel.sessionReader = sessionReader
        viewModel
      }
      9 -> ConfirmationViewModel(provider.get() as AuthSessionSource)
      10 -> SessionReaderViewModel(provider.get() as AuthSessionSource)
      else -> HTConfirmationViewModel(provider.get() as AuthSessionSource)
    }
  }
}
