/*
 * Turns the rows of a prepared query into entity lists. invoke prepares query.a on the SqlDatabase
 * it is given, passes the new statement to query.b, and then steps through every row. Modes 0 and
 * 1 build an ItemEntity from fourteen columns and pair it with an itemsCount. Any other mode
 * builds a PaymentInstrumentEntity, with an optional Custodianship, and pairs it with a
 * paymentInstrumentsCounter. Column positions are resolved by name once per call, and a finally
 * block closes the statement once reading has begun.
 */
package pl.velvenix.database.dao;

import androidx.room.paging.LimitOffsetPagingSource;

import java.util.ArrayList;
import java.util.List;

import app.distribution.entity.PaymentInstrumentEntity;
import app.distribution.model2.ItemEntity;
import app.distribution.model2.ItemGroupedByBoxEntity;
import app.distribution.model4.PIWithCounterData;
import dbutil.CursorUtil;
import functional.ValueCallback;
import pl.velvenix.database.types.BoxTabEntity;
import pl.velvenix.database.types.ItemPhaseEntity;
import pl.velvenix.database.types.ItemSubTypeEntity;
import pl.velvenix.wfppit.domain.model.Custodianship;
import sqlite.SqlDatabase;
import sqlite.Statement;

/**
 * Reads query rows as items grouped by box (modes 0 and 1) or as payment instruments with their counters (other modes).
 */
public final class PagedItemsQuery implements ValueCallback
{
	/**
	 * Selects the row shape. Values 0 and 1 decode item rows into ItemGroupedByBoxEntity. Every
	 * other value, including the 2 set by the one-argument constructor, decodes PIWithCounterData.
	 */
	public final int mode;

	/**
	 * Only two members are used: a is prepared, and b receives the fresh statement. Each invoke
	 * prepares its own statement, so nothing from one call is kept for the next.
	 */
	public final androidx.room.u_2 query;

