/*
 * Assembles a CountrySyncSelector from an AuthSessionSource and one source per country sync
 * implementation. The constructor stores an auth provider, twenty-four typed d_2 sync fields and
 * one CountrySyncProvider. get() resolves only the AuthSessionSource right away. It passes each of
 * the other twenty-five fields through mb.a_2.a and hands the results to the selector in a fixed
 * order. No state changes between calls, and each call builds a new selector.
 */
package pl.velvenix.wfppit.main.synchronization;

import pl.velvenix.wfppit.main.synchronization.countries.PeSync;
import pl.velvenix.wfppit.main.synchronization.countries.PsSync;
import pl.velvenix.wfppit.main.synchronization.countries.PsSyncCountriesFactory;
import pl.velvenix.wfppit.main.synchronization.countries.RwSync;
import pl.velvenix.wfppit.main.synchronization.countries.SoSync;
import pl.velvenix.wfppit.main.synchronization.countries.SsSync;
import pl.velvenix.wfppit.main.synchronization.countries.SySync;
import pl.velvenix.wfppit.main.synchronization.countries.CountriesSyncAltProvider;
import pl.velvenix.wfppit.main.synchronization.countries.CountriesSyncFactory;
import pl.velvenix.wfppit.main.synchronization.countries.TdSync;
import pl.velvenix.wfppit.main.synchronization.countries.CMSyncProcessorImpl;
import pl.velvenix.wfppit.main.synchronization.countries.CountriesTdSyncFactory;
import pl.velvenix.wfppit.main.synchronization.countries.CountrySyncProvider;
import pl.velvenix.wfppit.main.synchronization.countries.TeSync;
import pl.velvenix.wfppit.main.synchronization.countries.COSyncProcessorImpl;
import pl.velvenix.wfppit.main.synchronization.countries.CountriesSyncProvider2;
import pl.velvenix.wfppit.main.synchronization.countries.DefaultSync;
import pl.velvenix.wfppit.main.synchronization.countries.CountriesSyncBundleProvider;
import pl.velvenix.wfppit.main.synchronization.countries.ETSyncProcessorImpl;
import pl.velvenix.wfppit.main.synchronization.countries.CountriesDistributionSyncProvider;
import pl.velvenix.wfppit.main.synchronization.countries.GTSyncProcessorImpl;
import pl.velvenix.wfppit.main.synchronization.countries.HTSyncProcessorImpl;
import pl.velvenix.wfppit.main.synchronization.countries.JOSyncProcessorImpl;
import pl.velvenix.wfppit.main.synchronization.countries.LBSyncProcessorImpl;
import pl.velvenix.wfppit.main.synchronization.countries.CountriesSyncFactory2;
import pl.velvenix.wfppit.main.synchronization.countries.MGSyncProcessorImpl;
import pl.velvenix.wfppit.main.synchronization.countries.MZSyncProcessorImpl;
import pl.velvenix.wfppit.main.synchronization.countries.NESyncProcessorImpl;
import pl.velvenix.wfppit.main.synchronization.countries.NsSync;
import pl.velvenix.wfppit.main.synchronization.countries.CountriesViewModelFactory;
import pl.velvenix.wfppit.main.synchronization.countries.SwitchingCountriesFactory;
import pl.velvenix.wfppit.main.synchronization.countries.SyncCountriesFactory;
import pl.velvenix.wfppit.main.synchronization.countries.CountriesSyncProvider;
import pl.velvenix.wfppit.main.synchronization.countries.CGSyncProcessorImpl;
import pl.velvenix.wfppit.main.synchronization.countries.CDSyncProcessorImpl;
import pl.velvenix.wfppit.main.synchronization.countries.CFSyncProcessorImpl;
import pl.velvenix.wfppit.main.synchronization.countries.BfSync;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.DistributeViewModelProvider;

/**
 * get() is the only override of b_2, and the constructor performs no resolution of its own.
 */
