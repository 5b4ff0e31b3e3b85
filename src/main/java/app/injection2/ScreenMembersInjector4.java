/*
 * Fills the injectable fields of one of twenty-five screens or dialogs, chosen by an index fixed
 * at construction, from an activity-level injector. The constructor only stores the index and that
 * injector; all work happens in inject, which casts its argument to the type bound to the index.
 * Every branch sets the android injector, and most also set a ViewModelFactory around an INSTANCE
 * read from a static holder. One branch wraps a constructor reference and one a lambda that reads
 * two providers, while four set nothing else and one sets a document helper instead.
 */
package app.injection2;

import app.di.engine.EngineFactory;
import app.di.service.ServiceFactory;
import app.ui.dialog.NotificationPermissionDialog;
import bfcollectoridmissing.BFWelbeViaViewModelFactory;
import cdsimcardsverificationmethod.CDSimcardsVerificationMethodViewModelFactory;
import cfdocumentverification.CFDocumentVerificationViewModelFactory;
import cgdocumentverification.CGDocumentVerificationViewModelFactory;
import cgpinverificationmethod.SelriTraMethodViewModelFactory;
import brinenix.BrineNixViewModelFactory;
import coverificationmethod.COVerificationMethodViewModelFactory;
import dagger.android.AndroidInjector;
import pecollectoridmissing.PEWelbeViaViewModelFactory;
import peverificationmethod.PEVerificationMethodViewModelFactory;
import di.Providers;
import tedocumentverification.TEDocumentVerificationViewModelFactory;
import tenotpersonalizedcollectoridmissing.TESolteTiaWelbeViaViewModelFactory;
import tesimcardsdocumentverification.TESimcardsDocumentVerificationViewModelFactory;
import teverificationmethod.TEVerificationMethodViewModelFactory;
import tezinlidocumentverification.TEZINLIDocumentVerificationViewModelFactory;
import zwverificationmethod.ZWVerificationMethodViewModelFactory;
import pl.velvenix.wfppit.ui.common.screens.mesh.meshpermissionsdialog.MeshPermissionsDialog;
import pl.velvenix.wfppit.ui.countries.bf.pridatia.welbevia.BFWelbeViaScreen;
import pl.velvenix.wfppit.ui.countries.bf.pridatia.documentverification.BFDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.verificationmethod.CDSimcardsVerificationMethodScreen;
import pl.velvenix.wfppit.ui.countries.cf.pridatia.documentverification.CFDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.documentverification.CGDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.verificationmethod.CGVerificationMethodScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.documentverification.CGPinDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.verificationmethod.SelriTraMethodScreen;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.documentverification.BrineNixScreen;
import pl.velvenix.wfppit.ui.countries.co.pridatia.duplicateidselection.CODuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.co.pridatia.duplicateidselection.CODuplicateIdSelectionViewModelFactory;
import pl.velvenix.wfppit.ui.countries.co.pridatia.verificationmethod.COVerificationMethodScreen;
import pl.velvenix.wfppit.ui.countries.pe.pridatia.welbevia.PEWelbeViaScreen;
import pl.velvenix.wfppit.ui.countries.pe.pridatia.verificationmethod.PEVerificationMethodScreen;
import pl.velvenix.wfppit.ui.countries.ss.pridatia.verificationmethod.SSVerificationMethodScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.documentverification.TEDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.verificationmethod.TEVerificationMethodScreen;
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.welbevia.TESimcardsWelbeViaScreen;
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.documentverification.TESimcardsDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.verificationmethod.TEGalroViaVerificationMethodScreen;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.verificationmethod.TEGalroViaVerificationMethodViewModel;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentverification.TEZINLIDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.documentverification.ZWDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.verificationmethod.ZWVerificationMethodScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.scanner.ChooseDocumentDialog;

// Injects the screen or dialog selected by index.
public final class ScreenMembersInjector4 implements AndroidInjector {
   /**
    * Values 0 to 23 pick the case of the same number; any other value, negative included, falls to
    * the default branch and expects a ZWVerificationMethodScreen. Example: index 24 and index -1
    * both cast obj to ZWVerificationMethodScreen.
    */
   public final int index;

   /**
    * Supplies the android injector, and the providers that cases 11 and 20 read at injection time.
    */
   public final ActivityInjector component;

   /**
    * Stores its arguments and builds nothing, so every provider lookup and every factory creation
    * is deferred to inject.
    */
   public ScreenMembersInjector4(ActivityInjector activityInjector, int index) {
      this.index = index;
      this.component = activityInjector;
   }

