/*
 * Renders the screen bodies for four distribution screens: a no-ID notice with witness, ID and
 * cancel choices, two ID document scanner layouts, and a side-by-side photo comparison. Each
 * private composable is an extension on its screen type, reads that screen's `screen` and
 * `onEvent`, and takes a view-state object. Each wraps its layout in `StateContent`, which hands a
 * `paddingValues` argument to the content lambda. Data flows one way: form-state fields become
 * text on screen, and every button click becomes an action object passed to `onEvent`, usually
 * tagged with the current `screen`. The class holds no fields; scroll positions are remembered per
 * composition through `rememberScrollState`.
 */
package app.ui.distribution

import android.net.Uri
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.comment.ui.DistributeLeaveDialog
import app.compose.buttons.DravoDorButton
import app.compose.buttons.CancelButton
import app.compose.buttons.IconActionButton
import app.compose.buttons.IdActionButton
import app.compose.wrappers.IconLabel
import app.compose.wrappers.PhotoMatchTitle
import mz.MzCollectorFormState
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionUtils
import pl.velvenix.wfppit.ui.countries.ht.pridatia.documentscanner.HTDocumentScannerViewState
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.welbevia.MZWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentverification.TEZINLIDocumentVerificationScreen
import theme.ColorsLocal
import theme.ShapesLocal
import theme.SpacingLocal
import prirotro.DocumentVerificationViewState
import prirotro.VerificationScreenAction
import prirotro.VerificationScreenNavigation

// Screen content composables for the distribution flows.
class CardVerificationSuccessContent {

