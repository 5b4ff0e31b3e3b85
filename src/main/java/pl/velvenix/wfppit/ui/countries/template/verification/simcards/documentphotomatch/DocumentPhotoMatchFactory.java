/*
 * Provider that builds a new view model on every get call from three injected providers. The
 * index, fixed at construction, picks which view model is built. The second provider always
 * supplies the SendVerificationResultInteractor. What the first and third providers must supply
 * depends on the branch, so the providers and the index have to match, or get fails with a
 * ClassCastException.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch;

import inject.Provider2;
import inject.Provider3;

import pl.velvenix.domain.countries.template.usecase.RequestVerificationOtpUseCase;
import pl.velvenix.wfppit.domain.interactors.disbursement.ps.PsInteractorFactory;
import pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider;
import pl.velvenix.wfppit.ui.countries.template.verification.interactors.SendVerificationResultInteractor;
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.noidentity.TEBankCardVerificationNoIdentityViewModel;
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.requestotp.TEVerificationSimCardRequestOTPViewModel;
import pl.velvenix.wfppit.utils.NetworkMonitor;
import pl.velvenix.wfppit.utils.StringResources;

/**
 * Builds one of three view models, chosen by index. 0 gives a DocumentPhotoMatchViewModel, 1 a
 * TEBankCardVerificationNoIdentityViewModel (the SIM card's no-identity screen is the bank
 * card's), and any other value a TEVerificationSimCardRequestOTPViewModel.
 */
public final class DocumentPhotoMatchFactory implements Provider2 {
   /**
    * Indexes 0 and 1 select their own branches. Every other value, negative ones included, falls
    * to the OTP branch, so both 2 and -1 give TEVerificationSimCardRequestOTPViewModel.
    */
   public final int index;
   /**
    * Always cast to SendVerificationResultInteractor, whatever the index.
    */
   public final Provider3 secondProvider;
   public final Provider3 firstProvider;
   public final Provider3 thirdProvider;

   @Override
   public final Object get() {
      switch (this.index) {
         case 0:
            // Arguments are evaluated left to right, so the first provider is asked before the
            // second and third on each call. Nothing is cached between calls.
            return new DocumentPhotoMatchViewModel(
               (DistributionSiteNameProvider)this.firstProvider.get(),
               (SendVerificationResultInteractor)this.secondProvider.get(),
               (StringResources)this.thirdProvider.get()
            );
         case 1:
            return new TEBankCardVerificationNoIdentityViewModel(
               (DistributionSiteNameProvider)this.firstProvider.get(),
               (SendVerificationResultInteractor)this.secondProvider.get(),
               (StringResources)this.thirdProvider.get()
            );
         default:
            // Here the first provider must yield a RequestVerificationOtpUseCase and the third a
            // NetworkMonitor, not the site name provider and string resources used by the other
            // branches.
            return new TEVerificationSimCardRequestOTPViewModel(
               (RequestVerificationOtpUseCase)this.firstProvider.get(),
               (SendVerificationResultInteractor)this.secondProvider.get(),
               (NetworkMonitor)this.thirdProvider.get()
            );
      }
   }

   public DocumentPhotoMatchFactory(
      Provider2 firstProvider, PsInteractorFactory secondProvider, Provider3 thirdProvider, int index
   ) {
      this.index = index;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
   }
}
