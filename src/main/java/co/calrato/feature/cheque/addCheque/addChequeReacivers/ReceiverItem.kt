/*
 * Draws one cheque receiver as a tappable card. A top row shows the name, optionally paired with a
 * "more" icon, and below a divider a second row shows two chips for the national id and the
 * personality type. A signature icon sits beside that content column. The composable keeps no
 * state of its own: every value comes from the receiver argument on each recomposition, and a tap
 * hands that same Receiver back through onclickItem.
 */
package co.calrato.feature.cheque.addCheque.addChequeReacivers

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

/**
 * The caller's modifier is chained first, so the card's full width and its 4dp vertical and 8dp
 * horizontal padding are added after it. isHaveMore defaults to true, so callers get the "more"
 * icon unless they opt out.
 */
@Composable
fun ReceiverItem(
    modifier: Modifier = Modifier,
    receiver: Receiver,
    onclickItem: (Receiver) -> Unit = {},
    isHaveMore: Boolean = true,
) {
    // The border uses the same palette colour as the container, so the 0.5dp stroke does not
    // contrast with the card fill.
    Card(
        onClick = { onclickItem(receiver) },
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .padding(horizontal = 8.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = AppTheme.palette.background2
        ),
        border = BorderStroke(0.5.dp, AppTheme.palette.background2)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives this column all the row width left after the signature icon, which
            // keeps its 26dp size plus 23dp end padding.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(top = 18.dp, end = 20.dp, bottom = 15.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // SpaceBetween with two children pushes the first to one edge and the name to the
                // opposite edge.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (isHaveMore) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_more_solid),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 21.dp)
                                .size(24.dp)
                        )
                    } else {
                        // The empty, zero-size Box keeps two children in the row, so SpaceBetween
                        // still pushes the name to the far edge when the "more" icon is hidden.
                        // With the name as the only child, it would sit at the start instead.
                        Box(modifier = Modifier)
                    }

                    Bold14(
                        receiver.name,
                        modifier = Modifier,
                        color = AppTheme.palette.tertiary5
                    )
                }

                HorizontalDivider(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .padding(vertical = 12.dp),
                    color = AppTheme.palette.tertiary2
                )

                // Arrangement.End packs both chips together at the row's end edge; only the second
                // chip's start padding separates them.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 28.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Box(
                        modifier = Modifier
                            .background(
                                color = AppTheme.palette.label05,
                                RoundedCornerShape(6.dp)
                            )
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The national id is interpolated as-is after a fixed label, so an empty
                        // id still shows the label.
                        Regular11(
                            "کد ملی: ${receiver.nationalId}",
                            color = AppTheme.palette.primary,
                        )
                    }

                    // Padding comes before background, so the 28dp gap stays outside the tinted
                    // chip. The label colour at alpha 0.3 gives a pale fill behind the blue text.
                    Box(
                        modifier = Modifier
                            .padding(start = 28.dp)
                            .background(
                                color = AppTheme.palette.label04.copy(alpha = 0.3f),
                                RoundedCornerShape(6.dp)
                            )
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The chip text comes from the personality type's persianTitle, not from a
                        // string resource.
                        Regular11(
                            receiver.personalityType.persianTitle,
                            color = AppTheme.palette.blue,
                        )
                    }
                }
            }

            Image(
                painter = painterResource(id = R.drawable.icon_signature),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 23.dp)
                    .size(26.dp)
            )
        }
    }
}

/**
 * The theme wrapper has an empty body, so this preview renders none of ReceiverItem.
 */
@Preview
@Composable
fun BillItemPreview() {
    HamrahPlusTheme {}
}
