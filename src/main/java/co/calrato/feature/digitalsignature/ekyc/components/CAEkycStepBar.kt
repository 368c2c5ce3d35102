/*
 * Draws a four-step progress bar for the eKYC flow: a row of 26dp dot images joined by 2dp lines,
 * with a small text label under each dot. CAEkycStepBar turns the given CaEkycStatus into a
 * StatusBarParams through getStatusBarParams, then takes every drawable, label and color from that
 * object, so the layout itself holds no per-status logic. Steps before the current one get
 * done_dot with primary text, the current one gets pending_dot, and later ones get empty_dot with
 * tertiary3 text. A connecting line turns primary once the step at its first end is done.
 */
package co.calrato.feature.digitalsignature.ekyc.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import co.calrato.hamrahplus.designsystem.components.text.Regular10
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

/**
 * Stateless. The caller decides the stage by passing caEkycStatus, and the default ONDONE shows
 * every step as finished.
 */
@Composable
fun CAEkycStepBar(
    modifier: Modifier = Modifier,
    caEkycStatus: CaEkycStatus = CaEkycStatus.ONDONE
) {
    // Resolved on each recomposition, so a new status passed in redraws all dots, lines and label
    // colors together.
    val statusBarParams = getStatusBarParams(caEkycStatus)
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp)
    ) {
        val (firstButton, secondButton, thirdButton, fourthButton, firstLine, secondLine, thirdLine, firstText, secondText, thirdText, fourthText) = createRefs()

        // The chain lists fourthButton first, so it sits at the start edge and firstButton at the
        // end edge. SpreadInside pins those two to the padded edges and spreads the inner dots
        // between them. Because start and end follow layout direction, a right-to-left layout puts
        // step one on the left.
        createHorizontalChain(
            fourthButton, thirdButton, secondButton, firstButton,
            chainStyle = ChainStyle.SpreadInside
        )

        // The empty constrainAs block leaves this dot placed horizontally by the chain alone.
        // Every other dot and two of the lines align vertically to it, so it acts as the row's
        // anchor.
        Image(
            painter = painterResource(id = statusBarParams.firstButtonRes),
            contentDescription = null,
            modifier = Modifier
                .size(26.dp)
                .constrainAs(firstButton) {

                }
        )

        Image(
            painter = painterResource(id = statusBarParams.secondButtonRes),
            contentDescription = null,
            modifier = Modifier
                .size(26.dp)
                .constrainAs(secondButton) {
                    centerVerticallyTo(firstButton)
                    // The end offsets from firstButton are 67, 132 and 197dp for dots two, three
                    // and four. They step by 65dp, which is one 26dp dot plus a 39dp gap.
                    end.linkTo(firstButton.start, margin = 67.dp)
                }
        )

        Image(
            painter = painterResource(id = statusBarParams.thirdButtonRes),
            contentDescription = null,
            modifier = Modifier
                .size(26.dp)
                .constrainAs(thirdButton) {
                    centerVerticallyTo(firstButton)
                    end.linkTo(firstButton.start, margin = 132.dp)
                }
        )

        Image(
            painter = painterResource(id = statusBarParams.fourthButtonRes),
            contentDescription = null,
            modifier = Modifier
                .size(26.dp)
                .constrainAs(fourthButton) {
                    centerVerticallyTo(firstButton)
                    end.linkTo(firstButton.start, margin = 197.dp)
                }
        )

        // firstLine joins dots one and two and is colored by lineOneColor. Each line is drawn as a
        // 2dp-high Box with rounded corners, not as a divider.
        Box(
            modifier = Modifier
                .height(2.dp)
                .background(
                    color = statusBarParams.lineOneColor,
                    shape = RoundedCornerShape(2.dp)
                )
                .constrainAs(firstLine) {
                    // This line centers on secondButton while the other two center on firstButton.
                    // Both give the same row, because every dot centers on firstButton.
                    top.linkTo(secondButton.top)
                    bottom.linkTo(secondButton.bottom)

                    start.linkTo(secondButton.end)
                    end.linkTo(firstButton.start)

                    // fillToConstraints makes the width equal the gap between the facing edges of
                    // the two linked dots. The line therefore stretches or shrinks with however
                    // the chain spreads the dots.
                    width = Dimension.fillToConstraints
                }
        )
        Box(
            modifier = Modifier
                .height(2.dp)
                .background(
                    color = statusBarParams.lineTwoColor,
                    shape = RoundedCornerShape(2.dp)
                )
                .constrainAs(secondLine) {
                    top.linkTo(firstButton.top)
                    bottom.linkTo(firstButton.bottom)

                    // secondLine spans from dot three to dot two, and thirdLine below spans from
                    // dot four to dot three. That matches the reversed chain order.
                    start.linkTo(thirdButton.end)
                    end.linkTo(secondButton.start)

                    width = Dimension.fillToConstraints
                }
        )
        Box(
            modifier = Modifier
                .height(2.dp)
                .background(
                    color = statusBarParams.lineTreeColor,
                    shape = RoundedCornerShape(2.dp)
                )
                .constrainAs(thirdLine) {
                    top.linkTo(firstButton.top)
                    bottom.linkTo(firstButton.bottom)

                    start.linkTo(fourthButton.end)
                    end.linkTo(thirdButton.start)

                    width = Dimension.fillToConstraints
                }
        )
        // Each label is centered under its dot with bias 0.5 and sits 6dp below it. A label wider
        // than the 26dp dot overhangs both sides equally.
        Regular10(
            text = statusBarParams.firstButtonText, /* "پرداخت" */
            modifier = Modifier
                .constrainAs(firstText) {
                    centerHorizontallyTo(firstButton, 0.5f)
                    top.linkTo(firstButton.bottom, margin = 6.dp)
                },
            color = statusBarParams.firstButtonTextColor
        )
        Regular10(
            text = statusBarParams.secondButtonText, /* "اطلاعات هویتی" */
            modifier = Modifier
                .constrainAs(secondText) {
                    centerHorizontallyTo(secondButton, 0.5f)
                    top.linkTo(secondButton.bottom, margin = 6.dp)
                },
            color = statusBarParams.secondButtonTextColor
        )
        Regular10(
            text = statusBarParams.thirdButtonText, /* "احراز تصویری" */
            modifier = Modifier
                .constrainAs(thirdText) {
                    centerHorizontallyTo(thirdButton, 0.5f)
                    top.linkTo(thirdButton.bottom, margin = 6.dp)
                },
            color = statusBarParams.thirdButtonTextColor
        )
        Regular10(
            text = statusBarParams.fourthButtonText, /* "احراز ویدیویی" */
            modifier = Modifier
                .constrainAs(fourthText) {
                    centerHorizontallyTo(fourthButton, 0.5f)
                    top.linkTo(fourthButton.bottom, margin = 6.dp)
                },
            color = statusBarParams.fourthButtonTextColor
        )

    }
}

