/*
 * Implements PITDatabase for Room. Each DAO accessor returns one shared implementation instance
 * kept in a volatile field and created on first use under a lock on the database. Room calls
 * createInvalidationTracker, createOpenDelegate and the migration and converter methods while
 * building the database. The same table list is passed to the invalidation tracker and to
 * clearAllTables. Accessor names, field names and implementing classes do not line up by name, so
 * follow the field each accessor reads: countryDao, for example, fills deviceDailyCounterDao with
 * a DeviceCounterDaoImpl.
 */
package pl.velvenix.wfppit.data.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pl.velvenix.wfppit.data.db.dao.*;
import app.database.schema.PitOpenCallback;

public final class PITDatabase_Impl extends PITDatabase {
   /**
    * Volatile so that the unlocked first read in an accessor sees either null or a fully
    * constructed DAO; each field is written only inside synchronized (this), and only while it is
    * still null.
    */
   public volatile PaymentDao_Impl disbursementFinalCheckDao;
   public volatile PitRoomDao disbursementTokenMapDao;
   public volatile BasketDao disbursementDefaultBasketDao;
   public volatile PaymentInstrumentDaoImpl paymentInstrumentDao;
   public volatile WitnessDistributionDaoImpl distributionDao;
   public volatile WitnessLogDaoImpl witnessDao;
   public volatile BeneficiaryDaoImpl beneficiaryDao;
   public volatile CustodianDaoImpl cancelledDistributionDao;
   public volatile RecordDaoImpl finalCheckDao;
   public volatile ItemDaoImpl returnItemDao;
   public volatile BoxDaoImpl boxDao;
   public volatile SimCardUpdateDaoImpl verificationDataDao;
   public volatile ReturnItemDaoImpl verificationResultDao;
   public volatile DeviceCounterDaoImpl deviceDailyCounterDao;
   public volatile CountryDao_Impl syncErrorLogDao;
   public volatile DisbursementTransactionDaoImpl disbursementTransactionDao;
   public volatile TransactionDaoImpl disbursementBeneficiaryDao;
   public volatile ActivityDao_Impl disbursementDistributionDao;

   // Each DAO is created lazily once, with double-checked locking on the database instance.
   @Override
   public final CustodianshipDao countryDao() {
      // Fast path: once the field is set, later calls return it without taking the lock.
      if (this.deviceDailyCounterDao != null) {
         return this.deviceDailyCounterDao;
      }
      DeviceCounterDaoImpl dao;
      // Locks on the database object itself, so any other code synchronizing on this instance
      // contends for the same monitor.
      synchronized (this) {
         // Checked again inside the lock: if threads A and B both saw null above, A constructs the
         // DAO, and B then finds it set here and returns A's instance instead of replacing it.
         if (this.deviceDailyCounterDao == null) {
            this.deviceDailyCounterDao = new DeviceCounterDaoImpl(this);
         }
         // Copied to a local while the lock is held, so the return after the block does not read
         // the field a second time.
         dao = this.deviceDailyCounterDao;
      }
      return dao;
   }

   /**
    * profileDao hands out a BasketDao through the DisbursementBasketDao type, cached in
    * disbursementDefaultBasketDao.
    */
   @Override
   public final DisbursementBasketDao profileDao() {
      if (this.disbursementDefaultBasketDao != null) {
         return this.disbursementDefaultBasketDao;
      }
      BasketDao dao;
      synchronized (this) {
         if (this.disbursementDefaultBasketDao == null) {
            this.disbursementDefaultBasketDao = new BasketDao(this);
         }
         dao = this.disbursementDefaultBasketDao;
      }
      return dao;
   }

   @Override
   public final ConfigDao configDao() {
      if (this.disbursementTokenMapDao != null) {
         return this.disbursementTokenMapDao;
      }
      PitRoomDao dao;
      synchronized (this) {
         if (this.disbursementTokenMapDao == null) {
            this.disbursementTokenMapDao = new PitRoomDao(this);
         }
         dao = this.disbursementTokenMapDao;
      }
      return dao;
   }

