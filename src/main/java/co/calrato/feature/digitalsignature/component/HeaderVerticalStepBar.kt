/*
 * Draws a two-step vertical progress indicator for a signature-issuing flow: a status value picks
 * the icons, labels and colours, and a constraint layout places them. getVerticalStatusBarParams
 * turns a HeaderVerticalStatus into a VerticalStatusBarParams bundle, and HeaderVerticalStepBar
 * reads that bundle to stack two icon-and-label rows joined by a thin line. Both functions are
 * composable because the colours come from AppTheme.palette.
 */
package co.calrato.feature.digitalsignature.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

/**
 * This is a when expression with no else branch, so Kotlin requires these four cases to cover
 * every HeaderVerticalStatus value. The second label is the same in every branch; only its icon
 * and colour change.
 */
@Composable
fun getVerticalStatusBarParams(status: HeaderVerticalStatus): VerticalStatusBarParams {
    return when (status) {
        // The first step gets the pending dot in the primary colour. The second step and the
        // joining line use tertiary3.
        HeaderVerticalStatus.EKYC_REQUIRED -> {
            VerticalStatusBarParams(
                firstButtonRes = R.drawable.pending_dot,
                firstButtonText = "احراز هویت",
                firstButtonTextColor = AppTheme.palette.primary,
                secondButtonRes = R.drawable.empty_dot,
                secondButtonText = "تکمیل مشخصات صدور امضا",
                secondButtonTextColor = AppTheme.palette.tertiary3,
                lineColor = AppTheme.palette.tertiary3
            )
        }

        // Matches EKYC_REQUIRED except for the first step, which shows the failure icon with
        // tertiary4 text.
        HeaderVerticalStatus.EKYC_NOT_APPROVED -> {
            VerticalStatusBarParams(
                firstButtonRes = R.drawable.ic_failed,
                firstButtonText = "احراز هویت شما مورد تایید قرار نگرفت",
                firstButtonTextColor = AppTheme.palette.tertiary4,
                secondButtonRes = R.drawable.empty_dot,
                secondButtonText = "تکمیل مشخصات صدور امضا",
                secondButtonTextColor = AppTheme.palette.tertiary3,
                lineColor = AppTheme.palette.tertiary3
            )
        }

        // Uses the same drawables and colours as EKYC_REQUIRED; only the first label differs.
        HeaderVerticalStatus.EKYC_WAITING -> {
            VerticalStatusBarParams(
                firstButtonRes = R.drawable.pending_dot,
                firstButtonText = "در انتظار تایید احراز هویت",
                firstButtonTextColor = AppTheme.palette.primary,
                secondButtonRes = R.drawable.empty_dot,
                secondButtonText = "تکمیل مشخصات صدور امضا",
                secondButtonTextColor = AppTheme.palette.tertiary3,
                lineColor = AppTheme.palette.tertiary3
            )
        }
        // This is the only branch where the second step becomes active. Its dot and text use
        // primary, the line switches to primary, and the first step shows done_dot.
        HeaderVerticalStatus.EKYC_APPROVED -> {
            VerticalStatusBarParams(
                firstButtonRes = R.drawable.done_dot,
                firstButtonText = "احراز هویت شما تایید شد",
                firstButtonTextColor = AppTheme.palette.tertiary4,
                secondButtonRes = R.drawable.pending_dot,
                secondButtonText = "تکمیل مشخصات صدور امضا",
                secondButtonTextColor = AppTheme.palette.primary,
                lineColor = AppTheme.palette.primary
            )
        }

    }
}

/**
 * With no status passed, the bar shows EKYC_NOT_APPROVED, which is what the preview renders.
 */
@Composable
fun HeaderVerticalStepBar(
    modifier: Modifier = Modifier,
    status: HeaderVerticalStatus = HeaderVerticalStatus.EKYC_NOT_APPROVED
) {
    val params = getVerticalStatusBarParams(status)

    ConstraintLayout(
        modifier = modifier.fillMaxWidth()
    ) {
        val (firstIcon, firstText, divider, secondIcon, secondText  ) = createRefs()

        Image(
            painter = painterResource(params.firstButtonRes),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .constrainAs(firstIcon) {
                    top.linkTo(parent.top)
                    // Everything hangs off the end edge with a 16dp inset, and each label sits on
                    // the start side of its icon.
                    end.linkTo(parent.end, 16.dp)
                },
        )
        Regular11(
            params.firstButtonText,
            modifier = Modifier.constrainAs(firstText) {
                top.linkTo(firstIcon.top)
                bottom.linkTo(firstIcon.bottom)
                // Linking both top and bottom to the icon centres the label vertically on the 20dp
                // icon.
                end.linkTo(firstIcon.start, 8.dp)
            },
            color = params.firstButtonTextColor
        )

        // Vertical line joining the two step icons
        Box(
            modifier =
                Modifier
                    .width(1.dp)
                    .background(params.lineColor)
                    .constrainAs(divider) {
                        top.linkTo(firstIcon.bottom)
                        bottom.linkTo(secondIcon.top)
                        // fillToConstraints stretches the line to fill the gap between the two
                        // icons. Start and end are linked to the first icon, so the line is
                        // centred under it.
                        height = Dimension.fillToConstraints
                        start.linkTo(firstIcon.start)
                        end.linkTo(firstIcon.end)
                    }
                    )


        Image(
            painter = painterResource(params.secondButtonRes),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .constrainAs(secondIcon) {
                    // The 24dp margin sets the gap, so the connector is 24dp tall. Linking the
                    // bottom to the parent makes the layout end at the second icon, giving
                    // 20+24+20 = 64dp if the labels are no taller.
                    top.linkTo(firstIcon.bottom, 24.dp)
                    end.linkTo(firstIcon.end)
                    bottom.linkTo(parent.bottom)
                }
        )

        Regular11(
            params.secondButtonText,
            modifier = Modifier.constrainAs(secondText) {
                top.linkTo(secondIcon.top)
                bottom.linkTo(secondIcon.bottom)
                // This uses the same centring and 8dp spacing as the first label.
                end.linkTo(secondIcon.start, 8.dp)
            },
            color = params.secondButtonTextColor
        )
    }
}

@Preview
@Composable
private fun HeaderVerticalStepBarPreview() {
    HamrahPlusTheme {
        // Wraps the bar in HamrahPlusTheme so that AppTheme.palette has colours to supply.
        HeaderVerticalStepBar(Modifier)
    }
}