public final class SynchronizationViewModelProvider implements mb.b_2
{
    /**
     * The only dependency whose value get() takes directly; every other field is handed to
     * mb.a_2.a instead.
     */
    public final mb.d_2<AuthSessionSource> authSessionSource;
    /**
     * The per-country fields from here through teSync are written once in the constructor and read
     * once each in get(); nothing else in this class uses them.
     */
    public final mb.d_2<DefaultSync> defaultSync;
    public final mb.d_2<CGSyncProcessorImpl> cgSync;
    public final mb.d_2<COSyncProcessorImpl> coSync;
    public final mb.d_2<CDSyncProcessorImpl> cdSync;
    public final mb.d_2<PeSync> peSync;
    public final mb.d_2<SoSync> soSync;
    public final mb.d_2<BfSync> bfSync;
    public final mb.d_2<CMSyncProcessorImpl> cmSync;
    public final mb.d_2<TdSync> tdSync;
    public final mb.d_2<CFSyncProcessorImpl> cfSync;
    public final mb.d_2<GTSyncProcessorImpl> gtSync;
    public final mb.d_2<ETSyncProcessorImpl> etSync;
    public final mb.d_2<HTSyncProcessorImpl> htSync;
    public final mb.d_2<JOSyncProcessorImpl> joSync;
    public final mb.d_2<LBSyncProcessorImpl> lbSync;
    public final mb.d_2<MGSyncProcessorImpl> mgSync;
    public final mb.d_2<MZSyncProcessorImpl> mzSync;
    public final mb.d_2<NESyncProcessorImpl> neSync;
    public final mb.d_2<NsSync> nsSync;
    public final mb.d_2<PsSync> psSync;
    public final mb.d_2<RwSync> rwSync;
    public final mb.d_2<SsSync> ssSync;
    public final mb.d_2<SySync> sySync;
    public final mb.d_2<TeSync> teSync;
    /**
     * Unlike the fields above, this one is typed with the concrete CountrySyncProvider class
     * rather than d_2, yet get() treats it exactly like the others.
     */
    public final CountrySyncProvider countrySync;

    /**
     * Parameter types do not follow the field types. CountrySyncProvider alone fills peSync,
     * cmSync, gtSync, mgSync, ssSync and countrySync, and CountriesSyncProvider2 fills both coSync
     * and htSync. Which field receives a source depends only on argument position, so callers must
     * keep this exact order.
     */
    public SynchronizationViewModelProvider( final mb.d_2 authSessionSource,
                                             final CountriesSyncBundleProvider defaultSync,
                                             final CountriesSyncAltProvider cgSync,
                                             final CountriesSyncProvider2 coSync,
                                             final SwitchingCountriesFactory cdSync,
                                             final CountrySyncProvider peSync,
                                             final CountriesDistributionSyncProvider soSync,
                                             final SyncCountriesFactory bfSync,
                                             final CountrySyncProvider cmSync,
                                             final CountriesTdSyncFactory tdSync,
                                             final CountriesSyncProvider cfSync,
                                             final CountrySyncProvider gtSync,
                                             final CountriesDistributionSyncProvider etSync,
                                             final CountriesSyncProvider2 htSync,
                                             final CountriesSyncProvider joSync,
                                             final CountriesSyncFactory2 lbSync,
                                             final CountrySyncProvider mgSync,
                                             final SwitchingCountriesFactory mzSync,
                                             final CountriesSyncProvider neSync,
                                             final CountriesViewModelFactory nsSync,
                                             final PsSyncCountriesFactory psSync,
                                             final DistributeViewModelProvider rwSync,
                                             final CountrySyncProvider ssSync,
                                             final CountriesSyncFactory sySync,
                                             final CountriesSyncAltProvider teSync,
                                             final CountrySyncProvider countrySync  )
    {
        // Each parameter goes to the field of the same name, one to one. Nothing is null-checked
        // here, so a missing source shows up only when get() uses that field.
        this.authSessionSource = authSessionSource;
        this.defaultSync = defaultSync;
        this.cgSync = cgSync;
        this.coSync = coSync;
        this.cdSync = cdSync;
        this.peSync = peSync;
        this.soSync = soSync;
        this.bfSync = bfSync;
        this.cmSync = cmSync;
        this.tdSync = tdSync;
        this.cfSync = cfSync;
        this.gtSync = gtSync;
        this.etSync = etSync;
        this.htSync = htSync;
        this.joSync = joSync;
        this.lbSync = lbSync;
        this.mgSync = mgSync;
        this.mzSync = mzSync;
        this.neSync = neSync;
        this.nsSync = nsSync;
        this.psSync = psSync;
        this.rwSync = rwSync;
        this.ssSync = ssSync;
        this.sySync = sySync;
        this.teSync = teSync;
        // countrySync is stored with its concrete class intact, matching its field declaration.
        this.countrySync = countrySync;
    }