   /**
    * verificationDao is served by TransactionDaoImpl, held in disbursementBeneficiaryDao.
    */
   @Override
   public final DisbursementDao verificationDao() {
      if (this.disbursementBeneficiaryDao != null) {
         return this.disbursementBeneficiaryDao;
      }
      TransactionDaoImpl dao;
      synchronized (this) {
         if (this.disbursementBeneficiaryDao == null) {
            this.disbursementBeneficiaryDao = new TransactionDaoImpl(this);
         }
         dao = this.disbursementBeneficiaryDao;
      }
      return dao;
   }

   @Override
   public final SyncDao activityDao() {
      if (this.disbursementDistributionDao != null) {
         return this.disbursementDistributionDao;
      }
      ActivityDao_Impl dao;
      synchronized (this) {
         if (this.disbursementDistributionDao == null) {
            this.disbursementDistributionDao = new ActivityDao_Impl(this);
         }
         dao = this.disbursementDistributionDao;
      }
      return dao;
   }

   @Override
   public final PaymentDao paymentDao() {
      if (this.disbursementFinalCheckDao != null) {
         return this.disbursementFinalCheckDao;
      }
      PaymentDao_Impl dao;
      synchronized (this) {
         if (this.disbursementFinalCheckDao == null) {
            this.disbursementFinalCheckDao = new PaymentDao_Impl(this);
         }
         dao = this.disbursementFinalCheckDao;
      }
      return dao;
   }

   @Override
   public final DisbursementTransactionDao disbursementTransactionDao() {
      if (this.disbursementTransactionDao != null) {
         return this.disbursementTransactionDao;
      }
      DisbursementTransactionDaoImpl dao;
      synchronized (this) {
         if (this.disbursementTransactionDao == null) {
            this.disbursementTransactionDao = new DisbursementTransactionDaoImpl(this);
         }
         dao = this.disbursementTransactionDao;
      }
      return dao;
   }

   @Override
   public final DistributionDao distributionDao() {
      if (this.distributionDao != null) {
         return this.distributionDao;
      }
      WitnessDistributionDaoImpl dao;
      synchronized (this) {
         if (this.distributionDao == null) {
            this.distributionDao = new WitnessDistributionDaoImpl(this);
         }
         dao = this.distributionDao;
      }
      return dao;
   }

   @Override
   public final WitnessLogDao regionDao() {
      if (this.witnessDao != null) {
         return this.witnessDao;
      }
      WitnessLogDaoImpl dao;
      synchronized (this) {
         if (this.witnessDao == null) {
            this.witnessDao = new WitnessLogDaoImpl(this);
         }
         dao = this.witnessDao;
      }
      return dao;
   }

   /**
    * Declared among the methods but filled like the fields above; its accessor differs only in how
    * it locks.
    */
   public volatile PSTransactionDiagnosticsDaoImpl psTransactionDiagnosticsDao;

   @Override
   public final PSTransactionDiagnosticsDao psTransactionDiagnosticsDao() {
      // Takes the monitor on every call, with no unlocked first read; the field is still set once
      // and the same instance is returned each time.
      synchronized (this) {
         if (this.psTransactionDiagnosticsDao == null) {
            this.psTransactionDiagnosticsDao = new PSTransactionDiagnosticsDaoImpl(this);
         }
         return this.psTransactionDiagnosticsDao;
      }
   }

   @Override
   public final PaymentInstrumentDao roleDao() {
      if (this.paymentInstrumentDao != null) {
         return this.paymentInstrumentDao;
      }
      PaymentInstrumentDaoImpl dao;
      synchronized (this) {
         if (this.paymentInstrumentDao == null) {
            this.paymentInstrumentDao = new PaymentInstrumentDaoImpl(this);
         }
         dao = this.paymentInstrumentDao;
      }
      return dao;
   }

