/*
 * Provides two kinds of behaviour through one three-argument function type, and the index set at
 * construction picks which one runs. Index 0 casts payload to d2_2 and measures a single child
 * with a raised minimum size taken from a packed long, then places it at the origin. Indexes 1 to
 * 7, and every other value, build a full-screen column of "search by" options for one country's
 * verification-method screen, and each row forwards a tap to that screen's selection callback. The
 * caller must pass arguments that match the index: a MeasureScope, a Measurable and Constraints
 * for index 0, and otherwise PaddingValues, a Composer and the change flags. With the wrong types
 * the casts throw ClassCastException.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.ui.components.ActionRow
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.getLocalizedString
import pl.velvenix.wfppit.ui.countries.cg.pridatia.verificationmethod.CGVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.cm.pridatia.verificationmethod.CMVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.gt.pridatia.verificationmethod.GTVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.verificationmethod.HTVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.verificationmethod.LBVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.verificationmethod.MZVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.pe.pridatia.verificationmethod.PEVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.ss.pridatia.verificationmethod.SSVerificationMethodScreen
import theme.ColorsLocal
import theme.ShapesLocal
import theme.SpacingLocal

/**
 * Index 0 measures a child with a minimum size; every other index is the padding content
 * of one country's verification-method screen.
 */
