/*
 * Each get() call asks the first provider and then the second for a value, and wraps both in a new
 * object whose type depends on the fixed caseId. Case 0 expects a SessionConfig and a
 * LocaleHelper. Every other case expects StringResources and then DocumentHelper, and passes them
 * to the view-model constructor in the opposite order. Nothing is cached, so repeated get() calls
 * return distinct objects.
 */
package app.factory;

import ui.cmaddwitness.DravoDorViewModel;
import app.madagascar.witness.MGDravoDorViewModel;
import cardverification.CardVerificationViewModel;
import selritra.CGPinCardVerificationViewModel;
import cmaddeditid.CMLorraTraViewModel;
import documents.DocumentViewModel;
import inject.Provider2;
import inject.Provider3;
import pl.velvenix.wfppit.main.LocaleHelper;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.wfppit.utils.DocumentHelper;
import pl.velvenix.wfppit.utils.StringResources;
import tesimcardsverification.TESimcardsCardVerificationViewModel;

// Builds one of several objects from two dependency providers, chosen by caseId.
public final class SwitchingFactory implements Provider2 {
    /**
     * Fixed at construction and read on each get(). Values 0 to 6 have their own branch, and any
     * other value, negative included, falls to the CardVerificationViewModel default.
     */
    public final int caseId;
    /**
     * Queried on every get(). It must yield a SessionConfig for case 0 and StringResources
     * otherwise, or the cast throws ClassCastException.
     */
    public final Provider3 first;
    /**
     * Queried on every get() after first. It must yield a LocaleHelper for case 0 and
     * DocumentHelper otherwise.
     */
    public final Provider3 second;

    public SwitchingFactory(Provider3 first, Provider3 second, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override // inject.Provider2
    public final Object get() {
        int caseId = this.caseId;
        Provider3 secondSource = this.second;
        Provider3 firstSource = this.first;
        switch (caseId) {
            case 0:
                SessionConfig sesConf = (SessionConfig) firstSource.get();
                LocaleHelper localeHelper = (LocaleHelper) secondSource.get();
                return new ObserverCallback(sesConf, localeHelper);
            case 1:
                StringResources res = (StringResources) firstSource.get();
                DocumentHelper docHelper = (DocumentHelper) secondSource.get();
                return new CGPinCardVerificationViewModel(docHelper, res);
            case 2:
                StringResources res2 = (StringResources) firstSource.get();
                DocumentHelper docHelper2 = (DocumentHelper) secondSource.get();
                return new MGDravoDorViewModel(docHelper2, res2);
            case 3:
                StringResources res3 = (StringResources) firstSource.get();
                DocumentHelper docHelper3 = (DocumentHelper) secondSource.get();
                return new TESimcardsCardVerificationViewModel(docHelper3, res3);
            case 4:
                StringResources res4 = (StringResources) firstSource.get();
                DocumentHelper docHelper4 = (DocumentHelper) secondSource.get();
                return new CMLorraTraViewModel(docHelper4, res4);
            case 5:
                StringResources res5 = (StringResources) firstSource.get();
                DocumentHelper docHelper5 = (DocumentHelper) secondSource.get();
                return new DravoDorViewModel(docHelper5, res5);
            case 6:
                StringResources res6 = (StringResources) firstSource.get();
                DocumentHelper docHelper6 = (DocumentHelper) secondSource.get();
                return new DocumentViewModel(docHelper6, res6);
            default:
                StringResources res7 = (StringResources) firstSource.get();
                DocumentHelper docHelper7 = (DocumentHelper) secondSource.get();
                return new CardVerificationViewModel(docHelper7, res7);
        }
    }
}
