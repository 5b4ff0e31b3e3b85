/*
 * Room database implementation: it names the 19 tables that the invalidation tracker watches and
 * that clearAllTables empties, builds a DatabaseSchemaDelegate for opening, and reports no
 * auto-migrations, no specs and no provided type converters. It hands out one DAO object per
 * accessor. Each of the fourteen accessors fills its own volatile field on first use, using
 * double-checked locking on this instance, so later calls return the same object without taking
 * the lock. The DAO implementations are constructed with this instance and run their queries
 * through it, as AnalyticsDaoImpl shows. initInvalidationTracker exposes the inherited tracker
 * setup to the open delegate.
 */
package pl.velvenix.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

import database.schema.DatabaseSchemaDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pl.velvenix.database.dao.AnalyticsDao;
import pl.velvenix.database.dao.AnalyticsDaoImpl;
import pl.velvenix.database.dao.BeneficiaryDao;
import pl.velvenix.database.dao.BeneficiaryDaoImpl;
import pl.velvenix.database.dao.BeneficiaryDocumentDao;
import pl.velvenix.database.dao.BoxTabDao;
import pl.velvenix.database.dao.CanceledDistributionDao;
import pl.velvenix.database.dao.CanceledDistributionDaoImpl;
import pl.velvenix.database.dao.DeviceDailyCounterDao;
import pl.velvenix.database.dao.DeviceDailyCounterDaoImpl;
import pl.velvenix.database.dao.DistributionDao;
import pl.velvenix.database.dao.DistributionDaoImpl;
import pl.velvenix.database.dao.DocumentDao;
import pl.velvenix.database.dao.HouseholdDao;
import pl.velvenix.database.dao.ItemDao;
import pl.velvenix.database.dao.ItemDaoImpl;
import pl.velvenix.database.dao.HouseholdDaoImpl;
import pl.velvenix.database.dao.ItemTypeDao;
import pl.velvenix.database.dao.WitnessDaoImpl;
import pl.velvenix.database.dao.ItemTypeDaoImpl;
import pl.velvenix.database.dao.ItemTypeDaoImpl2;
import pl.velvenix.database.dao.ReturnDao;
import pl.velvenix.database.dao.ReturnDaoImpl;
import pl.velvenix.database.dao.TransactionDao;
import pl.velvenix.database.dao.UnitDao;
import pl.velvenix.database.dao.VerificationResultDao;
import pl.velvenix.database.dao.VerificationResultDaoImpl;
import pl.velvenix.database.dao.WitnessDao;