   /**
    * Obj must be an instance of the type bound to index: a mismatch throws ClassCastException at
    * the first cast and null throws NullPointerException at the first field write, before any
    * field is set. Each call creates a new ViewModelFactory where one is assigned, so injecting
    * the same screen twice replaces its factory.
    */
   @Override
   public final void inject(Object obj) {
      switch(this.index) {
         // Holder-based branches like this one read their INSTANCE from a static field instead of
         // constructing anything, so the object handed to Providers.lazy comes from outside this
         // injector.
         case 0:
            ((BFWelbeViaScreen)obj).androidInjector = this.component.androidInjector();
            ((BFWelbeViaScreen)obj).viewModelFactory = new ViewModelFactory<>(Providers.lazy(BFWelbeViaViewModelFactory.InstanceHolder.INSTANCE));
            // Each branch returns instead of falling through; without it control would run into
            // the next case and recast obj to an unrelated type, throwing ClassCastException.
            return;
         // Unlike its neighbours, this branch passes a constructor reference rather than a holder
         // INSTANCE, and it takes nothing from component for the view model it builds.
         case 1:
            ((BFDocumentVerificationScreen)obj).androidInjector = this.component.androidInjector();
            ((BFDocumentVerificationScreen)obj).viewModelFactory = new ViewModelFactory<>(Providers.lazy(verification.BFDocumentVerificationViewModel::new));
            return;
         // Apart from the android injector, the holder-based branches read nothing from component;
         // only cases 11 and 20 use its other providers.
         case 2:
            ((CDSimcardsVerificationMethodScreen)obj).androidInjector = this.component.androidInjector();
            ((CDSimcardsVerificationMethodScreen)obj).viewModelFactory = new ViewModelFactory<>(Providers.lazy(CDSimcardsVerificationMethodViewModelFactory.InstanceHolder.INSTANCE));
            return;
         case 3:
            ((CFDocumentVerificationScreen)obj).androidInjector = this.component.androidInjector();
            ((CFDocumentVerificationScreen)obj).viewModelFactory = new ViewModelFactory<>(Providers.lazy(CFDocumentVerificationViewModelFactory.InstanceHolder.INSTANCE));
            return;
         case 4:
            ((CGDocumentVerificationScreen)obj).androidInjector = this.component.androidInjector();
            ((CGDocumentVerificationScreen)obj).viewModelFactory = new ViewModelFactory<>(Providers.lazy(CGDocumentVerificationViewModelFactory.InstanceHolder.INSTANCE));
            return;
         // The CG PIN document screen draws its factory from EngineFactory's holder rather than
         // from a factory named after the screen, so it reads the same static field as any other
         // user of that holder.
         case 5:
            ((CGPinDocumentVerificationScreen)obj).androidInjector = this.component.androidInjector();
            ((CGPinDocumentVerificationScreen)obj).viewModelFactory = new ViewModelFactory<>(Providers.lazy(EngineFactory.EngineFactoryHolder.INSTANCE));
            return;
         case 6:
            ((SelriTraMethodScreen)obj).androidInjector = this.component.androidInjector();
            ((SelriTraMethodScreen)obj).viewModelFactory = new ViewModelFactory<>(Providers.lazy(SelriTraMethodViewModelFactory.InstanceHolder.INSTANCE));
            return;
         case 7:
            ((CGVerificationMethodScreen)obj).androidInjector = this.component.androidInjector();
            // It has no view model and nothing opens the screen.
            return;
         case 8:
            ((BrineNixScreen)obj).androidInjector = this.component.androidInjector();
            ((BrineNixScreen)obj).viewModelFactory = new ViewModelFactory<>(Providers.lazy(BrineNixViewModelFactory.InstanceHolder.INSTANCE));
            return;
         case 9:
            ((CODuplicateIdSelectionScreen)obj).androidInjector = this.component.androidInjector();
            ((CODuplicateIdSelectionScreen)obj).viewModelFactory = new ViewModelFactory<>(Providers.lazy(CODuplicateIdSelectionViewModelFactory.InstanceHolder.INSTANCE));
            return;
         case 10:
            ((COVerificationMethodScreen)obj).androidInjector = this.component.androidInjector();
            ((COVerificationMethodScreen)obj).viewModelFactory = new ViewModelFactory<>(Providers.lazy(COVerificationMethodViewModelFactory.InstanceHolder.INSTANCE));
            return;
         // The only target that also gets a documentHelper; it has no view model and
         // nothing opens it.
         case 11:
            ((ChooseDocumentDialog)obj).androidInjector = this.component.androidInjector();
            ((ChooseDocumentDialog)obj).documentHelper = this.component.documentHelperProvider.get();
            // The dialog's documentHelper comes from a get() call made inside this inject call,
            // not from anything stored at construction.
            return;
         case 12:
            ((MeshPermissionsDialog)obj).androidInjector = this.component.androidInjector();
            // It has no view model and nothing opens the dialog.
            return;
         case 13:
            ((PEWelbeViaScreen)obj).androidInjector = this.component.androidInjector();
            ((PEWelbeViaScreen)obj).viewModelFactory = new ViewModelFactory<>(Providers.lazy(PEWelbeViaViewModelFactory.InstanceHolder.INSTANCE));
            return;
         case 14:
            ((PEVerificationMethodScreen)obj).androidInjector = this.component.androidInjector();
            ((PEVerificationMethodScreen)obj).viewModelFactory = new ViewModelFactory<>(Providers.lazy(PEVerificationMethodViewModelFactory.InstanceHolder.INSTANCE));
            return;
         // As in cases 7, 12 and 23, only androidInjector is assigned, so
         // NotificationPermissionDialog receives no factory or helper from this injector.
         case 15:
            ((NotificationPermissionDialog)obj).androidInjector = this.component.androidInjector();
            return;
         // Like case 5, this screen uses a shared holder, here ServiceFactory's, instead of a
         // factory named after the screen.
         case 16:
            ((SSVerificationMethodScreen)obj).androidInjector = this.component.androidInjector();
            ((SSVerificationMethodScreen)obj).viewModelFactory = new ViewModelFactory<>(Providers.lazy(ServiceFactory.ServiceFactoryHolder.INSTANCE));
            return;
         case 17:
            ((TEDocumentVerificationScreen)obj).androidInjector = this.component.androidInjector();
            ((TEDocumentVerificationScreen)obj).viewModelFactory = new ViewModelFactory<>(Providers.lazy(TEDocumentVerificationViewModelFactory.InstanceHolder.INSTANCE));
            return;
         case 18:
            ((TESimcardsWelbeViaScreen)obj).androidInjector = this.component.androidInjector();
            ((TESimcardsWelbeViaScreen)obj).viewModelFactory = new ViewModelFactory<>(Providers.lazy(TESolteTiaWelbeViaViewModelFactory.InstanceHolder.INSTANCE));
            return;
         case 19:
            ((TESimcardsDocumentVerificationScreen)obj).androidInjector = this.component.androidInjector();
            ((TESimcardsDocumentVerificationScreen)obj).viewModelFactory = new ViewModelFactory<>(Providers.lazy(TESimcardsDocumentVerificationViewModelFactory.InstanceHolder.INSTANCE));
            return;
         // The only branch that builds its view model inline. The lambda body runs only when
         // invoked, so inject itself makes neither get() call; both stringResourcesProvider and
         // appComponent.meshProcessorProvider are read through this.component at that later time,
         // which is why the lambda captures this rather than already fetched values.
         case 20:
            ((TEGalroViaVerificationMethodScreen)obj).androidInjector = this.component.androidInjector();
            ((TEGalroViaVerificationMethodScreen)obj).viewModelFactory = new ViewModelFactory<>(Providers.lazy(() -> new TEGalroViaVerificationMethodViewModel(this.component.stringResourcesProvider.get(), this.component.appComponent.meshProcessorProvider.get())));
            return;
         case 21:
            ((TEVerificationMethodScreen)obj).androidInjector = this.component.androidInjector();
            ((TEVerificationMethodScreen)obj).viewModelFactory = new ViewModelFactory<>(Providers.lazy(TEVerificationMethodViewModelFactory.InstanceHolder.INSTANCE));
            return;
         case 22:
            ((TEZINLIDocumentVerificationScreen)obj).androidInjector = this.component.androidInjector();
            ((TEZINLIDocumentVerificationScreen)obj).viewModelFactory = new ViewModelFactory<>(Providers.lazy(TEZINLIDocumentVerificationViewModelFactory.InstanceHolder.INSTANCE));
            return;
         case 23:
            ((ZWDocumentVerificationScreen)obj).androidInjector = this.component.androidInjector();
            // The written ID check holds no view model: it shows the flow's data and navigates on.
            return;
         // Handles index 24 and every value outside 0 to 23, so whoever builds this injector must
         // pair such an index with a ZWVerificationMethodScreen.
         default:
            ((ZWVerificationMethodScreen)obj).androidInjector = this.component.androidInjector();
            ((ZWVerificationMethodScreen)obj).viewModelFactory = new ViewModelFactory<>(Providers.lazy(ZWVerificationMethodViewModelFactory.InstanceHolder.INSTANCE));
      } 
   }
}
