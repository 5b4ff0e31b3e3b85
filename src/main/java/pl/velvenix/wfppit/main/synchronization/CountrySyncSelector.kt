/*
 * Picks the country-specific synchronization implementation for the signed-in user. selectSyncAll
 * reads the user's country from the session through getUserCountry and maps each of twenty-four
 * countries to its own injected Provider. Every other value goes to the default provider.
 * Implementations are held as providers and resolved only inside selectSyncAll, so only the chosen
 * one is obtained on each call, and only after the country is known.
 */
package pl.velvenix.wfppit.main.synchronization

import javax.inject.Provider
import pl.velvenix.domain.common.types.Country
import pl.velvenix.wfppit.main.synchronization.countries.BfSync
import pl.velvenix.wfppit.main.synchronization.countries.CDSyncProcessorImpl
import pl.velvenix.wfppit.main.synchronization.countries.CFSyncProcessorImpl
import pl.velvenix.wfppit.main.synchronization.countries.CGSyncProcessorImpl
import pl.velvenix.wfppit.main.synchronization.countries.CMSyncProcessorImpl
import pl.velvenix.wfppit.main.synchronization.countries.COSyncProcessorImpl
import pl.velvenix.wfppit.main.synchronization.countries.DefaultSync
import pl.velvenix.wfppit.main.synchronization.countries.ETSyncProcessorImpl
import pl.velvenix.wfppit.main.synchronization.countries.GTSyncProcessorImpl
import pl.velvenix.wfppit.main.synchronization.countries.HTSyncProcessorImpl
import pl.velvenix.wfppit.main.synchronization.countries.JOSyncProcessorImpl
import pl.velvenix.wfppit.main.synchronization.countries.LBSyncProcessorImpl
import pl.velvenix.wfppit.main.synchronization.countries.MGSyncProcessorImpl
import pl.velvenix.wfppit.main.synchronization.countries.MZSyncProcessorImpl
import pl.velvenix.wfppit.main.synchronization.countries.NESyncProcessorImpl
import pl.velvenix.wfppit.main.synchronization.countries.NsSync
import pl.velvenix.wfppit.main.synchronization.countries.PeSync
import pl.velvenix.wfppit.main.synchronization.countries.PsSync
import pl.velvenix.wfppit.main.synchronization.countries.RwSync
import pl.velvenix.wfppit.main.synchronization.countries.SoSync
import pl.velvenix.wfppit.main.synchronization.countries.SsSync
import pl.velvenix.wfppit.main.synchronization.countries.SySync
import pl.velvenix.wfppit.main.synchronization.countries.TdSync
import pl.velvenix.wfppit.main.synchronization.countries.TeSync
import pl.velvenix.wfppit.main.synchronization.countries.ZwSync
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getUserCountry

/**
 * Takes one Provider per country implementation plus the default, twenty-five in all. Storing
 * providers instead of instances keeps construction of every country's sync out of this class's
 * creation; whether get returns a fresh or shared object depends on how each type is bound for
 * injection. Supporting a new country needs both a new parameter here and a new branch below.
 */
class CountrySyncSelector(
    private val sessionReader: AuthSessionSource,
    private val defaultSyncAll: Provider<DefaultSync>,
    private val cgSyncAll: Provider<CGSyncProcessorImpl>,
    private val coSyncAll: Provider<COSyncProcessorImpl>,
    private val cdSyncAll: Provider<CDSyncProcessorImpl>,
    private val peSyncAll: Provider<PeSync>,
    private val soSyncAll: Provider<SoSync>,
    private val bfSyncAll: Provider<BfSync>,
    private val cmSyncAll: Provider<CMSyncProcessorImpl>,
    private val tdSyncAll: Provider<TdSync>,
    private val cfSyncAll: Provider<CFSyncProcessorImpl>,
    private val gtSyncAll: Provider<GTSyncProcessorImpl>,
    private val etSyncAll: Provider<ETSyncProcessorImpl>,
    private val htSyncAll: Provider<HTSyncProcessorImpl>,
    private val joSyncAll: Provider<JOSyncProcessorImpl>,
    private val lbSyncAll: Provider<LBSyncProcessorImpl>,
    private val mgSyncAll: Provider<MGSyncProcessorImpl>,
    private val mzSyncAll: Provider<MZSyncProcessorImpl>,
    private val neSyncAll: Provider<NESyncProcessorImpl>,
    private val nsSyncAll: Provider<NsSync>,
    private val psSyncAll: Provider<PsSync>,
    private val rwSyncAll: Provider<RwSync>,
    private val ssSyncAll: Provider<SsSync>,
    private val sySyncAll: Provider<SySync>,
    private val teSyncAll: Provider<TeSync>,
    private val zwSyncAll: Provider<ZwSync>,
) {

    /**
     * Reads the session on every call and caches nothing, so the result follows whichever user is
     * signed in at call time. For example, a session country of CAMEROON resolves cmSyncAll and
     * returns its CMSyncProcessorImpl.
     */
    fun selectSyncAll(): CountrySync {
        // A null country matches no country's branch and falls to the default.
        val country = getUserCountry(sessionReader)
        // Keyed by the user's Country; no country or any other country (Mali, Nigeria) uses the default sync
        return when (country) {
            // The provider fields are named by short codes that do not always echo the enum name,
            // such as CHAD using tdSyncAll and NIGER using neSyncAll, so check each pairing
            // against the constant rather than the field name when editing.
            Country.BURKINA_FASO -> bfSyncAll.get()
            Country.CAMEROON -> cmSyncAll.get()
            Country.CHAD -> tdSyncAll.get()
            Country.CENTRAL_AFRICAN_REPUBLIC -> cfSyncAll.get()
            Country.DEMOCRATIC_REPUBLIC_OF_CONGO -> cdSyncAll.get()
            Country.GUATEMALA -> gtSyncAll.get()
            Country.ETHIOPIA -> etSyncAll.get()
            Country.HAITI -> htSyncAll.get()
            Country.JORDAN -> joSyncAll.get()
            Country.LEBANON -> lbSyncAll.get()
            Country.MADAGASCAR -> mgSyncAll.get()
            Country.MOZAMBIQUE -> mzSyncAll.get()
            Country.NIGER -> neSyncAll.get()
            Country.NORTHWEST_SYRIA -> nsSyncAll.get()
            Country.PALESTINE -> psSyncAll.get()
            Country.SOMALIA -> soSyncAll.get()
            Country.SOUTH_SUDAN -> ssSyncAll.get()
            Country.SYRIA -> sySyncAll.get()
            // TEMPLATE_COUNTRY is routed like a real country, to its own TeSync provider rather
            // than the default.
            Country.TEMPLATE_COUNTRY -> teSyncAll.get()
            Country.ZIMBABWE -> zwSyncAll.get()
            // Branch order does not matter here because each country appears once, so these
            // trailing cases could sit anywhere in the list.
            Country.PERU -> peSyncAll.get()
            Country.RWANDA -> rwSyncAll.get()
            Country.COLOMBIA -> coSyncAll.get()
            // The else branch below makes this when exhaustive, so a Country constant added later
            // compiles without change and silently takes the default sync until it gets its own
            // branch.
            Country.REPUBLIC_OF_CONGO -> cgSyncAll.get()
            else -> defaultSyncAll.get()
        }
    }
}
