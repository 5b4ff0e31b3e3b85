package pl.velvenix.wfppit.main.synchronization

import javax.inject.Provider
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
import pl.velvenix.wfppit.session.SessionUtils

/**
 * Picks the country-specific CountrySync for the signed-in user. Each implementation is injected
 * as a Provider, so only the selected one is obtained, and only when selectSyncAll runs.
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
     * Reads the country from the session on every call, so a country change between calls yields a
     * different sync without rebuilding this selector.
     */
    fun selectSyncAll(): CountrySync {
        // A null country makes the when subject null, which matches no numbered branch and falls
        // to the default.
        val country = SessionUtils.getUserCountry(sessionReader)
        // Keyed by the ordinal of the user's Country; no country or any other country uses the default sync
        return when (country?.ordinal) {
            // Ordinals follow the declaration order of Country, so reordering or inserting entries
            // silently reroutes users. Ordinals 0, 1, 9, 11, 16, 19, 27, 30 and any above 31 have
            // no branch.
            2 -> bfSyncAll.get()
            3 -> cmSyncAll.get()
            5 -> tdSyncAll.get()
            4 -> cfSyncAll.get()
            7 -> cdSyncAll.get()
            8 -> gtSyncAll.get()
            10 -> etSyncAll.get()
            12 -> htSyncAll.get()
            13 -> joSyncAll.get()
            14 -> lbSyncAll.get()
            15 -> mgSyncAll.get()
            17 -> mzSyncAll.get()
            18 -> neSyncAll.get()
            20 -> nsSyncAll.get()
            21 -> psSyncAll.get()
            25 -> soSyncAll.get()
            26 -> ssSyncAll.get()
            28 -> sySyncAll.get()
            29 -> teSyncAll.get()
            31 -> zwSyncAll.get()
            // Branch order does not matter here because each ordinal appears once, so these
            // trailing cases could sit anywhere in the list.
            22 -> peSyncAll.get()
            24 -> rwSyncAll.get()
            6 -> coSyncAll.get()
            23 -> cgSyncAll.get()
            else -> defaultSyncAll.get()
        }
    }
}
