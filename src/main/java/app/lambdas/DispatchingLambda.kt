/*
 * Packs ten unrelated callbacks into one ValueCallback: the constructor stores three captured
 * values and a case index, and invoke picks a branch by that index. Each branch casts the captured
 * values and its single argument to the types it expects, then runs. Case 0 works on a fragment
 * and its view lifecycle. Cases 1 to 4 run SQL against the SqlDatabase passed in and close each
 * prepared statement in a finally block. Cases 5 to 8 and the else branch fill a LazyListScope
 * with a search-by-name result list for one screen each.
 */
package app.lambdas

import androidx.compose.runtime.d1_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.o_2
import androidx.lifecycle.p_2
import androidx.navigation.fragment.a_2
import app.navigation.NavigationHost
import app.distribution.model2.ItemEntity
import app.distribution.entity.PaymentInstrumentEntity
import dbutil.CursorUtil
import pl.velvenix.database.dao.ItemDaoImpl
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.database.types.ItemPhaseEntity
import pl.velvenix.database.types.ItemSubTypeEntity
import pl.velvenix.wfppit.data.db.dao.PaymentInstrumentDaoImpl
import pl.velvenix.wfppit.domain.model.Custodianship
import pl.velvenix.wfppit.domain.model.PaymentInstrumentStatus
import pl.velvenix.wfppit.ui.countries.gt.pridatia.searchbyname.GTSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.gt.pridatia.searchbyname.GTSearchByNameViewState
import pl.velvenix.wfppit.ui.countries.ss.pridatia.searchbyname.SSSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.ss.pridatia.searchbyname.SSSearchByNameViewState
import pl.velvenix.wfppit.ui.countries.template.pridatia.searchbyname.TESearchByNameScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.searchbyname.TESearchByNameViewState
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.searchbyname.TESimcardsSearchByNameScreen as TEGalroViaSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.searchbyname.TEGalroViaSearchByNameViewState
import pl.velvenix.wfppit.ui.countries.zw.pridatia.searchbyname.ZWSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.searchbyname.ZWSearchByNameViewState
import sqlite.SqlDatabase
import functional.ValueCallback

/**
 * first, second and third hold whatever the chosen branch needs: navigation objects, SQL arguments
 * or screen state. They are cast only inside invoke, so a wrong type surfaces as a
 * ClassCastException when the callback is called, not when it is built. caseIndex selects the
 * branch; any value outside 0 to 8, negatives included, falls to the else branch.
 */
class DispatchingLambda(val first: Any?, val second: Any?, val third: Any?, val caseIndex: Int): ValueCallback {

	// The first argument is ignored.
	constructor(unused: Any?, first: String?, second: String?, third: Enum<*>?, caseIndex: Int) : this(first, second, third, caseIndex)