   /**
    * simCardUpdateDao returns a RecordDaoImpl from finalCheckDao, while the SimCardUpdateDaoImpl
    * class is served by verificationDataDao further down.
    */
   @Override
   public final RecordDao simCardUpdateDao() {
      if (this.finalCheckDao != null) {
         return this.finalCheckDao;
      }
      RecordDaoImpl dao;
      synchronized (this) {
         if (this.finalCheckDao == null) {
            this.finalCheckDao = new RecordDaoImpl(this);
         }
         dao = this.finalCheckDao;
      }
      return dao;
   }

   @Override
   public final ItemDao itemDao() {
      if (this.returnItemDao != null) {
         return this.returnItemDao;
      }
      ItemDaoImpl dao;
      synchronized (this) {
         if (this.returnItemDao == null) {
            this.returnItemDao = new ItemDaoImpl(this);
         }
         dao = this.returnItemDao;
      }
      return dao;
   }

   @Override
   public final SummaryDao syncDao() {
      // syncDao returns the SummaryDao type as a CountryDao_Impl, cached in syncErrorLogDao.
      if (this.syncErrorLogDao != null) {
         return this.syncErrorLogDao;
      }
      CountryDao_Impl dao;
      synchronized (this) {
         if (this.syncErrorLogDao == null) {
            this.syncErrorLogDao = new CountryDao_Impl(this);
         }
         dao = this.syncErrorLogDao;
      }
      return dao;
   }

   @Override
   public final VerificationDataDao verificationDataDao() {
      if (this.verificationDataDao != null) {
         return this.verificationDataDao;
      }
      SimCardUpdateDaoImpl dao;
      synchronized (this) {
         if (this.verificationDataDao == null) {
            this.verificationDataDao = new SimCardUpdateDaoImpl(this);
         }
         dao = this.verificationDataDao;
      }
      return dao;
   }