/**
 * Room implementation of {@link PIT2Database} that lazily creates its DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PIT2Database_Impl extends PIT2Database {

    // Every DAO field starts null and is written only inside its accessor's synchronized block,
    // and no code here resets it. Volatile makes the object built there fully visible to threads
    // that read it on the unlocked fast path. Field names do not line up with accessor names, so
    // use the accessor comments to see which field backs which DAO.
    public volatile ItemDaoImpl _boxTabDao;

    public volatile BeneficiaryDaoImpl _beneficiaryDao;

    public volatile DistributionDaoImpl _distributionDao;

    public volatile AnalyticsDaoImpl _analyticsDao;

    public volatile ItemTypeDaoImpl witnessDao_Impl;

    public volatile ItemTypeDaoImpl2 canceledDistributionDao_Impl;

    public volatile HouseholdDaoImpl distributionSiteDao_Impl;

    public volatile WitnessDaoImpl unitDao_Impl;

    public volatile UnitDao _beneficiaryDocumentDao;

    public volatile VerificationResultDaoImpl _verificationResultDao;

    public volatile ReturnDaoImpl returnDao_Impl;

    public volatile ItemDao _documentDao;

    public volatile DeviceDailyCounterDaoImpl _deviceDailyCounterDao;

    public volatile CanceledDistributionDaoImpl _canceledDistributionDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so no shadow tables or views are mapped to base tables. Only the
        // plain table names below are tracked.
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);
        // Change notifications cover only these names. A new entity table has to be added here and
        // also to clearAllTables, which lists the same 19 tables in the same order.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "item", "beneficiary", "distribution", "witness",
                "household_membership", "beneficiary_household_membership_cross_ref", "analytics",
                "canceled_distribution", "beneficiary_document", "device_daily_counter", "governorate",
                "distribution_point", "distribution_site", "path", "return", "verification_data", "verification_result",
                "unit", "phone_number_update");
    }

    // A new delegate is built on each call, and each one is bound to this database.
    @Override
    public final RoomOpenDelegateMarker createOpenDelegate() {
        return new DatabaseSchemaDelegate(this);
    }

    // There are no auto-migrations, so the spec map is never read and each call returns a new
    // empty mutable list. Any schema step between versions has to come from migrations supplied
    // elsewhere.
    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return new ArrayList();
    }

    // Empty, so the builder is not required to supply any AutoMigrationSpec instance.
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    // Keys are the fourteen DAO interfaces, and each value lists the type converter classes that
    // DAO needs. Every list is empty, so no converter instance has to be added to the builder. A
    // DAO that starts using a provided converter needs its class listed here.
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _daoDependencies = new HashMap<>();
        // The key is the interface Room sees, not the implementation class, even though
        // boxTabDao() returns an ItemDaoImpl.
        _daoDependencies.put(BoxTabDao.class, Collections.emptyList());
        _daoDependencies.put(BeneficiaryDao.class, Collections.emptyList());
        _daoDependencies.put(DistributionDao.class, Collections.emptyList());
        _daoDependencies.put(AnalyticsDao.class, Collections.emptyList());
        _daoDependencies.put(TransactionDao.class, Collections.emptyList());
        _daoDependencies.put(ItemTypeDao.class, Collections.emptyList());
        _daoDependencies.put(HouseholdDao.class, Collections.emptyList());
        _daoDependencies.put(WitnessDao.class, Collections.emptyList());
        _daoDependencies.put(BeneficiaryDocumentDao.class, Collections.emptyList());
        _daoDependencies.put(VerificationResultDao.class, Collections.emptyList());
        _daoDependencies.put(ReturnDao.class, Collections.emptyList());
        _daoDependencies.put(DocumentDao.class, Collections.emptyList());
        _daoDependencies.put(DeviceDailyCounterDao.class, Collections.emptyList());
        _daoDependencies.put(CanceledDistributionDao.class, Collections.emptyList());
        return _daoDependencies;
    }

    // Lazy creation uses double-checked locking. Once the DAO exists, the first read returns it
    // without taking the lock. Otherwise the lock on this database makes creators wait in turn.
    // All fourteen accessors lock the same monitor.
    @Override
    public final AnalyticsDao analyticsDao() {
        // A non-null read needs no lock here because the field is volatile and, once set, is never
        // cleared.
        if (this._analyticsDao != null) {
            return _analyticsDao;
        } else {
            synchronized (this) {
                // Example: two threads call while the field is null, and both pass the first
                // check. One builds the DAO inside the lock. The other then sees it non-null here
                // and returns the same object instead of replacing it.
                if (_analyticsDao == null) {
                    // Construction happens while the shared lock is held, so a slow constructor
                    // also delays the first use of every other DAO accessor.
                    _analyticsDao = new AnalyticsDaoImpl(this);
                }
                return _analyticsDao;
            }
        }
    }

    // Same pattern as analyticsDao. The single instance is an ItemDaoImpl held in _boxTabDao.
    @Override
    public final BoxTabDao boxTabDao() {
        if (this._boxTabDao != null) {
            return this._boxTabDao;
        } else {
            synchronized (this) {
                if (this._boxTabDao == null) {
                    this._boxTabDao = new ItemDaoImpl(this);
                }
                return this._boxTabDao;
            }
        }
    }

    // Same pattern as analyticsDao, with the instance held in _beneficiaryDao.
    @Override
    public final BeneficiaryDao beneficiaryDao() {
        if (this._beneficiaryDao != null) {
            return _beneficiaryDao;
        } else {
            synchronized (this) {
                if (_beneficiaryDao == null) {
                    _beneficiaryDao = new BeneficiaryDaoImpl(this);
                }
                return _beneficiaryDao;
            }
        }
    }

    // Same pattern as analyticsDao, with the instance held in _distributionDao.
    @Override
    public final DistributionDao distributionDao() {
        if (this._distributionDao != null) {
            return this._distributionDao;
        } else {
            synchronized (this) {
                if (_distributionDao == null) {
                    this._distributionDao = new DistributionDaoImpl(this);
                }
                return this._distributionDao;
            }
        }
    }

    // Same pattern as analyticsDao. The instance is an ItemTypeDaoImpl held in witnessDao_Impl.
    @Override
    public final TransactionDao transactionDao() {
        if (this.witnessDao_Impl != null) {
            return this.witnessDao_Impl;
        } else {
            synchronized (this) {
                if (this.witnessDao_Impl == null) {
                    this.witnessDao_Impl = new ItemTypeDaoImpl(this);
                }
                return this.witnessDao_Impl;
            }
        }
    }

    // Same pattern as analyticsDao. The instance is an ItemTypeDaoImpl2 held in
    // canceledDistributionDao_Impl.
    @Override
    public final ItemTypeDao itemTypeDao() {
        if (this.canceledDistributionDao_Impl != null) {
            return this.canceledDistributionDao_Impl;
        } else {
            synchronized (this) {
                if (this.canceledDistributionDao_Impl == null) {
                    this.canceledDistributionDao_Impl = new ItemTypeDaoImpl2(this);
                }
                return this.canceledDistributionDao_Impl;
            }
        }
    }

    // Same pattern as analyticsDao. The instance is an HouseholdDaoImpl held in
    // distributionSiteDao_Impl.
    @Override
    public final HouseholdDao householdDao() {
        if (this.distributionSiteDao_Impl != null) {
            return this.distributionSiteDao_Impl;
        } else {
            synchronized (this) {
                if (this.distributionSiteDao_Impl == null) {
                    this.distributionSiteDao_Impl = new HouseholdDaoImpl(this);
                }
                return this.distributionSiteDao_Impl;
            }
        }
    }

    // Same pattern as analyticsDao. The instance is an WitnessDaoImpl held in unitDao_Impl.
    @Override
    public final WitnessDao witnessDao() {
        if (this.unitDao_Impl != null) {
            return this.unitDao_Impl;
        } else {
            synchronized (this) {
                if (this.unitDao_Impl == null) {
                    this.unitDao_Impl = new WitnessDaoImpl(this);
                }
                return this.unitDao_Impl;
            }
        }
    }

    // Same pattern as analyticsDao. The instance is a UnitDao held in _beneficiaryDocumentDao.
    @Override
    public final BeneficiaryDocumentDao beneficiaryDocumentDao() {
        if (this._beneficiaryDocumentDao != null) {
            return this._beneficiaryDocumentDao;
        } else {
            synchronized (this) {
                if (this._beneficiaryDocumentDao == null) {
                    this._beneficiaryDocumentDao = new UnitDao(this);
                }
                return this._beneficiaryDocumentDao;
            }
        }
    }

    // Same pattern as analyticsDao, with the instance held in _verificationResultDao.
    @Override
    public final VerificationResultDao verificationResultDao() {
        if (this._verificationResultDao != null) {
            return this._verificationResultDao;
        } else {
            synchronized (this) {
                if (this._verificationResultDao == null) {
                    this._verificationResultDao = new VerificationResultDaoImpl(this);
                }
                return this._verificationResultDao;
            }
        }
    }

    // Same pattern as analyticsDao, with the instance held in returnDao_Impl.
    @Override
    public final ReturnDao returnDao() {
        if (this.returnDao_Impl != null) {
            return this.returnDao_Impl;
        } else {
            synchronized (this) {
                if (this.returnDao_Impl == null) {
                    this.returnDao_Impl = new ReturnDaoImpl(this);
                }
                return this.returnDao_Impl;
            }
        }
    }

    // Same pattern as analyticsDao. The instance is an ItemDao held in _documentDao.
    @Override
    public final DocumentDao documentDao() {
        if (this._documentDao != null) {
            return this._documentDao;
        } else {
            synchronized (this) {
                if (this._documentDao == null) {
                    this._documentDao = new ItemDao(this);
                }
                return this._documentDao;
            }
        }
    }

    // Same pattern as analyticsDao, with the instance held in _deviceDailyCounterDao.
    @Override
    public final DeviceDailyCounterDao deviceDailyCounterDao() {
        if (this._deviceDailyCounterDao != null) {
            return this._deviceDailyCounterDao;
        } else {
            synchronized (this) {
                if (this._deviceDailyCounterDao == null) {
                    this._deviceDailyCounterDao = new DeviceDailyCounterDaoImpl(this);
                }
                return this._deviceDailyCounterDao;
            }
        }
    }

    // Same pattern as analyticsDao, with the instance held in _canceledDistributionDao.
    @Override
    public final CanceledDistributionDao canceledDistributionDao() {
        if (this._canceledDistributionDao != null) {
            return this._canceledDistributionDao;
        } else {
            synchronized (this) {
                if (this._canceledDistributionDao == null) {
                    this._canceledDistributionDao = new CanceledDistributionDaoImpl(this);
                }
                return this._canceledDistributionDao;
            }
        }
    }

    // Empties every table; foreign keys are checked, as the schema has them.
    @Override
    public void clearAllTables() {
        performClear(true, "item", "beneficiary", "distribution", "witness",
                "household_membership", "beneficiary_household_membership_cross_ref", "analytics",
                "canceled_distribution", "beneficiary_document", "device_daily_counter", "governorate",
                "distribution_point", "distribution_site", "path", "return", "verification_data", "verification_result",
                "unit", "phone_number_update");
    }

    // Lets the open delegate, which lives in another package, start invalidation tracking on a
    // newly opened connection.
    public final void initInvalidationTracker(SQLiteConnection connection) {
        // Forwards the connection unchanged to the inherited tracker setup.
        internalInitInvalidationTracker(connection);
    }
}