	/**
	 * The argument must be a SqlDatabase. The return value is a List of ItemGroupedByBoxEntity or
	 * of PIWithCounterData, depending on mode.
	 */
	@Override public final Object invoke( Object o)
	{
		switch (this.mode)
		{
			case 0:
			{
				SqlDatabase __db = (SqlDatabase)o;
				Statement _stmt = __db.prepare(this.query.a);
				// Runs before the column lookups and the first step, so anything it sets on the
				// statement is in place for the whole read.
				this.query.b.invoke(_stmt);

				List<ItemGroupedByBoxEntity> _result;
				try
				{
					// Each column position is found by name once, before the loop, and reused for
					// every row. The query's result columns must therefore carry these exact
					// names, including the computed itemsCount.
					int _columnIndexOfId = CursorUtil.columnIndex(_stmt,"id");
					int _columnIndexOfBoxTab = CursorUtil.columnIndex(_stmt,"boxTab");
					int _columnIndexOfBarcode = CursorUtil.columnIndex(_stmt,"barcode");
					int _columnIndexOfScopecardNumber = CursorUtil.columnIndex(_stmt,"scopecardNumber");
					int _columnIndexOfPhoneNumber = CursorUtil.columnIndex(_stmt,"phoneNumber");
					int _columnIndexOfCaseNumber = CursorUtil.columnIndex(_stmt,"caseNumber");
					int _columnIndexOfBoxNumber = CursorUtil.columnIndex(_stmt,"boxNumber");
					int _columnIndexOfSubType = CursorUtil.columnIndex(_stmt,"subType");
					int _columnIndexOfHouseholdId = CursorUtil.columnIndex(_stmt,"householdId");
					int _columnIndexOfToOfficeId = CursorUtil.columnIndex(_stmt,"toOfficeId");
					int _columnIndexOfToUnitId = CursorUtil.columnIndex(_stmt,"toUnitId");
					int _columnIndexOfLastActionDate = CursorUtil.columnIndex(_stmt,"lastActionDate");
					int _columnIndexOfLastDistributionDate = CursorUtil.columnIndex(_stmt,"lastDistributionDate");
					int _columnIndexOfPhase = CursorUtil.columnIndex(_stmt,"phase");
					int _columnIndexOfItemsCount = CursorUtil.columnIndex(_stmt,"itemsCount");
					_result = new ArrayList<>();

					while ( _stmt.step())
					{
						// itemsCount has no isNull check and is narrowed from long to int. For
						// example, a count of 3 reads as 3L and is stored as 3.
						int _tmpItemsCount = (int)_stmt.getLong(_columnIndexOfItemsCount);
						String _tmpId;
						// Each nullable text column follows this pattern: SQL NULL becomes a Java
						// null, and anything else is read with getText. Eleven of the fourteen
						// item columns are read this way.
						if ( _stmt.isNull(_columnIndexOfId))
						{
							_tmpId = null;
						}
						else
						{
							_tmpId =  _stmt.getText(_columnIndexOfId);
						}

						// boxTab, subType and phase are the three item columns read without an
						// isNull check. Their text goes straight to the matching ItemDaoImpl
						// converter.
						BoxTabEntity _tmpBoxTab = ItemDaoImpl.stringToBoxTab( _stmt.getText(_columnIndexOfBoxTab));
						String _tmpBarcode;
						if ( _stmt.isNull(_columnIndexOfBarcode))
						{
							_tmpBarcode = null;
						}
						else
						{
							_tmpBarcode =  _stmt.getText(_columnIndexOfBarcode);
						}

						String _tmpScopecardNumber;
						if ( _stmt.isNull(_columnIndexOfScopecardNumber))
						{
							_tmpScopecardNumber = null;
						}
						else
						{
							_tmpScopecardNumber =  _stmt.getText(_columnIndexOfScopecardNumber);
						}

						String _tmpPhoneNumber;
						if ( _stmt.isNull(_columnIndexOfPhoneNumber))
						{
							_tmpPhoneNumber = null;
						}
						else
						{
							_tmpPhoneNumber =  _stmt.getText(_columnIndexOfPhoneNumber);
						}

						String _tmpCaseNumber;
						if ( _stmt.isNull(_columnIndexOfCaseNumber))
						{
							_tmpCaseNumber = null;
						}
						else
						{
							_tmpCaseNumber =  _stmt.getText(_columnIndexOfCaseNumber);
						}

						String _tmpBoxNumber;
						if ( _stmt.isNull(_columnIndexOfBoxNumber))
						{
							_tmpBoxNumber = null;
						}
						else
						{
							_tmpBoxNumber =  _stmt.getText(_columnIndexOfBoxNumber);
						}

						ItemSubTypeEntity _tmpSubType = ItemDaoImpl.stringToItemSubType( _stmt.getText(_columnIndexOfSubType));
						String _tmpHouseholdId;
						if ( _stmt.isNull(_columnIndexOfHouseholdId))
						{
							_tmpHouseholdId = null;
						}
						else
						{
							_tmpHouseholdId =  _stmt.getText(_columnIndexOfHouseholdId);
						}

						String _tmpToOfficeId;
						if ( _stmt.isNull(_columnIndexOfToOfficeId))
						{
							_tmpToOfficeId = null;
						}
						else
						{
							_tmpToOfficeId =  _stmt.getText(_columnIndexOfToOfficeId);
						}

						String _tmpToUnitId;
						if ( _stmt.isNull(_columnIndexOfToUnitId))
						{
							_tmpToUnitId = null;
						}
						else
						{
							_tmpToUnitId =  _stmt.getText(_columnIndexOfToUnitId);
						}

						String _tmpLastActionDate;
						if ( _stmt.isNull(_columnIndexOfLastActionDate))
						{
							_tmpLastActionDate = null;
						}
						else
						{
							_tmpLastActionDate =  _stmt.getText(_columnIndexOfLastActionDate);
						}

						String _tmpLastDistributionDate;
						if ( _stmt.isNull(_columnIndexOfLastDistributionDate))
						{
							_tmpLastDistributionDate = null;
						}
						else
						{
							_tmpLastDistributionDate =  _stmt.getText(_columnIndexOfLastDistributionDate);
						}

						ItemPhaseEntity _tmpPhase = ItemDaoImpl.stringToItemPhase( _stmt.getText(_columnIndexOfPhase));
						// Arguments follow ItemEntity's constructor order, fourteen in all, so
						// moving a column means moving its argument too. The finished entity is
						// then paired with the row's count.
						ItemEntity _tmpItem = new ItemEntity(_tmpId,_tmpBoxTab,_tmpBarcode,_tmpScopecardNumber,_tmpPhoneNumber,_tmpCaseNumber,_tmpBoxNumber,_tmpSubType,_tmpHouseholdId,_tmpToOfficeId,_tmpToUnitId,_tmpLastActionDate,_tmpLastDistributionDate,_tmpPhase);
						ItemGroupedByBoxEntity _item = new ItemGroupedByBoxEntity(_tmpItem,_tmpItemsCount);
						_result.add(_item);
					}
				}
				finally
				{
					 // Runs whether the loop finishes or a read throws, so the statement is not
					 // left open after reading.
					 _stmt.close();
				}

				// With no rows the loop never runs, and an empty list is returned rather than
				// null.
				return _result;
			}
			// Mode 1 repeats mode 0 column for column and builds the same result type. A change to
			// one branch has to be mirrored in the other to keep them equal.
			case 1:
			{
				SqlDatabase __db = (SqlDatabase)o;
				Statement _stmt = __db.prepare(this.query.a);
				this.query.b.invoke(_stmt);

				List<ItemGroupedByBoxEntity> _result;
				try
				{
					int _columnIndexOfId = CursorUtil.columnIndex(_stmt,"id");
					int _columnIndexOfBoxTab = CursorUtil.columnIndex(_stmt,"boxTab");
					int _columnIndexOfBarcode = CursorUtil.columnIndex(_stmt,"barcode");
					int _columnIndexOfScopecardNumber = CursorUtil.columnIndex(_stmt,"scopecardNumber");
					int _columnIndexOfPhoneNumber = CursorUtil.columnIndex(_stmt,"phoneNumber");
					int _columnIndexOfCaseNumber = CursorUtil.columnIndex(_stmt,"caseNumber");
					int _columnIndexOfBoxNumber = CursorUtil.columnIndex(_stmt,"boxNumber");
					int _columnIndexOfSubType = CursorUtil.columnIndex(_stmt,"subType");
					int _columnIndexOfHouseholdId = CursorUtil.columnIndex(_stmt,"householdId");
					int _columnIndexOfToOfficeId = CursorUtil.columnIndex(_stmt,"toOfficeId");
					int _columnIndexOfToUnitId = CursorUtil.columnIndex(_stmt,"toUnitId");
					int _columnIndexOfLastActionDate = CursorUtil.columnIndex(_stmt,"lastActionDate");
					int _columnIndexOfLastDistributionDate = CursorUtil.columnIndex(_stmt,"lastDistributionDate");
					int _columnIndexOfPhase = CursorUtil.columnIndex(_stmt,"phase");
					int _columnIndexOfItemsCount = CursorUtil.columnIndex(_stmt,"itemsCount");
					_result = new ArrayList<>();

					while ( _stmt.step())
					{
						int _tmpItemsCount = (int)_stmt.getLong(_columnIndexOfItemsCount);
						String _tmpId;
						if ( _stmt.isNull(_columnIndexOfId))
						{
							_tmpId = null;
						}
						else
						{
							_tmpId =  _stmt.getText(_columnIndexOfId);
						}

						BoxTabEntity _tmpBoxTab = ItemDaoImpl.stringToBoxTab( _stmt.getText(_columnIndexOfBoxTab));
						String _tmpBarcode;
						if ( _stmt.isNull(_columnIndexOfBarcode))
						{
							_tmpBarcode = null;
						}
						else
						{
							_tmpBarcode =  _stmt.getText(_columnIndexOfBarcode);
						}

						String _tmpScopecardNumber;
						if ( _stmt.isNull(_columnIndexOfScopecardNumber))
						{
							_tmpScopecardNumber = null;
						}
						else
						{
							_tmpScopecardNumber =  _stmt.getText(_columnIndexOfScopecardNumber);
						}

						String _tmpPhoneNumber;
						if ( _stmt.isNull(_columnIndexOfPhoneNumber))
						{
							_tmpPhoneNumber = null;
						}
						else
						{
							_tmpPhoneNumber =  _stmt.getText(_columnIndexOfPhoneNumber);
						}

						String _tmpCaseNumber;
						if ( _stmt.isNull(_columnIndexOfCaseNumber))
						{
							_tmpCaseNumber = null;
						}
						else
						{
							_tmpCaseNumber =  _stmt.getText(_columnIndexOfCaseNumber);
						}

						String _tmpBoxNumber;
						if ( _stmt.isNull(_columnIndexOfBoxNumber))
						{
							_tmpBoxNumber = null;
						}
						else
						{
							_tmpBoxNumber =  _stmt.getText(_columnIndexOfBoxNumber);
						}

						ItemSubTypeEntity _tmpSubType = ItemDaoImpl.stringToItemSubType( _stmt.getText(_columnIndexOfSubType));
						String _tmpHouseholdId;
						if ( _stmt.isNull(_columnIndexOfHouseholdId))
						{
							_tmpHouseholdId = null;
						}
						else
						{
							_tmpHouseholdId =  _stmt.getText(_columnIndexOfHouseholdId);
						}

						String _tmpToOfficeId;
						if ( _stmt.isNull(_columnIndexOfToOfficeId))
						{
							_tmpToOfficeId = null;
						}
						else
						{
							_tmpToOfficeId =  _stmt.getText(_columnIndexOfToOfficeId);
						}

						String _tmpToUnitId;
						if ( _stmt.isNull(_columnIndexOfToUnitId))
						{
							_tmpToUnitId = null;
						}
						else
						{
							_tmpToUnitId =  _stmt.getText(_columnIndexOfToUnitId);
						}

						String _tmpLastActionDate;
						if ( _stmt.isNull(_columnIndexOfLastActionDate))
						{
							_tmpLastActionDate = null;
						}
						else
						{
							_tmpLastActionDate =  _stmt.getText(_columnIndexOfLastActionDate);
						}

						String _tmpLastDistributionDate;
						if ( _stmt.isNull(_columnIndexOfLastDistributionDate))
						{
							_tmpLastDistributionDate = null;
						}
						else
						{
							_tmpLastDistributionDate =  _stmt.getText(_columnIndexOfLastDistributionDate);
						}

						ItemPhaseEntity _tmpPhase = ItemDaoImpl.stringToItemPhase( _stmt.getText(_columnIndexOfPhase));
						ItemEntity _tmpItem = new ItemEntity(_tmpId,_tmpBoxTab,_tmpBarcode,_tmpScopecardNumber,_tmpPhoneNumber,_tmpCaseNumber,_tmpBoxNumber,_tmpSubType,_tmpHouseholdId,_tmpToOfficeId,_tmpToUnitId,_tmpLastActionDate,_tmpLastDistributionDate,_tmpPhase);
						ItemGroupedByBoxEntity _item = new ItemGroupedByBoxEntity(_tmpItem,_tmpItemsCount);
						_result.add(_item);
					}
				}
				finally
				{
					 _stmt.close();
				}

				return _result;
			}
			default:
			{
				SqlDatabase __db = (SqlDatabase)o;
				Statement _stmt = __db.prepare(this.query.a);
				this.query.b.invoke(_stmt);

				// This branch reads twenty-four columns into PIWithCounterData. Here boxTab and
				// subType are plain nullable strings, not the converted entity types used in the
				// item branches.
				List<PIWithCounterData> _result;
				try
				{
					int _columnIndexOfId = CursorUtil.columnIndex(_stmt,"id");
					int _columnIndexOfBarcode = CursorUtil.columnIndex(_stmt,"barcode");
					int _columnIndexOfSiteId = CursorUtil.columnIndex(_stmt,"siteId");
					int _columnIndexOfScopecardNumber = CursorUtil.columnIndex(_stmt,"scopecardNumber");
					int _columnIndexOfBoxKey = CursorUtil.columnIndex(_stmt,"boxKey");
					int _columnIndexOfBoxTab = CursorUtil.columnIndex(_stmt,"boxTab");
					int _columnIndexOfBoxNumber = CursorUtil.columnIndex(_stmt,"boxNumber");
					int _columnIndexOfBoxOldNumber = CursorUtil.columnIndex(_stmt,"boxOldNumber");
					int _columnIndexOfCurrentStatus = CursorUtil.columnIndex(_stmt,"currentStatus");
					int _columnIndexOfType = CursorUtil.columnIndex(_stmt,"type");
					int _columnIndexOfSubType = CursorUtil.columnIndex(_stmt,"subType");
					int _columnIndexOfSequence = CursorUtil.columnIndex(_stmt,"sequence");
					int _columnIndexOfLastNumberDigits = CursorUtil.columnIndex(_stmt,"lastNumberDigits");
					int _columnIndexOfHouseholdId = CursorUtil.columnIndex(_stmt,"householdId");
					int _columnIndexOfHouseholdName = CursorUtil.columnIndex(_stmt,"householdName");
					int _columnIndexOfCardPhoneNumber = CursorUtil.columnIndex(_stmt,"cardPhoneNumber");
					// The seven custodianship columns feed one nested Custodianship. The first
					// three have prefixed names, while createdAt, status, action and description
					// are looked up by their bare names, so the query must expose them under
					// exactly those names.
					int _columnIndexOfCustodianshipFromUserName = CursorUtil.columnIndex(_stmt,"custodianshipFromUserName");
					int _columnIndexOfCustodianshipFromOfficeId = CursorUtil.columnIndex(_stmt,"custodianshipFromOfficeId");
					int _columnIndexOfCustodianshipFromUserId = CursorUtil.columnIndex(_stmt,"custodianshipFromUserId");
					int _columnIndexOfCustodianshipCreatedAt = CursorUtil.columnIndex(_stmt,"createdAt");
					int _columnIndexOfCustodianshipStatus = CursorUtil.columnIndex(_stmt,"status");
					int _columnIndexOfCustodianshipAction = CursorUtil.columnIndex(_stmt,"action");
					int _columnIndexOfCustodianshipDescription = CursorUtil.columnIndex(_stmt,"description");
					int _columnIndexOfPaymentInstrumentsCounter = CursorUtil.columnIndex(_stmt,"paymentInstrumentsCounter");
					_result = new ArrayList<>();

					while ( _stmt.step())
					{
						// Handled like itemsCount: no isNull check, and narrowed from long to int.
						int _tmpPaymentInstrumentsCounter = (int)_stmt.getLong(_columnIndexOfPaymentInstrumentsCounter);
						String _tmpId;
						if ( _stmt.isNull(_columnIndexOfId))
						{
							_tmpId = null;
						}
						else
						{
							_tmpId =  _stmt.getText(_columnIndexOfId);
						}

						String _tmpBarcode;
						if ( _stmt.isNull(_columnIndexOfBarcode))
						{
							_tmpBarcode = null;
						}
						else
						{
							_tmpBarcode =  _stmt.getText(_columnIndexOfBarcode);
						}

						String _tmpSiteId;
						if ( _stmt.isNull(_columnIndexOfSiteId))
						{
							_tmpSiteId = null;
						}
						else
						{
							_tmpSiteId =  _stmt.getText(_columnIndexOfSiteId);
						}

						String _tmpScopecardNumber;
						if ( _stmt.isNull(_columnIndexOfScopecardNumber))
						{
							_tmpScopecardNumber = null;
						}
						else
						{
							_tmpScopecardNumber =  _stmt.getText(_columnIndexOfScopecardNumber);
						}

						String _tmpBoxKey;
						if ( _stmt.isNull(_columnIndexOfBoxKey))
						{
							_tmpBoxKey = null;
						}
						else
						{
							_tmpBoxKey =  _stmt.getText(_columnIndexOfBoxKey);
						}

						String _tmpBoxTab;
						if ( _stmt.isNull(_columnIndexOfBoxTab))
						{
							_tmpBoxTab = null;
						}
						else
						{
							_tmpBoxTab =  _stmt.getText(_columnIndexOfBoxTab);
						}

						String _tmpBoxNumber;
						if ( _stmt.isNull(_columnIndexOfBoxNumber))
						{
							_tmpBoxNumber = null;
						}
						else
						{
							_tmpBoxNumber =  _stmt.getText(_columnIndexOfBoxNumber);
						}

						String _tmpBoxOldNumber;
						if ( _stmt.isNull(_columnIndexOfBoxOldNumber))
						{
							_tmpBoxOldNumber = null;
						}
						else
						{
							_tmpBoxOldNumber =  _stmt.getText(_columnIndexOfBoxOldNumber);
						}

						String _tmpCurrentStatus;
						if ( _stmt.isNull(_columnIndexOfCurrentStatus))
						{
							_tmpCurrentStatus = null;
						}
						else
						{
							_tmpCurrentStatus =  _stmt.getText(_columnIndexOfCurrentStatus);
						}

						String _tmpType;
						if ( _stmt.isNull(_columnIndexOfType))
						{
							_tmpType = null;
						}
						else
						{
							_tmpType =  _stmt.getText(_columnIndexOfType);
						}

						String _tmpSubType;
						if ( _stmt.isNull(_columnIndexOfSubType))
						{
							_tmpSubType = null;
						}
						else
						{
							_tmpSubType =  _stmt.getText(_columnIndexOfSubType);
						}

						String _tmpSequence;
						if ( _stmt.isNull(_columnIndexOfSequence))
						{
							_tmpSequence = null;
						}
						else
						{
							_tmpSequence =  _stmt.getText(_columnIndexOfSequence);
						}

						String _tmpLastNumberDigits;
						if ( _stmt.isNull(_columnIndexOfLastNumberDigits))
						{
							_tmpLastNumberDigits = null;
						}
						else
						{
							_tmpLastNumberDigits =  _stmt.getText(_columnIndexOfLastNumberDigits);
						}

						String _tmpHouseholdId;
						if ( _stmt.isNull(_columnIndexOfHouseholdId))
						{
							_tmpHouseholdId = null;
						}
						else
						{
							_tmpHouseholdId =  _stmt.getText(_columnIndexOfHouseholdId);
						}

						String _tmpHouseholdName;
						if ( _stmt.isNull(_columnIndexOfHouseholdName))
						{
							_tmpHouseholdName = null;
						}
						else
						{
							_tmpHouseholdName =  _stmt.getText(_columnIndexOfHouseholdName);
						}

						String _tmpCardPhoneNumber;
						if ( _stmt.isNull(_columnIndexOfCardPhoneNumber))
						{
							_tmpCardPhoneNumber = null;
						}
						else
						{
							_tmpCardPhoneNumber =  _stmt.getText(_columnIndexOfCardPhoneNumber);
						}

						Custodianship _tmpCustodianship;
						// A Custodianship is built when at least one of its seven columns is
						// non-null. Only when all seven are NULL does the entity get a null
						// custodianship. Example: a row where only status holds a value gives a
						// Custodianship with that status and six null fields.
						if ( !_stmt.isNull(_columnIndexOfCustodianshipFromUserName) || !_stmt.isNull(_columnIndexOfCustodianshipFromOfficeId) || !_stmt.isNull(_columnIndexOfCustodianshipFromUserId) || !_stmt.isNull(_columnIndexOfCustodianshipCreatedAt) || !_stmt.isNull(_columnIndexOfCustodianshipStatus) || !_stmt.isNull(_columnIndexOfCustodianshipAction) || !_stmt.isNull(_columnIndexOfCustodianshipDescription))
						{
							String _tmpCustodianshipFromName;
							// Each column is still null-checked on its own here, since only one of
							// them had to be non-null to reach this point.
							if ( _stmt.isNull(_columnIndexOfCustodianshipFromUserName))
							{
								_tmpCustodianshipFromName = null;
							}
							else
							{
								_tmpCustodianshipFromName =  _stmt.getText(_columnIndexOfCustodianshipFromUserName);
							}

							String _tmpCustodianshipFromOfficeId;
							if ( _stmt.isNull(_columnIndexOfCustodianshipFromOfficeId))
							{
								_tmpCustodianshipFromOfficeId = null;
							}
							else
							{
								_tmpCustodianshipFromOfficeId =  _stmt.getText(_columnIndexOfCustodianshipFromOfficeId);
							}

							String _tmpCustodianshipFromUserId;
							if ( _stmt.isNull(_columnIndexOfCustodianshipFromUserId))
							{
								_tmpCustodianshipFromUserId = null;
							}
							else
							{
								_tmpCustodianshipFromUserId =  _stmt.getText(_columnIndexOfCustodianshipFromUserId);
							}

							String _tmpCustodianshipCreatedAt;
							if ( _stmt.isNull(_columnIndexOfCustodianshipCreatedAt))
							{
								_tmpCustodianshipCreatedAt = null;
							}
							else
							{
								_tmpCustodianshipCreatedAt =  _stmt.getText(_columnIndexOfCustodianshipCreatedAt);
							}

							String _tmpCustodianshipStatus;
							if ( _stmt.isNull(_columnIndexOfCustodianshipStatus))
							{
								_tmpCustodianshipStatus = null;
							}
							else
							{
								_tmpCustodianshipStatus =  _stmt.getText(_columnIndexOfCustodianshipStatus);
							}

							String _tmpCustodianshipAction;
							if ( _stmt.isNull(_columnIndexOfCustodianshipAction))
							{
								_tmpCustodianshipAction = null;
							}
							else
							{
								_tmpCustodianshipAction =  _stmt.getText(_columnIndexOfCustodianshipAction);
							}

							String _tmpCustodianshipDescription;
							if ( _stmt.isNull(_columnIndexOfCustodianshipDescription))
							{
								_tmpCustodianshipDescription = null;
							}
							else
							{
								_tmpCustodianshipDescription =  _stmt.getText(_columnIndexOfCustodianshipDescription);
							}

							// Arguments follow Custodianship's constructor order: the three
							// from-fields, then createdAt, status, action and description.
							_tmpCustodianship = new Custodianship(_tmpCustodianshipFromName,_tmpCustodianshipFromOfficeId,_tmpCustodianshipFromUserId,_tmpCustodianshipCreatedAt,_tmpCustodianshipStatus,_tmpCustodianshipAction,_tmpCustodianshipDescription);
						}
						else
						{
							_tmpCustodianship = null;
						}

						// Sixteen strings in PaymentInstrumentEntity's constructor order, then the
						// custodianship or null. The entity is then wrapped with the row's
						// counter.
						PaymentInstrumentEntity _tmpPi = new PaymentInstrumentEntity(_tmpId,_tmpBarcode,_tmpSiteId,_tmpScopecardNumber,_tmpBoxKey,_tmpBoxTab,_tmpBoxNumber,_tmpBoxOldNumber,_tmpCurrentStatus,_tmpType,_tmpSubType,_tmpSequence,_tmpLastNumberDigits,_tmpHouseholdId,_tmpHouseholdName,_tmpCardPhoneNumber,_tmpCustodianship);
						PIWithCounterData _item = new PIWithCounterData(_tmpPi,_tmpPaymentInstrumentsCounter);
						_result.add(_item);
					}
				}
				finally
				{
					 _stmt.close();
				}

				// Empty when the query yields no rows.
				return _result;
			}
		}
	}

	/**
	 * The caller picks the mode; ItemPagingSource passes 0, with itself as the source.
	 */
	public PagedItemsQuery( int mode, androidx.room.u_2 query, LimitOffsetPagingSource source)
	{
		super();
		this.mode = mode;
		this.query = query;
	}

	/**
	 * Fixes mode 2, which no case label names, so invoke takes the default branch and returns
	 * PIWithCounterData rows.
	 */
	public PagedItemsQuery( androidx.room.u_2 query)
	{
		this.mode = 2;
		this.query = query;
	}

}
