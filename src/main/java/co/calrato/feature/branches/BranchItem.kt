/*
 * Draws one branch as a clickable card with a text column and a square logo tile, splitting the
 * row width 3:1 between them. All content comes from the parameters, and the click goes only to
 * the caller's onClick. Open or closed state picks both the status text and its color. A
 * coordinates marker can be added next to the code, but only when a file-level switch allows it.
 */
package co.calrato.feature.branches

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.card.CardContainer
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

/**
 * Compile-time switch: the marker is drawn only when this and hasCoordinates are both true, so
 * while it is false the hasCoordinates argument changes nothing on screen.
 */
private const val SHOW_BRANCH_COORDINATES_DEBUG_INDICATOR = false

@Composable
fun BranchItem(
    modifier: Modifier = Modifier,
    branchName: String,
    branchCode: String,
    branchAddress: String,
    isOpen: Boolean = true,
    hasCoordinates: Boolean = false,
    onClick: () -> Unit = {}
) {
    // Debug marker next to the branch code for branches that have coordinates
    val showCoordinatesIndicator = SHOW_BRANCH_COORDINATES_DEBUG_INDICATOR && hasCoordinates
    CardContainer(
        modifier = modifier,
        onClick = onClick,
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // The weights 0.6 and 0.2 are relative, so this column gets 0.6/0.8 = 75% of the width
            // and the logo tile 25%; in a 320dp row that is 240dp and 80dp.
            Column(
                modifier = Modifier
                    .weight(.6f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Arrangement.End packs the code, the optional marker and the name together at the
                // end side of the row instead of spreading them across it.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, top = 8.dp, end = 16.dp, bottom = 0.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The code is put into a fixed template, so an empty branchCode still shows
                    // the surrounding label text.
                    Regular14(
                        text = "$branchCode کد ",
                        color = AppTheme.palette.primary
                    )
                    if (showCoordinatesIndicator) {
                        Spacer(Modifier.size(6.dp))
                        // A 32dp circle filled with the same palette color as the closed status
                        // text.
                        Box(
                            Modifier
                                .size(32.dp)
                                .clip(CircleShape)
                                .background(AppTheme.palette.label02)
                        )
                    }
                    Spacer(Modifier.size(8.dp))
                    Bold14(
                        text = branchName, color = AppTheme.palette.tertiary5
                    )
                }

                Spacer(Modifier.size(6.dp))

                // The address is cut to a single line with an ellipsis, so a long address like the
                // preview's does not make the card taller.
                Regular12(
                    text = branchAddress,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
                    color = AppTheme.palette.tertiary3,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                Spacer(Modifier.size(8.dp))

                // The open text holds a fixed closing time; isOpen is the only input that changes
                // it.
                val message = if (isOpen) " بازاست تا 16:00" else "تعطیل"

                // The 16dp end padding on each text line keeps a gap between the text and the logo
                // tile.
                Regular12(
                    text = message, modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
                    color = if (isOpen) AppTheme.palette.label01 else AppTheme.palette.label02
                )

            }

            // The tile's background is drawn before its padding, so the rounded fill also covers
            // the 16dp inset around the icon.
            Box(
                modifier = Modifier
                    .background(AppTheme.palette.background1, shape = RoundedCornerShape(20.dp))
                    .padding(16.dp)
                    .weight(.2f),
                contentAlignment = Alignment.Center,
            ) {
                // Color.Unspecified keeps the drawable's own colors instead of tinting it, and the
                // null description leaves the icon out of accessibility reading.
                Icon(
                    painter = painterResource(id = R.drawable.ic_sepah_trimmed),
                    contentDescription = null,
                    modifier = Modifier.size(60.dp),
                    tint = Color.Unspecified
                )
            }

        }
    }
}

@Preview
@Composable
fun BranchItemPreview() {
    HamrahPlusTheme {
        // Only the required text is passed, so the defaults apply: open status, no coordinates and
        // an empty click.
        BranchItem(
            modifier = Modifier.padding(12.dp),
            branchName = "کوه سنگی",
            branchCode = "227",
            branchAddress = "میدان جمهوری ،خیابان قوام السلطنه،خیابان ابن سینا، خیابان میرزای شیرازی جنوبی، خیابان شهریار، جنب بانک صادرات، پلاک 1، واحد 47"
        )
    }
}
