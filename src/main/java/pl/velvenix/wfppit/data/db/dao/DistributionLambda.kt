/*
 * A single Function1 class dispatches on an integer id to run one of many small callbacks, casting
 * owner, captured and the invoked argument to the types that branch expects. Branches 0 to 15
 * write to the database through adapters or static helpers on DAO implementations, receiving
 * either the database or a Continuation as the argument. The other branches drive UI: a focus
 * listener, search query updates, filling lazy lists from screen state, and rendering a
 * distribution view state onto NGDistributeCardsBeneficiaryScreen. The id must agree with the
 * owner and captured objects given at construction, otherwise invoke fails with a
 * ClassCastException.
 */
package pl.velvenix.wfppit.data.db.dao

import app.distribution.ui.WitnessAdapter
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue
import com.google.android.material.progressindicator.LinearProgressIndicator
import app.distribution.entity.BoxEntity
import app.distribution.entity.DisbursementDistributionEntity
import app.distribution.entity.DisbursementEvent
import app.distribution.entity.DistributionWithWitnessesEntity
import app.distribution.entity.HouseholdMembershipEntity
import app.distribution.entity.ReturnItemEntity
import app.distribution.entity.VerificationResultEntity
import formatting.formatDigits
import formatting.formatNumber
import kotlin.coroutines.Continuation
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.ui.common.customviews.CardInfoView
import pl.velvenix.wfppit.ui.common.customviews.DistributedCardInfoView
import pl.velvenix.wfppit.ui.countries.bf.pridatia.householdbeneficiaryselection.BFHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.householdbeneficiaryselection.BFHouseholdBeneficiarySelectionState
import pl.velvenix.wfppit.ui.countries.cf.pridatia.duplicateidselection.CFDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.cf.pridatia.duplicateidselection.CFDuplicateIdSelectionState
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdbeneficiaryselection.CGPinHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdbeneficiaryselection.CgPinBeneficiarySelectionState
import pl.velvenix.wfppit.ui.countries.cm.pridatia.duplicateidselection.CMDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.cm.pridatia.duplicateidselection.CmDuplicateIdSelectionState
import pl.velvenix.wfppit.ui.countries.cm.pridatia.householdbeneficiaryselection.CMHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.cm.pridatia.householdbeneficiaryselection.CMHouseholdBeneficiarySelectionState
import pl.velvenix.wfppit.ui.countries.gt.pridatia.searchbyname.GTSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.householdbeneficiaryselection.HTHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.householdbeneficiaryselection.HtHouseholdBeneficiarySelectionState
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGDistributeCardsBeneficiaryScreen
import pl.velvenix.wfppit.ui.countries.peru.pridatia.duplicateidselection.PEDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.peru.pridatia.duplicateidselection.PEDuplicateIdSelectionState
import pl.velvenix.wfppit.ui.countries.ss.pridatia.searchbyname.SSSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.householdbeneficiaryselection.TEHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.householdbeneficiaryselection.TEHouseholdBeneficiarySelectionState
import pl.velvenix.wfppit.ui.countries.template.pridatia.searchbyname.TESearchByNameScreen
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection.TESimcardsDuplicateIdSelectionScreen as TEGalroViaDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.duplicateidselection.TESolteTiaDuplicateIdSelectionState
import pl.velvenix.wfppit.utils.formatDateOnly
import sqlite.SqlDatabase
import strings.truncate
import app.clicks.DistributeViewState