    /**
     * Builds the notice shown when a person has no ID on record. It shows the person's name and
     * household number from `formState`, then offers three ways on: add a witness or alternate,
     * add an ID, or cancel. A leave-confirmation dialog is added only while the form state asks
     * for it. None of the buttons change local state. Each one reports through `onEvent`, so
     * whatever owns `formState` decides what is shown next.
     */
    @Composable
    private fun MZWelbeViaScreen.Content(formState: MzCollectorFormState) {
        // The title is null, and both the no-internet click handler and its label are empty. All
        // visible content comes from the lambda. Modifier order matters here: `fillMaxSize` and
        // `background` come before both paddings, so the background colour covers the whole area,
        // including the `paddingValues` inset, while the children sit inside both paddings. The
        // bottom padding is `large` and the other sides are `medium`, which leaves extra room
        // under the cancel button.
        StateContent(
            title = null,
            content = { paddingValues ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = ColorsLocal.colorsLocal.background)
                        .padding(paddingValues)
                        .padding(
                            start = SpacingLocal.spacingLocal.medium,
                            top = SpacingLocal.spacingLocal.medium,
                            end = SpacingLocal.spacingLocal.medium,
                            bottom = SpacingLocal.spacingLocal.large
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // This is the person line, showing the person icon next to
                    // `formState.personName`. The text is passed through unchanged, so an empty
                    // name shows an empty label beside the icon.
                    IconLabel(
                        iconRes = R.drawable.person_blue_icon,
                        label = formState.personName
                    )
                    // The `xSmall` gap keeps the name and the household block visually grouped, in
                    // contrast to the much larger gap that follows.
                    Spacer(Modifier.height(SpacingLocal.spacingLocal.xSmall))
                    // The household label is uppercased with Kotlin's `uppercase()`, which is
                    // locale-invariant. It does not follow the device locale's casing rules, even
                    // though the string itself is localized. `householdNumber` is shown as the
                    // description beneath it.
                    PhotoMatchTitle(
                        title = SessionUtils
                            .getLocalizedString(R.string.household_information_label)
                            .uppercase(),
                        description = formState.householdNumber
                    )

                    // The `xxxLarge` gap separates the identity block above from the no-ID message
                    // below.
                    Spacer(Modifier.height(SpacingLocal.spacingLocal.xxxLarge))

                    // The first argument is the text, passed by position. This heading is also
                    // uppercased with the locale-invariant `uppercase()` and uses the `title` text
                    // style.
                    Text(
                        SessionUtils.getLocalizedString(R.string.no_id_in_the_system).uppercase(),
                        color = ColorsLocal.colorsLocal.textPrimary,
                        style = ShapesLocal.shapesLocal.title,
                    )

                    Spacer(Modifier.height(SpacingLocal.spacingLocal.medium))

                    // The explanation text is centred and inset by `medium` on both sides. This
                    // inset comes on top of the Column's own `medium` padding, so the text wraps
                    // narrower than the buttons below.
                    Text(
                        text = SessionUtils.getLocalizedString(R.string.no_id_message_add_witness_or_alternate),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(
                            start = SpacingLocal.spacingLocal.medium,
                            end = SpacingLocal.spacingLocal.medium
                        ),
                        style = ShapesLocal.shapesLocal.body
                    )

                    // The button row fills the width. Its `xxLarge` vertical padding also spaces
                    // it away from the message above. Its two children each take `weight(1f)`, so
                    // they split the width left after the spacer equally. For example, if the
                    // row's inner width were 300dp and the spacer were 4dp, each half would get
                    // 148dp.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = SpacingLocal.spacingLocal.small,
                                vertical = SpacingLocal.spacingLocal.xxLarge
                            ),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {

                        // This wrapper Row takes one weighted half. `fillMaxWidth` on the button
                        // inside makes the button span that whole half, so both buttons end up the
                        // same width whatever their label lengths.
                        Row(
                            modifier = Modifier.weight(1f),
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            // The click sends `DravoDor` for the witness-or-alternate path.
                            // `this@Content` names the `MZWelbeViaScreen` receiver of this
                            // function explicitly. The other buttons in this function write
                            // `screen` unqualified.
                            DravoDorButton(
                                modifier = Modifier.fillMaxWidth(),
                                label = SessionUtils
                                    .getLocalizedString(R.string.add_witness_alternate),
                                onClick = {
                                    onEvent(ScreenAction.DravoDor(screen = this@Content.screen))
                                },
                            )
                        }

                        // The `xxSmall` spacer is the only gap between the two halves. Because it
                        // sits outside both weighted children, its width is taken off before the
                        // halves are split.
                        Spacer(Modifier.width(SpacingLocal.spacingLocal.xxSmall))

                        // This is the right half, arranged to the end. Like the left half, its
                        // button fills the weighted space, so `Arrangement.End` only matters if
                        // the button ever stops filling it.
                        Row(
                            modifier = Modifier.weight(1f),
                            horizontalArrangement = Arrangement.End,
                        ) {
                            // The add-ID button sends `AddOldId` through `ScreenActionDispatcher`.
                            // This is a different action container from the one used by the
                            // witness button.
                            IdActionButton(
                                modifier = Modifier.fillMaxWidth(),
                                label = SessionUtils
                                    .getLocalizedString(R.string.add_id),
                                onClick = {
                                    onEvent(
                                        ScreenActionDispatcher.AddOldId(
                                            screen = screen
                                        )
                                    )
                                },
                            )
                        }
                    }

                    // A weighted Spacer in a Column takes all the vertical space left after the
                    // other children. That pushes the cancel button to the bottom edge. It works
                    // because the Column has a bounded height from `fillMaxSize` and is not
                    // vertically scrollable.
                    Spacer(Modifier.weight(1f))

                    // Cancel sends `Dismiss` for this screen. The button only reports the click
                    // and does not close anything itself.
                    CancelButton(
                        label = SessionUtils
                            .getLocalizedString(R.string.cancel_text),
                        onClick = {
                            onEvent(
                                ScreenClickAction.Dismiss(
                                    screen = screen,
                                )
                            )
                        },
                    )

                    // The dialog is composed only while `formState.showDialogLeaveMessage` is
                    // true. No code in this function sets that flag. The dialog therefore stays on
                    // screen until a new `formState` arrives with the flag false, presumably after
                    // the owner handles `LeaveConfirmed` or `DismissDialog`.
                    if (formState.showDialogLeaveMessage) {
                        // All four dialog strings are looked up through `SessionUtils` on each
                        // composition. The confirm and dismiss callbacks send separate actions, so
                        // the owner can tell leaving apart from backing out.
                        DistributeLeaveDialog(
                            title = SessionUtils
                                .getLocalizedString(R.string.distribute_leave_dialog_title),
                            info = SessionUtils
                                .getLocalizedString(R.string.distribute_leave_dialog_info),
                            cancelText = SessionUtils
                                .getLocalizedString(R.string.cancel_text),
                            confirmText = SessionUtils
                                .getLocalizedString(R.string.confirm),
                            onConfirmClick = {
                                onEvent(
                                    ScreenActionHandler.LeaveConfirmed(screen = screen)
                                )
                            },
                            onDismissClick = {
                                onEvent(ScreenClickAction.DismissDialog(screen = screen))
                            },
                        )
                    }
                }
            },
            noInternetClick = { },
            noInternetButtonLabel = null
        )
    }

    /**
     * Lays out an ID document scanning screen: a header, a dark viewfinder panel with an icon and
     * a hint, a fixed status line, three tips, and a single scan button, all inside one vertically
     * scrolling column. Inside the panel, the bordered overlay Box uses `matchParentSize`, so it
     * takes the size the panel reaches from the viewfinder without enlarging it. Because it is
     * declared after the viewfinder, its semi-transparent white border is drawn on top. The layout
     * text is hard-coded rather than looked up through `SessionUtils`.
     */
    @Composable
    private fun HTDocumentScannerScreen.Content(
        formState: HTDocumentScannerViewState
    ) {
        // Here `padding(paddingValues)` comes before `background`, so the inset area given by
        // `StateContent` is not painted with this background. The MZ screen above applies its
        // modifiers in the other order.
        StateContent(
            title = null,
            content = { paddingValues ->
                Column(
                    modifier = Modifier
                        .padding(paddingValues)
                        .background(color = ColorsLocal.colorsLocal.background)
                        .fillMaxSize()
                ) {
                    // Under `verticalScroll`, children are measured with no upper height limit.
                    // `fillMaxHeight` has no effect when the maximum height is unbounded, so the
                    // panel below is only as tall as its content: the 72dp icon, a `medium` gap
                    // and the hint text, plus the panel's own `medium` padding.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = SpacingLocal.spacingLocal.medium)
                            .verticalScroll(rememberScrollState())
                    ) {
                        // Header
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // This is the top gap above the title inside the centred header.
                            HorizontalSpace(height = SpacingLocal.spacingLocal.small)

                            // Title
                            Text(
                                text = "Scan ID Document",
                                style = ShapesLocal.shapesLocal.headline.copy(
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 18.sp
                                ),
                                color = ColorsLocal.colorsLocal.textPrimary,
                                modifier = Modifier.padding(
                                    horizontal = SpacingLocal.spacingLocal.medium
                                )
                            )

                            HorizontalSpace(height = SpacingLocal.spacingLocal.medium)
                        }

                        // Main Content - Camera Scanner Section
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .background(
                                    color = Color.Black,
                                    shape = RoundedCornerShape(12.dp)
                                )
                                .padding(SpacingLocal.spacingLocal.medium)
                        ) {
                            // Camera viewfinder area
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight()
                                    .align(Alignment.Center)
                                    .background(
                                        color = Color.DarkGray,
                                        shape = RoundedCornerShape(8.dp)
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                // The icon and the hint are stacked and centred inside the
                                // viewfinder Box, which aligns its content to the centre.
                                Column(
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                    verticalArrangement = Arrangement.Center
                                ) {
                                    // Camera icon placeholder
                                    Icon(
                                        painter = painterResource(
                                            id = R.drawable.card_scanner_icon
                                        ),
                                        contentDescription = "Camera",
                                        tint = Color.White,
                                        modifier = Modifier.size(72.dp)
                                    )

                                    // This is the gap between the camera icon and the positioning
                                    // hint.
                                    HorizontalSpace(height = SpacingLocal.spacingLocal.medium)

                                    // The hint is white, matching the icon, and is drawn on the
                                    // darker viewfinder colour. It is centred and inset so that
                                    // long text wraps inside the panel.
                                    Text(
                                        text = "Position document within frame",
                                        style = ShapesLocal.shapesLocal.body,
                                        color = Color.White,
                                        textAlign = TextAlign.Center,
                                        modifier = Modifier.padding(
                                            horizontal = SpacingLocal.spacingLocal.medium
                                        )
                                    )
                                }
                            }

                            // Corner guides overlay (visual alignment)
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight()
                                    .align(Alignment.Center)
                                    .matchParentSize()
                                    .border(
                                        width = 2.dp,
                                        color = Color.White.copy(alpha = 0.6f),
                                        shape = RoundedCornerShape(12.dp)
                                    )
                            )
                        }

                        // This is the gap between the scanner panel and the status box.
                        HorizontalSpace(height = SpacingLocal.spacingLocal.medium)

                        // Status indicator
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    color = ColorsLocal.colorsLocal.statusBackground,
                                    shape = RoundedCornerShape(8.dp)
                                )
                                .padding(SpacingLocal.spacingLocal.medium),
                            contentAlignment = Alignment.Center
                        ) {
                            // The status line always shows the same icon and "Ready to scan".
                            // Nothing in this function switches it according to the scanning
                            // state.
                            Row(
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The icon is fixed at 20dp and tinted with the theme icon colour,
                                // so it stays the same size whatever the text size is.
                                Icon(
                                    painter = painterResource(id = R.drawable.check_circle),
                                    contentDescription = "Ready",
                                    tint = ColorsLocal.colorsLocal.iconTint,
                                    modifier = Modifier.size(20.dp)
                                )

                                // `HorizontalSpace` is called here with `width` rather than
                                // `height`, which places a gap between the icon and the text in
                                // the Row.
                                HorizontalSpace(width = SpacingLocal.spacingLocal.xxSmall)

                                // This status text uses the primary text colour, which is darker
                                // emphasis than the tips below.
                                Text(
                                    text = "Ready to scan",
                                    style = ShapesLocal.shapesLocal.body,
                                    color = ColorsLocal.colorsLocal.textPrimary
                                )
                            }
                        }

                        HorizontalSpace(height = SpacingLocal.spacingLocal.medium)

                        // Instructions
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // This tips heading reuses the `body` style with a SemiBold weight, so
                            // it follows any theme change to `body` apart from the weight.
                            Text(
                                text = "Scanning Tips:",
                                style = ShapesLocal.shapesLocal.body.copy(
                                    fontWeight = FontWeight.SemiBold
                                ),
                                color = ColorsLocal.colorsLocal.textPrimary
                            )

                            // This is a small gap between the tips heading and the first tip.
                            HorizontalSpace(height = SpacingLocal.spacingLocal.xxSmall)

                            // Each tip is a two-part Row. The bullet takes only its own width, and
                            // the tip text takes the rest through `weight(1f)`. With top
                            // alignment, a wrapped tip keeps its second line to the right of the
                            // bullet instead of under it.
                            Row(verticalAlignment = Alignment.Top) {
                                // The trailing space inside the bullet string is the only spacing
                                // between the bullet and the tip text.
                                Text(
                                    text = "• ",
                                    style = ShapesLocal.shapesLocal.bodySmall,
                                    color = ColorsLocal.colorsLocal.textSecondary
                                )
                                // `weight(1f)` gives this text the remaining row width so it wraps
                                // instead of pushing past the edge.
                                Text(
                                    text =
                                        "Place document on flat surface in good lighting",
                                    style = ShapesLocal.shapesLocal.bodySmall,
                                    color = ColorsLocal.colorsLocal.textSecondary,
                                    modifier = Modifier.weight(1f)
                                )
                            }

                            // This is the gap between the first and second tips.
                            HorizontalSpace(height = SpacingLocal.spacingLocal.xxSmall)

                            // The second tip uses the same bullet-plus-weighted-text pattern as
                            // the first.
                            Row(verticalAlignment = Alignment.Top) {
                                // The bullet is styled the same as the tip text so the two line up
                                // visually.
                                Text(
                                    text = "• ",
                                    style = ShapesLocal.shapesLocal.bodySmall,
                                    color = ColorsLocal.colorsLocal.textSecondary
                                )
                                // This text is weighted to fill the row after the bullet.
                                Text(
                                    text = "Align document within the frame guides",
                                    style = ShapesLocal.shapesLocal.bodySmall,
                                    color = ColorsLocal.colorsLocal.textSecondary,
                                    modifier = Modifier.weight(1f)
                                )
                            }

                            // This is the gap between the second and third tips.
                            HorizontalSpace(height = SpacingLocal.spacingLocal.xxSmall)

                            // The third tip uses the same pattern.
                            Row(verticalAlignment = Alignment.Top) {
                                // The bullet is styled the same as the tip text.
                                Text(
                                    text = "• ",
                                    style = ShapesLocal.shapesLocal.bodySmall,
                                    color = ColorsLocal.colorsLocal.textSecondary
                                )
                                // This text is weighted to fill the row after the bullet.
                                Text(
                                    text = "Hold device steady and capture photo",
                                    style = ShapesLocal.shapesLocal.bodySmall,
                                    color = ColorsLocal.colorsLocal.textSecondary,
                                    modifier = Modifier.weight(1f)
                                )
                            }

                            // This trailing `medium` gap inside the tips column separates the tips
                            // from the button row.
                            HorizontalSpace(height = SpacingLocal.spacingLocal.medium)
                        }

                        // Bottom buttons
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The 60dp horizontal padding is part of the button's own modifier, so
                            // the button is inset 60dp on each side within the centred row. The
                            // click sends `CaptureImage` with `Uri.EMPTY` as `imageUri`. No image
                            // location is produced on this screen, so the handler receives the
                            // empty `Uri`.
                            ZDSButton(
                                label = "Scan now",
                                type = ZDSButtonType.RED_OUTLINE_VARIANT,
                                modifier = Modifier
                                    .padding(horizontal = 60.dp),
                                onClick = {
                                    onEvent(
                                        HTDocumentScannerAction.CaptureImage(
                                            screen = screen,
                                            imageUri = Uri.EMPTY
                                        )
                                    )
                                },
                            )
                        }

                        // This is the bottom gap inside the scrolling column, so the scan button
                        // does not sit flush against the end of the scroll area.
                        HorizontalSpace(height = SpacingLocal.spacingLocal.medium)
                    }
                }
            },
            noInternetClick = { },
            noInternetButtonLabel = null
        )
    }

    /**
     * Shows the photo comparison step: a title, two photo placeholders stacked in a scrollable
     * middle area, and two footer buttons that report the verdict. "Not match" sends `NotMatch`
     * for this screen with `selectDocument` set to null. "is match!" sends `Confirm` carrying only
     * the current `prirotroId`. Apart from the log line and the Confirm action, `formState` is not
     * read here.
     */
    @Composable
    private fun HTIDPhotoMatchScreen.Content(
        formState: HTIDPhotoMatchViewState
    ) {
        // Keyed on Unit, this runs once each time the screen enters composition, not on
        // recomposition. It writes one debug log line with the prirotroId at that moment, and a later
        // change to prirotroId is not logged.
        LaunchedEffect(Unit) {
            Log.d("HTIDPhotoMatchScreen", "Launching comparison for prirotroId=${formState.prirotroId}")
        }

        // As with the scanner screens, there is no title and the no-internet handler is empty. The
        // Column applies `paddingValues` before the background, and the horizontal `medium`
        // padding after it. So the background spans the full width between the outer insets, while
        // the content is inset inside it.
        StateContent(
            title = null,
            content = { paddingValues ->
                Column(
                    modifier = Modifier
                        .padding(paddingValues)
                        .background(ColorsLocal.colorsLocal.background)
                        .fillMaxSize()
                        .padding(horizontal = SpacingLocal.spacingLocal.medium)
                ) {

                    // This is a small gap above the title.
                    HorizontalSpace(SpacingLocal.spacingLocal.small)

                    // Title & Subtitle
                    Text(
                        text = "Compare Photos",
                        style = ShapesLocal.shapesLocal.headline.copy(
                            fontWeight = FontWeight.Bold,
                            fontSize = 18.sp
                        ),
                        color = ColorsLocal.colorsLocal.textPrimary
                    )

                    // The `xxSmall` gap keeps the subtitle close to the title.
                    HorizontalSpace(SpacingLocal.spacingLocal.xxSmall)

                    Text(
                        text = "Please verify if photos match",
                        style = ShapesLocal.shapesLocal.body,
                        color = ColorsLocal.colorsLocal.textSecondary
                    )

                    // The middle area below takes `weight(1f)`, so it gets the height left after
                    // the title, the subtitle and the footer, and the footer buttons stay on
                    // screen. Its `verticalScroll` lets the two 220dp boxes plus their gap scroll
                    // when that leftover height is smaller.
                    HorizontalSpace(SpacingLocal.spacingLocal.large)

                    // Main content area
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .verticalScroll(rememberScrollState()),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Placeholder for photos or comparison view
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(220.dp)
                                .background(Color(0xFFF0F0F0), RoundedCornerShape(8.dp)),
                            contentAlignment = Alignment.Center
                        ) {
                            // The icon and caption are centred in the 220dp box, which also
                            // centres its content.
                            Column(
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Center
                            ) {
                                // The size is set before the padding, so the icon's total box is
                                // 48 by 48dp. The 8dp bottom padding is taken from inside that
                                // box, leaving the painter 48dp wide and 40dp tall, with the gap
                                // above the caption.
                                Icon(
                                    painter = painterResource(id = R.drawable.person_blue_icon),
                                    contentDescription = "ID Photo",
                                    modifier = Modifier
                                        .size(48.dp)
                                        .padding(bottom = 8.dp),
                                    tint = ColorsLocal.colorsLocal.iconTint
                                )
                                // This caption uses the `caption` style in the secondary colour,
                                // centred under the icon.
                                Text(
                                    text = "ID Photo (Left)",
                                    style = ShapesLocal.shapesLocal.caption,
                                    color = ColorsLocal.colorsLocal.textSecondary,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }

                        // This call and the next each add an `xxSmall` gap, so the two
                        // placeholders are separated by twice `xxSmall`.
                        HorizontalSpace(SpacingLocal.spacingLocal.xxSmall)

                        // This is the second `xxSmall` gap between the placeholders.
                        HorizontalSpace(SpacingLocal.spacingLocal.xxSmall)

                        // The second placeholder has the same 220dp height and background as the
                        // first, so the two boxes match in size.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(220.dp)
                                .background(Color(0xFFF0F0F0), RoundedCornerShape(8.dp)),
                            contentAlignment = Alignment.Center
                        ) {
                            // The live photo icon and caption are centred the same way as in the
                            // first box.
                            Column(
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Center
                            ) {
                                // This icon uses the same 48dp size with 8dp bottom padding as the
                                // first one, so it also draws at 48 by 40dp.
                                Icon(
                                    painter = painterResource(id = R.drawable.digitaltp_profile),
                                    contentDescription = "Live Photo",
                                    modifier = Modifier
                                        .size(48.dp)
                                        .padding(bottom = 8.dp),
                                    tint = ColorsLocal.colorsLocal.iconTint
                                )
                                // This caption mirrors the first one.
                                Text(
                                    text = "Live Photo (Right)",
                                    style = ShapesLocal.shapesLocal.caption,
                                    color = ColorsLocal.colorsLocal.textSecondary,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }

                    // This gap sits between the scrolling middle area and the footer, outside the
                    // scroll, so it is always visible.
                    HorizontalSpace(SpacingLocal.spacingLocal.medium)

                    // Footer actions
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Both footer buttons take `weight(1f)`, so they share the row width
                        // equally after the gap. `iconRes` is passed as null explicitly, so the
                        // button shows no icon.
                        ZDSButton(
                            modifier = Modifier.weight(1f).wrapContentHeight(),
                            label = "Not match",
                            iconRes = null,
                            type = ZDSButtonType.RED_FULL_VARIANT,
                            onClick = {
                                onEvent(
                                    HTIDPhotoMatchAction.NotMatch(
                                        screen = screen,
                                        selectDocument = null
                                    )
                                )
                            },
                        )

                        // This horizontal gap is taken off before the two weighted buttons split
                        // the row.
                        HorizontalSpace(width = SpacingLocal.spacingLocal.medium)

                        // Confirm carries only formState.prirotroId and no screen. The value comes
                        // from the formState of the latest composition, read when the button is
                        // clicked.
                        ZDSButton(
                            modifier = Modifier.weight(1f).wrapContentHeight(),
                            label = "is match!",
                            iconRes = null,
                            type = ZDSButtonType.RED_FULL_VARIANT,
                            onClick = {
                                onEvent(
                                    HTIDPhotoMatchAction.Confirm(
                                        formState.prirotroId,
                                    )
                                )
                            },
                        )
                    }

                    // This is the bottom gap below the footer buttons.
                    HorizontalSpace(SpacingLocal.spacingLocal.medium)
                }
            },
            noInternetClick = { },
            noInternetButtonLabel = null
        )
    }

    /**
     * Renders a national ID scan screen whose layout matches the document scanner above element
     * for element. The two functions share no code, so a layout edit to one does not reach the
     * other. The only behavioural difference is the scan button. Here it sends `TakeResidentPhoto`
     * with just the screen, and it passes no image `Uri`.
     */
    @Composable
    private fun HTNationalIDScannerScreen.Content(formState: HTNationalIDScannerViewState) {
        // The no-internet handler is empty and its label is null, as on the other screens here.
        StateContent(
            title = null,
            content = { paddingValues ->
                Column(
                    modifier = Modifier
                        .padding(paddingValues)
                        .background(color = ColorsLocal.colorsLocal.background)
                        .fillMaxSize()
                ) {
                    // Because of `verticalScroll`, the `fillMaxHeight` calls on the panel's
                    // children have no effect. The panel's height comes from the icon, the gap,
                    // the hint and its padding.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = SpacingLocal.spacingLocal.medium)
                            .verticalScroll(rememberScrollState())
                    ) {
                        // Header
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // This is the gap above the header title.
                            HorizontalSpace(height = SpacingLocal.spacingLocal.small)

                            // Title
                            Text(
                                text = "Scan ID Document",
                                style = ShapesLocal.shapesLocal.headline.copy(
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 18.sp
                                ),
                                color = ColorsLocal.colorsLocal.textPrimary,
                                modifier = Modifier.padding(
                                    horizontal = SpacingLocal.spacingLocal.medium
                                )
                            )

                            // This is the gap between the header and the scanner panel.
                            HorizontalSpace(height = SpacingLocal.spacingLocal.medium)
                        }

                        // Main Content - Camera Scanner Section
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .background(
                                    color = Color.Black,
                                    shape = RoundedCornerShape(12.dp)
                                )
                                .padding(SpacingLocal.spacingLocal.medium)
                        ) {
                            // Camera viewfinder area
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight()
                                    .align(Alignment.Center)
                                    .background(
                                        color = Color.DarkGray,
                                        shape = RoundedCornerShape(8.dp)
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                // The icon and hint are centred inside the viewfinder.
                                Column(
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                    verticalArrangement = Arrangement.Center
                                ) {
                                    // Camera icon placeholder
                                    Icon(
                                        painter = painterResource(
                                            id = R.drawable.card_scanner_icon
                                        ),
                                        contentDescription = "Camera",
                                        tint = Color.White,
                                        modifier = Modifier.size(72.dp)
                                    )

                                    // This is the gap between the icon and the hint.
                                    HorizontalSpace(height = SpacingLocal.spacingLocal.medium)

                                    // The white, centred hint wraps within the panel's inset.
                                    Text(
                                        text = "Position document within frame",
                                        style = ShapesLocal.shapesLocal.body,
                                        color = Color.White,
                                        textAlign = TextAlign.Center,
                                        modifier = Modifier.padding(
                                            horizontal = SpacingLocal.spacingLocal.medium
                                        )
                                    )
                                }
                            }

                            // Corner guides overlay (visual alignment)
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight()
                                    .align(Alignment.Center)
                                    .matchParentSize()
                                    .border(
                                        width = 2.dp,
                                        color = Color.White.copy(alpha = 0.6f),
                                        shape = RoundedCornerShape(12.dp)
                                    )
                            )
                        }

                        // This is the gap between the panel and the status box.
                        HorizontalSpace(height = SpacingLocal.spacingLocal.medium)

                        // Status indicator
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    color = ColorsLocal.colorsLocal.statusBackground,
                                    shape = RoundedCornerShape(8.dp)
                                )
                                .padding(SpacingLocal.spacingLocal.medium),
                            contentAlignment = Alignment.Center
                        ) {
                            // The status line is fixed: the same icon and text on every
                            // composition.
                            Row(
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // This is a 20dp icon with the theme icon tint.
                                Icon(
                                    painter = painterResource(id = R.drawable.check_circle),
                                    contentDescription = "Ready",
                                    tint = ColorsLocal.colorsLocal.iconTint,
                                    modifier = Modifier.size(20.dp)
                                )

                                // Called with `width`, this puts a gap between the icon and the
                                // status text.
                                HorizontalSpace(width = SpacingLocal.spacingLocal.xxSmall)

                                // The status text is in the primary text colour.
                                Text(
                                    text = "Ready to scan",
                                    style = ShapesLocal.shapesLocal.body,
                                    color = ColorsLocal.colorsLocal.textPrimary
                                )
                            }
                        }

                        HorizontalSpace(height = SpacingLocal.spacingLocal.medium)

                        // Instructions
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The heading is the `body` style made SemiBold.
                            Text(
                                text = "Scanning Tips:",
                                style = ShapesLocal.shapesLocal.body.copy(
                                    fontWeight = FontWeight.SemiBold
                                ),
                                color = ColorsLocal.colorsLocal.textPrimary
                            )

                            // This is a small gap under the tips heading.
                            HorizontalSpace(height = SpacingLocal.spacingLocal.xxSmall)

                            // The bullet takes its own width and the weighted text fills the rest.
                            // Top alignment keeps wrapped lines aligned with the text start.
                            Row(verticalAlignment = Alignment.Top) {
                                // The trailing space in the bullet string is what separates it
                                // from the tip.
                                Text(
                                    text = "• ",
                                    style = ShapesLocal.shapesLocal.bodySmall,
                                    color = ColorsLocal.colorsLocal.textSecondary
                                )
                                // This text is weighted to take the remaining width and wrap
                                // within it.
                                Text(
                                    text =
                                        "Place document on flat surface in good lighting",
                                    style = ShapesLocal.shapesLocal.bodySmall,
                                    color = ColorsLocal.colorsLocal.textSecondary,
                                    modifier = Modifier.weight(1f)
                                )
                            }

                            // This is the gap between tips.
                            HorizontalSpace(height = SpacingLocal.spacingLocal.xxSmall)

                            // This row uses the same bullet-plus-weighted-text pattern.
                            Row(verticalAlignment = Alignment.Top) {
                                // The bullet is styled to match the tip text.
                                Text(
                                    text = "• ",
                                    style = ShapesLocal.shapesLocal.bodySmall,
                                    color = ColorsLocal.colorsLocal.textSecondary
                                )
                                // This text is weighted to fill after the bullet.
                                Text(
                                    text = "Align document within the frame guides",
                                    style = ShapesLocal.shapesLocal.bodySmall,
                                    color = ColorsLocal.colorsLocal.textSecondary,
                                    modifier = Modifier.weight(1f)
                                )
                            }

                            // This is the gap before the last tip.
                            HorizontalSpace(height = SpacingLocal.spacingLocal.xxSmall)

                            // This row uses the same pattern again.
                            Row(verticalAlignment = Alignment.Top) {
                                // The bullet is styled to match the tip text.
                                Text(
                                    text = "• ",
                                    style = ShapesLocal.shapesLocal.bodySmall,
                                    color = ColorsLocal.colorsLocal.textSecondary
                                )
                                // This text is weighted to fill after the bullet.
                                Text(
                                    text = "Hold device steady and capture photo",
                                    style = ShapesLocal.shapesLocal.bodySmall,
                                    color = ColorsLocal.colorsLocal.textSecondary,
                                    modifier = Modifier.weight(1f)
                                )
                            }

                            // This gap separates the tips from the button row.
                            HorizontalSpace(height = SpacingLocal.spacingLocal.medium)
                        }

                        // Bottom buttons
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The 60dp horizontal padding on the button insets it on both sides
                            // within the centred row. The click reports `TakeResidentPhoto` for
                            // this screen.
                            ZDSButton(
                                label = "Scan now",
                                type = ZDSButtonType.RED_OUTLINE_VARIANT,
                                modifier = Modifier
                                    .padding(horizontal = 60.dp),
                                onClick = {
                                    onEvent(
                                        HTNationalIDScannerAction.TakeResidentPhoto(
                                            screen = screen
                                        )
                                    )
                                },
                            )
                        }

                        // This is the bottom gap closing the scrolling column.
                        HorizontalSpace(height = SpacingLocal.spacingLocal.medium)
                    }
                }
            },
            noInternetClick = { },
            noInternetButtonLabel = null
        )
    }
}
