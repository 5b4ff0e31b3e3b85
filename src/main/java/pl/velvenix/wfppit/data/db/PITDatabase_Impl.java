package pl.velvenix.wfppit.data.db;

import androidx.room.InvalidationTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pl.velvenix.wfppit.data.db.dao.BeneficiaryDao;
import pl.velvenix.wfppit.data.db.dao.BeneficiaryDaoImpl;
import pl.velvenix.wfppit.data.db.dao.BoxDao;
import pl.velvenix.wfppit.data.db.dao.BoxDaoImpl;
import pl.velvenix.wfppit.data.db.dao.CancelledDistributionDao;
import pl.velvenix.wfppit.data.db.dao.CancelledDistributionDaoImpl;
import pl.velvenix.wfppit.data.db.dao.DeviceDailyCounterDao;
import pl.velvenix.wfppit.data.db.dao.DeviceDailyCounterDaoImpl;
import pl.velvenix.wfppit.data.db.dao.DisbursementBeneficiaryDao;
import pl.velvenix.wfppit.data.db.dao.DisbursementBeneficiaryDaoImpl;
import pl.velvenix.wfppit.data.db.dao.DisbursementDefaultBasketDao;
import pl.velvenix.wfppit.data.db.dao.DisbursementDefaultBasketDaoImpl;
import pl.velvenix.wfppit.data.db.dao.DisbursementDistributionDao;
import pl.velvenix.wfppit.data.db.dao.DisbursementDistributionDaoImpl;
import pl.velvenix.wfppit.data.db.dao.DisbursementFinalCheckDao;
import pl.velvenix.wfppit.data.db.dao.DisbursementFinalCheckDaoImpl;
import pl.velvenix.wfppit.data.db.dao.DisbursementTokenMapDao;
import pl.velvenix.wfppit.data.db.dao.DisbursementTokenMapDaoImpl;
import pl.velvenix.wfppit.data.db.dao.DisbursementTransactionDao;
import pl.velvenix.wfppit.data.db.dao.DisbursementTransactionDaoImpl;
import pl.velvenix.wfppit.data.db.dao.DistributionDao;
import pl.velvenix.wfppit.data.db.dao.DistributionDaoImpl;
import pl.velvenix.wfppit.data.db.dao.FinalCheckDao;
import pl.velvenix.wfppit.data.db.dao.FinalCheckDaoImpl;
import pl.velvenix.wfppit.data.db.dao.PaymentInstrumentDao;
import pl.velvenix.wfppit.data.db.dao.PaymentInstrumentDaoImpl;
import pl.velvenix.wfppit.data.db.dao.ReturnItemDao;
import pl.velvenix.wfppit.data.db.dao.ReturnItemDaoImpl;
import pl.velvenix.wfppit.data.db.dao.SimCardUpdateDaoImpl;
import pl.velvenix.wfppit.data.db.dao.SyncErrorLogDao;
import pl.velvenix.wfppit.data.db.dao.SyncErrorLogDaoImpl;
import pl.velvenix.wfppit.data.db.dao.VerificationDataDao;
import pl.velvenix.wfppit.data.db.dao.VerificationResultDao;
import pl.velvenix.wfppit.data.db.dao.VerificationResultDaoImpl;
import pl.velvenix.wfppit.data.db.dao.WitnessDao;
import pl.velvenix.wfppit.data.db.dao.WitnessDaoImpl;
import app.database.schema.PitOpenCallback;

/**
 * Room database implementation that holds one DAO per accessor. Each DAO is built on first request
 * and then reused for the life of this instance.
 */
public final class PITDatabase_Impl extends PITDatabase {
   /**
    * These fields are volatile because each accessor reads them before taking the lock. Without
    * volatile, another thread could see a DAO reference before the DAO is fully built. They are
    * also public, so a direct write skips the locking in the accessors.
    */
   public volatile DisbursementFinalCheckDaoImpl disbursementFinalCheckDao;
   public volatile DisbursementTokenMapDaoImpl disbursementTokenMapDao;
   public volatile DisbursementDefaultBasketDaoImpl disbursementDefaultBasketDao;
   public volatile PaymentInstrumentDaoImpl paymentInstrumentDao;
   public volatile DistributionDaoImpl distributionDao;
   public volatile WitnessDaoImpl witnessDao;
   public volatile BeneficiaryDaoImpl beneficiaryDao;
   public volatile CancelledDistributionDaoImpl cancelledDistributionDao;
   public volatile FinalCheckDaoImpl finalCheckDao;
   public volatile ReturnItemDaoImpl returnItemDao;
   public volatile BoxDaoImpl boxDao;
   /**
    * The field type is SimCardUpdateDaoImpl, but verificationDataDao() hands it out as a
    * VerificationDataDao, which that class implements.
    */
   public volatile SimCardUpdateDaoImpl verificationDataDao;
   public volatile VerificationResultDaoImpl verificationResultDao;
   public volatile DeviceDailyCounterDaoImpl deviceDailyCounterDao;
   public volatile SyncErrorLogDaoImpl syncErrorLogDao;
   public volatile DisbursementTransactionDaoImpl disbursementTransactionDao;
   public volatile DisbursementBeneficiaryDaoImpl disbursementBeneficiaryDao;
   public volatile DisbursementDistributionDaoImpl disbursementDistributionDao;

