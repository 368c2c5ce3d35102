/*
 * Draws one step of an approval timeline as a row with a vertical rail on one side and the step's
 * details on the other. The rail holds connector segments around a role marker, and the details
 * show the role title, an optional status chip, the actor, the time and the note. The caller
 * supplies isFirst and isLast, so the segments of stacked items join into one continuous line with
 * no stub above the first step or below the last. Private helpers turn roles and statuses into
 * colors and chip labels, and getMarker maps a role to a marker shape.
 */
package co.calrato.feature.kartabl.timeline

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.calrato.feature.kartabl.model.KartablRoleUiModel
import co.calrato.feature.kartabl.model.KartablTimelineStatus
import co.calrato.feature.kartabl.model.KartablTimelineStep
import co.calrato.feature.kartabl.model.RoleMarker
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

@Composable
fun KartablTimelineItem(
    step: KartablTimelineStep,
    isLast: Boolean,
    isFirst: Boolean
) {
    // Layout is forced right-to-left whatever the app locale is, so every "start" padding below
    // lands on the right and the rail column sits at the right edge.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            // The rail column keeps its own width, and its total height comes from the segments:
            // 6dp above the marker and 150dp below it. The 150dp is fixed and does not follow the
            // height of the details column.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.padding(top = 0.dp)
            ) {
                // Connector line above the marker, omitted for the first step
                if (!isFirst) {
                    // Padding is applied before background, so only the width left after the
                    // padding is painted. Here that is 8dp - 6dp = a 2dp visible line.
                    Box(
                        modifier = Modifier
                            .width(8.dp)
                            .height(6.dp)
                            .padding(start = 6.dp, top = 0.dp)
                            .background(AppTheme.palette.tertiary2)
                    )
                } else {
                    // This fills the same 6dp as the top segment, so the marker of the first item
                    // sits at the same height as the markers of the other items.
                    Spacer(modifier = Modifier.height(6.dp))
                }

                // The marker gets the same role color as the title text, so the rail and the
                // heading match.
                KartablRoleMarker(
                    modifier = Modifier
                        .padding(start = 6.dp),
                    role = step.role,
                    color = step.role.getColor(),
                )

                // Connector line below the marker, omitted for the last step
                if (!isLast) {
                    // The same 2dp painted width as the top segment, but 150dp tall, so it reaches
                    // down toward the next item's top segment.
                    Box(
                        modifier = Modifier
                            .width(8.dp)
                            .height(150.dp)
                            .padding(start = 6.dp, top = 0.dp)
                            .background(AppTheme.palette.tertiary2)
                    )
                }
            }

            Spacer(Modifier.width(12.dp))

            Column(
                modifier = Modifier.padding(bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title takes weight(1f), which pushes the status chip to the far end of the
                // row. Without the weight, SpaceBetween would only spread the two leftover widths.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Bold14(
                        text = stringResource(step.role.titleRes),
                        modifier = Modifier.weight(1f),
                        color = step.role.getColor()
                    )

                    // A null status draws no chip, and the title then fills the whole row.
                    step.status?.let { StatusChip(it) }
                }

                Spacer(Modifier.height(4.dp))

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_profile),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = AppTheme.palette.tertiary4
                    )
                    // The label repeats the role title from the heading row, followed by the actor
                    // name as given.
                    Regular12(
                        text = "نام ${stringResource(step.role.titleRes)} : ${step.actorName}",
                        modifier = Modifier.padding(start = 10.dp),
                        color = AppTheme.palette.tertiary4
                    )
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp, start = 10.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_calendar),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = AppTheme.palette.tertiary3
                    )
                    // dateTime is put into the text unchanged, so any formatting has to be done
                    // before it reaches this item.
                    Regular12(
                        text = "زمان : ${step.dateTime}",
                        modifier = Modifier.padding(start = 10.dp),
                        color = AppTheme.palette.tertiary3
                    )
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp, start = 10.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_sticky_note),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = AppTheme.palette.tertiary3
                    )

                    // A null note shows "-", so the row keeps its height and layout whether or not
                    // a note exists.
                    Regular12(
                        text = "یادداشت : ${step.note ?: "-"}",
                        modifier = Modifier.padding(start = 10.dp),
                        color = AppTheme.palette.tertiary3
                    )
                }

                Spacer(Modifier.height(6.dp))
            }

        }
    }

}


@Composable
private fun StatusChip(status: KartablTimelineStatus) {
    // The when covers each of the five statuses and maps each to a hardcoded label and a color. A
    // new enum value will not compile until it is added here.
    val (text, color) = when (status) {
        KartablTimelineStatus.APPROVED -> "تایید شده" to AppTheme.palette.tertiary5
        KartablTimelineStatus.REJECTED -> "رد شده" to Color(0xFFC62828)
        KartablTimelineStatus.PENDING -> "در انتظار" to Color(0xFF21A0EF)
        KartablTimelineStatus.CANCELED -> "لغو شده" to AppTheme.palette.tertiary4
        KartablTimelineStatus.EXECUTED -> "اجرا شده" to AppTheme.palette.label05
    }

    // The background uses the same color as the text at 30% alpha. Each status therefore gets a
    // tinted pill whose text is the full-strength version of the tint.
    Box(
        modifier = Modifier
            .background(
                color.copy(alpha = 0.3f),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(horizontal = 25.dp, vertical = 1.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = text,
            color = color,
            fontSize = 14.sp
        )
    }
}

@Composable
private fun KartablTimelineStatus.getColor(): Color {
    return when (this) {
        KartablTimelineStatus.APPROVED -> AppTheme.palette.tertiary5
        KartablTimelineStatus.REJECTED -> Color(0xFFD32F2F)
        KartablTimelineStatus.PENDING -> Color(0xFF21A0EF)
        KartablTimelineStatus.CANCELED -> AppTheme.palette.tertiary4
        KartablTimelineStatus.EXECUTED -> AppTheme.palette.label05
    }
}

/**
 * Gives the role color used for both the rail marker and the bold title. CREATOR is the only role
 * whose color comes from the theme palette rather than a fixed value.
 */
@Composable
private fun KartablRoleUiModel.getColor(): Color {
    return when (this) {
        KartablRoleUiModel.APPROVER -> Color(0xFF21A0EF)
        KartablRoleUiModel.CREATOR -> AppTheme.palette.primary
        KartablRoleUiModel.EXECUTOR -> Color(0xFF20AD6B)
    }
}

fun KartablRoleUiModel.getMarker(): RoleMarker {
    return when (this) {
        KartablRoleUiModel.APPROVER -> RoleMarker.SQUARE
        KartablRoleUiModel.CREATOR -> RoleMarker.CIRCLE
        KartablRoleUiModel.EXECUTOR -> RoleMarker.TRIANGLE_LEFT
    }
}


@Preview(showBackground = true)
@Composable
fun KartablTimelineItemPreview() {
    HamrahPlusTheme {

    }
}