   @Override
   public final FormDao documentDao() {
      if (this.verificationResultDao != null) {
         return this.verificationResultDao;
      }
      ReturnItemDaoImpl dao;
      synchronized (this) {
         if (this.verificationResultDao == null) {
            this.verificationResultDao = new ReturnItemDaoImpl(this);
         }
         dao = this.verificationResultDao;
      }
      return dao;
   }

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      // Both maps are empty: no table stands in as a shadow of another, and no view is tracked
      // through the tables it reads.
      HashMap<String, String> shadowTablesMap = new HashMap<>(0);
      HashMap<String, Set<String>> viewTables = new HashMap<>(0);
      // Room reports changes only for tables named here; the list matches the one in
      // clearAllTables, so a table added to the schema belongs in both.
      return new InvalidationTracker(this, shadowTablesMap, viewTables, "payment_instrument", "distribution", "witness", "cancelled_distribution", "final_check", "beneficiary", "return_item", "sim_card_update", "box", "verification_data", "verification_result", "device_daily_counter", "device_daily_allowance_counter", "device_daily_beneficiary_counter", "household_membership", "beneficiary_household_membership_cross_ref", "sync_error_logs", "disbursement_transaction", "disbursement_beneficiary", "disbursement_beneficiary_transaction_cross_ref", "disbursement_distribution", "disbursement_final_check", "disbursement_token_to_distribution_site_map", "disbursement_default_basket", "disbursement_already_distributed_event", "ps_transaction_diagnostics");
   }

   @Override
   public final RoomOpenDelegateMarker createOpenDelegate() {
      // A new delegate is built on each call and given this database instance.
      return new PitOpenCallback(this);
   }

   @Override
   public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      // No auto-migrations: a new empty list is returned on each call, whatever specs are passed
      // in.
      return new ArrayList<>();
   }

   @Override
   public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      // Empty, in line with the empty auto-migration list: Room needs no AutoMigrationSpec
      // instances for this database.
      return new HashSet<>();
   }

   @Override
   public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      // A raw HashMap returned as the typed map; every DAO interface maps to an empty list, so
      // none of them requires a type converter instance to be supplied.
      HashMap typeConverters = new HashMap<>();
      // Collections.EMPTY_LIST is immutable and shared by all keys, so adding to any entry's list
      // throws UnsupportedOperationException; put a new list for that key instead.
      List emptyList = Collections.EMPTY_LIST;
      typeConverters.put(PaymentInstrumentDao.class, emptyList);
      typeConverters.put(PSTransactionDiagnosticsDao.class, emptyList);
      typeConverters.put(DistributionDao.class, emptyList);
      typeConverters.put(WitnessLogDao.class, emptyList);
      typeConverters.put(BeneficiaryDao.class, emptyList);
      typeConverters.put(CustodianDao.class, emptyList);
      typeConverters.put(RecordDao.class, emptyList);
      typeConverters.put(ItemDao.class, emptyList);
      typeConverters.put(BoxDao.class, emptyList);
      typeConverters.put(VerificationDataDao.class, emptyList);
      typeConverters.put(FormDao.class, emptyList);
      typeConverters.put(CustodianshipDao.class, emptyList);
      typeConverters.put(SummaryDao.class, emptyList);
      typeConverters.put(DisbursementTransactionDao.class, emptyList);
      typeConverters.put(DisbursementDao.class, emptyList);
      typeConverters.put(SyncDao.class, emptyList);
      typeConverters.put(PaymentDao.class, emptyList);
      typeConverters.put(ConfigDao.class, emptyList);
      typeConverters.put(DisbursementBasketDao.class, emptyList);
      return typeConverters;
   }

   @Override
   public final BeneficiaryDao beneficiaryDao() {
      if (this.beneficiaryDao != null) {
         return this.beneficiaryDao;
      }
      BeneficiaryDaoImpl dao;
      synchronized (this) {
         if (this.beneficiaryDao == null) {
            this.beneficiaryDao = new BeneficiaryDaoImpl(this);
         }
         dao = this.beneficiaryDao;
      }
      return dao;
   }

   @Override
   public final BoxDao boxDao() {
      if (this.boxDao != null) {
         return this.boxDao;
      }
      BoxDaoImpl dao;
      synchronized (this) {
         if (this.boxDao == null) {
            this.boxDao = new BoxDaoImpl(this);
         }
         dao = this.boxDao;
      }
      return dao;
   }

   @Override
   public final CustodianDao transactionDao() {
      // transactionDao returns the CustodianDao type as a CustodianDaoImpl, cached in
      // cancelledDistributionDao.
      if (this.cancelledDistributionDao != null) {
         return this.cancelledDistributionDao;
      }
      CustodianDaoImpl dao;
      synchronized (this) {
         if (this.cancelledDistributionDao == null) {
            this.cancelledDistributionDao = new CustodianDaoImpl(this);
         }
         dao = this.cancelledDistributionDao;
      }
      return dao;
   }

   /**
    * Empties every table; foreign keys are checked, as the schema has them.
    */
   @Override
   public void clearAllTables() {
      // Keep this table list in step with the invalidation tracker's list above.
      performClear(true, "payment_instrument", "distribution", "witness", "cancelled_distribution", "final_check", "beneficiary", "return_item", "sim_card_update", "box", "verification_data", "verification_result", "device_daily_counter", "device_daily_allowance_counter", "device_daily_beneficiary_counter", "household_membership", "beneficiary_household_membership_cross_ref", "sync_error_logs", "disbursement_transaction", "disbursement_beneficiary", "disbursement_beneficiary_transaction_cross_ref", "disbursement_distribution", "disbursement_final_check", "disbursement_token_to_distribution_site_map", "disbursement_default_basket", "disbursement_already_distributed_event", "ps_transaction_diagnostics");
   }

   /**
    * Lets the open delegate, which lives in another package, start invalidation tracking on a
    * newly opened connection.
    */
   public final void initInvalidationTracker(SQLiteConnection connection) {
      internalInitInvalidationTracker(connection);
   }
}