class e2_2(
  val index: Int,
  val payload: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

  /**
   * Nothing is kept between calls, so the payload cast runs again and the content lambda is
   * rebuilt on every invocation.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    if (index == 0) {
      val sizeHolder = payload as d2_2
      val scope = p1 as MeasureScope
      val measurable = p2 as Measurable
      val constraints = p3 as Constraints
      // Each 32-bit half of this long is clamped into the incoming range, so it can only raise the
      // minimum up to the parent's maximum and never below the parent's minimum. For example,
      // halves 100 and 40 against a width range of 0..80 and a height range of 0..200 give
      // minWidth 80 and minHeight 40. The maximum values pass through copy unchanged.
      val minSize = sizeHolder.f
      // The packed size keeps the width in the upper and the height in the lower 32 bits.
      val placeable = measurable.measure(
        constraints.copy(
          minWidth = (minSize shr 32).toInt().coerceIn(constraints.minWidth, constraints.maxWidth),
          minHeight = (minSize and 0xffffffffL).toInt().coerceIn(constraints.minHeight, constraints.maxHeight),
        )
      )
      // The layout takes the measured child's exact size, which the clamped constraints already
      // keep within the parent's bounds, and the child is placed at the top-left with no offset.
      return scope.layout(placeable.width, placeable.height) {
        placeable.place(x = 0, y = 0)
      }
    }

    // Every branch casts payload to one screen type and captures it in a lambda, and all branches
    // share the same column styling. Only the rows differ: indexes 2 and 5 show just personal ID
    // and name, index 4 labels its household row with the household ID string, and the others use
    // the household name or ID search label.
    val content: @Composable (PaddingValues) -> Unit = when (index) {
      1 -> {
        // Background comes before both paddings in the chain, so the light blue fills the whole
        // area, including the inset from the incoming padding. The content is then inset by that
        // padding plus spacing4 on the start and end sides.
        val screen = payload as CMVerificationMethodScreen
        { padding ->
          Column(
            modifier = Modifier.fillMaxSize()
              .background(color = ColorsLocal.current.lightBlue, shape = RectangleShape)
              .padding(paddingValues = padding)
              .padding(start = SpacingLocal.current.spacing4, end = SpacingLocal.current.spacing4),
            verticalArrangement = Arrangement.spacedBy(space = SpacingLocal.current.spacing4),
            horizontalAlignment = Alignment.Start,
          ) {
            // The header adds its own top spacing5 and bottom spacing1 to the column's spacing4
            // gap, so the space between the header text and the first row is spacing1 plus
            // spacing4.
            Text(text = getLocalizedString(R.string.search_by_with_colon), modifier = Modifier.padding(top = SpacingLocal.current.spacing5, bottom = SpacingLocal.current.spacing1), style = ShapesLocal.current.labelLarge)
            // Every row passes null first, then an icon, a localized label and a handler. The
            // handler calls the captured screen's callback only when the row is tapped, not during
            // composition.
            ActionRow(null, R.drawable.document_blue_icon, getLocalizedString(R.string.personal_id)) { screen.onPersonalIdSelected() }
            ActionRow(null, R.drawable.document_gray_blue_accent_icon, getLocalizedString(R.string.name)) { screen.onNameSelected() }
            // The household row is the third option, and it appears only for the screen types that
            // offer household search.
            ActionRow(null, R.drawable.family_icon, getLocalizedString(R.string.household_name_or_household_id_search)) { screen.onHouseholdSelected() }
          }
        }
      }
      2 -> {
        // This screen type gets no household row, so its column ends after the name option.
        val screen = payload as PEVerificationMethodScreen
        { padding ->
          Column(
            modifier = Modifier.fillMaxSize()
              .background(color = ColorsLocal.current.lightBlue, shape = RectangleShape)
              .padding(paddingValues = padding)
              .padding(start = SpacingLocal.current.spacing4, end = SpacingLocal.current.spacing4),
            verticalArrangement = Arrangement.spacedBy(space = SpacingLocal.current.spacing4),
            horizontalAlignment = Alignment.Start,
          ) {
            Text(text = getLocalizedString(R.string.search_by_with_colon), modifier = Modifier.padding(top = SpacingLocal.current.spacing5, bottom = SpacingLocal.current.spacing1), style = ShapesLocal.current.labelLarge)
            ActionRow(null, R.drawable.document_blue_icon, getLocalizedString(R.string.personal_id)) { screen.onPersonalIdSelected() }
            ActionRow(null, R.drawable.document_gray_blue_accent_icon, getLocalizedString(R.string.name)) { screen.onNameSelected() }
          }
        }
      }
      3 -> {
        // The rows are identical to index 1, with the same three options and the same callbacks,
        // bound to a different screen type.
        val screen = payload as CGVerificationMethodScreen
        { padding ->
          Column(
            modifier = Modifier.fillMaxSize()
              .background(color = ColorsLocal.current.lightBlue, shape = RectangleShape)
              .padding(paddingValues = padding)
              .padding(start = SpacingLocal.current.spacing4, end = SpacingLocal.current.spacing4),
            verticalArrangement = Arrangement.spacedBy(space = SpacingLocal.current.spacing4),
            horizontalAlignment = Alignment.Start,
          ) {
            Text(text = getLocalizedString(R.string.search_by_with_colon), modifier = Modifier.padding(top = SpacingLocal.current.spacing5, bottom = SpacingLocal.current.spacing1), style = ShapesLocal.current.labelLarge)
            ActionRow(null, R.drawable.document_blue_icon, getLocalizedString(R.string.personal_id)) { screen.onPersonalIdSelected() }
            ActionRow(null, R.drawable.document_gray_blue_accent_icon, getLocalizedString(R.string.name)) { screen.onNameSelected() }
            ActionRow(null, R.drawable.family_icon, getLocalizedString(R.string.household_name_or_household_id_search)) { screen.onHouseholdSelected() }
          }
        }
      }
      4 -> {
        // Only this branch uses the shorter household ID label, yet it calls onHouseholdSelected
        // like the other three-row screens.
        val screen = payload as MZVerificationMethodScreen
        { padding ->
          Column(
            modifier = Modifier.fillMaxSize()
              .background(color = ColorsLocal.current.lightBlue, shape = RectangleShape)
              .padding(paddingValues = padding)
              .padding(start = SpacingLocal.current.spacing4, end = SpacingLocal.current.spacing4),
            verticalArrangement = Arrangement.spacedBy(space = SpacingLocal.current.spacing4),
            horizontalAlignment = Alignment.Start,
          ) {
            Text(text = getLocalizedString(R.string.search_by_with_colon), modifier = Modifier.padding(top = SpacingLocal.current.spacing5, bottom = SpacingLocal.current.spacing1), style = ShapesLocal.current.labelLarge)
            ActionRow(null, R.drawable.document_blue_icon, getLocalizedString(R.string.personal_id)) { screen.onPersonalIdSelected() }
            ActionRow(null, R.drawable.document_gray_blue_accent_icon, getLocalizedString(R.string.name)) { screen.onNameSelected() }
            // Only the label string differs from the other household rows; the icon and the
            // callback name are the same.
            ActionRow(null, R.drawable.family_icon, getLocalizedString(R.string.household_id)) { screen.onHouseholdSelected() }
          }
        }
      }
      5 -> {
        // Like index 2, this screen type offers only the personal ID and name options.
        val screen = payload as GTVerificationMethodScreen
        { padding ->
          Column(
            modifier = Modifier.fillMaxSize()
              .background(color = ColorsLocal.current.lightBlue, shape = RectangleShape)
              .padding(paddingValues = padding)
              .padding(start = SpacingLocal.current.spacing4, end = SpacingLocal.current.spacing4),
            verticalArrangement = Arrangement.spacedBy(space = SpacingLocal.current.spacing4),
            horizontalAlignment = Alignment.Start,
          ) {
            Text(text = getLocalizedString(R.string.search_by_with_colon), modifier = Modifier.padding(top = SpacingLocal.current.spacing5, bottom = SpacingLocal.current.spacing1), style = ShapesLocal.current.labelLarge)
            ActionRow(null, R.drawable.document_blue_icon, getLocalizedString(R.string.personal_id)) { screen.onPersonalIdSelected() }
            ActionRow(null, R.drawable.document_gray_blue_accent_icon, getLocalizedString(R.string.name)) { screen.onNameSelected() }
          }
        }
      }
      6 -> {
        // Three rows, matching indexes 1, 3 and 7, including the household name or ID search
        // label.
        val screen = payload as LBVerificationMethodScreen
        { padding ->
          Column(
            modifier = Modifier.fillMaxSize()
              .background(color = ColorsLocal.current.lightBlue, shape = RectangleShape)
              .padding(paddingValues = padding)
              .padding(start = SpacingLocal.current.spacing4, end = SpacingLocal.current.spacing4),
            verticalArrangement = Arrangement.spacedBy(space = SpacingLocal.current.spacing4),
            horizontalAlignment = Alignment.Start,
          ) {
            Text(text = getLocalizedString(R.string.search_by_with_colon), modifier = Modifier.padding(top = SpacingLocal.current.spacing5, bottom = SpacingLocal.current.spacing1), style = ShapesLocal.current.labelLarge)
            ActionRow(null, R.drawable.document_blue_icon, getLocalizedString(R.string.personal_id)) { screen.onPersonalIdSelected() }
            ActionRow(null, R.drawable.document_gray_blue_accent_icon, getLocalizedString(R.string.name)) { screen.onNameSelected() }
            ActionRow(null, R.drawable.family_icon, getLocalizedString(R.string.household_name_or_household_id_search)) { screen.onHouseholdSelected() }
          }
        }
      }
      7 -> {
        // Same three options as index 6, bound to its own screen type, so a tap calls that
        // instance's callbacks.
        val screen = payload as SSVerificationMethodScreen
        { padding ->
          Column(
            modifier = Modifier.fillMaxSize()
              .background(color = ColorsLocal.current.lightBlue, shape = RectangleShape)
              .padding(paddingValues = padding)
              .padding(start = SpacingLocal.current.spacing4, end = SpacingLocal.current.spacing4),
            verticalArrangement = Arrangement.spacedBy(space = SpacingLocal.current.spacing4),
            horizontalAlignment = Alignment.Start,
          ) {
            Text(text = getLocalizedString(R.string.search_by_with_colon), modifier = Modifier.padding(top = SpacingLocal.current.spacing5, bottom = SpacingLocal.current.spacing1), style = ShapesLocal.current.labelLarge)
            ActionRow(null, R.drawable.document_blue_icon, getLocalizedString(R.string.personal_id)) { screen.onPersonalIdSelected() }
            ActionRow(null, R.drawable.document_gray_blue_accent_icon, getLocalizedString(R.string.name)) { screen.onNameSelected() }
            ActionRow(null, R.drawable.family_icon, getLocalizedString(R.string.household_name_or_household_id_search)) { screen.onHouseholdSelected() }
          }
        }
      }
      else -> {
        // Reached for 8 and for any other unmatched index, including negative ones, and it throws
        // ClassCastException if payload is not this screen type.
        val screen = payload as HTVerificationMethodScreen
        { padding ->
          Column(
            modifier = Modifier.fillMaxSize()
              .background(color = ColorsLocal.current.lightBlue, shape = RectangleShape)
              .padding(paddingValues = padding)
              .padding(start = SpacingLocal.current.spacing4, end = SpacingLocal.current.spacing4),
            verticalArrangement = Arrangement.spacedBy(space = SpacingLocal.current.spacing4),
            horizontalAlignment = Alignment.Start,
          ) {
            Text(text = getLocalizedString(R.string.search_by_with_colon), modifier = Modifier.padding(top = SpacingLocal.current.spacing5, bottom = SpacingLocal.current.spacing1), style = ShapesLocal.current.labelLarge)
            ActionRow(null, R.drawable.document_blue_icon, getLocalizedString(R.string.personal_id)) { screen.onPersonalIdSelected() }
            ActionRow(null, R.drawable.document_gray_blue_accent_icon, getLocalizedString(R.string.name)) { screen.onNameSelected() }
            // As in the other three-row branches, the household option is last, so it appears
            // below the name row.
            ActionRow(null, R.drawable.family_icon, getLocalizedString(R.string.household_name_or_household_id_search)) { screen.onHouseholdSelected() }
          }
        }
      }
    }

    // A composable lambda is invoked with the composer and the change flags appended.
    @Suppress("UNCHECKED_CAST")
    (content as (PaddingValues, Composer, Int) -> Unit).invoke(p1 as PaddingValues, p2 as Composer, p3 as Int)
    // The measure path returns the layout result, while the content path has already emitted its
    // nodes into the given composer and returns Unit to satisfy the Any? return type.
    return Unit
  }
}
