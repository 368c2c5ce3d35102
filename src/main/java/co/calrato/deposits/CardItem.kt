/*
 * Draws one bank card as a Material card: a status badge, card type and options button across the
 * top, the grouped card number in the middle, and a balance area with a services button across the
 * bottom. The only local state is whether the balance is shown. Refreshing is left to the caller
 * through onRefreshBalance, and the new figure reaches this item as a new cardModel. The other
 * actions are also passed out through callbacks, so the item fetches nothing and navigates nowhere
 * itself.
 */
package co.calrato.deposits

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import co.calrato.domain.model.card.CardStatusModel
import co.calrato.domain.model.card.CardTypeModel
import co.calrato.hamrahplus.designsystem.components.button.SmallTextButton
import co.calrato.hamrahplus.designsystem.components.text.Bold12
import co.calrato.hamrahplus.designsystem.components.text.Bold16
import co.calrato.hamrahplus.designsystem.components.text.Light9
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R as ResourcesR
import java.text.NumberFormat
import java.util.Locale

/**
 * Every callback defaults to a no-op, so a caller such as the preview can leave out any action it
 * does not handle.
 */
@Composable
fun CardItem(
    modifier: Modifier = Modifier,
    cardModel: CardModel,
    onClickServices: (String) -> Unit = {},
    onRefreshBalance: (depositNumber: String, cardNumber: String) -> Unit = { _, _ -> },
    onClickMore: (CardModel) -> Unit = {}
) {
    // Balance stays hidden until the user asks for a refresh
    var showBalance by rememberSaveable { mutableStateOf(false) }
    // Keyed on the number, so it is recomputed only when the number changes; "5892101596858642"
    // becomes "5892  -  1015  -  9685  -  8642", and a length that is not a multiple of four
    // leaves a shorter last group.
    val cardNumberText = remember(cardModel.number) {
        cardModel.number
            .chunked(4)
            .joinToString("  -  ")
    }
    // Locale.US fixes comma grouping whatever the device locale, so 1500000 is shown as 1,500,000;
    // keying on balance reformats it when a refreshed model arrives.
    val formattedBalance = remember(cardModel.balance) {
        NumberFormat.getNumberInstance(Locale.US).format(cardModel.balance.toLong())
    }

    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = AppTheme.palette.background2)
    ) {
        // fillMaxSize with a centred content alignment puts the card number in the middle, while
        // the two rows pin themselves to the top and bottom; the card therefore needs a bounded
        // height from its modifier.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CardStatusBadge(
                    modifier = Modifier.padding(start = 12.dp),
                    cardStatus = cardModel.status
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Light9(
                        stringResource(id = cardModel.typeRes),
                        color = AppTheme.palette.tertiary4
                    )
                    IconButton(
                        onClick = { onClickMore(cardModel) }
                    ) {
                        Icon(
                            painter = painterResource(ResourcesR.drawable.ic_option_vertical),
                            contentDescription = null
                        )
                    }
                }
            }
            // Takes the centre position from the Box's content alignment because it sets no
            // alignment of its own.
            Bold16(cardNumberText, color = AppTheme.palette.tertiary5)

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Inactive cards get no refresh or balance area, leaving the services button as
                // the bottom row's only child, which SpaceBetween places at the start edge.
                if (cardModel.status != CardStatusModel.INACTIVE) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The callback runs before the flag flips, so the caller can start
                        // loading; nothing in this item sets showBalance back to false.
                        IconButton(
                            onClick = {
                                onRefreshBalance(cardModel.depositNumber, cardModel.number)
                                showBalance = true
                            }
                        ) {
                            Icon(
                                painter = painterResource(ResourcesR.drawable.ic_refresh),
                                contentDescription = null
                            )
                        }

                        // Animates the swap between the fixed prompt text and the formatted
                        // balance when showBalance turns true; the balance shown is whatever the
                        // current cardModel holds.
                        AnimatedContent(showBalance) {
                            if (it) {
                                Regular14(
                                    stringResource(id = R.string.balance, formattedBalance),
                                    color = AppTheme.palette.tertiary3
                                )
                            } else {
                                Bold12("مشاهده موجودی", color = AppTheme.palette.tertiary3)
                            }
                        }
                    }
                }

                // Passes only the card number outward, unlike the options button, which hands over
                // the whole model.
                SmallTextButton(
                    onClick = { onClickServices(cardModel.number) },
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = AppTheme.palette.primary
                    ),
                    text = "خدمات کارت",
                    rightIcon = painterResource(ResourcesR.drawable.ic_arrow_down)
                )
            }
        }
    }
}

@Preview
@Composable
private fun CardItemPreview() {
    // Arguments are positional, so their meaning follows CardModel's constructor order.
    val model = CardModel(
        CardStatusModel.OK,
        "1234567890",
        "5892101596858642",
        "1500000",
        CardTypeModel.DEBIT.asStringRes()
    )
    HamrahPlusTheme {
        // The fixed 110.dp height gives the inner Box a bounded size, so the top and bottom rows
        // sit apart around the card number.
        CardItem(
            modifier = Modifier
                .fillMaxWidth()
                .height(110.dp),
            cardModel = model
        )
    }
}
