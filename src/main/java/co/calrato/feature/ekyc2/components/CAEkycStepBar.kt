/*
 * Draws a four-step progress bar for a verification flow: four dot icons joined by three thin
 * lines, with a small label under each dot. The caller passes a CaEkycStatus, getStatusBarParams
 * turns it into one StatusBarParams holding every drawable, label and color, and CAEkycStepBar
 * reads only that object while laying the pieces out in a ConstraintLayout. Position comes from
 * the private ConstrainScope helpers at the end of the file, all of which take the first icon's
 * references as their anchor, while appearance comes only from the status.
 */
package co.calrato.feature.ekyc2.components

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
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import co.calrato.hamrahplus.designsystem.components.text.Regular10
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

/**
 * With no arguments it shows ONDONE, so every dot and line is drawn as finished.
 */
@Composable
fun CAEkycStepBar(
    modifier: Modifier = Modifier,
    caEkycStatus: CaEkycStatus = CaEkycStatus.ONDONE

) {
    // Computed again on each recomposition, so a new caEkycStatus from the caller updates every
    // dot, line and label together.
    val statusBarParams = getStatusBarParams(caEkycStatus)
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp)
    ) {
        // Eleven references are needed: four icons, three connecting lines and four labels.
        // createRefs supplies them through destructuring.
        val (
            firstIcon,
            secondIcon,
            thirdIcon,
            fourthIcon,
            lineOne,
            lineTwo,
            lineThree,
            firstText,
            secondText,
            thirdText,
            fourthText
        ) = createRefs()

        // Steps are laid out from the fourth to the first
        createHorizontalChain(fourthIcon, thirdIcon, secondIcon, firstIcon, chainStyle = ChainStyle.SpreadInside)

        // The first icon is the only item tied straight to the parent's top. The other three
        // icons, the lines and the labels take their vertical position from icon references, so
        // the whole bar hangs off this one.
        Image(
            painter = painterResource(statusBarParams.firstButtonRes),
            contentDescription = null,
            modifier = Modifier
                .size(26.dp)
                .constrainAs(
                    firstIcon, firstIconConstraint()
                )
        )
        // Icons two to four get only the first icon as an extra anchor. Their horizontal place
        // comes from the SpreadInside chain above, which pins the fourth icon to the start of the
        // padded row and the first to its end, and spreads the two middle icons evenly between
        // them.
        Image(
            painter = painterResource(statusBarParams.secondButtonRes),
            contentDescription = null,
            modifier = Modifier
                .size(26.dp)
                .constrainAs(secondIcon) {
                    secondIconConstraint(firstIcon)
                }
        )
        Image(
            painter = painterResource(statusBarParams.thirdButtonRes),
            contentDescription = null,
            modifier = Modifier
                .size(26.dp)
                .constrainAs(thirdIcon) {
                    thirdIconConstraint(firstIcon)
                }
        )
        Image(
            painter = painterResource(statusBarParams.fourthButtonRes),
            contentDescription = null,
            modifier = Modifier
                .size(26.dp)
                .constrainAs(fourthIcon) {
                    fourthIconConstraint(firstIcon)
                }
        )

        // The lines are 2dp tall and set no width of their own. Each one is placed by a helper
        // given the two icons it joins plus, for the later lines, the first icon as well. The
        // connecting lines are lineOne for icons two–one, lineTwo for three–two and lineThree for
        // four–three.
        Box(
            modifier = Modifier
                .height(2.dp)
                .background(
                    statusBarParams.lineOneColor,
                    RoundedCornerShape(2.dp)
                )
                .constrainAs(lineOne) {
                    lineOneConstraint(secondIcon, firstIcon)
                }
        )
        Box(
            modifier = Modifier
                .height(2.dp)
                .background(
                    statusBarParams.lineTwoColor,
                    RoundedCornerShape(2.dp)
                )
                .constrainAs(lineTwo) {
                    lineTwoConstraint(thirdIcon, secondIcon, firstIcon)
                }
        )
        Box(
            modifier = Modifier
                .height(2.dp)
                .background(
                    statusBarParams.lineTreeColor,
                    RoundedCornerShape(2.dp)
                )
                .constrainAs(lineThree) {
                    lineThreeConstraint(fourthIcon, thirdIcon, firstIcon)
                }
        )
        // Each label is placed by the icon with the same number and colored from the matching
        // field in statusBarParams, so a step's dot and label change together.
        Regular10(
            statusBarParams.firstButtonText,
            Modifier.constrainAs(firstText) {
                firstTextConstraint(firstIcon)

            },
            color = statusBarParams.firstButtonTextColor
        )
        Regular10(
            statusBarParams.secondButtonText,
            Modifier.constrainAs(secondText) {
                secondTextConstraint(secondIcon)

            },
            color = statusBarParams.secondButtonTextColor
        )
        // The third label goes through the same BelowSecondIc builder that the second label uses,
        // given the third icon as its anchor.
        Regular10(
            statusBarParams.thirdButtonText,
            Modifier.constrainAs(thirdText) {
                thirdTextConstraint(thirdIcon)

            },
            color = statusBarParams.thirdButtonTextColor
        )
        Regular10(
            statusBarParams.fourthButtonText,
            Modifier.constrainAs(fourthText) {
                fourthTextConstraint(fourthIcon)
            },
            color = statusBarParams.fourthButtonTextColor
        )

    }

}