/** Shared callback whose behaviour is selected by [id]. */
class DistributionLambda(val owner: Any?, val id: Int, val captured: Any?) : Function1<Any?, Any?> {
  /**
   * Every branch returns Unit except 2, 8 and 11, which return whatever their helper returns, and
   * 7, which returns the inserted id. Generic casts such as MutableState<String> are unchecked, so
   * a wrong element type surfaces only when the value is read.
   */
  override fun invoke(value: Any?): Any?  {
    // The id is fixed per instance; any value outside 0 to 28, negatives included, falls to the
    // else branch rather than failing here.
    when(id) {
      // Database branches take the database as the invoked argument and the entity or list to
      // write as the captured value.
      0-> {
        (owner as BeneficiaryDaoImpl).membershipInsertAdapter.insert(value as SqlDatabase,
            (captured as HouseholdMembershipEntity))
        return (Unit)
      }
      // The captured value must be an ArrayList, not any list; a plain List or other Iterable
      // fails the cast.
      1-> {
        (owner as BeneficiaryDaoImpl).householdInsertAdapter.insertAll(value as SqlDatabase,
            (captured as ArrayList<*>))
        return (Unit)
      }
      // Here the argument is a Continuation, so the branch serves as the body of a suspending
      // call; its result is passed straight back to the caller.
      2-> {
        return (BoxDao.addWithPIsImpl((owner as BoxDaoImpl),
            (captured as Iterable<*>), (value as Continuation<Unit>)))
      }
      // Inserts the single captured BoxEntity into the given database.
      3-> {
        (owner as BoxDaoImpl).insertAdapter.insert(value as SqlDatabase,
            (captured as BoxEntity))
        return (Unit)
      }
      // Passes the captured ArrayList to insertAll on the deleteAdapter of CustodianDaoImpl.
      4-> {
        (owner as CustodianDaoImpl).deleteAdapter.insertAll(value as SqlDatabase,
            (captured as ArrayList<*>))
        return (Unit)
      }
      // Hands the captured DisbursementEvent to changeObserver.notifyChange with the database.
      5-> {
        (owner as TransactionDaoImpl).changeObserver.notifyChange(value as SqlDatabase,
            (captured as DisbursementEvent))
        return (Unit)
      }
      // Passes the captured ArrayList to deleteAll on the BasketDao adapter.
      6-> {
        (owner as BasketDao).adapter.deleteAll(value as SqlDatabase,
            (captured as ArrayList<*>))
        return (Unit)
      }
      7-> {
        // The only branch that returns the value from its adapter, so callers get the id produced
        // by insertAndReturnId.
        return ((owner as ActivityDao_Impl).insertionAdapter.insertAndReturnId(value as SqlDatabase,
            (captured as DisbursementDistributionEntity)))
      }
      8-> {
        // Same shape as branch 2: captured is an Iterable and the invoked argument is the
        // Continuation.
        return (DisbursementTransactionDao.upsertTransactions((owner as DisbursementTransactionDaoImpl),
            (captured as Iterable<*>), (value as Continuation<Unit>)))
      }
      9-> {
        (owner as DisbursementTransactionDaoImpl).insertAdapter.insertAll(value as SqlDatabase,
            (captured as ArrayList<*>))
        return (Unit)
      }
      // Accepts any List here, unlike the ArrayList casts in the other batch branches.
      10-> {
        (owner as WitnessDistributionDaoImpl).updateAdapter.insertAll(value as SqlDatabase,
            (captured as List<*>))
        return (Unit)
      }
      11-> {
        // Passes the captured DistributionWithWitnessesEntity to DistributionDao.addImpl and
        // returns its result, as in branch 2.
        return (DistributionDao.addImpl((owner as WitnessDistributionDaoImpl),
            (captured as DistributionWithWitnessesEntity), (value as Continuation<Unit>)))
      }
      12-> {
        (owner as WitnessLogDaoImpl).deleteAdapter.insertAll(value as SqlDatabase,
            (captured as ArrayList<*>))
        return (Unit)
      }
      13-> {
        (owner as PaymentInstrumentDaoImpl).updateAdapter.insertAll(value as SqlDatabase,
            (captured as ArrayList<*>))
        return (Unit)
      }
      14-> {
        (owner as ItemDaoImpl).insertionAdapter.insert(value as SqlDatabase,
            (captured as ReturnItemEntity))
        return (Unit)
      }
      15-> {
        (owner as ReturnItemDaoImpl).insertAdapter.insert(value as SqlDatabase,
            (captured as VerificationResultEntity))
        return (Unit)
      }
      16-> {
        val text = (owner as MutableState<String>)
        val focused = (captured as MutableState<Boolean>)
        val it = (value as FocusState)
        // Gaining focus clears the text and sets the flag; losing focus only clears the flag, so
        // text typed while focused is kept.
        if (it.isFocused) {
          text.value = ""
          focused.value = true
        } else {
          focused.value = false
        }
        return (Unit)
      }
      17-> {
        val state = owner as BFHouseholdBeneficiarySelectionState
        val screen = captured as BFHouseholdBeneficiarySelectionScreen
        val scope = value as LazyListScope
        // The list is read once, and count, key and item content are all built from this same
        // snapshot, so index i names the same element in each.
        val itemsList = state.items
        // An empty list gives count 0 and no rows; the key object lets the lazy list keep item
        // identity across recomposition.
        scope.items(count = itemsList.size, key = BFHouseholdBeneficiarySelectionScreen.ItemKey(itemsList),
            itemContent = composableLambdaInstance(802480018, true,
                BFHouseholdBeneficiarySelectionScreen.ItemContent(itemsList, screen)))
        return (Unit)
      }
      18-> {
        val state = owner as CFDuplicateIdSelectionState
        val screen = captured as CFDuplicateIdSelectionScreen
        val scope = value as LazyListScope
        val itemsList = state.items
        // Same list pattern as branch 17, using the CF duplicate-id screen's key and content.
        scope.items(count = itemsList.size, key = CFDuplicateIdSelectionScreen.ItemKey(itemsList),
            itemContent = composableLambdaInstance(802480018, true,
                CFDuplicateIdSelectionScreen.ItemContent(itemsList, screen)))
        return (Unit)
      }
      19-> {
        val state = owner as CgPinBeneficiarySelectionState
        val screen = captured as CGPinHouseholdBeneficiarySelectionScreen
        val scope = value as LazyListScope
        val itemsList = state.items
        // Same list pattern, built from CgPinBeneficiarySelectionState.
        scope.items(count = itemsList.size, key = CGPinHouseholdBeneficiarySelectionScreen.ItemKey(itemsList),
            itemContent = composableLambdaInstance(802480018, true,
                CGPinHouseholdBeneficiarySelectionScreen.ItemContent(itemsList, screen)))
        return (Unit)
      }
      20-> {
        val state = owner as CmDuplicateIdSelectionState
        val screen = captured as CMDuplicateIdSelectionScreen
        val scope = value as LazyListScope
        val itemsList = state.items
        // Same list pattern for the CM duplicate-id screen.
        scope.items(count = itemsList.size, key = CMDuplicateIdSelectionScreen.ItemKey(itemsList),
            itemContent = composableLambdaInstance(802480018, true,
                CMDuplicateIdSelectionScreen.ItemContent(itemsList, screen)))
        return (Unit)
      }
      21-> {
        val state = owner as CMHouseholdBeneficiarySelectionState
        val screen = captured as CMHouseholdBeneficiarySelectionScreen
        val scope = value as LazyListScope
        val itemsList = state.items
        // Same list pattern for the CM household selection screen.
        scope.items(count = itemsList.size, key = CMHouseholdBeneficiarySelectionScreen.ItemKey(itemsList),
            itemContent = composableLambdaInstance(802480018, true,
                CMHouseholdBeneficiarySelectionScreen.ItemContent(itemsList, screen)))
        return (Unit)
      }
      22-> {
        val screen = owner as GTSearchByNameScreen
        val query = captured as MutableState<TextFieldValue>
        // The full TextFieldValue is stored first so cursor and selection stay in the field, while
        // the view model receives only the plain text.
        query.value = (value as TextFieldValue)
        screen.viewModel.query.set(query.value.text)
        return (Unit)
      }
      23-> {
        val state = owner as HtHouseholdBeneficiarySelectionState
        val screen = captured as HTHouseholdBeneficiarySelectionScreen
        val scope = value as LazyListScope
        val itemsList = state.items
        // Same list pattern for the HT household selection screen.
        scope.items(count = itemsList.size, key = HTHouseholdBeneficiarySelectionScreen.ItemKey(itemsList),
            itemContent = composableLambdaInstance(802480018, true,
                HTHouseholdBeneficiarySelectionScreen.ItemContent(itemsList, screen)))
        return (Unit)
      }
      24-> {
        val screen = owner as NGDistributeCardsBeneficiaryScreen
        val adapter = captured as WitnessAdapter
        val viewState = value as DistributeViewState
        // The state is stored on the screen before any view is touched, so later reads of
        // screen.viewState see this update.
        screen.viewState = viewState
        val binding = screen.binding
        (binding.progressBar as LinearProgressIndicator).setVisibility(if (viewState.isLoading)
            View.VISIBLE
          else
              View.GONE)
        // The witness adapter gets the new list on every state update.
        adapter.submitList(viewState.witnesses)
        val beneficiary = viewState.beneficiary
        // Falls back to the label when there is no beneficiary or its full name is null.
        binding.beneficiaryInfo.setBeneficiaryName(beneficiary?.fullName ?: viewState.label)
        // For Vibes cards the name is replaced by the first household membership name when one
        // exists; otherwise the name set above stays.
        if (screen.sessionReader.getLastPaymentSubType() == PaymentInstrumentSubType.VIBES_CARD) {
          beneficiary?.householdMemberships?.firstOrNull()?.name?.let {
            binding.beneficiaryInfo.setBeneficiaryName(it)
          }
        } else {
          // Add documents to the beneficiary info view (for non-Vibes cards)
          val allDocuments = listOfNotNull(viewState.mainDocument) + (viewState.otherDocument ?: emptyList())
          // The header text comes from the screen's header provider for the beneficiary type,
          // which is null when there is no beneficiary.
          binding.beneficiaryInfo.addDocuments(screen.headerProvider().headerFor(beneficiary?.type).text(),
              allDocuments)
        }
        val instrument = viewState.paymentInstrument
        // Vibes cards show the formatted serial number, or the barcode when the serial is null;
        // other cards fill the batch placeholder string with the instrument's range bounds, which
        // are null without an instrument.
        val batchNumber = if (screen.sessionReader.getLastPaymentSubType()
                ==
                PaymentInstrumentSubType.VIBES_CARD) formatNumber(instrument?.serialNumber
                ?: instrument?.barcode) else screen.getString(pl.velvenix.wfppit.productiontest.R.string.batch_placeholder,
                instrument?.rangeFrom(),
                instrument?.rangeTo())
        val barcode = if (screen.sessionReader.getLastPaymentSubType()
                ==
                PaymentInstrumentSubType.VIBES_CARD)
            // Only the Vibes branch passes the formatted serial through truncate with 3; a null
            // serial gives a null barcode either way.
            formatNumber(instrument?.serialNumber)?.let { truncate(3, it) }
          else formatNumber(instrument?.serialNumber)
        // Personalized data uses the phone number formatted through formatDigits with 11;
        // otherwise the raw proxy number is shown.
        val proxyPhone = if (screen.args.dataCsv.isPersonalized)
            instrument?.phoneNumber?.let { formatDigits(11, it) }
          else instrument?.proxyNumber
        (binding.distributedCardInfo as CardInfoView).showInformation(screen.args.dataCsv.issuerDescription,
            viewState.cardNumber, batchNumber, barcode, instrument?.details, proxyPhone,
            screen.args.dataCsv.isPersonalized)
        (binding.selectBeneficiaryLayout as DistributedCardInfoView).setDate(viewState.date?.value?.let {
          formatDateOnly(it) })
        // Called last, after every view has been updated from this state.
        screen.onDistributionShown()
        return (Unit)
      }
      25-> {
        val state = owner as PEDuplicateIdSelectionState
        val screen = captured as PEDuplicateIdSelectionScreen
        val scope = value as LazyListScope
        val itemsList = state.items
        // Same list pattern for the PE duplicate-id screen.
        scope.items(count = itemsList.size, key = PEDuplicateIdSelectionScreen.ItemKey(itemsList),
            itemContent = composableLambdaInstance(802480018, true,
                PEDuplicateIdSelectionScreen.ItemContent(itemsList, screen)))
        return (Unit)
      }
      26-> {
        val screen = owner as SSSearchByNameScreen
        val query = captured as MutableState<TextFieldValue>
        // Same query handling as branch 22, for SSSearchByNameScreen.
        query.value = (value as TextFieldValue)
        screen.viewModel.query.set(query.value.text)
        return (Unit)
      }
      27-> {
        val state = owner as TEHouseholdBeneficiarySelectionState
        val screen = captured as TEHouseholdBeneficiarySelectionScreen
        val scope = value as LazyListScope
        val itemsList = state.items
        // Same list pattern for the TE household selection screen.
        scope.items(count = itemsList.size, key = TEHouseholdBeneficiarySelectionScreen.ItemKey(itemsList),
            itemContent = composableLambdaInstance(802480018, true,
                TEHouseholdBeneficiarySelectionScreen.ItemContent(itemsList, screen)))
        return (Unit)
      }
      28-> {
        val screen = owner as TESearchByNameScreen
        val query = captured as MutableState<TextFieldValue>
        // Same query handling as branch 22, for TESearchByNameScreen.
        query.value = (value as TextFieldValue)
        screen.viewModel.query.set(query.value.text)
        return (Unit)
      }
      else-> {
        // Catch-all branch: any id not matched above must supply this state and screen pair, or
        // the casts throw.
        val state = owner as TESolteTiaDuplicateIdSelectionState
        val screen = captured as TEGalroViaDuplicateIdSelectionScreen
        val scope = value as LazyListScope
        val itemsList = state.items
        scope.items(count = itemsList.size, key = TEGalroViaDuplicateIdSelectionScreen.ItemKey(itemsList),
            itemContent = composableLambdaInstance(802480018, true,
                TEGalroViaDuplicateIdSelectionScreen.ItemContent(itemsList, screen)))
        return (Unit)
      }
    }
  }
}
