/*
 * Chooses the card flow for the country of the signed-in user and turns it into the navigation
 * actions for the card screen's two buttons. Each call to either step method gets the country
 * through getUserCountry on the session source. It then picks the matching CardFlowProvider and
 * asks it for its default or alternative action. Countries missing from the table fall back to
 * DefaultFlowProvider.
 */
package app.teldatix.menu

import app.distribution.countries.BurkinaFlowProvider
import app.distribution.countries.CameroonFlowProvider
import app.distribution.countries.CfFlowProvider
import app.distribution.countries.ChadFlowResolver
import app.distribution.countries.ColombiaFlowProvider
import app.distribution.countries.DrcFlowProvider
import app.distribution.countries.GuatemalaFlowNavigator
import app.distribution.countries.EthiopiaFlowNavigator
import app.distribution.countries.HaitiFlowNavigator
import app.distribution.countries.JordanFlowNavigator
import app.distribution.countries.LebanonFlowNavigator
import app.distribution.countries.MadagascarFlowNavigator
import app.distribution.countries.MaliFlowNavigator
import app.distribution.countries.MozambiqueFlowNavigator
import app.distribution.countries.NigerFlowNavigator
import app.distribution.countries.NigeriaFlowNavigator
import app.distribution.countries.NorthwestSyriaFlowResolver
import app.distribution.countries.MeshHubFlowResolver
import app.distribution.countries.PeruFlowResolver
import app.distribution.countries.RepublicOfCongoFlowProvider
import app.distribution.countries.RwMainVerificationFlowResolver
import app.distribution.countries.SoMainVerificationFlowResolver
import app.distribution.countries.SouthSudanFlowResolver
import app.distribution.countries.SyriaFlowResolver
import app.distribution.countries.TemplateFlowResolver
import app.distribution.countries.ZimbabweFlowProvider
import app.distribution.countries.DefaultFlowProvider
import androidx.navigation.NavDirections
import pl.velvenix.domain.common.types.Country
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getUserCountry

/**
 * Holds no state beyond the session source, which it passes on to the providers that take one.
 */
class CountryFlowSelector(private val userSessionReader: AuthSessionSource) : CardStepsProvider {
    /**
     * Primary button: a Jordan user gets JordanFlowNavigator().getDefaultFlow(), which is
     * returnScannerScreen unless that class overrides it.
     */
    override fun getPrimarySteps() = getCountryFlow().getDefaultFlow()

    /**
     * Secondary button uses the same country lookup but asks for the alternative flow,
     * cancelDistributionScannerScreen by default.
     */
    override fun getSecondarySteps(): NavDirections = getCountryFlow().getAlternativeFlow()

    fun getCountryFlow(): CardFlowProvider {
        // The map and every provider in it are built anew on each call, so the result follows the
        // session's current country and no provider instance is reused between calls. Some
        // countries map to providers with unrelated names, such as PALESTINE to
        // MeshHubFlowResolver. A new country needs an entry here, or it gets DefaultFlowProvider.
        return mapOf(
            Country.BURKINA_FASO to BurkinaFlowProvider(),
            Country.CAMEROON to CameroonFlowProvider(),
            Country.CHAD to ChadFlowResolver(userSessionReader),
            Country.COLOMBIA to ColombiaFlowProvider(),
            Country.DEMOCRATIC_REPUBLIC_OF_CONGO to DrcFlowProvider(userSessionReader),
            Country.GUATEMALA to GuatemalaFlowNavigator(),
            Country.ETHIOPIA to EthiopiaFlowNavigator(),
            Country.HAITI to HaitiFlowNavigator(),
            Country.JORDAN to JordanFlowNavigator(),
            Country.LEBANON to LebanonFlowNavigator(userSessionReader),
            Country.MADAGASCAR to MadagascarFlowNavigator(),
            Country.MALI to MaliFlowNavigator(userSessionReader),
            Country.MOZAMBIQUE to MozambiqueFlowNavigator(userSessionReader),
            Country.NIGER to NigerFlowNavigator(),
            Country.NIGERIA to NigeriaFlowNavigator(),
            Country.NORTHWEST_SYRIA to NorthwestSyriaFlowResolver(),
            Country.PALESTINE to MeshHubFlowResolver(userSessionReader),
            Country.PERU to PeruFlowResolver(),
            Country.REPUBLIC_OF_CONGO to RepublicOfCongoFlowProvider(userSessionReader),
            Country.RWANDA to RwMainVerificationFlowResolver(),
            Country.SOMALIA to SoMainVerificationFlowResolver(),
            Country.SOUTH_SUDAN to SouthSudanFlowResolver(),
            Country.SYRIA to SyriaFlowResolver(userSessionReader),
            Country.TEMPLATE_COUNTRY to TemplateFlowResolver(userSessionReader),
            Country.ZIMBABWE to ZimbabweFlowProvider(),
            Country.CENTRAL_AFRICAN_REPUBLIC to CfFlowProvider(userSessionReader)

        )[getUserCountry(userSessionReader)] ?: DefaultFlowProvider()
    }
}