	/**
	 * value is the per-call input, and its type depends on the branch: a nullable object for case
	 * 0, a SqlDatabase for cases 1 to 4, and a LazyListScope for the rest. The result is a List of
	 * ItemEntity for case 1, a nullable PaymentInstrumentEntity for case 3, and Unit for every
	 * other branch.
	 */
	override fun invoke(value: Any?): Any? {
		return when (caseIndex) {
			// Acts only when value is non-null and the fragment's L value is not already the first
			// component of any entry in prev.g.
			0 -> run {
				val prev = first as a_2
				val fragment = second as Fragment
				val destinationId = third as NavigationHost

				val dest = value as p_2?
				var contains = false
				val finalStackEntries = prev.g
				if (finalStackEntries == null || !finalStackEntries.isEmpty()) {
					// The loop stops at the first match, and entries are compared with ==, so
					// equality rather than identity decides.
					for (stackEntry in finalStackEntries) {
						if (stackEntry.first == fragment.L) {
							contains = true
							break
						}
					}
				}
				// A null value, or a match found above, returns Unit without touching the
				// fragment.
				if (dest != null && !contains) {
					val viewLifecycleOwner = fragment.p()
					viewLifecycleOwner.c()
					val lifecycle = viewLifecycleOwner.n
					// Only observe once the view lifecycle has been created.
					if (lifecycle.d.compareTo(Lifecycle.State.CREATED) >= 0) {
						// States compare by enum order, so this runs for CREATED, STARTED and
						// RESUMED but not for DESTROYED or INITIALIZED. The object added comes
						// from prev.i.f keyed by the NavigationHost and is cast to o_2.
						lifecycle.a(prev.i.f(destinationId) as o_2)
					}
				}
				Unit
			}
			// Lists every item row matching all three filters. A null boxNumber or toOfficeId is
			// bound as SQL NULL, and because = NULL is never true in SQL, such a call returns an
			// empty list.
			1 -> run {
				val boxNumber = first as String?
				val toOfficeId = second as String?
				val boxTab = third as BoxTabEntity

				val _connection = value as SqlDatabase
				val _stmt = _connection.prepare("SELECT * FROM item WHERE boxNumber = ? AND toOfficeId = ? AND boxTab = ?")
				try {
					var _argIndex = 1
					if (boxNumber == null) _stmt.bindNull(_argIndex) else _stmt.bindText(_argIndex, boxNumber)
					_argIndex = 2
					if (toOfficeId == null) _stmt.bindNull(_argIndex) else _stmt.bindText(_argIndex, toOfficeId)
					_argIndex = 3
					// boxTab is non-null and is turned into text by ItemDaoImpl.boxTabToString, so
					// rows are found only when the stored column holds that same text.
					_stmt.bindText(_argIndex, ItemDaoImpl.boxTabToString(boxTab))
					// Column positions are looked up by name once, before stepping, so the loop
					// reads each row by index and the column order of SELECT * does not matter.
					val _columnIndexOfId = CursorUtil.columnIndex(_stmt, "id")
					val _columnIndexOfBoxTab = CursorUtil.columnIndex(_stmt, "boxTab")
					val _columnIndexOfBarcode = CursorUtil.columnIndex(_stmt, "barcode")
					val _columnIndexOfScopecardNumber = CursorUtil.columnIndex(_stmt, "scopecardNumber")
					val _columnIndexOfPhoneNumber = CursorUtil.columnIndex(_stmt, "phoneNumber")
					val _columnIndexOfCaseNumber = CursorUtil.columnIndex(_stmt, "caseNumber")
					val _columnIndexOfBoxNumber = CursorUtil.columnIndex(_stmt, "boxNumber")
					val _columnIndexOfSubType = CursorUtil.columnIndex(_stmt, "subType")
					val _columnIndexOfHouseholdId = CursorUtil.columnIndex(_stmt, "householdId")
					val _columnIndexOfToOfficeId = CursorUtil.columnIndex(_stmt, "toOfficeId")
					val _columnIndexOfToUnitId = CursorUtil.columnIndex(_stmt, "toUnitId")
					val _columnIndexOfLastActionDate = CursorUtil.columnIndex(_stmt, "lastActionDate")
					val _columnIndexOfLastDistributionDate = CursorUtil.columnIndex(_stmt, "lastDistributionDate")
					val _columnIndexOfPhase = CursorUtil.columnIndex(_stmt, "phase")
					val _result = mutableListOf<ItemEntity>()
					// Each step() that returns true yields one row; with no rows, _result stays an
					// empty list, never null.
					while (_stmt.step()) {
						val _item: ItemEntity
						val _tmpId: String?
						if (_stmt.isNull(_columnIndexOfId)) {
							_tmpId = null
						} else {
							_tmpId = _stmt.getText(_columnIndexOfId)
						}
						val _tmpBoxTab: BoxTabEntity
						// boxTab, subType and phase are read without an isNull check and passed
						// straight to the ItemDaoImpl converters, unlike the nullable text columns
						// around them.
						_tmpBoxTab = ItemDaoImpl.stringToBoxTab(_stmt.getText(_columnIndexOfBoxTab))
						val _tmpBarcode: String?
						if (_stmt.isNull(_columnIndexOfBarcode)) {
							_tmpBarcode = null
						} else {
							_tmpBarcode = _stmt.getText(_columnIndexOfBarcode)
						}
						val _tmpScopecardNumber: String?
						if (_stmt.isNull(_columnIndexOfScopecardNumber)) {
							_tmpScopecardNumber = null
						} else {
							_tmpScopecardNumber = _stmt.getText(_columnIndexOfScopecardNumber)
						}
						val _tmpPhoneNumber: String?
						if (_stmt.isNull(_columnIndexOfPhoneNumber)) {
							_tmpPhoneNumber = null
						} else {
							_tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
						}
						val _tmpCaseNumber: String?
						if (_stmt.isNull(_columnIndexOfCaseNumber)) {
							_tmpCaseNumber = null
						} else {
							_tmpCaseNumber = _stmt.getText(_columnIndexOfCaseNumber)
						}
						val _tmpBoxNumber: String?
						if (_stmt.isNull(_columnIndexOfBoxNumber)) {
							_tmpBoxNumber = null
						} else {
							_tmpBoxNumber = _stmt.getText(_columnIndexOfBoxNumber)
						}
						val _tmpSubType: ItemSubTypeEntity
						_tmpSubType = ItemDaoImpl.stringToItemSubType(_stmt.getText(_columnIndexOfSubType))
						val _tmpHouseholdId: String?
						if (_stmt.isNull(_columnIndexOfHouseholdId)) {
							_tmpHouseholdId = null
						} else {
							_tmpHouseholdId = _stmt.getText(_columnIndexOfHouseholdId)
						}
						val _tmpToOfficeId: String?
						if (_stmt.isNull(_columnIndexOfToOfficeId)) {
							_tmpToOfficeId = null
						} else {
							_tmpToOfficeId = _stmt.getText(_columnIndexOfToOfficeId)
						}
						val _tmpToUnitId: String?
						if (_stmt.isNull(_columnIndexOfToUnitId)) {
							_tmpToUnitId = null
						} else {
							_tmpToUnitId = _stmt.getText(_columnIndexOfToUnitId)
						}
						val _tmpLastActionDate: String?
						if (_stmt.isNull(_columnIndexOfLastActionDate)) {
							_tmpLastActionDate = null
						} else {
							_tmpLastActionDate = _stmt.getText(_columnIndexOfLastActionDate)
						}
						val _tmpLastDistributionDate: String?
						if (_stmt.isNull(_columnIndexOfLastDistributionDate)) {
							_tmpLastDistributionDate = null
						} else {
							_tmpLastDistributionDate = _stmt.getText(_columnIndexOfLastDistributionDate)
						}
						val _tmpPhase: ItemPhaseEntity
						_tmpPhase = ItemDaoImpl.stringToItemPhase(_stmt.getText(_columnIndexOfPhase))
						// Arguments are positional, so this order must follow ItemEntity's
						// parameter order; swapping two String? values would still compile and
						// silently misplace data.
						_item = ItemEntity(
							_tmpId,
							_tmpBoxTab,
							_tmpBarcode,
							_tmpScopecardNumber,
							_tmpPhoneNumber,
							_tmpCaseNumber,
							_tmpBoxNumber,
							_tmpSubType,
							_tmpHouseholdId,
							_tmpToOfficeId,
							_tmpToUnitId,
							_tmpLastActionDate,
							_tmpLastDistributionDate,
							_tmpPhase
						)
						_result.add(_item)
					}
					_result
				} finally {
					// Closing in finally releases the statement even when binding, reading or a
					// converter throws.
					_stmt.close()
				}
			}
			// Runs caller-supplied SQL once for its effect and returns Unit; no result rows are
			// read.
			2 -> run {
				val query = first as String?
				val barcode = second as String?
				val statuses = third as List<String?>

				val _connection = value as SqlDatabase
				// A null query throws NullPointerException here, before any statement is prepared.
				val _sql = query!!
				val _stmt = _connection.prepare(_sql)
				try {
					var _argIndex = 1
					if (barcode == null) _stmt.bindNull(_argIndex) else _stmt.bindText(_argIndex, barcode)
					_argIndex = 2
					// Statuses bind to consecutive placeholders after the barcode: for a list of A
					// and B they take indexes 2 and 3. The SQL must therefore hold exactly 1 +
					// statuses.size parameters, for example an IN list sized to the list.
					for (_item: String? in statuses) {
						if (_item == null) _stmt.bindNull(_argIndex) else _stmt.bindText(_argIndex, _item)
						_argIndex++
					}
					// One step() suffices for a statement that returns nothing; its boolean result
					// is discarded.
					_stmt.step()
					Unit
				} finally {
					_stmt.close()
				}
			}
			// Fetches the newest payment instrument for a household, type and status. ORDER BY
			// createdAt DESC LIMIT 1 keeps at most one row, and no match yields null.
			3 -> run {
				val householdId = first as String?
				val type = second as String?
				val status = third as PaymentInstrumentStatus

				val _connection = value as SqlDatabase
				val _stmt = _connection.prepare("SELECT * FROM payment_instrument WHERE householdId = ? AND type = ? AND currentStatus = ? ORDER BY createdAt DESC LIMIT 1")
				try {
					var _argIndex = 1
					if (householdId == null) _stmt.bindNull(_argIndex) else _stmt.bindText(_argIndex, householdId)
					_argIndex = 2
					if (type == null) _stmt.bindNull(_argIndex) else _stmt.bindText(_argIndex, type)
					_argIndex = 3
					// The status enum is used only here, converted by
					// PaymentInstrumentDaoImpl.statusToString; in the built entity, currentStatus
					// stays plain nullable text.
					_stmt.bindText(_argIndex, PaymentInstrumentDaoImpl.statusToString(status))
					val _columnIndexOfId = CursorUtil.columnIndex(_stmt, "id")
					val _columnIndexOfBarcode = CursorUtil.columnIndex(_stmt, "barcode")
					val _columnIndexOfSiteId = CursorUtil.columnIndex(_stmt, "siteId")
					val _columnIndexOfScopecardNumber = CursorUtil.columnIndex(_stmt, "scopecardNumber")
					val _columnIndexOfBoxKey = CursorUtil.columnIndex(_stmt, "boxKey")
					val _columnIndexOfBoxTab = CursorUtil.columnIndex(_stmt, "boxTab")
					val _columnIndexOfBoxNumber = CursorUtil.columnIndex(_stmt, "boxNumber")
					val _columnIndexOfBoxOldNumber = CursorUtil.columnIndex(_stmt, "boxOldNumber")
					val _columnIndexOfCurrentStatus = CursorUtil.columnIndex(_stmt, "currentStatus")
					val _columnIndexOfType = CursorUtil.columnIndex(_stmt, "type")
					val _columnIndexOfSubType = CursorUtil.columnIndex(_stmt, "subType")
					val _columnIndexOfSequence = CursorUtil.columnIndex(_stmt, "sequence")
					val _columnIndexOfLastNumberDigits = CursorUtil.columnIndex(_stmt, "lastNumberDigits")
					val _columnIndexOfHouseholdId = CursorUtil.columnIndex(_stmt, "householdId")
					val _columnIndexOfHouseholdName = CursorUtil.columnIndex(_stmt, "householdName")
					val _columnIndexOfCardPhoneNumber = CursorUtil.columnIndex(_stmt, "cardPhoneNumber")
					// Of the seven custodianship columns, only the first three carry the
					// custodianshipFrom prefix. createdAt, status, action and description are read
					// by their plain names, so createdAt feeds both the ordering and the nested
					// object.
					val _columnIndexOfUserName = CursorUtil.columnIndex(_stmt, "custodianshipFromUserName")
					val _columnIndexOfOfficeId = CursorUtil.columnIndex(_stmt, "custodianshipFromOfficeId")
					val _columnIndexOfUserId = CursorUtil.columnIndex(_stmt, "custodianshipFromUserId")
					val _columnIndexOfCreatedAt = CursorUtil.columnIndex(_stmt, "createdAt")
					val _columnIndexOfStatus = CursorUtil.columnIndex(_stmt, "status")
					val _columnIndexOfAction = CursorUtil.columnIndex(_stmt, "action")
					val _columnIndexOfDescription = CursorUtil.columnIndex(_stmt, "description")
					val _result: PaymentInstrumentEntity?
					if (_stmt.step()) {
						val _tmpId: String?
						if (_stmt.isNull(_columnIndexOfId)) {
							_tmpId = null
						} else {
							_tmpId = _stmt.getText(_columnIndexOfId)
						}
						val _tmpBarcode: String?
						if (_stmt.isNull(_columnIndexOfBarcode)) {
							_tmpBarcode = null
						} else {
							_tmpBarcode = _stmt.getText(_columnIndexOfBarcode)
						}
						val _tmpSiteId: String?
						if (_stmt.isNull(_columnIndexOfSiteId)) {
							_tmpSiteId = null
						} else {
							_tmpSiteId = _stmt.getText(_columnIndexOfSiteId)
						}
						val _tmpScopecardNumber: String?
						if (_stmt.isNull(_columnIndexOfScopecardNumber)) {
							_tmpScopecardNumber = null
						} else {
							_tmpScopecardNumber = _stmt.getText(_columnIndexOfScopecardNumber)
						}
						val _tmpBoxKey: String?
						if (_stmt.isNull(_columnIndexOfBoxKey)) {
							_tmpBoxKey = null
						} else {
							_tmpBoxKey = _stmt.getText(_columnIndexOfBoxKey)
						}
						val _tmpBoxTab: String?
						if (_stmt.isNull(_columnIndexOfBoxTab)) {
							_tmpBoxTab = null
						} else {
							_tmpBoxTab = _stmt.getText(_columnIndexOfBoxTab)
						}
						val _tmpBoxNumber: String?
						if (_stmt.isNull(_columnIndexOfBoxNumber)) {
							_tmpBoxNumber = null
						} else {
							_tmpBoxNumber = _stmt.getText(_columnIndexOfBoxNumber)
						}
						val _tmpBoxOldNumber: String?
						if (_stmt.isNull(_columnIndexOfBoxOldNumber)) {
							_tmpBoxOldNumber = null
						} else {
							_tmpBoxOldNumber = _stmt.getText(_columnIndexOfBoxOldNumber)
						}
						val _tmpCurrentStatus: String?
						if (_stmt.isNull(_columnIndexOfCurrentStatus)) {
							_tmpCurrentStatus = null
						} else {
							_tmpCurrentStatus = _stmt.getText(_columnIndexOfCurrentStatus)
						}
						val _tmpType: String?
						if (_stmt.isNull(_columnIndexOfType)) {
							_tmpType = null
						} else {
							_tmpType = _stmt.getText(_columnIndexOfType)
						}
						val _tmpSubType: String?
						if (_stmt.isNull(_columnIndexOfSubType)) {
							_tmpSubType = null
						} else {
							_tmpSubType = _stmt.getText(_columnIndexOfSubType)
						}
						val _tmpSequence: String?
						if (_stmt.isNull(_columnIndexOfSequence)) {
							_tmpSequence = null
						} else {
							_tmpSequence = _stmt.getText(_columnIndexOfSequence)
						}
						val _tmpLastNumberDigits: String?
						if (_stmt.isNull(_columnIndexOfLastNumberDigits)) {
							_tmpLastNumberDigits = null
						} else {
							_tmpLastNumberDigits = _stmt.getText(_columnIndexOfLastNumberDigits)
						}
						val _tmpHouseholdId: String?
						if (_stmt.isNull(_columnIndexOfHouseholdId)) {
							_tmpHouseholdId = null
						} else {
							_tmpHouseholdId = _stmt.getText(_columnIndexOfHouseholdId)
						}
						val _tmpHouseholdName: String?
						if (_stmt.isNull(_columnIndexOfHouseholdName)) {
							_tmpHouseholdName = null
						} else {
							_tmpHouseholdName = _stmt.getText(_columnIndexOfHouseholdName)
						}
						val _tmpCardPhoneNumber: String?
						if (_stmt.isNull(_columnIndexOfCardPhoneNumber)) {
							_tmpCardPhoneNumber = null
						} else {
							_tmpCardPhoneNumber = _stmt.getText(_columnIndexOfCardPhoneNumber)
						}
						val _tmpCustodianshipFrom: Custodianship?
						if (_stmt.isNull(_columnIndexOfUserName) && _stmt.isNull(_columnIndexOfOfficeId) && _stmt.isNull(_columnIndexOfUserId) && _stmt.isNull(_columnIndexOfCreatedAt) && _stmt.isNull(_columnIndexOfStatus) && _stmt.isNull(_columnIndexOfAction) && _stmt.isNull(_columnIndexOfDescription)) {
							_tmpCustodianshipFrom = null
						} else {
							val _tmpUserName: String?
							if (_stmt.isNull(_columnIndexOfUserName)) {
								_tmpUserName = null
							} else {
								_tmpUserName = _stmt.getText(_columnIndexOfUserName)
							}
							val _tmpOfficeId: String?
							if (_stmt.isNull(_columnIndexOfOfficeId)) {
								_tmpOfficeId = null
							} else {
								_tmpOfficeId = _stmt.getText(_columnIndexOfOfficeId)
							}
							val _tmpUserId: String?
							if (_stmt.isNull(_columnIndexOfUserId)) {
								_tmpUserId = null
							} else {
								_tmpUserId = _stmt.getText(_columnIndexOfUserId)
							}
							val _tmpCreatedAt: String?
							if (_stmt.isNull(_columnIndexOfCreatedAt)) {
								_tmpCreatedAt = null
							} else {
								_tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
							}
							val _tmpStatus: String?
							if (_stmt.isNull(_columnIndexOfStatus)) {
								_tmpStatus = null
							} else {
								_tmpStatus = _stmt.getText(_columnIndexOfStatus)
							}
							val _tmpAction: String?
							if (_stmt.isNull(_columnIndexOfAction)) {
								_tmpAction = null
							} else {
								_tmpAction = _stmt.getText(_columnIndexOfAction)
							}
							val _tmpDescription: String?
							if (_stmt.isNull(_columnIndexOfDescription)) {
								_tmpDescription = null
							} else {
								_tmpDescription = _stmt.getText(_columnIndexOfDescription)
							}
							_tmpCustodianshipFrom = Custodianship(
								_tmpUserName,
								_tmpOfficeId,
								_tmpUserId,
								_tmpCreatedAt,
								_tmpStatus,
								_tmpAction,
								_tmpDescription
							)
						}
						// Every field here is nullable text read with the same isNull guard, so a
						// row with NULLs still yields an entity rather than an error.
						_result = PaymentInstrumentEntity(
							_tmpId,
							_tmpBarcode,
							_tmpSiteId,
							_tmpScopecardNumber,
							_tmpBoxKey,
							_tmpBoxTab,
							_tmpBoxNumber,
							_tmpBoxOldNumber,
							_tmpCurrentStatus,
							_tmpType,
							_tmpSubType,
							_tmpSequence,
							_tmpLastNumberDigits,
							_tmpHouseholdId,
							_tmpHouseholdName,
							_tmpCardPhoneNumber,
							_tmpCustodianshipFrom
						)
					} else {
						_result = null
					}
					_result
				} finally {
					_stmt.close()
				}
			}
			// Sets boxTab and createdAt on every payment_instrument row whose barcode equals the
			// given one ignoring ASCII case, so AB12 also updates a row stored as ab12. More than
			// one row can change.
			4 -> run {
				val boxTab = first as String?
				val createdAt = second as String
				val barcode = third as String?

				val _connection = value as SqlDatabase
				val _stmt = _connection.prepare("UPDATE payment_instrument SET boxTab = ?, createdAt = ? WHERE barcode = ? COLLATE NOCASE")
				try {
					var _argIndex = 1
					// A null boxTab writes NULL into the column; a null barcode matches no row, so
					// nothing is updated.
					if (boxTab == null) _stmt.bindNull(_argIndex) else _stmt.bindText(_argIndex, boxTab)
					_argIndex = 2
					_stmt.bindText(_argIndex, createdAt)
					_argIndex = 3
					if (barcode == null) _stmt.bindNull(_argIndex) else _stmt.bindText(_argIndex, barcode)
					// step() runs the update, and the number of changed rows is not reported back.
					_stmt.step()
					Unit
				} finally {
					_stmt.close()
				}
			}
			// Cases 5 to 8 and the else branch share one shape and differ only in screen types.
			// Each call reads the state's filteredBeneficiaries once, then passes its size, a key
			// lambda built on ItemKey and a content lambda to lazyListScope.b.
			5 -> run {
				val state = first as GTSearchByNameViewState
				val screen = second as GTSearchByNameScreen
				val navController = third as d1_2

				val lazyListScope = value as LazyListScope
				val items = state.filteredBeneficiaries
				// Both lambdas capture the items list read above rather than state, so they keep
				// using that list even if the state's property later returns another one.
				lazyListScope.b(items.size, { index -> GTSearchByNameScreen.ItemKey(items, index) }) { index, item, composer, changed ->
					GTSearchByNameScreen.BeneficiaryListItem(items, screen, navController, index, item, composer, changed)
				}
				Unit
			}
			6 -> run {
				val state = first as SSSearchByNameViewState
				val screen = second as SSSearchByNameScreen
				val navController = third as d1_2

				val lazyListScope = value as LazyListScope
				val items = state.filteredBeneficiaries
				// Same shape as case 5, with the rows drawn by
				// SSSearchByNameScreen.ResultItemContent.
				lazyListScope.b(items.size, { index -> SSSearchByNameScreen.ItemKey(items, index) }) { index, item, composer, changed ->
					SSSearchByNameScreen.ResultItemContent(items, screen, navController, index, item, composer, changed)
				}
				Unit
			}
			7 -> run {
				val state = first as TESearchByNameViewState
				val screen = second as TESearchByNameScreen
				val navController = third as d1_2

				val lazyListScope = value as LazyListScope
				val items = state.filteredBeneficiaries
				// Same shape as case 5, with the rows drawn by
				// TESearchByNameScreen.BeneficiaryItemContent.
				lazyListScope.b(items.size, { index -> TESearchByNameScreen.ItemKey(items, index) }) { index, item, composer, changed ->
					TESearchByNameScreen.BeneficiaryItemContent(items, screen, navController, index, item, composer, changed)
				}
				Unit
			}
			8 -> run {
				val state = first as TEGalroViaSearchByNameViewState
				val screen = second as TEGalroViaSearchByNameScreen
				val navController = third as d1_2

				val lazyListScope = value as LazyListScope
				val items = state.filteredBeneficiaries
				// TEGalroViaSearchByNameScreen is an import alias of TESimcardsSearchByNameScreen,
				// while its view state is imported from a different package.
				lazyListScope.b(items.size, { index -> TEGalroViaSearchByNameScreen.ItemKey(items, index) }) { index, item, composer, changed ->
					TEGalroViaSearchByNameScreen.ItemContent(items, screen, navController, index, item, composer, changed)
				}
				Unit
			}
			else -> run {
				// Reached by any caseIndex of 9 or above, or any negative one, not only by the
				// index meant for the ZW screen. Captured values of another type then fail here
				// with ClassCastException.
				val state = first as ZWSearchByNameViewState
				val screen = second as ZWSearchByNameScreen
				val navController = third as d1_2

				val lazyListScope = value as LazyListScope
				val items = state.filteredBeneficiaries
				lazyListScope.b(items.size, { index -> ZWSearchByNameScreen.ItemKey(items, index) }) { index, item, composer, changed ->
					ZWSearchByNameScreen.ItemContent(items, screen, navController, index, item, composer, changed)
				}
				Unit
			}
		}
	}
}
