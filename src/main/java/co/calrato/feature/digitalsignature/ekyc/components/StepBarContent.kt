/*
 * Composes a four-step horizontal progress bar inside a ConstraintLayout scope: four 26 dp icons,
 * three 2 dp connector lines and a label under each icon. Images, texts and colors come from
 * StatusBarParams. Each composition resets the scope, creates fresh references, chains the icons
 * and gives every element a remembered constraint block. The first icon is pinned to the parent's
 * top-end corner and is also passed to the line blocks as their guideline. After composition, a
 * SideEffect captures the scope's constraints and uses them to seed the start and end states or
 * sends them through the channel.
 */
package co.calrato.feature.digitalsignature.ekyc.components

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import co.calrato.hamrahplus.designsystem.components.text.Regular10
import kotlinx.coroutines.channels.Channel

@Composable
internal fun StepBarContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<RawConstraintSet>,
    start: MutableState<RawConstraintSet?>,
    end: MutableState<RawConstraintSet?>,
    statusBarParams: StatusBarParams
) {
    contentTracker.value = Unit
    // if we are the start of content, update the composition source
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // Clears references and constraints from the previous composition, so createRefs and the
    // blocks below start from an empty scope instead of adding to old entries.
    scope.reset()
    // The eleven references are handed out by position, so this order fixes the roles: four icons,
    // then three lines, then four labels.
    val (firstIc, secondIc, thirdIc, fourthIc, lineOne, lineTwo, lineThree, firstText, secondText, thirdText, fourthText) = scope.createRefs()

    // The chain runs from start to end as fourth, third, second, first, which puts firstIc on the
    // end side. SpreadInside keeps the outer two icons at the chain ends and spaces the middle two
    // evenly between them.
    scope.createHorizontalChain(
        fourthIc, thirdIc, secondIc, firstIc,
        chainStyle = ChainStyle.SpreadInside
    )

    // Each constrain block is wrapped in remember, keyed on the references it reads, so the same
    // block object is reused while those references stay equal.
    Image(
        painter = painterResource(id = statusBarParams.firstButtonRes),
        contentDescription = null,
        modifier = scope.constrainAs(
            Modifier.size(26.dp),
            firstIc,
            constrainBlock = remember { ConstrainToParentTopEnd() })
    )

    Image(
        painter = painterResource(id = statusBarParams.secondButtonRes),
        contentDescription = null,
        modifier = scope.constrainAs(
            Modifier.size(26.dp),
            secondIc,
            constrainBlock = remember(firstIc) { ConstrainAfterFirstIcon(firstIc) })
    )

    Image(
        painter = painterResource(id = statusBarParams.thirdButtonRes),
        contentDescription = null,
        modifier = scope.constrainAs(
            Modifier.size(26.dp),
            thirdIc,
            constrainBlock = remember(firstIc) { ConstrainAfterSecondIcon(firstIc) })
    )

    Image(
        painter = painterResource(id = statusBarParams.fourthButtonRes),
        contentDescription = null,
        modifier = scope.constrainAs(
            Modifier.size(26.dp),
            fourthIc,
            constrainBlock = remember(firstIc) { ConstrainAfterThirdIcon(firstIc) })
    )

    // Connector lines get only their height and rounded background here; their position and width
    // are left to the line constrain blocks.
    Box(modifier = scope.constrainAs(
        Modifier
            .height(2.dp)
            .background(statusBarParams.lineOneColor, RoundedCornerShape(2.dp)),
        lineOne,
        constrainBlock = remember(secondIc, firstIc) {
            ConstrainLineOne(secondIc = secondIc, guideline = firstIc)
        }))

    Box(modifier = scope.constrainAs(
        Modifier
            .height(2.dp)
            .background(statusBarParams.lineTwoColor, RoundedCornerShape(2.dp)),
        lineTwo,
        constrainBlock = remember(thirdIc, secondIc, firstIc) {
            ConstrainLineTwo(thirdIc = thirdIc, secondIc = secondIc, guideline = firstIc)
        }))

    Box(modifier = scope.constrainAs(
        Modifier
            .height(2.dp)
            .background(
                statusBarParams.lineTreeColor, RoundedCornerShape(2.dp)
            ),
        lineThree,
        constrainBlock = remember(fourthIc, thirdIc, firstIc) {
            ConstrainLineThree(fourthIc = fourthIc, thirdIc = thirdIc, guideline = firstIc)
        }
    ))

    // Labels take only the size their text needs, and each one is placed by its own block. For
    // example, the third label sits 6 dp below thirdIc and is centered on it.
    Regular10(
        text = statusBarParams.firstButtonText,
        modifier = scope.constrainAs(
            Modifier,
            firstText,
            constrainBlock = remember(firstIc) { ConstrainBelowFirstIcon(firstIc) }),
        color = statusBarParams.firstButtonTextColor
    )

    Regular10(
        text = statusBarParams.secondButtonText,
        modifier = scope.constrainAs(
            Modifier,
            secondText,
            constrainBlock = remember(secondIc) { ConstrainBelowSecondIcon(secondIc) }),
        color = statusBarParams.secondButtonTextColor
    )

    Regular10(
        text = statusBarParams.thirdButtonText,
        modifier = scope.constrainAs(
            Modifier,
            thirdText,
            constrainBlock = remember(thirdIc) { ConstrainBelowThirdIcon(thirdIc) }),
        color = statusBarParams.thirdButtonTextColor
    )

    Regular10(
        text = statusBarParams.fourthButtonText,
        modifier = scope.constrainAs(
            Modifier,
            fourthText,
            constrainBlock = remember(fourthIc) { ConstrainBelowFourthIcon(fourthIc) }),
        color = statusBarParams.fourthButtonTextColor
    )

    // Runs after every successful composition. The capture is keyed only on scope and channel, so
    // new start or end state objects do not create a new capture.
    SideEffect(
        effect = remember(scope, channel) {
            ConstraintSetCapture(scope, start, end, channel)
        }
    )
}