/**
 * Wrapped in HamrahPlusTheme because getStatusBarParams reads colors from AppTheme.palette. With
 * the default ONDONE status it shows every step as done.
 */
@Composable
private fun CAEkycStepBarPreview() {
    HamrahPlusTheme {
        CAEkycStepBar()
    }
}

/**
 * Steps before the current one get done_dot and primary text. The current step gets pending_dot,
 * and later steps get empty_dot with tertiary3 text. A line is primary only once both dots it
 * joins are done or pending. For example, ONIMAGE gives done, done, pending, empty, with lineOne
 * and lineTwo primary and lineThree tertiary3. The label text is the same in every branch, and
 * only the icons and colors vary.
 */
@Composable
fun getStatusBarParams(status: CaEkycStatus): StatusBarParams {
    // This when has no else branch and is used as an expression, so it must cover every
    // CaEkycStatus value, and a new value needs its own branch here.
    return when (status) {
        // The current step's label is tertiary4 in ONPAYMENT and OnIDCARD but tertiary3 in ONIMAGE
        // and ONVIDEO, so the label color alone does not mark the active step in every state.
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
                lineTreeColor = AppTheme.palette.tertiary3,
            )
        }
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
                lineTreeColor = AppTheme.palette.tertiary3,
            )
        }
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
                lineTreeColor = AppTheme.palette.tertiary3,
            )
        }
        CaEkycStatus.ONVIDEO-> {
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
                lineTreeColor = AppTheme.palette.primary,
            )
        }
        // Every dot is done_dot and every text and line is primary, so nothing is shown as
        // pending.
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
                lineTreeColor = AppTheme.palette.primary,
            )
        }
    }
}

/** The first icon's row: the other icons and the lines align to its top. */
private fun firstIconConstraint(): ConstrainScope.() -> Unit = { top.linkTo(parent.top) }

/**
 * Each wrapper below builds a ConstrainScope lambda with one of the named helpers and runs it
 * straight away on the receiver. This lets the call sites call it inside a constrainAs block.
 * Unlike firstIconConstraint, which returns the lambda for constrainAs to take as an argument,
 * these return nothing to the caller.
 */
private fun ConstrainScope.secondIconConstraint(firstIc: ConstrainedLayoutReference) = AlignTopToFirstIc(firstIc)(this)

private fun ConstrainScope.thirdIconConstraint(firstIc: ConstrainedLayoutReference) = AlignTopToFirstIcAgain(firstIc)(this)

private fun ConstrainScope.fourthIconConstraint(firstIc: ConstrainedLayoutReference) = AlignTopAndStartFirstIc(firstIc)(this)

/**
 * The arguments follow the icon order of the chain: the icon nearer the start comes first, then
 * the one nearer the end.
 */
private fun ConstrainScope.lineOneConstraint(secondIc: ConstrainedLayoutReference, firstIc: ConstrainedLayoutReference) =
    FillBetweenSecondAndFirstIc(secondIc, firstIc)(this)

/**
 * This also gets the first icon beside the two icons it joins, as does lineThreeConstraint.
 */
private fun ConstrainScope.lineTwoConstraint(
    thirdIc: ConstrainedLayoutReference, secondIc: ConstrainedLayoutReference, firstIc: ConstrainedLayoutReference
) = FillBetweenThirdAndSecondIc(thirdIc, secondIc, firstIc)(this)

private fun ConstrainScope.lineThreeConstraint(
    fourthIc: ConstrainedLayoutReference, thirdIc: ConstrainedLayoutReference, firstIc: ConstrainedLayoutReference
) = FillBetweenFourthAndThirdIc(fourthIc, thirdIc, firstIc)(this)

/**
 * Each label helper is given only the icon of its own step, so a label follows its dot wherever
 * the chain places it.
 */
private fun ConstrainScope.firstTextConstraint(firstIc: ConstrainedLayoutReference) = BelowFirstIc(firstIc)(this)

private fun ConstrainScope.secondTextConstraint(secondIc: ConstrainedLayoutReference) = BelowSecondIc(secondIc)(this)

private fun ConstrainScope.thirdTextConstraint(thirdIc: ConstrainedLayoutReference) = BelowSecondIc(thirdIc)(this)

/**
 * The fourth label uses its own builder, BelowFourthIcConstraints, rather than one of the Below…Ic
 * builders shared by the other labels.
 */
private fun ConstrainScope.fourthTextConstraint(fourthIc: ConstrainedLayoutReference) = BelowFourthIcConstraints(fourthIc)(this)
