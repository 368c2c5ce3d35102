/*
 * Renders a card of recent transactions as rows that slide sideways to uncover a tap target for
 * the transaction's details. RecentTransactions keeps the id of the one open row and gives each
 * TransactionItem an isExpanded flag, plus callbacks that set or clear that id. TransactionItem
 * only sizes and clips the row, then hands everything to TransactionFromContent. That function
 * owns an AnchoredDraggableState with two anchors and uses two effects to keep it in step with the
 * parent flag: one animates when the flag changes, the other reports user swipes back through
 * onExpand and onCollapse. Amounts are shown with digit grouping and a sign, and are coloured by
 * direction.
 */
package co.calrato.hamrahplus.designsystem.components.statement

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.calrato.hamrahplus.designsystem.R
import co.calrato.hamrahplus.designsystem.components.text.Light8
import co.calrato.hamrahplus.designsystem.components.text.Medium10
import co.calrato.hamrahplus.designsystem.components.text.Regular10
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt

@Composable
fun RecentTransactions(
    modifier: Modifier = Modifier,
    transactions: List<RecentTransactionModel>,
    leftText: String,
    onClickDetail: (RecentTransactionModel) -> Unit = {}
) {
    // Holds the statementId of the single revealed row, or null when all rows are closed. Each row
    // compares itself against this one value, so opening a row closes any other. For example,
    // swiping row "7" open sets it to "7", and the row that matched before now gets isExpanded
    // false and animates shut.
    val expandedItem = remember { mutableStateOf<Any?>(null) }

    Card(
        modifier = modifier, colors = CardDefaults.cardColors(
            containerColor = AppTheme.palette.background2,
        )
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 22.dp)
                .padding(vertical = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Regular11(text = leftText)
            // weight(1f) lets the title take all the width left after leftText, so the right
            // alignment pushes it to the far edge.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.recent_transactions),
                color = AppTheme.palette.primary,
                style = AppTheme.typography.boldMedium,
                textAlign = TextAlign.Right
            )
        }
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Rows are composed eagerly in list order rather than lazily, and state remembered
            // inside each row is tied to its position in this loop.
            transactions.forEach { transaction ->
                val text = if (transaction.isDeposit) {
                    stringResource(R.string.statement_deposit_title)
                } else {
                    stringResource(R.string.statement_withdraw_title)
                }

                // The match is by id alone, so two transactions sharing a statementId would open
                // and close together.
                val isExpanded = expandedItem.value == transaction.statementId

                TransactionItem(
                    model = transaction,
                    primaryText = text,
                    onClickDetail = onClickDetail,
                    isExpanded = isExpanded,
                    onExpand = { expandedItem.value = transaction.statementId },
                    onCollapse = { expandedItem.value = null }
                )
            }
        }
    }
}

/**
 * Adds only the rounded clip and the fixed 55dp height, and forwards every argument unchanged to
 * TransactionFromContent; isRial keeps its default of true unless a caller sets it.
 */