   // Each DAO is created lazily once, with double-checked locking on the database instance.
   @Override
   public final DeviceDailyCounterDao deviceDailyCounterDao() {
      // Fast path: once the DAO is set, callers return without taking the monitor on this
      // database.
      if (this.deviceDailyCounterDao != null) {
         return this.deviceDailyCounterDao;
      }
      // Checked again inside the lock so two threads that both missed the fast path build only one
      // DAO.
      DeviceDailyCounterDaoImpl dao;
      synchronized (this) {
         if (this.deviceDailyCounterDao == null) {
            this.deviceDailyCounterDao = new DeviceDailyCounterDaoImpl(this);
         }
         // Copy to a local inside the lock so the return value is the one seen under the monitor,
         // not a second read of the field.
         dao = this.deviceDailyCounterDao;
      }
      return dao;
   }

   @Override
   public final DisbursementDefaultBasketDao disbursementDefaultBasketDao() {
      if (this.disbursementDefaultBasketDao != null) {
         return this.disbursementDefaultBasketDao;
      }
      DisbursementDefaultBasketDaoImpl dao;
      synchronized (this) {
         if (this.disbursementDefaultBasketDao == null) {
            this.disbursementDefaultBasketDao = new DisbursementDefaultBasketDaoImpl(this);
         }
         dao = this.disbursementDefaultBasketDao;
      }
      return dao;
   }

   @Override
   public final DisbursementTokenMapDao disbursementTokenMapDao() {
      if (this.disbursementTokenMapDao != null) {
         return this.disbursementTokenMapDao;
      }
      DisbursementTokenMapDaoImpl dao;
      synchronized (this) {
         if (this.disbursementTokenMapDao == null) {
            this.disbursementTokenMapDao = new DisbursementTokenMapDaoImpl(this);
         }
         dao = this.disbursementTokenMapDao;
      }
      return dao;
   }

   @Override
   public final DisbursementBeneficiaryDao disbursementBeneficiaryDao() {
      if (this.disbursementBeneficiaryDao != null) {
         return this.disbursementBeneficiaryDao;
      }
      DisbursementBeneficiaryDaoImpl dao;
      synchronized (this) {
         if (this.disbursementBeneficiaryDao == null) {
            this.disbursementBeneficiaryDao = new DisbursementBeneficiaryDaoImpl(this);
         }
         dao = this.disbursementBeneficiaryDao;
      }
      return dao;
   }

   @Override
   public final DisbursementDistributionDao disbursementDistributionDao() {
      if (this.disbursementDistributionDao != null) {
         return this.disbursementDistributionDao;
      }
      DisbursementDistributionDaoImpl dao;
      synchronized (this) {
         if (this.disbursementDistributionDao == null) {
            this.disbursementDistributionDao = new DisbursementDistributionDaoImpl(this);
         }
         dao = this.disbursementDistributionDao;
      }
      return dao;
   }