@Composable
fun getStatusBarParams(status: CaEkycStatus): StatusBarParams {
    // The when has no else branch. Because it is used as an expression, it must cover every
    // CaEkycStatus value, so a new status needs its own branch here.
    return when(status) {

        // No step is complete yet: step one shows pending_dot with tertiary4 text, the rest show
        // empty_dot, and all three lines stay tertiary3.
        CaEkycStatus.ONPAYMENT -> {
            StatusBarParams(
                firstButtonRes = R.drawable.pending_dot,
                firstButtonTextColor = AppTheme.palette.tertiary4,
                firstButtonText = "پرداخت",
                secondButtonRes = R.drawable.empty_dot,
                secondButtonTextColor = AppTheme.palette.tertiary3,
                secondButtonText = "اطلاعات هویتی",
                thirdButtonRes = R.drawable.empty_dot,
                thirdButtonTextColor = AppTheme.palette.tertiary3,
                thirdButtonText = "احراز تصویری",
                fourthButtonRes = R.drawable.empty_dot,
                fourthButtonTextColor = AppTheme.palette.tertiary3,
                fourthButtonText = "احراز ویدیویی",
                lineOneColor = AppTheme.palette.tertiary3,
                lineTwoColor = AppTheme.palette.tertiary3,
                lineTreeColor = AppTheme.palette.tertiary3
            )
        }

        // Step one is done and step two is pending. Only lineOneColor, the line between dots one
        // and two, turns primary.
        CaEkycStatus.OnIDCARD -> {
            StatusBarParams(
                firstButtonRes = R.drawable.done_dot,
                firstButtonTextColor = AppTheme.palette.primary,
                firstButtonText = "پرداخت",
                secondButtonRes = R.drawable.pending_dot,
                secondButtonTextColor = AppTheme.palette.tertiary4,
                secondButtonText = "اطلاعات هویتی",
                thirdButtonRes = R.drawable.empty_dot,
                thirdButtonTextColor = AppTheme.palette.tertiary3,
                thirdButtonText = "احراز تصویری",
                fourthButtonRes = R.drawable.empty_dot,
                fourthButtonTextColor = AppTheme.palette.tertiary3,
                fourthButtonText = "احراز ویدیویی",
                lineOneColor = AppTheme.palette.primary,
                lineTwoColor = AppTheme.palette.tertiary3,
                lineTreeColor = AppTheme.palette.tertiary3
            )
        }

        // Steps one and two are done and step three shows pending_dot. Lines one and two are
        // primary and line three stays tertiary3. Here the pending label uses tertiary3 rather
        // than tertiary4.
        CaEkycStatus.ONIMAGE -> {
            StatusBarParams(
                firstButtonRes = R.drawable.done_dot,
                firstButtonTextColor = AppTheme.palette.primary,
                firstButtonText = "پرداخت",
                secondButtonRes = R.drawable.done_dot,
                secondButtonTextColor = AppTheme.palette.primary,
                secondButtonText = "اطلاعات هویتی",
                thirdButtonRes = R.drawable.pending_dot,
                thirdButtonTextColor = AppTheme.palette.tertiary3,
                thirdButtonText = "احراز تصویری",
                fourthButtonRes = R.drawable.empty_dot,
                fourthButtonTextColor = AppTheme.palette.tertiary3,
                fourthButtonText = "احراز ویدیویی",
                lineOneColor = AppTheme.palette.primary,
                lineTwoColor = AppTheme.palette.primary,
                lineTreeColor = AppTheme.palette.tertiary3
            )
        }

        // Steps one to three are done and step four is pending. All three lines are already
        // primary, because each line's first dot is done.
        CaEkycStatus.ONVIDEO -> {
            StatusBarParams(
                firstButtonRes = R.drawable.done_dot,
                firstButtonTextColor = AppTheme.palette.primary,
                firstButtonText = "پرداخت",
                secondButtonRes = R.drawable.done_dot,
                secondButtonTextColor = AppTheme.palette.primary,
                secondButtonText = "اطلاعات هویتی",
                thirdButtonRes = R.drawable.done_dot,
                thirdButtonTextColor = AppTheme.palette.primary,
                thirdButtonText = "احراز تصویری",
                fourthButtonRes = R.drawable.pending_dot,
                fourthButtonTextColor = AppTheme.palette.tertiary3,
                fourthButtonText = "احراز ویدیویی",
                lineOneColor = AppTheme.palette.primary,
                lineTwoColor = AppTheme.palette.primary,
                lineTreeColor = AppTheme.palette.primary
            )
        }

        // Every dot is done_dot and every label and line uses primary. This is the state the bar
        // shows when no status is passed.
        CaEkycStatus.ONDONE -> {
            StatusBarParams(
                firstButtonRes = R.drawable.done_dot,
                firstButtonTextColor = AppTheme.palette.primary,
                firstButtonText = "پرداخت",
                secondButtonRes = R.drawable.done_dot,
                secondButtonTextColor = AppTheme.palette.primary,
                secondButtonText = "اطلاعات هویتی",
                thirdButtonRes = R.drawable.done_dot,
                thirdButtonTextColor = AppTheme.palette.primary,
                thirdButtonText = "احراز تصویری",
                fourthButtonRes = R.drawable.done_dot,
                fourthButtonTextColor = AppTheme.palette.primary,
                fourthButtonText = "احراز ویدیویی",
                lineOneColor = AppTheme.palette.primary,
                lineTwoColor = AppTheme.palette.primary,
                lineTreeColor = AppTheme.palette.primary
            )
        }

    }
}

/**
 * Wraps the bar in HamrahPlusTheme and relies on the default ONDONE status, so the preview shows
 * all four steps completed.
 */
@Preview
@Composable
private fun CAEkycStepBarPreview() {
    HamrahPlusTheme {
        CAEkycStepBar()
    }
}
