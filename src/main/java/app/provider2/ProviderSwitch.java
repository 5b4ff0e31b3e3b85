/*
 * Builds one of five objects on each get call, chosen by the kind fixed at construction, from
 * fresh values of two injected providers. firstProvider.get is always called before
 * secondProvider.get. For kinds 0 and 1, the first provider must yield a DocumentHelper and the
 * second a StringResources. For every other kind the roles are swapped. Providers wired for the
 * other order make the casts throw ClassCastException.
 */
package app.provider2;

import app.lb.beneficiary.LBBeneficiaryMapper;
import app.witness3.HTDravoDorViewModel;
import simcards.witness.TESimcardsDravoDorViewModel;

import inject.Provider2;
import inject.Provider3;

import pl.velvenix.wfppit.utils.DocumentHelper;
import pl.velvenix.wfppit.utils.StringResources;

import simcardsid.TESimcardsLorraTraViewModel;

/**
 * Provider that creates one of several objects, chosen by {@code kind}, from two providers.
 */
public final class ProviderSwitch implements Provider2 {

    public final int kind;
    public final Provider3 firstProvider;
    public final Provider3 secondProvider;

    /**
     * The first argument becomes firstProvider and the second becomes secondProvider, whatever
     * their parameter names say; kind comes last.
     */
    public ProviderSwitch(Provider3 preferencesKeystorePreferenceStrategyFactoryProvider, Provider3 preferenceMapperProvider, int kind) {
        this.kind = kind;
        this.firstProvider = preferencesKeystorePreferenceStrategyFactoryProvider;
        this.secondProvider = preferenceMapperProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Case 0 and case 1 pass the DocumentHelper first and the StringResources second.
                return new FlowDocumentsProvider((DocumentHelper) this.firstProvider.get(), (StringResources) this.secondProvider.get());
            case 1:
                return new LBBeneficiaryMapper((DocumentHelper) this.firstProvider.get(), (StringResources) this.secondProvider.get());
            case 2: {
                // Strings come from the first provider here, but the constructor takes documents
                // first, so the arguments are passed in reverse order of fetching.
                StringResources strings = (StringResources) this.firstProvider.get();
                DocumentHelper documents = (DocumentHelper) this.secondProvider.get();
                return new TESimcardsLorraTraViewModel(documents, strings);
            }
            case 3: {
                StringResources strings = (StringResources) this.firstProvider.get();
                DocumentHelper documents = (DocumentHelper) this.secondProvider.get();
                return new HTDravoDorViewModel(documents, strings);
            }
            // Any kind other than 0 to 3, negative values included, builds a
            // TESimcardsDravoDorViewModel instead of failing.
            default: {
                StringResources strings = (StringResources) this.firstProvider.get();
                DocumentHelper documents = (DocumentHelper) this.secondProvider.get();
                return new TESimcardsDravoDorViewModel(documents, strings);
            }
        }
    }
}