   @Override
   public final DisbursementFinalCheckDao disbursementFinalCheckDao() {
      if (this.disbursementFinalCheckDao != null) {
         return this.disbursementFinalCheckDao;
      }
      DisbursementFinalCheckDaoImpl dao;
      synchronized (this) {
         if (this.disbursementFinalCheckDao == null) {
            this.disbursementFinalCheckDao = new DisbursementFinalCheckDaoImpl(this);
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
      DistributionDaoImpl dao;
      synchronized (this) {
         if (this.distributionDao == null) {
            this.distributionDao = new DistributionDaoImpl(this);
         }
         dao = this.distributionDao;
      }
      return dao;
   }

   @Override
   public final WitnessDao witnessDao() {
      if (this.witnessDao != null) {
         return this.witnessDao;
      }
      WitnessDaoImpl dao;
      synchronized (this) {
         if (this.witnessDao == null) {
            this.witnessDao = new WitnessDaoImpl(this);
         }
         dao = this.witnessDao;
      }
      return dao;
   }

   @Override
   public final PaymentInstrumentDao paymentInstrumentDao() {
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

   @Override
   public final FinalCheckDao finalCheckDao() {
      if (this.finalCheckDao != null) {
         return this.finalCheckDao;
      }
      FinalCheckDaoImpl dao;
      synchronized (this) {
         if (this.finalCheckDao == null) {
            this.finalCheckDao = new FinalCheckDaoImpl(this);
         }
         dao = this.finalCheckDao;
      }
      return dao;
   }

   @Override
   public final ReturnItemDao returnItemDao() {
      if (this.returnItemDao != null) {
         return this.returnItemDao;
      }
      ReturnItemDaoImpl dao;
      synchronized (this) {
         if (this.returnItemDao == null) {
            this.returnItemDao = new ReturnItemDaoImpl(this);
         }
         dao = this.returnItemDao;
      }
      return dao;
   }

   @Override
   public final SyncErrorLogDao syncErrorLogDao() {
      if (this.syncErrorLogDao != null) {
         return this.syncErrorLogDao;
      }
      SyncErrorLogDaoImpl dao;
      synchronized (this) {
         if (this.syncErrorLogDao == null) {
            this.syncErrorLogDao = new SyncErrorLogDaoImpl(this);
         }
         dao = this.syncErrorLogDao;
      }
      return dao;
   }

   /**
    * Same lazy pattern as the other accessors. The object stored and returned is a
    * SimCardUpdateDaoImpl.
    */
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
   public final VerificationResultDao verificationResultDao() {
      if (this.verificationResultDao != null) {
         return this.verificationResultDao;
      }
      VerificationResultDaoImpl dao;
      synchronized (this) {
         if (this.verificationResultDao == null) {
            this.verificationResultDao = new VerificationResultDaoImpl(this);
         }
         dao = this.verificationResultDao;
      }
      return dao;
   }

   /**
    * Lists every table the invalidation tracker watches, 25 names in all. A table left out is not
    * tracked, so observers of queries on it are not notified after writes. The two empty maps mean
    * no shadow tables and no views are declared.
    */
   @Override
   public final InvalidationTracker e() {
      HashMap<String, String> shadowTablesMap = new HashMap<>(0);
      HashMap<String, Set<String>> viewTables = new HashMap<>(0);
      return new InvalidationTracker(this, shadowTablesMap, viewTables, "payment_instrument", "distribution", "witness", "cancelled_distribution", "final_check", "beneficiary", "return_item", "sim_card_update", "box", "verification_data", "verification_result", "device_daily_counter", "device_daily_allowance_counter", "device_daily_beneficiary_counter", "household_membership", "beneficiary_household_membership_cross_ref", "sync_error_logs", "disbursement_transaction", "disbursement_beneficiary", "disbursement_beneficiary_transaction_cross_ref", "disbursement_distribution", "disbursement_final_check", "disbursement_token_to_distribution_site_map", "disbursement_default_basket", "disbursement_already_distributed_event");
   }

   /**
    * Builds a new PitOpenCallback bound to this database on every call.
    */
   @Override
   public final androidx.room.t_2 f() {
      return new PitOpenCallback(this);
   }

   /**
    * Always returns a new, empty, mutable list. The specs map passed in is not read, so no
    * auto-migrations come from here.
    */
   @Override
   public final List h(LinkedHashMap autoMigrationSpecs) {
      return new ArrayList<>();
   }

   /**
    * Always returns a new, empty set.
    */
   @Override
   public final Set<Class<Object>> n() {
      return new HashSet<>();
   }

   /**
    * Has one entry per DAO interface, 18 in all, matching the 18 accessors in this class. Each
    * entry maps to the same Collections.EMPTY_LIST, which is immutable, so no DAO lists any
    * classes. A new DAO needs a field, an accessor and an entry here.
    */
   @Override
   public final Map<Class<?>, List<Class<?>>> p() {
      HashMap typeConverters = new HashMap<>();
      List emptyList = Collections.EMPTY_LIST;
      typeConverters.put(PaymentInstrumentDao.class, emptyList);
      typeConverters.put(DistributionDao.class, emptyList);
      typeConverters.put(WitnessDao.class, emptyList);
      typeConverters.put(BeneficiaryDao.class, emptyList);
      typeConverters.put(CancelledDistributionDao.class, emptyList);
      typeConverters.put(FinalCheckDao.class, emptyList);
      typeConverters.put(ReturnItemDao.class, emptyList);
      typeConverters.put(BoxDao.class, emptyList);
      typeConverters.put(VerificationDataDao.class, emptyList);
      typeConverters.put(VerificationResultDao.class, emptyList);
      typeConverters.put(DeviceDailyCounterDao.class, emptyList);
      typeConverters.put(SyncErrorLogDao.class, emptyList);
      typeConverters.put(DisbursementTransactionDao.class, emptyList);
      typeConverters.put(DisbursementBeneficiaryDao.class, emptyList);
      typeConverters.put(DisbursementDistributionDao.class, emptyList);
      typeConverters.put(DisbursementFinalCheckDao.class, emptyList);
      typeConverters.put(DisbursementTokenMapDao.class, emptyList);
      typeConverters.put(DisbursementDefaultBasketDao.class, emptyList);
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
   public final CancelledDistributionDao cancelledDistributionDao() {
      if (this.cancelledDistributionDao != null) {
         return this.cancelledDistributionDao;
      }
      CancelledDistributionDaoImpl dao;
      synchronized (this) {
         if (this.cancelledDistributionDao == null) {
            this.cancelledDistributionDao = new CancelledDistributionDaoImpl(this);
         }
         dao = this.cancelledDistributionDao;
      }
      return dao;
   }
}