    /**
     * Every call returns a fresh CountrySyncSelector built from the same stored sources.
     */
    @Override
    public final Object get()
    {
        // Resolved eagerly, so an exception from this provider stops get() before any sync source
        // is wrapped.
        final AuthSessionSource authSessionSource = this.authSessionSource.get();
        // The selector receives the jb.a_2 values returned by mb.a_2.a, not sync objects taken
        // from the providers. The local named value comes from defaultSync, and the others take
        // the two-letter prefix of their field.
        final jb.a_2 value = mb.a_2.a(this.defaultSync);
        final jb.a_2 cg = mb.a_2.a(this.cgSync);
        final jb.a_2 co = mb.a_2.a(this.coSync);
        final jb.a_2 cd = mb.a_2.a(this.cdSync);
        final jb.a_2 pe = mb.a_2.a(this.peSync);
        final jb.a_2 so = mb.a_2.a(this.soSync);
        final jb.a_2 bf = mb.a_2.a(this.bfSync);
        final jb.a_2 cm = mb.a_2.a(this.cmSync);
        final jb.a_2 td = mb.a_2.a(this.tdSync);
        final jb.a_2 cf = mb.a_2.a(this.cfSync);
        final jb.a_2 gt = mb.a_2.a(this.gtSync);
        final jb.a_2 et = mb.a_2.a(this.etSync);
        final jb.a_2 ht = mb.a_2.a(this.htSync);
        final jb.a_2 jo = mb.a_2.a(this.joSync);
        final jb.a_2 lb = mb.a_2.a(this.lbSync);
        final jb.a_2 mg = mb.a_2.a(this.mgSync);
        final jb.a_2 mz = mb.a_2.a(this.mzSync);
        final jb.a_2 ne = mb.a_2.a(this.neSync);
        final jb.a_2 ns = mb.a_2.a(this.nsSync);
        final jb.a_2 ps = mb.a_2.a(this.psSync);
        final jb.a_2 rw = mb.a_2.a(this.rwSync);
        final jb.a_2 ss = mb.a_2.a(this.ssSync);
        final jb.a_2 sy = mb.a_2.a(this.sySync);
        final jb.a_2 te = mb.a_2.a(this.teSync);
        // Although typed as CountrySyncProvider, countrySync is wrapped the same way as the d_2
        // fields and becomes the selector's last argument.
        final jb.a_2 country = mb.a_2.a(this.countrySync);
        // All twenty-five wrapped values share the type jb.a_2, so the compiler cannot detect
        // reordered arguments. The order here follows the field declarations, with
        // authSessionSource first, then value, cg through te, and country last. It must match
        // CountrySyncSelector's parameter order, or one country's source would be handed to
        // another's slot.
        return new CountrySyncSelector(authSessionSource, value, cg, co, cd, pe, so, bf, cm, td, cf, gt, et, ht, jo, lb, mg, mz, ne, ns, ps, rw, ss, sy, te, country);
    }
}