@Composable
fun TransactionItem(
    modifier: Modifier = Modifier,
    model: RecentTransactionModel,
    isRial: Boolean = true,
    primaryText: String,
    onClickDetail: (RecentTransactionModel) -> Unit = {},
    isCard: Boolean = false,
    isExpanded: Boolean = false,
    onExpand: () -> Unit = {},
    onCollapse: () -> Unit = {},
) {
    Column(
        modifier = modifier.clip(RoundedCornerShape(10.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(55.dp),
            contentAlignment = Alignment.TopStart
        ) {
            TransactionFromContent(
                model = model,
                isRial = isRial,
                primaryText = primaryText,
                onClickDetail = onClickDetail,
                isCard = isCard,
                isExpanded = isExpanded,
                onExpand = onExpand,
                onCollapse = onCollapse
            )
        }
    }
}

/**
 * Draws the row as two layers in one Box: a detail button underneath and a draggable foreground
 * that moves between offset 0 and 70dp to uncover it.
 */
@Composable
private fun TransactionFromContent(
    model: RecentTransactionModel,
    isRial: Boolean,
    primaryText: String,
    onClickDetail: (RecentTransactionModel) -> Unit = {},
    isCard: Boolean = false,
    isExpanded: Boolean = false,
    onExpand: () -> Unit = {},
    onCollapse: () -> Unit = {}
) {
    val backgroundColor = AppTheme.palette.background1
    val density = LocalDensity.current
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Half the screen width, e.g. 180dp on a 360dp screen, which is wider than the 70dp reveal, so
    // only the foreground limits how much of the button shows.
    val maxCardWidth = (screenWidth.value / 2).dp

    // initialValue is read only on first composition; later flag changes reach the state through
    // the first LaunchedEffect.
    val draggableState = remember {
        AnchoredDraggableState(
            initialValue = if (isExpanded) TransactionItemState.Reveal else TransactionItemState.Normal
        )
    }

    // Anchors for the closed and revealed positions, recomputed when the density changes
    val anchors = remember(density) {
        // Anchors are in pixels, e.g. at density 2.0 Normal sits at 0px and Reveal at 140px.
        val normal = with(density) { 0.dp.toPx() }
        val reveal = with(density) { 70.dp.toPx() }
        DraggableAnchors {
            TransactionItemState.Normal at normal
            TransactionItemState.Reveal at reveal
        }
    }

    // Records the last isExpanded value that the first effect finished handling. While it differs
    // from the current flag, a parent-driven move is still pending, and the swipe effect must not
    // treat it as a user action.
    val isInitializing = remember { mutableStateOf(isExpanded) }
    // The last anchor the swipe effect has seen, so a relaunch with an unchanged value can be told
    // apart from a real move.
    val previousState = remember { mutableStateOf(draggableState.currentValue) }

    // Handle isExpanded prop changes
    LaunchedEffect(isExpanded) {
        // Animates only when the state disagrees with the flag. After a user swipe has already
        // reached Reveal and the parent answered with isExpanded true, nothing moves.
        when {
            isExpanded && draggableState.currentValue != TransactionItemState.Reveal -> {
                draggableState.animateTo(TransactionItemState.Reveal)
            }

            !isExpanded && draggableState.currentValue != TransactionItemState.Normal -> {
                draggableState.animateTo(TransactionItemState.Normal)
            }
        }
        // Updating both after the animation marks the parent-driven move as handled, so the swipe
        // effect does not echo it back as onExpand or onCollapse.
        previousState.value = draggableState.currentValue
        isInitializing.value = isExpanded
    }

    // Handle user swipe gestures
    LaunchedEffect(draggableState.currentValue) {
        val oldState = previousState.value
        val newState = draggableState.currentValue
        val hasChanged = oldState != newState
        val propStateChanged = isInitializing.value != isExpanded

        if (!hasChanged || propStateChanged) {
            previousState.value = newState
            return@LaunchedEffect
        }

        // Reveal reports onExpand so the parent stores this row's id; a return to Normal from
        // Reveal reports onCollapse, which clears it.
        when (newState) {
            TransactionItemState.Reveal -> onExpand()
            TransactionItemState.Normal -> if (oldState == TransactionItemState.Reveal) onCollapse()
        }

        previousState.value = newState
    }

    // Pushes the anchors into the state after every applied composition; remember(density) keeps
    // the same values unless density changes.
    SideEffect {
        draggableState.updateAnchors(anchors)
    }

    // Parses the raw amount as a whole number and groups it with commas, e.g. "1200000" becomes
    // "1,200,000". Text that does not parse as a Long, such as decimals or already-grouped digits,
    // falls back to 0.
    val formatAmount = remember(model.amount) {
        val numericAmount = model.amount.toLongOrNull() ?: 0L
        val numberFormat = NumberFormat.getNumberInstance(Locale.US)
        numberFormat.format(numericAmount)
    }
    // The unit label is chosen by isRial and appended after the amount.
    val transactionText = if (isRial) "ریال" else "تومان"

    // Produces, for example, "- 1,200,000 " followed by the unit in thin 10sp type: minus for
    // withdrawals, plus for deposits.
    val transactionString = remember(model, isRial) {
        buildAnnotatedString {
            val sign = if (model.isDeposit) "+" else "-"
            append("$sign $formatAmount ")
            withStyle(
                style = SpanStyle(
                    fontWeight = FontWeight.Thin,
                    fontSize = 10.sp
                )
            ) {
                append(transactionText)
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(55.dp),
        contentAlignment = Alignment.TopStart
    ) {

        // Bottom layer pinned to the start edge. It stays covered by the foreground until the row
        // is dragged, and a tap on it passes the whole model to onClickDetail.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .width(maxCardWidth)
                .background(AppTheme.palette.tertiary2)
                .clickable {
                    onClickDetail(model)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Regular10(
                text = "مشاهده\n جزئیات",
                modifier = Modifier.padding(start = 20.dp),
                color = AppTheme.palette.primary,
                style = AppTheme.typography.normalMedium
            )
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .offset { IntOffset(draggableState.requireOffset().roundToInt(), 0) }
                .anchoredDraggable(
                    state = draggableState,
                    reverseDirection = false,
                    orientation = Orientation.Horizontal
                )
                .clip(RoundedCornerShape(10.dp))
        ) {
            // The background image is stretched with FillBounds to exactly the foreground's size,
            // behind the text row.
            Image(
                painter = painterResource(co.calrato.hamrahplus.ui.resouces.R.drawable.transaction_bg),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                alignment = Alignment.Center,
                contentScale = ContentScale.FillBounds
            )
            // Because the middle column takes weight(1f), the amount sits at the start, the title
            // and date fill the middle aligned to the end, and the icon sits at the end.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Deposits use the success colour and everything else uses error; the icon below
                // follows the same rule.
                val color =
                    if (model.isDeposit) AppTheme.palette.success else AppTheme.palette.error

                Medium10(
                    transactionString,
                    color = color,
                    style = AppTheme.typography.normalMedium
                )

                // The horizontal padding keeps the title and date 12dp away from the amount on one
                // side and the icon on the other.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    Regular11(
                        primaryText,
                        color = AppTheme.palette.tertiary5,
                        style = AppTheme.typography.normalMedium
                    )

                    Light8(
                        model.date,
                        color = AppTheme.palette.tertiary3,
                        style = AppTheme.typography.normalSmall
                    )
                }

                val iconColor =
                    if (model.isDeposit) AppTheme.palette.success else AppTheme.palette.error
                Icon(
                    painter = painterResource(co.calrato.hamrahplus.ui.resouces.R.drawable.ic_inout),
                    contentDescription = null,
                    tint = iconColor
                )
            }
        }
    }
}

/**
 * Previews a single collapsed withdrawal row, using the default isRial and the withdrawal title
 * string.
 */
@Preview
@Composable
private fun TransactionItemPreview() {
    val model = RecentTransactionModel(
        statementId = "1",
        isDeposit = false,
        amount = "\u06f1\u060c\u06f2\u06f0\u06f0\u060c\u06f0\u06f0\u06f0", // Persian numerals for "1,200,000"
        date = "\u067e\u0646\u062c\u0634\u0646\u0628\u0647\u060c 4 \u062e\u0631\u062f\u0627\u062f 1404\u060c 20:16"
    )
    HamrahPlusTheme {
        TransactionItem(
            modifier = Modifier.fillMaxWidth(),
            model = model,
            primaryText = stringResource(R.string.statement_withdraw_title)
        )
    }
}
